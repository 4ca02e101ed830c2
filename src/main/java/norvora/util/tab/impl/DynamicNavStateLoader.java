package norvora.util.tab.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Map;

/**
 * Implemented by the application to hide or disable navigation items for a
 * page. Implementations need a public no-argument constructor; they are
 * created by class name for each request.
 */
public interface DynamicNavStateLoader {

  /**
   * Sets the states of navigation items.
   *
   * @param nav the navigation states to set.
   * @param pageParams the page parameters, by name.
   * @param navItemIds the ids of the navigation's items.
   * @throws AppException on an application error.
   * @throws InformationalException informational messages.
   */
  void loadNavState(NavigationState nav, Map<String, String> pageParams, String[] navItemIds)
    throws AppException, InformationalException;
}
