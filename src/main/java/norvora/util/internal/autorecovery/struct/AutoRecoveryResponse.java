/*
 * Carries saved form data back from the AutoRecoveryManager save and read calls as one string,
 * typed with the same domain as foregroundPageData and empty by default.
 */
package norvora.util.internal.autorecovery.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * AutoRecovery data for session
 *
 */
public final class AutoRecoveryResponse extends norvora.util.type.struct.Struct<AutoRecoveryResponse> {

  /**
   * Auto-recovery form data
   */
  @DomainDefinitionAnnotation(main = "AUTORECOVERY_FOREGROUND_PAGE_DATA",mandatory =  false,base = "AUTORECOVERY_FOREGROUND_PAGE_DATA")
  public String  formData  =  "";

  private final static long  serialVersionUID  =  -1726826593L;

}
