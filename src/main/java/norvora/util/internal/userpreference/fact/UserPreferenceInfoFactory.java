package norvora.util.internal.userpreference.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.userpreference.base.UserPreferenceInfo;

/**
 * Subclass of the base class whose only job is to supply newInstance; the private constructor
 * means instances are made only there.
 */
public final class UserPreferenceInfoFactory extends UserPreferenceInfo {

  /**
   * Default constructor for the UserPreferenceInfo factory.
   */
  private UserPreferenceInfoFactory() {

    // Intentionally empty
  }

  /**
   * Returns an instance of UserPreferenceInfo.
   *
   * - If there is a factory instance of
   * norvora.util.internal.userpreference.intf.UserPreferenceInfo then that instance is returned.
   * - Otherwise a new UserPreferenceInfoFactory is handed to the process factory
   * and the instance it returns is used.
   *
   * @return an instance of UserPreferenceInfo.
   */
  public static norvora.util.internal.userpreference.intf.UserPreferenceInfo newInstance() {

    norvora.util.internal.userpreference.intf.UserPreferenceInfo result;

    result
      = (norvora.util.internal.userpreference.intf.UserPreferenceInfo) ProcessFactory.getInstance(
          norvora.util.internal.userpreference.intf.UserPreferenceInfo.class);
    // A null from getInstance means no instance is held for the interface. A new factory object is
    // then passed to useInstance, and callers get whatever useInstance returns, not necessarily
    // that object.
    if (result == null) {
      result = (norvora.util.internal.userpreference.intf.UserPreferenceInfo) ProcessFactory.useInstance(
          new UserPreferenceInfoFactory());
    }
    return result;
  }

}
