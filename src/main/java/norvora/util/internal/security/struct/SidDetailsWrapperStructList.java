package norvora.util.internal.security.struct;

/**
 * Wrapper struct list for sid details so we can create collections
 * of this
 */
public final class SidDetailsWrapperStructList extends norvora.util.type.struct.Struct<SidDetailsWrapperStructList> {
  
  /**
   * Final, so the list itself is never replaced; only its contents change. The element class is
   * passed so the list knows what type it holds.
   */
  public final norvora.util.type.ValueList<norvora.util.internal.security.struct.SidDetailsWrapperStruct> 
    dtls = new norvora.util.type.ValueList<norvora.util.internal.security.struct.SidDetailsWrapperStruct>
    (norvora.util.internal.security.struct.SidDetailsWrapperStruct.class);
  

  private static final long serialVersionUID = -1595983773L;
}
