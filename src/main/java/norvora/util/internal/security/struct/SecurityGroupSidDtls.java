package norvora.util.internal.security.struct;

/**
 * Key details struct
 */
public final class SecurityGroupSidDtls extends
  norvora.util.type.struct.Struct<SecurityGroupSidDtls> {

  /**
   * Holds the same two fields as SecurityGroupSidKey.
   */
  private static final long serialVersionUID = -552084634L;

  /** The name of the security group */
  public String groupName = "";

  /** The sid name */
  public String sidName = "";
}
