package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

/**
 *This Business Object interface represents the data elements 
 *Used by Turbine to share with PR
 *  
 */
public final class BatchProcDefDtls extends
Struct<BatchProcDefDtls> {

  /** Process definition name */
  public String processDefName = "";
  
  /** Application name for the business object */
  public String appName = "";
  
  /** Class name of the business object */
  public String className = "";
  
  /** Operation that will contain the process logic */
  public String opName = "";
  /**
   * Keep this fixed; a changed value makes earlier serialized process definitions fail to
   * deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 986343688L;
}
