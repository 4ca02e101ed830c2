package norvora.util.internal.security.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.security.impl.SecureURLs;

/**
 * Factory class for {@link SecureURLs}
 * 
 * @see norvora.util.internal.security.impl.SecureURLs The default server
 *      implementation.
 */
public final class SecureURLsFactory extends
    norvora.util.internal.security.impl.SecureURLs {

  /**
   * Create a new instance of factory.
   */
  private SecureURLsFactory() {

    // Create new instance.
  }

  /**
   * Creates a new instance of <code>SecureURLs</code>.
   *
   * @return Instance of <code>SecureURLs</code>.
   */
  public static norvora.util.internal.security.intf.SecureURLs newInstance() {

    // Prefer an alternative implementation registered with ProcessFactory over the default.
    norvora.util.internal.security.intf.SecureURLs securityURLs = ProcessFactory
      .getInstance(
        norvora.util.internal.security.intf.SecureURLs.class);

    // If ProcessFactory did not find an alternative implementation to
    // the default, use the default.
    if (securityURLs == null) {
      // The factory instance is the default because it extends the default SecureURLs
      // implementation; callers receive what useInstance returns.
      securityURLs = ProcessFactory.useInstance(
        new SecureURLsFactory());
    }

    return securityURLs;
  }

}
