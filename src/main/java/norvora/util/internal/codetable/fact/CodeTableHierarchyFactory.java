/*
 * Hands out a CodeTableHierarchy, reusing what ProcessFactory.getInstance returns for that
 * interface, or else building this subclass and returning what ProcessFactory.useInstance yields
 * for it.
 */
package norvora.util.internal.codetable.fact;

import norvora.util.internal.ProcessFactory;

public final class CodeTableHierarchyFactory
      extends norvora.util.internal.codetable.impl.CodeTableHierarchy {

  private CodeTableHierarchyFactory() {

  }

  public static norvora.util.internal.codetable.intf.CodeTableHierarchy newInstance() {

    norvora.util.internal.codetable.intf.CodeTableHierarchy result = (norvora.util.internal.codetable.intf.CodeTableHierarchy) ProcessFactory
        .getInstance(
            norvora.util.internal.codetable.intf.CodeTableHierarchy.class);

    // A null here is the only case that creates a new object, and each call repeats the
    // getInstance lookup first.
    if (result == null) {

      result = (norvora.util.internal.codetable.intf.CodeTableHierarchy) ProcessFactory
          .useInstance(new CodeTableHierarchyFactory());
    }

    return result;
  }
}
