/*
 * Abstract base implementing the resources store interface, adding no members itself.
 */
package norvora.util.internal.resources.base;

public abstract class ResourcesStore implements norvora.util.internal.resources.intf.ResourcesStore {

}
