package norvora.util.internal.security.struct;

/**
 * Implements the optimized version of the ExtendedGroupSidDetails read
 * multi.
 *
 */
public final class OptimizedExtendedGroupSidDetails extends
  norvora.util.type.struct.Struct<OptimizedExtendedGroupSidDetails> {

  /**
   * Elements carry only sidName, unlike the five fields of ExtendedGroupSidDetails.
   */
  private static final long serialVersionUID = -1726826593L;

  /** Sid Name */
  public String sidName = "";
}
