package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 *This Business Object interface represents the data elements 
 *Used by Turbine to share with PR
 *  
 */
public final class BatchErrorCodesKey extends
Struct<BatchErrorCodesKey> {

  /** errorCodeID */
  public String errorCodeID = "";
  /**
   * The UID is per class, so other structs sharing this value links nothing.
   */
  private static final long serialVersionUID = -1726826593L;
}
