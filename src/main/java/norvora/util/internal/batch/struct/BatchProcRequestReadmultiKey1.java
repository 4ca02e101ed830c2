/*
 * Holds a single user name, initialised to an empty string so a new instance carries no null
 * field.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchProcRequestReadmultiKey1 extends Struct<BatchProcRequestReadmultiKey1> {

  // Fields
  public String username; // User name

  // Constructor
  public BatchProcRequestReadmultiKey1() {
    username = "";
  }

  private static final long serialVersionUID = -1726826593L;

}
