package norvora.util.internal.security.struct;

import norvora.util.type.DateTime;

/**
 * One authorisation log entry, recording the function identifier that a user called.
 * AuthorisationLogKey reads it by logID alone.
 */
public final class AuthorisationLogDtls extends
  norvora.util.type.struct.Struct<AuthorisationLogDtls> {

  private static final long serialVersionUID = -1648683676L;

  /** The date and time the authorisation log entry was created */
  public DateTime timeEntered = DateTime.kZeroDateTime;

  /** The name of the user that is logging in. This may not be equal to user
   * name. */
  public String userName = "";

  /** A unique identifier for this authorisation log entry */
  public long logID = 0L;

  /** The name of the function identifier that was being called. */
  public String identifierName = "";
}
