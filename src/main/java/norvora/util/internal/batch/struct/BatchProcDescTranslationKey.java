/*
 * Holds the same two values as BatchProcDescTranslationI, a locale identifier and a process
 * definition name, in the reverse field order, both starting empty.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchProcDescTranslationKey extends Struct<BatchProcDescTranslationKey> {

  // Fields
  public String localeIdentifier; // Locale identifier
  public String processDefName; // Process definition name

  private static final long serialVersionUID = -552084634L;

  // Constructor
  public BatchProcDescTranslationKey() {

    localeIdentifier = "";
    processDefName = "";
  }

}
