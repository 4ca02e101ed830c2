/*
 * Hands out a CodeTableData, preferring what ProcessFactory.getInstance returns for that interface
 * and falling back to a new instance of this subclass passed to ProcessFactory.useInstance.
 */
package norvora.util.internal.codetable.fact;

import norvora.util.internal.ProcessFactory;

public final class CodeTableDataFactory
      extends norvora.util.internal.codetable.base.CodeTableData {

  private CodeTableDataFactory() {

  }

  public static norvora.util.internal.codetable.intf.CodeTableData newInstance() {

    norvora.util.internal.codetable.intf.CodeTableData result = (norvora.util.internal.codetable.intf.CodeTableData) ProcessFactory
        .getInstance(
            norvora.util.internal.codetable.intf.CodeTableData.class);

    if (result == null) {

      // Whatever useInstance returns is kept and returned, not the new object itself.
      result = (norvora.util.internal.codetable.intf.CodeTableData) ProcessFactory
          .useInstance(new CodeTableDataFactory());
    }

    return result;
  }
}
