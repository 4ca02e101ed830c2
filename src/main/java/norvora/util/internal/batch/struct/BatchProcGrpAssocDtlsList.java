/*
 * Wraps a final dtls list typed to BatchProcGrpAssocDtls, so group association records are added
 * and read through that single list.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class BatchProcGrpAssocDtlsList extends Struct<BatchProcGrpAssocDtlsList> {

  // Fields
  public final ValueList<BatchProcGrpAssocDtls> dtls
    = new ValueList<BatchProcGrpAssocDtls>(BatchProcGrpAssocDtls.class);

  private static final long serialVersionUID = -880027460L;
}
