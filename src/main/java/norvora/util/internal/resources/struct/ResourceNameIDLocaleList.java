/*
 * Wraps a list of ResourceNameIDLocale entries in one final field, so callers fill and read that
 * list rather than replace it.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class ResourceNameIDLocaleList extends Struct<ResourceNameIDLocaleList> {
  
  public final ValueList<ResourceNameIDLocale> dtls = new ValueList<ResourceNameIDLocale>(ResourceNameIDLocale.class);
  
  private static final long serialVersionUID = -745061092L;
}
