package norvora.util.ieg.struct;

/**
 * Identifies one execution of an IEG script.
 */
public final class ExecutionIdentifier
  extends norvora.util.type.struct.Struct<ExecutionIdentifier> {

  /** The unique identifier of the execution. */
  public long executionID;

  private static final long serialVersionUID = 1L;
}
