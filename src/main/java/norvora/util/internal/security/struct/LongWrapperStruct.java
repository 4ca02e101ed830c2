package norvora.util.internal.security.struct;

/**
 * An integer wrapper global struct.
 */
public final  class LongWrapperStruct extends norvora.util.type.struct.Struct<LongWrapperStruct>{

  /**
   * value is a Java int, with a range from -2147483648 to 2147483647, and it starts at 0.
   */
  private static final long serialVersionUID = 340908721L;

  /** Int Value Wrapper. */
  public int value = 0;
}
