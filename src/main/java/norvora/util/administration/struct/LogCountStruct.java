package norvora.util.administration.struct;

/**
 * The number of security log entries counted.
 */
public final class LogCountStruct
extends norvora.util.type.struct.Struct<LogCountStruct> {

  /** The count. */
  public int count;

  private static final long serialVersionUID = 1L;
}
