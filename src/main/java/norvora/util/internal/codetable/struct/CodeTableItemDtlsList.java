package norvora.util.internal.codetable.struct;

/**
 * Code table item details list struct.
 * 
 */
public final class CodeTableItemDtlsList
extends norvora.util.type.struct.Struct<CodeTableItemDtlsList> {

  /**
   * Code table item details list.
   */
  public final norvora.util.type.ValueList<CodeTableItemDtls> dtls;

  private static final long serialVersionUID = 1814741019L;

  /**
   * The list field is final, so every constructor must assign it; callers change its contents, not
   * the field.
   */
  public CodeTableItemDtlsList(){
    // The element class is given because the generic type is erased at runtime.
    dtls = new norvora.util.type.ValueList<CodeTableItemDtls>(CodeTableItemDtls.class);
  }

}
