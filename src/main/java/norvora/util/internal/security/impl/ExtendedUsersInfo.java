package norvora.util.internal.security.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.internal.security.struct.ExtendedUsersInfoDtls;

/**
 * Implementation of ExtendedUsersInfo
 */
public abstract class ExtendedUsersInfo extends
  norvora.util.internal.security.base.ExtendedUsersInfo {

  /**
   * Performs no checks before insert.
   */
  @Override
  protected void preinsert(ExtendedUsersInfoDtls details)
      throws DatabaseException, AppRuntimeException, AppException {
  }

}
