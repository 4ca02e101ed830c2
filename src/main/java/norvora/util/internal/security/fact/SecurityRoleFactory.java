package norvora.util.internal.security.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.security.impl.SecurityRole;

public final class SecurityRoleFactory extends SecurityRole {

  /**
   * Private so that newInstance is the only way to create one. The class adds nothing beyond
   * SecurityRole and acts only as its factory.
   */
  private SecurityRoleFactory() {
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
  public static norvora.util.internal.security.intf.SecurityRole newInstance() {
    // The lookup is keyed on the interface class, not this class. When it returns null, a new
    // instance goes through useInstance, and that call's return value is used.
    norvora.util.internal.security.intf.SecurityRole result = (norvora.util.internal.security.intf.SecurityRole) ProcessFactory
      .getInstance(norvora.util.internal.security.intf.SecurityRole.class);

    if (result == null) {
      result = (norvora.util.internal.security.intf.SecurityRole) ProcessFactory
        .useInstance(new SecurityRoleFactory());
    }

    return result;
  }
}
