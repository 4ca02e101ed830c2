/*
 * Holds one full auto-recovery record: numeric ID, foreground page name and its saved data string,
 * owning username, last-updated timestamp, background tab descriptor, sequence number and version
 * number. It is the struct passed to insert and modify and returned by each read on the
 * AutoRecovery entity. None of its domain annotations is mandatory, and every field starts empty:
 * zero for numbers, an empty string for text, DateTime.kZeroDateTime for the timestamp.
 * AutoRecoveryFormData carries a subset of these fields under the same domains.
 */
package norvora.util.internal.autorecovery.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;

/**
 * AutoRecovery details structure.
 *
 */
public final class AutoRecoveryDtls extends norvora.util.type.struct.Struct<AutoRecoveryDtls> {

  /**
   * Identify a specific AutoRecovery record
   */
  @DomainDefinitionAnnotation(main = "AUTORECOVERY_ID",mandatory =  false,base = "AUTORECOVERY_ID")
  public long  autoRecoveryID  =  0;

  /**
   * Form data info
   */
  @DomainDefinitionAnnotation(main = "AUTORECOVERY_FOREGROUND_PAGE_DATA",mandatory =  false,base = "AUTORECOVERY_FOREGROUND_PAGE_DATA")
  public String  foregroundPageData  =  "";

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
   * Date-time stamp
   */
  @DomainDefinitionAnnotation(main = "AUTORECOVERY_DATE_TIME",mandatory =  false,base = "AUTORECOVERY_DATE_TIME")
  public DateTime  lastUpdatedDateTime  = DateTime.kZeroDateTime;

  /**
   * Background page tab descriptor
   */
  @DomainDefinitionAnnotation(main = "AUTORECOVERY_BACKGROUND_TAB_DESCRIPTOR",mandatory =  false,base = "AUTORECOVERY_BACKGROUND_TAB_DESCRIPTOR")
  public String  backgroundTD  =  "";

  /**
   * The AutoRecovery sequence number
   */
  @DomainDefinitionAnnotation(main = "AUTORECOVERY_SEQ_NO",mandatory =  false,base = "AUTORECOVERY_SEQ_NO")
  public int  sequenceNo  =  0;

  /**
   * The version number of the entity.
   */
  @DomainDefinitionAnnotation(main = "VERSION_NO",mandatory =  false,base = "VERSION_NO")
  public int  versionNo  =  0;

  /**
   * Fixed serialization identifier; changing it makes previously serialized instances of this
   * struct incompatible.
   */
  private final static long  serialVersionUID  =  -2075321436L;

}
