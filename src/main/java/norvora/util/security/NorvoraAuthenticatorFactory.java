package norvora.util.security;

import norvora.util.exception.AppRuntimeException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;

/**
 * Hands out the authenticators the configuration names. The host's login
 * calls {@link #getAuthenticator(String)} inside an open local transaction and
 * commits afterwards.
 */
public final class NorvoraAuthenticatorFactory {

  /** The property naming the authenticator class of internal users. */
  public static final String kAuthenticatorProperty =
    "norvora.security.authenticator.class";

  /** The property naming the custom authenticator class; unset for none. */
  public static final String kCustomAuthenticatorProperty =
    "norvora.security.customauthenticator.class";

  /** The user type of the users the Users table holds. */
  public static final String kInternalUserType = "INTERNAL";

  /** The authenticator of internal users when none is configured. */
  public static final String kDefaultAuthenticatorClass =
    "norvora.util.internal.security.impl.NorvoraRDBMSAuthenticatorImpl";

  /** The authenticator of every other user type: the external access plug-in. */
  public static final String kExternalAuthenticatorClass =
    "norvora.util.internal.security.impl.EASAuthenticatorImpl";

  private NorvoraAuthenticatorFactory() {
  }

  /**
   * @param userType the type of the user logging in.
   * @return for {@value #kInternalUserType} users a new instance of the class
   * {@value #kAuthenticatorProperty} names (by default the password check on
   * the Users table); for any other type the external access authenticator.
   * @throws AppRuntimeException when the class cannot be created.
   */
  public static NorvoraAuthenticator getAuthenticator(final String userType) {
    String className = kExternalAuthenticatorClass;

    if (kInternalUserType.equals(userType)) {
      className = Configuration.getProperty(kAuthenticatorProperty);
      if (StringUtil.isNullOrEmpty(className)) {
        className = kDefaultAuthenticatorClass;
      }
    }
    return createNamed(className, NorvoraAuthenticator.class);
  }

  /**
   * @return a new instance of the class {@value #kCustomAuthenticatorProperty}
   * names; null when the property is not set.
   * @throws AppRuntimeException when the class cannot be created.
   */
  public static CustomAuthenticator getCustomAuthenticator() {
    return createNamed(Configuration.getProperty(kCustomAuthenticatorProperty),
      CustomAuthenticator.class);
  }

  /**
   * Creates an instance of a configured class.
   *
   * @param className the class name; null or "" for none.
   * @param type what the class must be.
   * @param <T> that type.
   * @return the new instance, or null when no class is named.
   * @throws AppRuntimeException when the class cannot be created.
   */
  static <T> T createNamed(final String className, final Class<T> type) {
    if (StringUtil.isNullOrEmpty(className)) {
      return null;
    }
    try {
      return type.cast(Class.forName(className.trim()).getDeclaredConstructor()
        .newInstance());
    } catch (final ReflectiveOperationException | ClassCastException e) {
      throw new AppRuntimeException(INFRASTRUCTURE.RUN_ID_RUNTIME, e);
    }
  }
}
