package norvora.util.internal.security.struct;

import norvora.util.type.DateTime;

/**
 * Selects authorisation log entries by creation time only. It carries no logID.
 */
public final class AuthorisationLogReadmultiKey extends
  norvora.util.type.struct.Struct<AuthorisationLogReadmultiKey> {

  private static final long serialVersionUID = -1672866949L;

  /** The date and time the authorisation log entry was created */
  public DateTime timeEntered = DateTime.kZeroDateTime;
}
