package norvora.util.internal.tab.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.tab.struct.NavigationIn;
import norvora.util.internal.tab.struct.NavigationOut;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * NavigationTree business interface.
 *
 */
@BizInterface(BizInterfaceType.FACADE)
public interface NavigationTree {

  /**
   * Gets the navigation tree.
   *
   * @param navIn navigation request
   * @return the navigation tree
   */
  public NavigationOut getTree(NavigationIn navIn) throws AppException,
      InformationalException;
}
