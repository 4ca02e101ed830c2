package norvora.util.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Hashes passwords the way the Users table stores them. Hashing is
 * deterministic (the table has no salt column): the same password always
 * gives the same value, so a typed password is checked by hashing it and
 * comparing the text.
 */
public final class EncryptionAdmin {

  /** The digest of the current scheme. */
  private static final String kCurrentAlgorithm = "SHA-256";

  /** The digest of the scheme the current one replaced. */
  private static final String kSupersededAlgorithm = "SHA-1";

  private EncryptionAdmin() {
  }

  /**
   * @param password the password.
   * @return its hash in the current scheme: the Base64 text of the SHA-256
   * digest of its UTF-8 bytes.
   * @throws NoSuchAlgorithmException when the platform lacks the digest.
   */
  public static String encryptPassword(final String password)
    throws NoSuchAlgorithmException {
    return hash(kCurrentAlgorithm, password);
  }

  /**
   * @param password the password.
   * @return its hash in the superseded scheme: the Base64 text of the SHA-1
   * digest of its UTF-8 bytes. Rows still holding such a hash are rewritten in
   * the current scheme at their next login when hash upgrade is on.
   * @throws NoSuchAlgorithmException when the platform lacks the digest.
   */
  public static String encryptSupersededPassword(final String password)
    throws NoSuchAlgorithmException {
    return hash(kSupersededAlgorithm, password);
  }

  /** Digests the UTF-8 bytes of the text and encodes the digest in Base64. */
  private static String hash(final String algorithm, final String text)
    throws NoSuchAlgorithmException {
    return Base64.getEncoder().encodeToString(MessageDigest
      .getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
  }
}
