/*
 * Supplies the CodeTableViewCode implementation: newInstance returns the instance ProcessFactory
 * holds for the interface, or, when it holds none, registers a new one of this class through
 * useInstance.
 */
package norvora.util.internal.codetable.fact;

import norvora.util.internal.ProcessFactory;

public final class CodeTableViewCodeFactory
  extends norvora.util.internal.codetable.base.CodeTableViewCode {

  /**
   * Private, so instances come only from newInstance.
   */
  private CodeTableViewCodeFactory() {}

  public static norvora.util.internal.codetable.intf.CodeTableViewCode newInstance() {
    norvora.util.internal.codetable.intf.CodeTableViewCode result = 
      (norvora.util.internal.codetable.intf.CodeTableViewCode)ProcessFactory.
        getInstance(
          norvora.util.internal.codetable.intf.CodeTableViewCode.class);
    if (result == null) {
      result =
        (norvora.util.internal.codetable.intf.CodeTableViewCode)ProcessFactory.
          useInstance(new CodeTableViewCodeFactory());
    }
    return result;
  }

}
