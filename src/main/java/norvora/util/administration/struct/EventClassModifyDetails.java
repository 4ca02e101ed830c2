package norvora.util.administration.struct;

import norvora.util.type.struct.Struct;

/**
 * The old and the new name of an event class being renamed.
 */
public final class EventClassModifyDetails extends Struct<EventClassModifyDetails> {

  public String originalEventClass = "";
  public String modifiedEventClass = "";

  private static final long serialVersionUID = 1L;
}
