package norvora.util.internal.security.struct;

/**
 * A boolean wrapper global struct.
 */
public final  class BooleanWrapperStruct extends norvora.util.type.struct.Struct<BooleanWrapperStruct>{

  /**
   * value starts as false until a caller sets it.
   */
  private static final long serialVersionUID = -1970960280L;
  /** Boolean Value Wrapper. */
  public boolean value = false;
}
