package norvora.util.internal.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
public final class BatchGroupDescDtlsList extends
Struct<BatchGroupDescDtlsList>{

  /**
   * Final, so callers add entries to this list and never replace the reference.
   */
  public final ValueList<BatchGroupDescDtls> dtls =
    new ValueList<BatchGroupDescDtls>(BatchGroupDescDtls.class);
  private static final long serialVersionUID = 701515931L;
}
