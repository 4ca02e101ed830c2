package norvora.util.internal.security.struct;

/**
 * Details struct for security identifier. Used for creation and
 * modification.
 */
public final class SecurityIdentifierDtls extends
  norvora.util.type.struct.Struct<SecurityIdentifierDtls> {

  /**
   * sidType starts empty and must be set to a recognised type. versionNo is the optimistic-locking
   * counter used on modification.
   */
  private static final long serialVersionUID = -1891831284L;

  /** SID Name */
  public String sidName = "";

  /** The type of the SID. All SIDs must be of a type that is recognised by
   * the system */
  public String sidType = "";

  /** Security Identifier Description */
  public String description = "";

  /** A counter modified by Norvora's optimistic locking framework. The counter
   * ensures that modifications are not overwritten */
  public int versionNo = 0;
}
