/*
 * Wraps a list of AppResourceDtls records in one final field, so callers fill and read that list
 * rather than replace it.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class AppResourceDtlsList extends Struct<AppResourceDtlsList> {
  
  public final ValueList<AppResourceDtls> dtls = new ValueList<AppResourceDtls>(AppResourceDtls.class);
  
  private static final long serialVersionUID = 1967943222L;
}
