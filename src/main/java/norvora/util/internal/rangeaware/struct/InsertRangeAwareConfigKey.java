package norvora.util.internal.rangeaware.struct;

import norvora.util.type.struct.Struct;

/**
 * <p>
 * Used to store configuration file information for processes.
 * </p>
 */
public final class InsertRangeAwareConfigKey extends Struct<InsertRangeAwareConfigKey> {
  
  /** Name of configuration file to insert in range aware configuration tables. */
  public String configurationFile = "";
  
  /** serial version id. */
  private static final long serialVersionUID = -1726826593L;
}
