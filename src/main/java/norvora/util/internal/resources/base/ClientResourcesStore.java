package norvora.util.internal.resources.base;

/**
 * Base class of the client resources store.
 */
public abstract class ClientResourcesStore implements norvora.util.internal.resources.intf.ClientResourcesStore {

}
