package norvora.util.internal.codetable.struct;

/**
 * Join of code table header and code table item-list struct.
 * 
 */
public final class joinCTHeaderCTItemDtlsList
extends norvora.util.type.struct.Struct<joinCTHeaderCTItemDtlsList> {

  /**
   * Join of code table header and code table item list struct.
   */
  public final norvora.util.type.ValueList<joinCTHeaderCTItemDtls> dtls;

  /**
   * This is the fixed serialization version for this list struct.
   */
  private static final long serialVersionUID = -438564406L;

  /**
   * The final list is assigned here, so it is never null.
   */
  public joinCTHeaderCTItemDtlsList(){
    // The element class is supplied because the generic type is erased at runtime.
    dtls = new norvora.util.type.ValueList<joinCTHeaderCTItemDtls>(joinCTHeaderCTItemDtls.class);
  }

}
