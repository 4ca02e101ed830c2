package norvora.util.internal.tab.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.tab.struct.TabSessionData;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Stores and retrieves the tab session data of the current user.
 *
 */
@BizInterface(BizInterfaceType.FACADE)
public interface TabSessionManager {

  /**
   * Get tab session data
   * @return the tab session data
   */
  public TabSessionData getTabSessionData() throws AppException,
      InformationalException;

  /**
   * Set tab session data
   * @param tabSessionData the tab session data to store
   */
  public void setTabSessionData(TabSessionData tabSessionData)
    throws AppException,
      InformationalException;

}
