package norvora.util.internal.security.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.security.base.Users;

public final class UsersFactory extends Users {

  /**
   * Private so that newInstance is the only way to create one. The class exists only to make the
   * abstract Users base instantiable.
   */
  private UsersFactory() {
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
  public static norvora.util.internal.security.intf.Users newInstance() {
    norvora.util.internal.security.intf.Users result = (norvora.util.internal.security.intf.Users) ProcessFactory
      .getInstance(norvora.util.internal.security.intf.Users.class);

    // When ProcessFactory holds no Users for the interface key, a new object is created. The value
    // useInstance returns is what callers receive.
    if (result == null) {
      result = (norvora.util.internal.security.intf.Users) ProcessFactory
        .useInstance(new UsersFactory());
    }

    return result;
  }
}
