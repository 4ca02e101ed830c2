/*
 * Holds a full KeyServer row keyed by keySetCode; KeyServerMinimalRead and KeyServerMinimalWrite
 * carry subsets of these fields for nsreadMinimal and nsmodifyMinimal.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * The key server details.
 */
public final class KeyServerDtls extends Struct<KeyServerDtls> {

  public String keySetCode = "";
  public long nextUniqueIdBlock = 0;
  public boolean humanReadable = false;
  public DateTime lastUpdated = DateTime.kZeroDateTime;
  public String annotation = "";
  public String strategy = "";

  private static final long serialVersionUID = 2047641877L;

}
