package norvora.util.administration.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Hands out the cache administration facade.
 */
public final class CacheAdminFactory
  extends norvora.util.administration.impl.CacheAdmin {

  /**
   * Instances are created only through newInstance.
   */
  private CacheAdminFactory() {
  }

  /**
   * Returns the registered CacheAdmin, or registers and returns this default
   * implementation.
   *
   * @return the cache administration facade.
   */
  public static norvora.util.administration.intf.CacheAdmin newInstance() {

    norvora.util.administration.intf.CacheAdmin result =
      (norvora.util.administration.intf.CacheAdmin) ProcessFactory
        .getInstance(norvora.util.administration.intf.CacheAdmin.class);

    if (result == null) {
      result = (norvora.util.administration.intf.CacheAdmin) ProcessFactory
        .useInstance(new CacheAdminFactory());
    }
    return result;
  }
}
