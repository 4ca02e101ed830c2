package norvora.util.internal.security.struct;

import norvora.util.type.DateTime;

/**
 * One authentication log entry. logID and timeEntered are the same two fields that
 * AuthenticationLogKey holds. altLogin decides whether userName is the security user name or an
 * alternate identifier. Numeric fields start at 0 and both times start at DateTime.kZeroDateTime.
 */
public final class AuthenticationLogDtls extends
  norvora.util.type.struct.Struct<AuthenticationLogDtls> {

  /**
   * Serialization checks this value per class, so a change breaks reading older serialized
   * entries.
   */
  private static final long serialVersionUID = 1026653103L;

  /** The date and time the authentication log entry was created */
  public DateTime timeEntered = DateTime.kZeroDateTime;

  /** The name of the user that is logging in. This may not be equal to user
   * name. */
  public String userName = "";

  /** The number of failed login attempts since the last successful login */
  public int loginFailures = 0;

  /** The date and time of the last successful login */
  public DateTime lastLogin = DateTime.kZeroDateTime;

  /** Indicates the success or failure of the attempted login attempt.
   */
  public String loginStatus = "";

  /** A unique identifier for this authentication log entry */
  public long logID = 0L;

  /** Specifies whether the user is logging in using an alternate
   * authentication mechanism. This happens when the user name being logged on
   * with does not map directly to the user name of a security management
   * system user. When this field is set to false, the user name of the user
   * in the security management system will be userName, when it is set to
   * true, userName represents an alternate identifier. */
  public boolean altLogin = false;

  /** A counter modified by Norvora's optimistic locking framework. The counter
   * ensures that modifications are not overwritten */
  public int versionNo = 0;
}
