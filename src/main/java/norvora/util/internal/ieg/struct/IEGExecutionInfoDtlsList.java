package norvora.util.internal.ieg.struct;

/**
 * A list of {@link IEGExecutionInfoDtls} structs.
 */
public final class IEGExecutionInfoDtlsList extends
  norvora.util.type.struct.Struct<IEGExecutionInfoDtlsList> {

  /**
   * The {@link IEGExecutionInfoDtls} structs.
   */
  public final norvora.util.type.ValueList<IEGExecutionInfoDtls> dtls;

  /**
   * Construct struct and initialise properties.
   */
  public IEGExecutionInfoDtlsList() {

    // Final field, so entries are added to this instance; the class argument carries the element
    // type past erasure.
    dtls = new norvora.util.type.ValueList<IEGExecutionInfoDtls>(
      IEGExecutionInfoDtls.class);
  }

  private static final long serialVersionUID = 129370796L;

}
