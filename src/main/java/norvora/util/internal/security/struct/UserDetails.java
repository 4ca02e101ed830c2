/*
 * Carries a user's profile and session details as public fields that callers read and write
 * directly; strings start empty, flags start false, and the message list starts as a new instance.
 */
package norvora.util.internal.security.struct;

/**
 * Class that stored all the details about a user.
 */
public final class UserDetails extends norvora.util.type.struct.Struct<UserDetails> {
  
  public String homePageID = "";
  
  public String rights = "";
  
  /**
   * Starts at the shared zero date-time constant until a caller sets a real login time.
   */
  public norvora.util.type.DateTime loginTimestamp = norvora.util.type.DateTime.kZeroDateTime;
  
  public boolean ctiEnabled = false;
  
  public String defaultLocale = "";
  
  public String applicationName = "";
  
  public String userName = "";
  
  public String firstname = "";
  
  public String surname = "";
  
  public String title = "";
  
  public norvora.util.internal.security.struct.LoginMessageList 
    msgList = new norvora.util.internal.security.struct.LoginMessageList();
  

  private static final long serialVersionUID = -1403524676L;
}
