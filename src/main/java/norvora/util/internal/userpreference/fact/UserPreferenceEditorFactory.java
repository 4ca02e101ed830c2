package norvora.util.internal.userpreference.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.userpreference.impl.UserPreferenceEditor;

/**
 * Subclass of the implementation whose only job is to supply newInstance; the private constructor
 * means instances are made only there.
 */
public final class UserPreferenceEditorFactory extends UserPreferenceEditor {

  /**
   * Default constructor for the UserPreferenceEditor factory.
   */
  private UserPreferenceEditorFactory() {

    // Intentionally empty
  }

  /**
   * Returns an instance of UserPreferenceEditor.
   *
   * - If there is a factory instance of
   * norvora.util.internal.userpreference.intf.UserPreferenceEditor then that instance is returned.
   * - Otherwise a new UserPreferenceEditorFactory is handed to the process factory
   * and the instance it returns is used.
   *
   * @return an instance of UserPreferenceEditor.
   */
  public static norvora.util.internal.userpreference.intf.UserPreferenceEditor newInstance() {

    norvora.util.internal.userpreference.intf.UserPreferenceEditor result;

    result
      = (norvora.util.internal.userpreference.intf.UserPreferenceEditor) ProcessFactory.getInstance(
          norvora.util.internal.userpreference.intf.UserPreferenceEditor.class);
    // A null from getInstance means no instance is held for the interface. A new factory object is
    // then passed to useInstance, and callers get whatever useInstance returns, not necessarily
    // that object.
    if (result == null) {
      result = (norvora.util.internal.userpreference.intf.UserPreferenceEditor) ProcessFactory.useInstance(
          new UserPreferenceEditorFactory());
    }
    return result;
  }

}
