package norvora.util.internal.security.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.security.impl.SecurityRoleGroup;

public final class SecurityRoleGroupFactory extends SecurityRoleGroup {

  /**
   * Private so that newInstance is the only way to create one. The class adds nothing beyond
   * SecurityRoleGroup and acts only as its factory.
   */
  private SecurityRoleGroupFactory() {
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
  public static norvora.util.internal.security.intf.SecurityRoleGroup newInstance() {
    // The lookup is keyed on the interface class, not this class. When it returns null, a new
    // instance goes through useInstance, and that call's return value is used.
    norvora.util.internal.security.intf.SecurityRoleGroup result = (norvora.util.internal.security.intf.SecurityRoleGroup) ProcessFactory
      .getInstance(norvora.util.internal.security.intf.SecurityRoleGroup.class);

    if (result == null) {
      result = (norvora.util.internal.security.intf.SecurityRoleGroup) ProcessFactory
        .useInstance(new SecurityRoleGroupFactory());
    }

    return result;
  }
}
