package norvora.util.internal.userpreference.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.userpreference.struct.LocaleCodeWithVersionNumber;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 *
 * Provides access to an API for getting and setting the locale for a user.
 *
 */
@BizInterface (BizInterfaceType.FACADE)
public interface UserLocaleApi {

  /**
   * Provides a Locale for the user logged in the session.
   *
   *
   * Returns: 
   * Locale for the user retrieved from the Locale Cache.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public LocaleCodeWithVersionNumber getLocale()
    throws AppException, InformationalException;

  /**
   * Sets a valid Locale to the User Locale Cache for the current user for the session.
   *
   *
   *
   * @param locale
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void setLocale(LocaleCodeWithVersionNumber locale)
    throws AppException, InformationalException;

}
