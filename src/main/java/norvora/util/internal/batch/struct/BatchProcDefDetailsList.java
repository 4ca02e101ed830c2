package norvora.util.internal.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 *This Business Object interface represents the data elements 
 *Used by Turbine to share with PR
 *  
 */
public final class BatchProcDefDetailsList  extends
Struct<BatchProcDefDetailsList> {

  /** BatchProcDefDetails DTLS List. */
  public final ValueList<BatchProcDefDetails> dtls =
    new ValueList<BatchProcDefDetails>(BatchProcDefDetails.class);
  /**
   * Keep this fixed so serialized lists of process definition details stay compatible across
   * builds.
   */
  private static final long serialVersionUID = -244526265L;
}
