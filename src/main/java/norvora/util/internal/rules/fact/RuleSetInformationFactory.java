package norvora.util.internal.rules.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.rules.base.RuleSetInformation;

/**
 * Factory class to provide instances of the implementing class of the
 * RuleSetInformation interface.
 */
@SuppressWarnings("rawtypes")
public final class RuleSetInformationFactory extends RuleSetInformation {

  // ___________________________________________________________________________
  /**
   * Private Constructor, this object cannot be instantiated.
   */
  private RuleSetInformationFactory() {

    // Nothing to do.

  }

  // ___________________________________________________________________________
  /**
   * @return An instantiation of RuleSetInformation interface.
   */
  public static norvora.util.internal.rules.intf.RuleSetInformation newInstance() {

    norvora.util.internal.rules.intf.RuleSetInformation result = (norvora.util.internal.rules.intf.RuleSetInformation) ProcessFactory
        .getInstance(norvora.util.internal.rules.intf.RuleSetInformation.class);

    if (result != null) {
      return result;
    } else {
      return (norvora.util.internal.rules.intf.RuleSetInformation) ProcessFactory
          .useInstance(new RuleSetInformationFactory());
    }

  }

}
