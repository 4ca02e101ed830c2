package norvora.util.administration.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Hands out the security administration facade.
 */
public final class SecurityAdminFactory
  extends norvora.util.administration.impl.SecurityAdmin {

  private SecurityAdminFactory() {
  }

  /**
   * @return the implementation registered with ProcessFactory, or this
   * factory's default one.
   */
  public static norvora.util.administration.intf.SecurityAdmin newInstance() {

    norvora.util.administration.intf.SecurityAdmin result =
      (norvora.util.administration.intf.SecurityAdmin) ProcessFactory
        .getInstance(norvora.util.administration.intf.SecurityAdmin.class);

    if (result == null) {
      result = (norvora.util.administration.intf.SecurityAdmin) ProcessFactory
        .useInstance(new SecurityAdminFactory());
    }
    return result;
  }
}
