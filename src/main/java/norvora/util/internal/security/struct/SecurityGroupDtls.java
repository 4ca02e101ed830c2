package norvora.util.internal.security.struct;

/**
 * Details struct for security group. Used for creation and modification.
 */
public final class SecurityGroupDtls extends
  norvora.util.type.struct.Struct<SecurityGroupDtls> {

  /**
   * versionNo is the optimistic-locking counter. A modification relies on it to detect a
   * concurrent change instead of overwriting it.
   */
  private static final long serialVersionUID = -1189808913L;

  /** The name of the security group */
  public String groupName = "";

  /** A description of the security group */
  public String description = "";

  /** A counter modified by Norvora's optimistic locking framework. The counter
   * ensures that modifications are not overwritten */
  public int versionNo = 0;
}
