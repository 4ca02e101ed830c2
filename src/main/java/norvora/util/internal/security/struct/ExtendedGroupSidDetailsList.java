/*
 * Carries many ExtendedGroupSidDetails records as one struct; dtls is final, so callers fill it in
 * place.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Read list.
 */
public final class ExtendedGroupSidDetailsList extends
  norvora.util.type.struct.Struct<ExtendedGroupSidDetailsList> {

  /**
   * Serialization version used when instances are serialized.
   */
  private static final long serialVersionUID = 1597130997L;

  /** The read list output parameter. */
  public final ValueList<ExtendedGroupSidDetails> dtls = new ValueList<ExtendedGroupSidDetails>(
    ExtendedGroupSidDetails.class);
}
