package norvora.util.internal.security.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Holds information about whether a user account is enabled or not.
 */
public final class UserAccountEnabledDetails extends Struct<UserAccountEnabledDetails>{
  
  private static final long serialVersionUID = -1970960280L;
  
  /**
   * Defaults to false, so an instance never filled in reports the account as disabled.
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean accountEnabled = false;
}
