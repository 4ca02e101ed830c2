package norvora.util.internal.security.struct;

/**
 * Wrapper struct for sid details so we can create collections
 * of this
 */
public final class SidDetailsWrapperStruct extends norvora.util.type.struct.Struct<SidDetailsWrapperStruct> {
  
  /**
   * Empty string rather than null, so a new instance has no null fields; the other fields follow
   * the same rule.
   */
  public String sidName = "";
  
  public String sidType = "";
  
  public String description = "";
  
  /**
   * Starts at 0 on a new instance.
   */
  public int versionNo = 0;
  

  private static final long serialVersionUID = -1891831284L;
}
