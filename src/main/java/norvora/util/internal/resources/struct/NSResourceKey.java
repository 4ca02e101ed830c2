/*
 * Pairs a resource name and locale identifier with a separate localeIsNull flag, since the locale
 * string itself defaults to empty.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.struct.Struct;

public final class NSResourceKey extends Struct<NSResourceKey> {
  
  public String name = "";
  
  public boolean localeIsNull = false;
  
  public String localeIdentifier = "";
  
  private static final long serialVersionUID = 843653406L;
}
