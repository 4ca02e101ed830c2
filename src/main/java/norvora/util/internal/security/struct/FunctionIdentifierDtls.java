package norvora.util.internal.security.struct;

/**
 * Create struct
 */
public final class FunctionIdentifierDtls extends
  norvora.util.type.struct.Struct<FunctionIdentifierDtls> {

  /**
   * fidEnabled starts false, so a newly built instance describes a disabled function identifier
   * unless that flag is set.
   */
  private static final long serialVersionUID = 524579245L;

  /** Function Identifier Name */
  public String fidName = "";

  /** Function Identifier Enabled */
  public boolean fidEnabled = false;

  /** Function Identifier Description */
  public String description = "";

  /** Code Package */
  public String codePackage = "";

  /** Project Package */
  public String projectPackage = "";

}
