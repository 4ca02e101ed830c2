/*
 * Supplies the QuestionGroupImport interface implementation: newInstance returns what
 * ProcessFactory.getInstance holds for that interface, and only when that is null hands a new
 * instance of this class to ProcessFactory.useInstance and returns its result.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.impl.QuestionGroupImport;

/**
 * For further details refer to the class QuestionGroupImport.
 */
public final class QuestionGroupImportFactory extends QuestionGroupImport {
  /**
   * Private, so only newInstance builds instances.
   */
  private QuestionGroupImportFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.QuestionGroupImport newInstance() {
    norvora.util.internal.ieg.intf.QuestionGroupImport result = (norvora.util.internal.ieg.intf.QuestionGroupImport)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.QuestionGroupImport.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.QuestionGroupImport) ProcessFactory.useInstance(new QuestionGroupImportFactory());

    return result;
  }
}
