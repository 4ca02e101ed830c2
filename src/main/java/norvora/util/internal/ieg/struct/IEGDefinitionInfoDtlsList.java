package norvora.util.internal.ieg.struct;

/**
 * A list of {@link IEGDefinitionInfoDtls} structs.
 */
public final class IEGDefinitionInfoDtlsList extends
  norvora.util.type.struct.Struct<IEGDefinitionInfoDtlsList> {

  /**
   * The {@link IEGDefinitionInfoDtls} structs.
   */
  public final norvora.util.type.ValueList<IEGDefinitionInfoDtls> dtls;

  /**
   * Construct struct and initialise properties.
   */
  public IEGDefinitionInfoDtlsList() {

    // Final, so this list is filled in place rather than replaced; generic types are erased at run
    // time, so the element class is passed explicitly.
    dtls = new norvora.util.type.ValueList<IEGDefinitionInfoDtls>(
      IEGDefinitionInfoDtls.class);
  }

  private static final long serialVersionUID = 172324306L;

}
