/*
 * Carries one integer count of records, starting at zero until a caller sets it.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * The number of records returned.
 */
public final class RecordCount extends Struct<RecordCount> {

  public int numberOfRecords = 0;

  private static final long serialVersionUID = 340908721L;

}
