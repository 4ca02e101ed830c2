/*
 * Carries many OptimizedExtendedGroupSidDetails entries, each holding only a sid name, as one
 * struct in its final dtls list.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Read list.
 */
public final class OptimizedExtendedGroupSidDetailsList extends
  norvora.util.type.struct.Struct<OptimizedExtendedGroupSidDetailsList> {

  /**
   * Serialization version for this class.
   */
  private static final long serialVersionUID = -1618632188L;

  /** The read list output parameter. */
  public final ValueList<OptimizedExtendedGroupSidDetails> dtls = new ValueList<OptimizedExtendedGroupSidDetails>(
    OptimizedExtendedGroupSidDetails.class);
}
