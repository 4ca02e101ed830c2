package norvora.util.internal.properties.base;

/**
 * Administration information from all of the properties tables.
 */
public abstract class PropAdmin implements norvora.util.internal.properties.intf.PropAdmin
{

} // norvora.util.internal.properties.base.PropAdmin
