package norvora.util.internal.codetable.struct;

/**
 * Code table hierarchy details list struct.
 * 
 */
public final class CodeTableHierarchyDtlsList
extends norvora.util.type.struct.Struct<CodeTableHierarchyDtlsList> {

  /**
   * Code table hierarchy list.
   */
  public final norvora.util.type.ValueList<CodeTableHierarchyDtls> dtls;

  private static final long serialVersionUID = -1079724272L;

  /**
   * The list field is final, so this constructor must set it, and it is never null afterwards.
   */
  public CodeTableHierarchyDtlsList(){
    // The element class is passed explicitly because erasure drops the generic type at runtime.
    dtls = new norvora.util.type.ValueList<CodeTableHierarchyDtls>(CodeTableHierarchyDtls.class);
  }

}
