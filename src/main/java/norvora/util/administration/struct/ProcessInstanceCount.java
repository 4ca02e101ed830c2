package norvora.util.administration.struct;

import norvora.util.type.struct.Struct;

/**
 * The number of records a count found.
 */
public final class ProcessInstanceCount extends Struct<ProcessInstanceCount> {

  public int numberOfRecords = 0;

  private static final long serialVersionUID = 1L;
}
