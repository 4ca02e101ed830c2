package norvora.util.internal.resources.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Facade for intf.AppResource. newInstance prefers a delegate registered with ProcessFactory and
 * builds this class only when none exists.
 */
public final class AppResourceFactory extends
  norvora.util.internal.resources.impl.AppResource {

  // ___________________________________________________________________________
  /**
   * Suppress default constructor, ensuring non-instantiability.
   */
  private AppResourceFactory() {
  }

  // ___________________________________________________________________________
  /**
   * Singleton accessor. Instantiates an instance of <code>AppResourceFactory</code>.
   * check to see and if a delegate implementation of
   * intf.AppResource has been provided.
   * If so, simply instantiate and return it, otherwise instantiate and
   * return this.
   *
   * @return An instance of <code>AppResourceFactory</code>.
   */
  public static norvora.util.internal.resources.intf.AppResource newInstance() {

    // The lookup runs first, so a registered delegate always takes precedence over this facade.
    norvora.util.internal.resources.intf.AppResource result = (norvora.util.internal.resources.intf.AppResource) ProcessFactory
      .getInstance(norvora.util.internal.resources.intf.AppResource.class);

    // A null result means no delegate. The value returned from useInstance is what callers get,
    // not the bare new object.
    if (result == null) {
      // There is no delegate implementation for AppResource.
      // Use the facade implementation for this interface.
      result = (norvora.util.internal.resources.intf.AppResource) ProcessFactory
        .useInstance(new AppResourceFactory());
    }
    return result;
  }
}
