package norvora.util.internal.batch.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 *This Business Object interface represents the data elements 
 *Used by Turbine to share with PR
 *  
 */
public final class BatchProcDefDtlsList extends
Struct<BatchProcDefDtlsList> {

  /**
   * Final, so this list is filled in place because the reference cannot be reassigned.
   */
  public final ValueList<BatchProcDefDtls> dtls = 
    new ValueList<BatchProcDefDtls>(BatchProcDefDtls.class);
  private static final long serialVersionUID = -1819089908L;
}
