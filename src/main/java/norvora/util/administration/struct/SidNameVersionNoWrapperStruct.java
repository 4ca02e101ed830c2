package norvora.util.administration.struct;

/**
 * A SID name with the version of the row it is set on.
 */
public final class SidNameVersionNoWrapperStruct
extends norvora.util.type.struct.Struct<SidNameVersionNoWrapperStruct> {

  /** The SID name. */
  public String sidName = "";

  /** The version of the row that was read. */
  public int versionNo;

  private static final long serialVersionUID = 1L;
}
