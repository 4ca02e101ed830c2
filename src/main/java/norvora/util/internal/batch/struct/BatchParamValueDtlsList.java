package norvora.util.internal.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchParamValueDtlsList extends
Struct<BatchParamValueDtlsList>{

  /**
   * Final, so entries are added here and the list itself is never reassigned.
   */
  public final ValueList<BatchParamValueDtls> dtls =
    new ValueList<BatchParamValueDtls>(BatchParamValueDtls.class);
  private static final long serialVersionUID = -1274387462L;
}
