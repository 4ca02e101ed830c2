package norvora.util.tab.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.Map;

/**
 * Implemented by the application to hide or disable menu items for a page.
 * Implementations need a public no-argument constructor; they are created by
 * class name for each request.
 */
public interface DynamicMenuStateLoader {

  /**
   * Sets the states of menu items.
   *
   * @param menu the menu states to set.
   * @param pageParams the page parameters, by name.
   * @param menuItemIds the ids of the menu's items.
   * @throws AppException on an application error.
   * @throws InformationalException informational messages.
   */
  void loadMenuState(MenuState menu, Map<String, String> pageParams, String[] menuItemIds)
    throws AppException, InformationalException;
}
