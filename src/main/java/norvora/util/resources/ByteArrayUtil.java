package norvora.util.resources;

import java.util.Base64;

/**
 * Byte array helpers.
 */
public final class ByteArrayUtil {

  private ByteArrayUtil() {
  }

  /**
   * @param bytes the bytes to encode.
   * @return the bytes as Base64 text.
   */
  public static String byteArrayToBase64EncodedString(final byte[] bytes) {
    return Base64.getEncoder().encodeToString(bytes);
  }
}
