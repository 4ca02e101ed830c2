package norvora.util.internal.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 *This Business Object interface represents the data elements 
 *Used by Turbine to share with PR
 *  
 */
public final class BatchParamDefDtlsList extends
Struct<BatchParamDefDtlsList> {

  /**
   * Final, so definitions are added to this list rather than assigned as a new one.
   */
  public final ValueList<BatchParamDefDtls> dtls =
    new ValueList<BatchParamDefDtls>(BatchParamDefDtls.class);
  private static final long serialVersionUID = -453315097L;
}
