package norvora.util.internal.rules.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.rules.base.RuleSetLink;

/**
 * Factory class to provide instances of the implementing class of the
 * RuleSetLink interface.
 */
@SuppressWarnings("rawtypes")
public final class RuleSetLinkFactory extends RuleSetLink {

  // ___________________________________________________________________________
  /**
   * Private Constructor, this object cannot be instantiated.
   */
  private RuleSetLinkFactory() {

    // Nothing to do.

  }

  // ___________________________________________________________________________
  /**
   * @return An instantiation of RuleSetLink interface.
   */
  public static norvora.util.internal.rules.intf.RuleSetLink newInstance() {

    norvora.util.internal.rules.intf.RuleSetLink result = (norvora.util.internal.rules.intf.RuleSetLink) ProcessFactory
        .getInstance(norvora.util.internal.rules.intf.RuleSetLink.class);

    if (result != null) {
      return result;
    } else {
      return (norvora.util.internal.rules.intf.RuleSetLink) ProcessFactory
          .useInstance(new RuleSetLinkFactory());
    }

  }

}
