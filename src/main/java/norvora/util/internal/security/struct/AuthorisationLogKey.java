package norvora.util.internal.security.struct;

/**
 * Read key.
 */
public final class AuthorisationLogKey extends
  norvora.util.type.struct.Struct<AuthorisationLogKey> {

  /**
   * Unlike the authentication key, this key carries only logID and no timeEntered.
   */
  private static final long serialVersionUID = 999795048L;

  /** A unique identifier for this authorisation log entry */
  public long logID = 0L;
}
