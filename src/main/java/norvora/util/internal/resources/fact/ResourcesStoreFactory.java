package norvora.util.internal.resources.fact;

import norvora.util.internal.ProcessFactory;

/**
 * The facade, which implements the ResourcesStore public interface.
 *
 * Loads the appropriate message based on context aware user locale
 *
 */
public final class ResourcesStoreFactory
  extends norvora.util.internal.resources.impl.ResourcesStore {

  // ___________________________________________________________________________
  /**
   * Suppress default constructor, ensuring non-instantiability.
   */
  private ResourcesStoreFactory() {
  }

  // ___________________________________________________________________________
  /**
   * Singleton accessor. Instantiates an instance of <code>ResourcesStoreFactory</code>.
   * check to see and if a delegate implementation of
   * intf.ResourcesStore has been provided.
   * If so, simply instantiate and return it, otherwise instantiate and
   * return this.
   *
   * @return An instance of <code>ResourcesStoreFactory</code>.
   */
  public static norvora.util.internal.resources.intf.ResourcesStore newInstance() {

    // The delegate lookup comes first, so a registered intf.ResourcesStore implementation always
    // replaces this facade.
    norvora.util.internal.resources.intf.ResourcesStore result = (norvora.util.internal.resources.intf.ResourcesStore) ProcessFactory
      .getInstance(norvora.util.internal.resources.intf.ResourcesStore.class);

    // The facade is built only on a null lookup and then passed through useInstance. The result of
    // that call is what gets returned.
    if (result == null) {
      // There is no delegate implementation for ResourcesStore.
      // Use the facade implementation for this interface.
      result = (norvora.util.internal.resources.intf.ResourcesStore) ProcessFactory.useInstance(new ResourcesStoreFactory());
    }
    return result;
  }
}
