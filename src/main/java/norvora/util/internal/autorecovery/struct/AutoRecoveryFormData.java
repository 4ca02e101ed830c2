/*
 * Carries what a client submits to saveAutoRecovery: foreground page name and data, username,
 * record ID and background tab descriptor. Each field uses the same domain as its counterpart in
 * AutoRecoveryDtls. The timestamp, sequence number and version number are absent, so this struct
 * cannot supply them.
 */
package norvora.util.internal.autorecovery.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * AutoRecovery form data structure.
 *
 */
public final class AutoRecoveryFormData extends norvora.util.type.struct.Struct<AutoRecoveryFormData> {

  /**
   * Client name of the foreground page
   */
  @DomainDefinitionAnnotation(main = "AUTORECOVERY_FOREGROUND_PAGE",mandatory =  false,base = "AUTORECOVERY_FOREGROUND_PAGE")
  public String  foregroundPage  =  "";

  /**
   * Username
   */
  @DomainDefinitionAnnotation(main = "SEC_USERNAME",mandatory =  false,base = "SEC_USERNAME")
  public String  username  =  "";

  /**
   * Identify a specific AutoRecovery record
   */
  @DomainDefinitionAnnotation(main = "AUTORECOVERY_ID",mandatory =  false,base = "AUTORECOVERY_ID")
  public long  autoRecoveryID  =  0;

  /**
   * Background page tab descriptor
   */
  @DomainDefinitionAnnotation(main = "AUTORECOVERY_BACKGROUND_TAB_DESCRIPTOR",mandatory =  false,base = "AUTORECOVERY_BACKGROUND_TAB_DESCRIPTOR")
  public String  backgroundTD  =  "";

  /**
   * Form data info
   */
  @DomainDefinitionAnnotation(main = "AUTORECOVERY_FOREGROUND_PAGE_DATA",mandatory =  false,base = "AUTORECOVERY_FOREGROUND_PAGE_DATA")
  public String  foregroundPageData  =  "";

  /**
   * Serialization identifier; changing it breaks compatibility with previously serialized
   * instances.
   */
  private final static long  serialVersionUID  =  230657833L;

}
