/*
 * Hands out a CodeTableHeader: ProcessFactory.getInstance is consulted first for that interface,
 * and only when it returns null is this subclass built and given to ProcessFactory.useInstance.
 */
package norvora.util.internal.codetable.fact;

import norvora.util.internal.ProcessFactory;

public final class CodeTableHeaderFactory
      extends norvora.util.internal.codetable.impl.CodeTableHeader {

  /**
   * Private, so newInstance is the sole creator.
   */
  private CodeTableHeaderFactory() {

  }

  public static norvora.util.internal.codetable.intf.CodeTableHeader newInstance() {

    norvora.util.internal.codetable.intf.CodeTableHeader result = (norvora.util.internal.codetable.intf.CodeTableHeader) ProcessFactory
        .getInstance(
            norvora.util.internal.codetable.intf.CodeTableHeader.class);

    if (result == null) {

      result = (norvora.util.internal.codetable.intf.CodeTableHeader) ProcessFactory
          .useInstance(new CodeTableHeaderFactory());
    }

    return result;
  }
}
