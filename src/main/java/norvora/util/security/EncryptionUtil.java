package norvora.util.security;

import java.nio.charset.StandardCharsets;

import norvora.util.resources.Configuration;

/**
 * The settings clients use to hash secure URLs.
 */
public final class EncryptionUtil {

  /** The property naming the message digest algorithm, e.g. "SHA-256". */
  public static final String kSecureURLsAlgorithmProperty =
    "norvora.security.secureurls.digest.algorithm";

  /** The property holding the salt text. */
  public static final String kSecureURLsSaltProperty =
    "norvora.security.secureurls.digest.salt";

  /** The property holding the number of hashing iterations. */
  public static final String kSecureURLsIterationsProperty =
    "norvora.security.secureurls.digest.iterations";

  private EncryptionUtil() {
  }

  /**
   * @return the configured message digest algorithm; "" when not set.
   */
  public static String retrieveSecureURLsMessageDigestAlgorithm() {
    final String value = Configuration.getProperty(kSecureURLsAlgorithmProperty);

    return value == null ? "" : value.trim();
  }

  /**
   * @return the UTF-8 bytes of the configured salt; empty when not set.
   */
  public static byte[] retrieveSecureURLsMessageDigestSalt() {
    final String value = Configuration.getProperty(kSecureURLsSaltProperty);

    return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
  }

  /**
   * @return the configured number of iterations; -1 when not set.
   */
  public static int retrieveSecureURLsMessageDigestIterationsCount() {
    final Integer value = Configuration.getIntProperty(kSecureURLsIterationsProperty);

    return value == null ? -1 : value.intValue();
  }
}
