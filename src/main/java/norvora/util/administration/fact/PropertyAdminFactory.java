package norvora.util.administration.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Hands out the property administration facade.
 */
public final class PropertyAdminFactory
  extends norvora.util.administration.impl.PropertyAdmin {

  /**
   * Instances are created only through newInstance.
   */
  private PropertyAdminFactory() {
  }

  /**
   * Returns the registered PropertyAdmin, or registers and returns this
   * default implementation.
   *
   * @return the property administration facade.
   */
  public static norvora.util.administration.intf.PropertyAdmin newInstance() {

    norvora.util.administration.intf.PropertyAdmin result =
      (norvora.util.administration.intf.PropertyAdmin) ProcessFactory
        .getInstance(norvora.util.administration.intf.PropertyAdmin.class);

    if (result == null) {
      result = (norvora.util.administration.intf.PropertyAdmin) ProcessFactory
        .useInstance(new PropertyAdminFactory());
    }
    return result;
  }
}
