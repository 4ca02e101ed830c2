package norvora.util.internal.security.struct;

/**
 * Wrapper struct for a fidName
 */
public final class FidWrapperStruct extends
  norvora.util.type.struct.Struct<FidWrapperStruct> {

  /**
   * The only field this struct carries is fidName.
   */
  private static final long serialVersionUID = -1726826593L;

  /** The fid name */
  public String fidName = "";
}
