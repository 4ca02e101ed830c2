package norvora.util.internal.security.struct;

/**
 * Read key.
 */
public final class SecurityFidSidKey extends
  norvora.util.type.struct.Struct<SecurityFidSidKey> {

  /**
   * Holds the same two fields as SecurityFidSidDtls.
   */
  private static final long serialVersionUID = -552084634L;

  /** SID Name */
  public String sidName = "";

  /** Function Identifier Name */
  public String fidName = "";
}
