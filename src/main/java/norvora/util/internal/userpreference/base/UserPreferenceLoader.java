package norvora.util.internal.userpreference.base;

/**
 * Abstract base class for the UserPreferenceLoader.
 */
public abstract class UserPreferenceLoader implements
  norvora.util.internal.userpreference.intf.UserPreferenceLoader{
}
