package norvora.util.resources;

/**
 * Typed access to the program's properties (see {@link PropertyCache} for where
 * they come from). Every getter is static and throws no checked exception,
 * since entity classes call them in their static initialisers.
 */
public final class Configuration {

  /** The maximum number of rows a bounded read-multi returns. */
  public static final String kReadMultiMaxProperty = "norvora.readmulti.max";

  /** Days before password expiry from which a login warns. */
  public static final String kPasswordWarningLimitProperty =
    "norvora.security.password.warning.limit";

  /** Remaining logins before a forced password change from which a login warns. */
  public static final String kLoginWarningLimitProperty =
    "norvora.security.login.warning.limit";

  /** Whether password hashes are upgraded to the current algorithm on login. */
  public static final String kHashUpgradeProperty = "norvora.security.hash.upgrade";

  /** The application server vendor; unset outside a server. */
  public static final String kASVendorProperty = "norvora.appserver.vendor";

  private Configuration() {
  }

  /**
   * @param name the property name.
   * @return the property's value, or null when it is not set.
   */
  public static String getProperty(final String name) {
    return PropertyCache.getProperty(name);
  }

  /**
   * @param name the property name.
   * @param defaultValue the value when the property is not set.
   * @return true when the value is "true", ignoring case.
   */
  public static boolean getBooleanProperty(final String name,
    final boolean defaultValue) {
    final String value = getProperty(name);

    if (value == null) {
      return defaultValue;
    }
    return Boolean.parseBoolean(value.trim());
  }

  /**
   * @param name the property name.
   * @return the property as a boolean, false when it is not set.
   */
  public static boolean getBooleanProperty(final String name) {
    return getBooleanProperty(name, false);
  }

  /**
   * @param name the property name.
   * @return the property as an Integer, or null when it is not set.
   */
  public static Integer getIntProperty(final String name) {
    final String value = getProperty(name);

    if (value == null) {
      return null;
    }
    return Integer.valueOf(value.trim());
  }

  /**
   * The program runs outside an application server: it demarcates its own
   * local transactions.
   *
   * @return false.
   */
  public static boolean runningInAppServer() {
    return false;
  }

  /**
   * @return the most rows a bounded read-multi collects; 0, the default, is no
   * limit.
   */
  public static int getReadMultiMax() {
    return intProperty(kReadMultiMaxProperty, 0);
  }

  /**
   * @return the days before a password expires from which login warns (7 by
   * default).
   */
  public static int getPasswordWarningLimit() {
    return intProperty(kPasswordWarningLimitProperty, 7);
  }

  /**
   * @return the remaining logins before a password change from which login
   * warns (3 by default).
   */
  public static int getLoginWarningLimit() {
    return intProperty(kLoginWarningLimitProperty, 3);
  }

  /**
   * @return whether password hashes are upgraded on login (false by default).
   */
  public static boolean isHashUpgradeEnabled() {
    return getBooleanProperty(kHashUpgradeProperty, false);
  }

  /**
   * @return the application server vendor, "" when not set.
   */
  public static String getASVendor() {
    final String value = getProperty(kASVendorProperty);

    return value == null ? "" : value;
  }

  /** Reads an int property with a default. */
  private static int intProperty(final String name, final int defaultValue) {
    final Integer value = getIntProperty(name);

    return value == null ? defaultValue : value.intValue();
  }
}
