/*
 * Hands out a CodeTable backed by the impl CodeTable lookups: ProcessFactory.getInstance is asked
 * first, and only a null answer leads to a new instance passed through useInstance.
 */
package norvora.util.internal.codetable.fact;

import norvora.util.internal.ProcessFactory;

public final class CodeTableFactory
      extends norvora.util.internal.codetable.impl.CodeTable {

  private CodeTableFactory() {

  }

  public static norvora.util.internal.codetable.intf.CodeTable newInstance() {

    // A non-null object here must implement the CodeTable interface, or the cast throws
    // ClassCastException.
    norvora.util.internal.codetable.intf.CodeTable result = (norvora.util.internal.codetable.intf.CodeTable) ProcessFactory
        .getInstance(norvora.util.internal.codetable.intf.CodeTable.class);

    if (result == null) {

      result = (norvora.util.internal.codetable.intf.CodeTable) ProcessFactory
          .useInstance(new CodeTableFactory());
    }

    return result;
  }
}
