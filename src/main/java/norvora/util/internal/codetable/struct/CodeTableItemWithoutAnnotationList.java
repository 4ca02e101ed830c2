package norvora.util.internal.codetable.struct;

/**
 * Code table item list without annotation struct.
 * 
 */
public final class CodeTableItemWithoutAnnotationList
extends norvora.util.type.struct.Struct<CodeTableItemWithoutAnnotationList> {

  /**
   * Code table item list without annotation struct.
   */
  public final norvora.util.type.ValueList<CodeTableItemWithoutAnnotation> dtls;

  /**
   * This is the fixed serialization version for this list struct.
   */
  private static final long serialVersionUID = 1639494704L;

  /**
   * The final list is created here, so the field is never null.
   */
  public CodeTableItemWithoutAnnotationList(){
    // The element class is supplied because the generic type is erased at runtime.
    dtls = new norvora.util.type.ValueList<CodeTableItemWithoutAnnotation>(CodeTableItemWithoutAnnotation.class);
  }

}
