package norvora.util.internal.security.struct;

/**
 * Delete key.
 */
public final class SecurityGroupSidKey extends
  norvora.util.type.struct.Struct<SecurityGroupSidKey> {

  /**
   * Holds the same two fields as SecurityGroupSidDtls.
   */
  private static final long serialVersionUID = -552084634L;

  /** The name of the security group */
  public String groupName = "";

  /** The sid name */
  public String sidName = "";
}
