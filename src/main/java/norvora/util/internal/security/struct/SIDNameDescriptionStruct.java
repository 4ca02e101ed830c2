package norvora.util.internal.security.struct;

/**
 * copySIDDescription
 */
public final class SIDNameDescriptionStruct extends
  norvora.util.type.struct.Struct<SIDNameDescriptionStruct> {

  /**
   * Shares its value with SecurityGroupDtls, which is allowed per class. versionNo carries the
   * optimistic-locking counter.
   */
  private static final long serialVersionUID = -1189808913L;

  /** SID Name */
  public String sidName = "";

  /** Security Identifier Description */
  public String description = "";

  /** A counter modified by Norvora's optimistic locking framework. The counter
   * ensures that modifications are not overwritten */
  public int versionNo = 0;
}
