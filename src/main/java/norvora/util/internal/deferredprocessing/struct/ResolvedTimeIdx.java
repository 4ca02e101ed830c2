package norvora.util.internal.deferredprocessing.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * Represents the concatenation of the column RESOLVEDTIME
 * <p>Column: RESOLVEDTIME - Resolved Time</p>
 */
public final class ResolvedTimeIdx extends Struct<ResolvedTimeIdx> {

  /**
   * Resolved Date/Time
   */
  @DomainDefinitionAnnotation(main = "LA_DATETIME", mandatory = false, base = "LA_DATETIME")
  public DateTime resolvedTime;

  /** Checksum. */
  private static final long serialVersionUID = -1672866949L;

  {
    // Defaults to the zero date-time rather than null, so an unset value still has a non-null
    // date-time.
    resolvedTime = DateTime.kZeroDateTime;
  }

}
