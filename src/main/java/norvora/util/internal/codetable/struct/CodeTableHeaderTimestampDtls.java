/*
 * Carries a single code table timestamp as a Struct, defaulting to the zero DateTime.
 */
package norvora.util.internal.codetable.struct;

import norvora.util.type.DateTime;

/**
 * Code table timestamp struct.
 * 
 */
public final class CodeTableHeaderTimestampDtls
extends norvora.util.type.struct.Struct<CodeTableHeaderTimestampDtls> {

  /**
   * Timestamp.
   */
  public DateTime timeEntered = DateTime.kZeroDateTime; 

  /**
   * Changing it makes earlier serialized copies unreadable.
   */
  private static final long serialVersionUID = -1672866949L;

}
