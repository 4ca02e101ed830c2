package norvora.util.internal.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchProcDescDtlsList extends
Struct<BatchProcDescDtlsList> {

  /**
   * Final, so descriptions are added to this list in place and never by reassignment.
   */
  public final ValueList<BatchProcDescDtls> dtls =
    new ValueList<BatchProcDescDtls>(BatchProcDescDtls.class);
  private static final long serialVersionUID = 1694647587L;
}
