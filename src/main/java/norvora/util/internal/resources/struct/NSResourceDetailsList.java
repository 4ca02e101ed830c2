/*
 * Wraps a list of NSResourceDetails records in one final field, so callers fill and read that list
 * rather than replace it.
 */
package norvora.util.internal.resources.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class NSResourceDetailsList extends Struct<NSResourceDetailsList> {
  
  public final ValueList<NSResourceDetails> dtls = new ValueList<NSResourceDetails>(NSResourceDetails.class);
  
  private static final long serialVersionUID = -1012028669L;
}
