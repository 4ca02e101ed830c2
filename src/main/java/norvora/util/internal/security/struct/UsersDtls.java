package norvora.util.internal.security.struct;

/**
 * User details object.
 */
public final class UsersDtls extends norvora.util.type.struct.Struct<UsersDtls> {
  
  public String userName = "";
  
  public String password = "";
  
  /**
   * Both counters start at 0, and both dates default to the zero date constant rather than null.
   */
  public int pwdChangeEveryXDay = 0;
  
  public norvora.util.type.Date passwordChanged = norvora.util.type.Date.kZeroDate;
  
  public int loginFailures = 0;
  
  public String roleName = "";
  
  public String applicationCode = "";
  
  public boolean accountEnabled = false;
  
  public norvora.util.type.Date passwordExpiryDate = norvora.util.type.Date.kZeroDate;
  
  /**
   * Defaults to the zero date-time constant, like the login window bounds below.
   */
  public norvora.util.type.DateTime lastSuccessLogin = norvora.util.type.DateTime.kZeroDateTime;
  /**
   * Do we have any user login restriction
   */
  public boolean loginRestrictions = false;
  /**
   * Time to allow user to login from
   */
  public norvora.util.type.DateTime loginTimeFrom = norvora.util.type.DateTime.kZeroDateTime;
  /**
   * Time user can login to
   */
  public norvora.util.type.DateTime loginTimeTo = norvora.util.type.DateTime.kZeroDateTime;
  /**
   * Can user login on sunday
   */
  public boolean loginDaySun = false;
  /**
   * Can user login on Monday
   */
  public boolean loginDayMon = false;
  /**
   * Can user login on Tues
   */
  public boolean loginDayTues = false;
  /**
   * Can user login on wed
   */
  public boolean loginDayWed = false;
  /**
   * Can user login on Thu
   */
  public boolean loginDayThurs = false;
  /**
   * Can user login on Friday
   */
  public boolean loginDayFri = false;
  /**
   * Can user login on sat
   */
  public boolean loginDaySat = false;
  /**
   * pwd change after X logins
   */
  public int pwdChangeAfterXLog = 0;
  /**
   * Number of logins since password changed
   */
  public int logsSincePWDChange = 0;
  /**
   * Are CTI events enabled for this users
   */
  public boolean ctiEnabled = false;
  /**
   * Default locale of user
   */
  public String defaultLocale = "";
  /**
   * Id for current user preferences.
   */
  public String userPrefSetID = "";
  
  public String title = "";
  
  public String firstname = "";
  
  public String surname = "";
  /**
   * Stores an upper case 'key' version of the username
   */
  public String upperUserName = "";
  
  /**
   * Starts at 0 on a new instance.
   */
  public int versionNo = 0;
  

  /**
   * Changing this breaks reading back instances serialized under the old value.
   */
  private static final long serialVersionUID = 356054041L;
}
