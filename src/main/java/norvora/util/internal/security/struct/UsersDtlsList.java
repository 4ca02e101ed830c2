/*
 * Holds user detail records in one struct; the list field is final and built per instance with its
 * element class, so callers add to it rather than replace it.
 */
package norvora.util.internal.security.struct;

/**
 * List of usersDtls object.
 */
public final class UsersDtlsList extends norvora.util.type.struct.Struct<UsersDtlsList> {
  
  public final norvora.util.type.ValueList<norvora.util.internal.security.struct.UsersDtls> 
    dtls = new norvora.util.type.ValueList<norvora.util.internal.security.struct.UsersDtls>
    (norvora.util.internal.security.struct.UsersDtls.class);
  

  private static final long serialVersionUID = -395232130L;
}
