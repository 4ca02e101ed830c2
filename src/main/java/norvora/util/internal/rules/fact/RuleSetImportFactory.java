package norvora.util.internal.rules.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.rules.impl.RuleSetImport;

/**
 * Factory class to provide instances of the implementing class of the
 * RuleSetImport interface.
 */
@SuppressWarnings("rawtypes")
public final class RuleSetImportFactory extends RuleSetImport {

  // ___________________________________________________________________________
  /**
   * Private Constructor, this object cannot be instantiated.
   */
  private RuleSetImportFactory() {

    // Nothing to do.

  }

  // ___________________________________________________________________________
  /**
   * @return An instantiation of RuleSetImport interface.
   */
  public static norvora.util.internal.rules.intf.RuleSetImport newInstance() {

    norvora.util.internal.rules.intf.RuleSetImport result = (norvora.util.internal.rules.intf.RuleSetImport) ProcessFactory
        .getInstance(norvora.util.internal.rules.intf.RuleSetImport.class);

    if (result != null) {
      return result;
    } else {
      return (norvora.util.internal.rules.intf.RuleSetImport) ProcessFactory
          .useInstance(new RuleSetImportFactory());
    }

  }

}
