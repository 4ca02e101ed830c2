package norvora.util.internal.security.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.security.base.FunctionIdentifier;

public final class FunctionIdentifierFactory extends FunctionIdentifier {

  /**
   * Private so that newInstance is the only way to create one. The class exists only to make the
   * abstract FunctionIdentifier base instantiable.
   */
  private FunctionIdentifierFactory() {
  // Prevent construction of this class which is meant to be used as a factory
  // for getting a stateless singleton instance. All methods defined here
  // should be static.
  }

  /**
   * Returns this stateless process object, this method returns an object which
   * has had getInstance called on it.
   *
   * @return This stateless process object
   */
  public static norvora.util.internal.security.intf.FunctionIdentifier newInstance() {
    norvora.util.internal.security.intf.FunctionIdentifier result = (norvora.util.internal.security.intf.FunctionIdentifier) ProcessFactory
      .getInstance(norvora.util.internal.security.intf.FunctionIdentifier.class);

    // When ProcessFactory holds no FunctionIdentifier for the interface key, a new object is
    // created. The value useInstance returns is what callers receive, not necessarily that new
    // object.
    if (result == null) {
      result = (norvora.util.internal.security.intf.FunctionIdentifier) ProcessFactory
        .useInstance(new FunctionIdentifierFactory());
    }

    return result;
  }
}
