package norvora.util.internal.security.struct;

/**
 * Read key.
 */
public final class ExtendedGroupSidDetails extends
  norvora.util.type.struct.Struct<ExtendedGroupSidDetails> {

  /**
   * Shares its value with ExtendedSidDetails. This is harmless because the value is checked per
   * class.
   */
  private static final long serialVersionUID = -781234454L;

  /** Group Name */
  public String groupName = "";

  /** Sid Name */
  public String sidName = "";

  /** Sid Type */
  public String sidType = "";

  /** Code Package */
  public String codePackage = "";

  /** Project Package */
  public String projectPackage = "";
}
