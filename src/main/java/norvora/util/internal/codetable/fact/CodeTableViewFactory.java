/*
 * Supplies the CodeTableView implementation: newInstance returns the instance ProcessFactory holds
 * for the interface, or, when it holds none, registers a new one of this class through
 * useInstance.
 */
package norvora.util.internal.codetable.fact;

import norvora.util.internal.ProcessFactory;

public final class CodeTableViewFactory
  extends norvora.util.internal.codetable.base.CodeTableView {

  /**
   * Private, so instances come only from newInstance.
   */
  private CodeTableViewFactory() {}

  public static norvora.util.internal.codetable.intf.CodeTableView newInstance() {
    norvora.util.internal.codetable.intf.CodeTableView result = 
      (norvora.util.internal.codetable.intf.CodeTableView)ProcessFactory.
        getInstance(
          norvora.util.internal.codetable.intf.CodeTableView.class);
    if (result == null) {
      result =
        (norvora.util.internal.codetable.intf.CodeTableView)ProcessFactory.
          useInstance(new CodeTableViewFactory());
    }
    return result;
  }

}
