/*
 * Carries the deferred process errors a search found as a final ValueList of
 * DPErrorInformationDetails, so callers fill the existing list rather than replacing it.
 */
package norvora.util.administration.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * The deferred process errors a search found.
 */
public final class DPErrorInformationDetailsList extends Struct<DPErrorInformationDetailsList> {

  public final ValueList<DPErrorInformationDetails> dtls =
    new ValueList<DPErrorInformationDetails>(DPErrorInformationDetails.class);

  private static final long serialVersionUID = 1L;
}
