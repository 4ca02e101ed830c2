package norvora.util.internal.security.struct;

/**
 * Read key.
 */
public final class FidSidFunctionIdentifierDtls extends
  norvora.util.type.struct.Struct<FidSidFunctionIdentifierDtls> {

  /**
   * fidEnabled starts false, so a new instance describes a disabled function identifier until that
   * flag is set.
   */
  private static final long serialVersionUID = -747384070L;

  /** SID Name */
  public String sidName = "";

  /** Function Identifier Name */
  public String fidName = "";

  /** Function Identifier Enabled */
  public boolean fidEnabled = false;

  /** Code Package */
  public String codePackage = "";

  /** Project Package */
  public String projectPackage = "";
}
