/*
 * Carries a username as a single optional field, returned by
 * SecureURLs.retrieveLoggedInUserUsername.
 */
package norvora.util.internal.security.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Holds information on user's username.
 */
public final class SecureURLsUsernameInfo extends Struct<SecureURLsUsernameInfo>{
  
  private static final long serialVersionUID = -1726826593L;

  /**
   * Starts as an empty string rather than null.
   */
  @DomainDefinitionAnnotation(main = "USER_USERNAME", mandatory = false, base = "USER_USERNAME")
  public String /*USER_USERNAME*/ username = "";
  
}
