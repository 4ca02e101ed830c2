/*
 * Hands out a CodeTableItem: ProcessFactory.getInstance is tried first, and only on null is a new
 * instance of this subclass passed to ProcessFactory.useInstance.
 */
package norvora.util.internal.codetable.fact;

import norvora.util.internal.ProcessFactory;

public final class CodeTableItemFactory
      extends norvora.util.internal.codetable.impl.CodeTableItem {

  private CodeTableItemFactory() {

  }

  public static norvora.util.internal.codetable.intf.CodeTableItem newInstance() {

    norvora.util.internal.codetable.intf.CodeTableItem result = (norvora.util.internal.codetable.intf.CodeTableItem) ProcessFactory
        .getInstance(
            norvora.util.internal.codetable.intf.CodeTableItem.class);

    if (result == null) {

      // The cast applies to what useInstance returns, so that value must implement the
      // CodeTableItem interface.
      result = (norvora.util.internal.codetable.intf.CodeTableItem) ProcessFactory
          .useInstance(new CodeTableItemFactory());
    }

    return result;
  }
}
