package norvora.util.internal.security.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.SecureURLsHashingDetails;
import norvora.util.internal.security.struct.SecureURLsUsernameInfo;
import norvora.util.security.EncryptionUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;

/**
 * Implementation that creates the relevant internal structures needed to work
 * with SecureURLs.
 *
 */
public class SecureURLs extends
  norvora.util.internal.security.base.SecureURLs {

  /**
   * @return Information regarding how SecureURLs are hashed by the application
   */
  @Override
  public SecureURLsHashingDetails retrieveHashingDetails()
    throws AppException, InformationalException {

    // All three settings are read first; defaults are applied afterwards one by one.
    String messageDigestAlgorithm = EncryptionUtil
      .retrieveSecureURLsMessageDigestAlgorithm();
    byte[] messageDigestSalt = EncryptionUtil
      .retrieveSecureURLsMessageDigestSalt();
    int messageDigestIterationsCount = EncryptionUtil
      .retrieveSecureURLsMessageDigestIterationsCount();

    Blob messageDigestSaltBlob = null;

    // Only an empty algorithm name is replaced with SHA-256; any other value is passed on
    // unchanged.
    if ("".equals(messageDigestAlgorithm)) {

      messageDigestAlgorithm = kDefaultMessageDigestAlgorithm;
    }

    // The salt array is expected to be non-null, since its length is read directly.
    if (messageDigestSalt.length == 0) {

      // No salt configured: return an empty blob.
      messageDigestSaltBlob = new Blob();

    } else {

      messageDigestSaltBlob = new Blob(messageDigestSalt);
    }

    // Zero is kept as configured; only negative counts fall back to 986.
    if (messageDigestIterationsCount < 0) {

      // Fall back to the default iteration count.
      messageDigestIterationsCount = kMessageDigestIterationsCount;
    }

    SecureURLsHashingDetails hashingDetails = new SecureURLsHashingDetails();

    hashingDetails.messageDigestAlgorithm = messageDigestAlgorithm;

    // The iteration count is passed on as a String.
    hashingDetails.messageDigestIterationCount = String
      .valueOf(messageDigestIterationsCount);

    hashingDetails.messageDigestSalt = messageDigestSaltBlob;

    return hashingDetails;
  }

  /**
   * @return Information about the current logged on user, namely their
   * username.
   */
  @Override
  public SecureURLsUsernameInfo retrieveLoggedInUserUsername()
    throws AppException, InformationalException {

    SecureURLsUsernameInfo secureURLsUsernameInfo = new SecureURLsUsernameInfo();
    String username = TransactionInfo.getProgramUser();

    // With no program user, the username field keeps the struct's default value.
    if (username != null) {

      secureURLsUsernameInfo.username = username;
    }

    return secureURLsUsernameInfo;
  }

  /**
   * The default algorithm to hash SecureURLs, used when no algorithm is
   * configured.
   *
   */
  private static final String kDefaultMessageDigestAlgorithm = "SHA-256";

  /**
   * The default number of hashing iterations, used when the configured
   * iteration count is negative.
   *
   */
  private static final int kMessageDigestIterationsCount = 986;
}
