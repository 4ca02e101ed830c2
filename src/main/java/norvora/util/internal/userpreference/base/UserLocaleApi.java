package norvora.util.internal.userpreference.base;

/**
 * Abstract base class for the UserLocaleApi.
 */
public abstract class UserLocaleApi implements
  norvora.util.internal.userpreference.intf.UserLocaleApi{
}
