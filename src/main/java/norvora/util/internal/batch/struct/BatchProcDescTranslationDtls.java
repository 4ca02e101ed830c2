/*
 * Carries one locale's text for a batch process definition: the locale identifier, the process
 * definition name, a description and a long name, all starting as empty strings.
 */
package norvora.util.internal.batch.struct;

import norvora.util.type.struct.Struct;

public final class BatchProcDescTranslationDtls extends Struct<BatchProcDescTranslationDtls> {

  // Fields
  public String localeIdentifier; // Locale identifier
  public String processDefName; // Process definition name
  public String description;
  public String processLongName;

  private static final long serialVersionUID = 986343688L;

  // Constructor
  public BatchProcDescTranslationDtls() {

    localeIdentifier = "";
    processDefName = "";
    description = "";
    processLongName = "";
  }

}
