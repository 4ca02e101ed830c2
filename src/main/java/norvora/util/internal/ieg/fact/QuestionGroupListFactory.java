/*
 * Supplies the QuestionGroupList interface implementation: newInstance returns whatever
 * ProcessFactory.getInstance holds for that interface, and only on null registers a new instance
 * of this class through ProcessFactory.useInstance and returns its result.
 */
package norvora.util.internal.ieg.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.ieg.impl.QuestionGroupList;

/**
 * For further details refer to the class QuestionGroupList.
 */
public final class QuestionGroupListFactory extends QuestionGroupList {
  /**
   * Private, so instances arise only inside newInstance.
   */
  private QuestionGroupListFactory() {
    super();
  }

  public static norvora.util.internal.ieg.intf.QuestionGroupList newInstance() {
    norvora.util.internal.ieg.intf.QuestionGroupList result = (norvora.util.internal.ieg.intf.QuestionGroupList)
      ProcessFactory.getInstance(norvora.util.internal.ieg.intf.QuestionGroupList.class);

    if (result == null)
      result = (norvora.util.internal.ieg.intf.QuestionGroupList) ProcessFactory.useInstance(new QuestionGroupListFactory());

    return result;
  }
}
