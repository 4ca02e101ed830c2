package norvora.util.administration.struct;

/**
 * A time range of security log entries, both ends included.
 */
public final class LogKey
extends norvora.util.type.struct.Struct<LogKey> {

  /** The earliest entry time. */
  public norvora.util.type.DateTime startTime = norvora.util.type.DateTime.kZeroDateTime;

  /** The latest entry time. */
  public norvora.util.type.DateTime endTime = norvora.util.type.DateTime.kZeroDateTime;

  private static final long serialVersionUID = 1L;
}
