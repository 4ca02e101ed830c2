package norvora.util.internal.security.struct;

/**
 * Delete key.
 */
public final class SecurityGroupKey extends
  norvora.util.type.struct.Struct<SecurityGroupKey> {

  /**
   * Holds only groupName as the lookup value.
   */
  private static final long serialVersionUID = -1726826593L;

  /** The name of the security group */
  public String groupName = "";
}
