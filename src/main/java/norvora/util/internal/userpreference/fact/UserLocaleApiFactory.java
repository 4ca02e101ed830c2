package norvora.util.internal.userpreference.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.userpreference.impl.UserLocaleApi;

/**
 * Subclass of the implementation whose only job is to supply newInstance; the private constructor
 * means instances are made only there.
 */
public final class UserLocaleApiFactory extends UserLocaleApi {

  /**
   * Default constructor for the UserLocaleApi factory.
   */
  private UserLocaleApiFactory() {

    // Intentionally empty
  }

  /**
   * Returns an instance of UserLocaleApi.
   *
   * - If there is a factory instance of
   * norvora.util.internal.userpreference.intf.UserLocaleApi then that instance is returned.
   * - Otherwise a new UserLocaleApiFactory is handed to the process factory
   * and the instance it returns is used.
   *
   * @return an instance of UserLocaleApi.
   */
  public static norvora.util.internal.userpreference.intf.UserLocaleApi newInstance() {

    norvora.util.internal.userpreference.intf.UserLocaleApi result;

    result
      = (norvora.util.internal.userpreference.intf.UserLocaleApi) ProcessFactory.getInstance(
          norvora.util.internal.userpreference.intf.UserLocaleApi.class);
    // A null from getInstance means no instance is held for the interface. A new factory object is
    // then passed to useInstance, and callers get whatever useInstance returns, not necessarily
    // that object.
    if (result == null) {
      result = (norvora.util.internal.userpreference.intf.UserLocaleApi) ProcessFactory.useInstance(
          new UserLocaleApiFactory());
    }
    return result;
  }

}
