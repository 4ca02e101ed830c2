package norvora.util.type;

import java.io.Serializable;
import java.util.Base64;

/**
 * An immutable sequence of bytes (a BLOB column value).
 */
public final class Blob implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The empty blob. */
  public static final Blob kEmptyBlob = new Blob();

  /** The content; never handed out. */
  private final byte[] bytes;

  /**
   * Creates an empty blob.
   */
  public Blob() {
    bytes = new byte[0];
  }

  /**
   * Creates a blob holding a copy of the given bytes.
   *
   * @param content the bytes.
   */
  public Blob(final byte[] content) {
    bytes = content.clone();
  }

  /**
   * Returns a copy of the content.
   *
   * @return the bytes.
   */
  public byte[] copyBytes() {
    return bytes.clone();
  }

  /**
   * Returns the content in Base64, the form in which a blob field is written as text.
   *
   * @return the Base64 text.
   */
  @Override
  public String toString() {
    return Base64.getEncoder().encodeToString(bytes);
  }
}
