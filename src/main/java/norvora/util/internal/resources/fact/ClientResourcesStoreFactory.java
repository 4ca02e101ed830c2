package norvora.util.internal.resources.fact;

import norvora.util.internal.ProcessFactory;

/**
 * The facade, which implements the client ResourcesStore public interface.
 *
 * Loads the appropriate message based on context aware user locale
 *
 */
public final class ClientResourcesStoreFactory extends
    norvora.util.internal.resources.impl.ClientResourcesStore {

  // ___________________________________________________________________________
  /**
   * Suppress default constructor, ensuring non-instantiability.
   */
  private ClientResourcesStoreFactory() {
  }

  // ___________________________________________________________________________
  /**
   * Singleton accessor. Instantiates an instance of
   * <code>ClientResourcesStoreFactory</code>.
   *
   * check to see and if a delegate implementation of intf.ClientResourcesStore
   * has been provided. If so, simply instantiate and return it,
   * otherwise instantiate and return this.
   *
   * @return An instance of <code>ClientResourcesStoreFactory</code>.
   */
  public static norvora.util.internal.resources.intf.ClientResourcesStore newInstance() {

    // A registered intf.ClientResourcesStore delegate wins. This facade is constructed only when
    // getInstance returns null.
    norvora.util.internal.resources.intf.ClientResourcesStore result = (norvora.util.internal.resources.intf.ClientResourcesStore) ProcessFactory
        .getInstance(norvora.util.internal.resources.intf.ClientResourcesStore.class);

    // With no delegate, the new facade is handed to ProcessFactory.useInstance. Its return value,
    // rather than the object just created, is returned to the caller.
    if (result == null) {
      // There is no delegate implementation for ClientResourcesStore.
      // Use the facade implementation for this interface.
      result = (norvora.util.internal.resources.intf.ClientResourcesStore) ProcessFactory
          .useInstance(new ClientResourcesStoreFactory());
    }
    return result;
  }
}
