package norvora.util.internal.security.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.security.base.AuthenticationLog;

public final class AuthenticationLogFactory extends AuthenticationLog {

  /**
   * Private so that newInstance is the only way to create one. The class exists only to make the
   * abstract AuthenticationLog base instantiable.
   */
  private AuthenticationLogFactory() {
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
  public static norvora.util.internal.security.intf.AuthenticationLog newInstance() {
    norvora.util.internal.security.intf.AuthenticationLog result = (norvora.util.internal.security.intf.AuthenticationLog) ProcessFactory
      .getInstance(norvora.util.internal.security.intf.AuthenticationLog.class);

    // When ProcessFactory holds no AuthenticationLog for the interface key, a new object is
    // created. The value useInstance returns is what callers receive, not necessarily that new
    // object.
    if (result == null) {
      result = (norvora.util.internal.security.intf.AuthenticationLog) ProcessFactory
        .useInstance(new AuthenticationLogFactory());
    }

    return result;
  }
}
