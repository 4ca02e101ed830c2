package norvora.util.internal.userpreference.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.userpreference.impl.UserPreferenceLoader;

/**
 * Subclass of the implementation whose only job is to supply newInstance; the private constructor
 * means instances are made only there.
 */
public final class UserPreferenceLoaderFactory extends UserPreferenceLoader {

  /**
   * Default constructor for the UserPreferenceLoader factory.
   */
  private UserPreferenceLoaderFactory() {

    // Intentionally empty
  }

  /**
   * Returns an instance of UserPreferenceLoader.
   *
   * - If there is a factory instance of
   * norvora.util.internal.userpreference.intf.UserPreferenceLoader then that instance is returned.
   * - Otherwise a new UserPreferenceLoaderFactory is handed to the process factory
   * and the instance it returns is used.
   *
   * @return an instance of UserPreferenceLoader.
   */
  public static norvora.util.internal.userpreference.intf.UserPreferenceLoader newInstance() {

    norvora.util.internal.userpreference.intf.UserPreferenceLoader result;

    result
      = (norvora.util.internal.userpreference.intf.UserPreferenceLoader) ProcessFactory.getInstance(
          norvora.util.internal.userpreference.intf.UserPreferenceLoader.class);
    // A null from getInstance means no instance is held for the interface. A new factory object is
    // then passed to useInstance, and callers get whatever useInstance returns, not necessarily
    // that object.
    if (result == null) {
      result = (norvora.util.internal.userpreference.intf.UserPreferenceLoader) ProcessFactory.useInstance(
          new UserPreferenceLoaderFactory());
    }
    return result;
  }

}
