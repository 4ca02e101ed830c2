package norvora.util.internal.security.struct;

/**
 * Create details struct
 */
public final class SecurityFidSidDtls extends
  norvora.util.type.struct.Struct<SecurityFidSidDtls> {

  /**
   * The pair of sidName and fidName identifies one link between a SID and a function identifier.
   */
  private static final long serialVersionUID = -552084634L;

  /** SID Name */
  public String sidName = "";

  /** Function Identifier Name */
  public String fidName = "";
}
