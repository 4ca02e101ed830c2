package norvora.util.internal.security.struct;

import norvora.util.type.DateTime;

/**
 * Wraps a dateTimeFrom passed into the domain.
 */
public final  class SecurityLogWrapperStruct extends norvora.util.type.struct.Struct<SecurityLogWrapperStruct>{

  /**
   * dateTimeFrom starts at DateTime.kZeroDateTime until a caller sets it.
   */
  private static final long serialVersionUID = -1672866949L;

  /** dateTimeFrom */
  public DateTime dateTimeFrom = DateTime.kZeroDateTime;
}
