package norvora.util.administration.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Hands out the code table administration facade.
 */
public final class CodeTableAdminFactory
  extends norvora.util.administration.impl.CodeTableAdmin {

  private CodeTableAdminFactory() {
  }

  /**
   * @return the implementation registered with ProcessFactory, or this
   * factory's default one.
   */
  public static norvora.util.administration.intf.CodeTableAdmin newInstance() {

    norvora.util.administration.intf.CodeTableAdmin result =
      (norvora.util.administration.intf.CodeTableAdmin) ProcessFactory
        .getInstance(norvora.util.administration.intf.CodeTableAdmin.class);

    if (result == null) {
      result = (norvora.util.administration.intf.CodeTableAdmin) ProcessFactory
        .useInstance(new CodeTableAdminFactory());
    }
    return result;
  }
}
