package norvora.util.internal.security.struct;

/**
 * Read key.
 */
public final class ExtendedSidDetails extends
  norvora.util.type.struct.Struct<ExtendedSidDetails> {

  /**
   * Shares its value with ExtendedGroupSidDetails. This is harmless because the value is checked
   * per class.
   */
  private static final long serialVersionUID = -781234454L;

  /** Role Name */
  public String roleName = "";

  /** SID Name */
  public String sidName = "";

  /** SID Type */
  public String sidType = "";

  /** Code Package */
  public String codePackage = "";

  /** Project Package */
  public String projectPackage = "";
}
