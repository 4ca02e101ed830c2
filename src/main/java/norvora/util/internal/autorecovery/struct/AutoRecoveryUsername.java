/*
 * Lookup argument for the AutoRecovery username operations, carrying only the username in the
 * SEC_USERNAME domain, empty by default.
 */
package norvora.util.internal.autorecovery.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * AutoRecovery username structure.
 *
 */
public final class AutoRecoveryUsername extends norvora.util.type.struct.Struct<AutoRecoveryUsername> {

  @DomainDefinitionAnnotation(main = "SEC_USERNAME",mandatory =  false,base = "SEC_USERNAME")
  public String  username  =  "";

  private final static long  serialVersionUID  =  -1726826593L;

}
