package norvora.util.administration.struct;

/**
 * Wraps a security identifier (SID) name.
 */
public final class SidWrapperStruct
extends norvora.util.type.struct.Struct<SidWrapperStruct> {

  /** The SID name. */
  public String sidName = "";

  private static final long serialVersionUID = 1L;
}
