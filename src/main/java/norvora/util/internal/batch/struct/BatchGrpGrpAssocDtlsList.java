package norvora.util.internal.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR. Struct object BatchGrpGrpAssocDtlsList
 */
public final class BatchGrpGrpAssocDtlsList extends
Struct<BatchGrpGrpAssocDtlsList> {

  /**
   * Final, so holders can add association rows but never swap the list object.
   */
  public final ValueList<BatchGrpGrpAssocDtls> dtls =
      new ValueList<BatchGrpGrpAssocDtls>(BatchGrpGrpAssocDtls.class);
  private static final long serialVersionUID = 1123875323L;
}
