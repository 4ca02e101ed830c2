/*
 * Supplies the QuestionGroupExport interface implementation: newInstance returns what
 * ProcessFactory.getInstance holds for that interface, and only when that is null hands a new
 * instance of this class to ProcessFactory.useInstance and returns its result.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.impl.QuestionGroupExport;

/**
 * For further details refer to the class QuestionGroupExport.
 */
public final class QuestionGroupExportFactory extends QuestionGroupExport {
  /**
   * Private, so only newInstance builds instances.
   */
  private QuestionGroupExportFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.QuestionGroupExport newInstance() {
    norvora.util.internal.ieg.intf.QuestionGroupExport result = (norvora.util.internal.ieg.intf.QuestionGroupExport)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.QuestionGroupExport.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.QuestionGroupExport) ProcessFactory.useInstance(new QuestionGroupExportFactory());

    return result;
  }
}
