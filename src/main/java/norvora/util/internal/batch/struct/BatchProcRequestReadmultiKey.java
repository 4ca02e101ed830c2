/*
 * Holds a single process definition name, initialised to an empty string so a new instance never
 * has a null field.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchProcRequestReadmultiKey extends Struct<BatchProcRequestReadmultiKey> {

  // Fields
  public String processDefName; // Process definition name

  // Constructor
  public BatchProcRequestReadmultiKey() {
    processDefName = "";
  }

  private static final long serialVersionUID = -1726826593L;

}
