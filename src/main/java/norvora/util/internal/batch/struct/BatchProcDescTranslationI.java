/*
 * Pairs a process definition name with a locale identifier, both initialised to empty strings,
 * naming one translation of a batch process description.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchProcDescTranslationI extends Struct<BatchProcDescTranslationI> {

  // Fields
  public String processDefName; // Process definition name
  public String localeIdentifier; // Locale identifier

  private static final long serialVersionUID = -552084634L;

  // Constructor
  public BatchProcDescTranslationI() {

    processDefName = "";
    localeIdentifier = "";
  }

}
