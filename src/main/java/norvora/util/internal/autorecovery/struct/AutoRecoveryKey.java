/*
 * Primary key for AutoRecovery entity operations, holding only autoRecoveryID, which is zero
 * unless set.
 */
package norvora.util.internal.autorecovery.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * AutoRecovery primary key structure.
 *
 */
public final class AutoRecoveryKey extends norvora.util.type.struct.Struct<AutoRecoveryKey> {

  /**
   * Key of Auto Recovery
   */
  @DomainDefinitionAnnotation(main = "AUTORECOVERY_ID",mandatory =  false,base = "AUTORECOVERY_ID")
  public long  autoRecoveryID  =  0;

  private final static long  serialVersionUID  =  999795048L;

}
