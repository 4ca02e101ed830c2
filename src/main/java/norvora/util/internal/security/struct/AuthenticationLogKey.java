package norvora.util.internal.security.struct;

import norvora.util.type.DateTime;

/**
 * Read and modify key.
 */
public final class AuthenticationLogKey extends
  norvora.util.type.struct.Struct<AuthenticationLogKey> {

  /**
   * Holds the same two fields as AuthenticationLogDtls, which identify one log entry.
   */
  private static final long serialVersionUID = 1793518396L;

  /** The date and time the authentication log entry was created */
  public DateTime timeEntered = DateTime.kZeroDateTime;

  /** A unique identifier for this authentication log entry */
  public long logID = 0L;
}
