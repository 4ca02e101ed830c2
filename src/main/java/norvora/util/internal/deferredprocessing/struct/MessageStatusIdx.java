package norvora.util.internal.deferredprocessing.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Represents the concatenation of the column STATUS
 * <p>Column: STATUS - Message Status</p>
 */
public final class MessageStatusIdx extends Struct<MessageStatusIdx> {

  /**
   * Status
   */
  @DomainDefinitionAnnotation(main = "DP_MESSAGE_STATUS", mandatory = false, base = "DP_MESSAGE_STATUS")
  public String status;

  /** Checksum. */
  private static final long serialVersionUID = -1726826593L;

  {
    // Defaults to an empty string rather than null, matching the non-mandatory status column.
    status = "";
  }

}
