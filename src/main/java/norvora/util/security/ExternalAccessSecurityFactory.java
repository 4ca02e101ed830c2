package norvora.util.security;

import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.Configuration;

/**
 * Hands out the external access security plug-in that the configuration
 * names.
 */
public final class ExternalAccessSecurityFactory {

  /** The property naming the plug-in class; unset when there is none. */
  public static final String kExternalAccessSecurityProperty =
    "norvora.security.externalaccess.class";

  private ExternalAccessSecurityFactory() {
  }

  /**
   * @return a new instance of the plug-in class that
   * {@value #kExternalAccessSecurityProperty} names; null when the property is
   * not set.
   * @throws AppRuntimeException when the class cannot be created.
   */
  public static ExternalAccessSecurity newInstance() {
    return NorvoraAuthenticatorFactory.createNamed(
      Configuration.getProperty(kExternalAccessSecurityProperty),
      ExternalAccessSecurity.class);
  }
}
