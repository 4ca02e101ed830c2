package norvora.util.internal.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchParamDescDtlsList extends
Struct<BatchParamDescDtlsList>{

  /**
   * Final; the element class is given to the list alongside its generic type.
   */
  public final ValueList<BatchParamDescDtls> dtls =
    new ValueList<BatchParamDescDtls>(BatchParamDescDtls.class);
  private static final long serialVersionUID = 1387075266L;
}
