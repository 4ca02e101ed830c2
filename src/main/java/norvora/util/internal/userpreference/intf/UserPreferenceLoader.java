package norvora.util.internal.userpreference.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.userpreference.struct.InsertUserPreferenceKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 *
 * Loads the user preferences into the database.
 *
 */
@BizInterface (BizInterfaceType.PROCESS)
public interface UserPreferenceLoader {

  /**
   * Method to insert default user preferences into the user preference
   * database table.
   *
   *
   *
   * @param insertUserPreferenceKey
   *
   * @throws AppException
   * @throws InformationalException
   */
  @FacadeMethod (audit = false, bizDate = "", tx = true)
  public void insertUserPreferencesToDatabase(
    InsertUserPreferenceKey insertUserPreferenceKey)
    throws AppException, InformationalException;

}
