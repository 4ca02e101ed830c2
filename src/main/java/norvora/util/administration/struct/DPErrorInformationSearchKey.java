package norvora.util.administration.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * Criteria of a deferred process error search. Each criterion left unset (zero date-time or empty
 * name) matches every error.
 */
public final class DPErrorInformationSearchKey extends Struct<DPErrorInformationSearchKey> {

  public DateTime startDate = DateTime.kZeroDateTime;
  public DateTime endDate = DateTime.kZeroDateTime;
  public String processName = "";

  private static final long serialVersionUID = 1L;
}
