/*
 * Carries many ExtendedSidDetails records as one struct; the dtls reference is final and never
 * replaced.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Read list.
 */
public final class ExtendedSidDetailsList extends
  norvora.util.type.struct.Struct<ExtendedSidDetailsList> {

  /**
   * Fixed serialization version for this list type.
   */
  private static final long serialVersionUID = 1094916941L;

  /** The read list output parameter. */
  public final ValueList<ExtendedSidDetails> dtls = new ValueList<ExtendedSidDetails>(
    ExtendedSidDetails.class);

}
