package norvora.util.internal.security.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.security.base.FieldLevelSecurity;

public final class FieldLevelSecurityFactory extends FieldLevelSecurity {

  /**
   * Private so that newInstance is the only way to create one. The class exists only to make the
   * abstract FieldLevelSecurity base instantiable.
   */
  private FieldLevelSecurityFactory() {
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
  public static norvora.util.internal.security.intf.FieldLevelSecurity newInstance() {
    norvora.util.internal.security.intf.FieldLevelSecurity result = (norvora.util.internal.security.intf.FieldLevelSecurity) ProcessFactory
      .getInstance(norvora.util.internal.security.intf.FieldLevelSecurity.class);

    // When ProcessFactory holds no FieldLevelSecurity for the interface key, a new object is
    // created. The value useInstance returns is what callers receive, not necessarily that new
    // object.
    if (result == null) {
      result = (norvora.util.internal.security.intf.FieldLevelSecurity) ProcessFactory
        .useInstance(new FieldLevelSecurityFactory());
    }

    return result;
  }
}
