package norvora.util.administration.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * One deferred process error, as the error search lists it.
 */
public final class DPErrorInformationDetails extends Struct<DPErrorInformationDetails> {

  public long instDataID = 0;
  public String processName = "";
  public DateTime invocationTime = DateTime.kZeroDateTime;

  private static final long serialVersionUID = 1L;
}
