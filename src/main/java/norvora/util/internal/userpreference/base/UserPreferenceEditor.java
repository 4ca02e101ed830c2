package norvora.util.internal.userpreference.base;

/**
 * Abstract base class for the UserPreferenceEditor.
 */
public abstract class UserPreferenceEditor implements
  norvora.util.internal.userpreference.intf.UserPreferenceEditor{
}
