/*
 * Tests how the state controller runs the menu and navigation state loaders named in its input.
 * Loaders are given as comma-separated class names and work over comma-separated item ids and page
 * parameters. The controller collects the items whose visible or enabled state changed. kLoaders
 * holds the binary name prefix, with $ before each nested class name.
 */
package norvora.util.internal.tab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.exception.AppException;
import norvora.util.internal.tab.fact.StateControllerFactory;
import norvora.util.internal.tab.struct.ItemState;
import norvora.util.internal.tab.struct.StateIn;
import norvora.util.internal.tab.struct.StatesOut;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.tab.impl.DynamicMenuStateLoader;
import norvora.util.tab.impl.DynamicNavStateLoader;
import norvora.util.tab.impl.MenuState;
import norvora.util.tab.impl.NavigationState;

import java.util.Map;

import org.junit.jupiter.api.Test;

class StateControllerTest {

  private static final String kLoaders = StateControllerTest.class.getName() + "$";

  /** Hides the first menu item unless the page parameter show is "yes". */
  public static final class HideFirst implements DynamicMenuStateLoader {
    @Override
    public void loadMenuState(final MenuState menu, final Map<String, String> pageParams,
      final String[] menuItemIds) {
      // With no show parameter, as when pageParams is empty, get returns null and the item is
      // hidden.
      menu.setVisible("yes".equals(pageParams.get("show")), menuItemIds[0]);
    }
  }

  /** Disables the first menu item. */
  public static final class DisableFirst implements DynamicMenuStateLoader {
    @Override
    public void loadMenuState(final MenuState menu, final Map<String, String> pageParams,
      final String[] menuItemIds) {
      menu.setEnabled(false, menuItemIds[0]);
    }
  }

  /** Disables every navigation item. */
  public static final class DisableAll implements DynamicNavStateLoader {
    @Override
    public void loadNavState(final NavigationState nav, final Map<String, String> pageParams,
      final String[] navItemIds) {
      nav.setEnabled(false, navItemIds);
    }
  }

  private static StateIn in(final String menuLoaders, final String pageParams) {
    final StateIn in = new StateIn();

    in.menuId = "M";
    in.menuItemIds = "m1,m2";
    in.menuLoaders = menuLoaders;
    in.navId = "N";
    in.navItemIds = "n1,n2";
    // Every input built here disables both navigation items, so each call changes n1 and n2.
    in.navLoaders = kLoaders + "DisableAll";
    in.pageParams = pageParams;
    return in;
  }

  @Test
  void loadersHideAndDisableItems() throws Exception {
    // The page parameters are URL-encoded and decode to show=no&id=1&tab=, where an empty value is
    // accepted. The unknown loader class does not stop the call.
    final StatesOut out = StateControllerFactory.newInstance().getState(
      in(kLoaders + "HideFirst,no.such.Loader", "show%3Dno%26id%3D1%26tab%3D"));

    // Only m1 was changed, so only m1 is listed and m2 is left out.
    assertEquals(1, out.menus.size());
    final ItemState m1 = out.menus.get(0);
    assertEquals("m1", m1.itemId);
    assertFalse(m1.visible);
    assertTrue(m1.enabled);
    assertEquals(2, out.navs.size());
    assertFalse(out.navs.get(0).enabled);
  }

  @Test
  void badParametersAndItemsChangedTwice() {
    final StateIn navOnly = in("", "a=1&b");
    navOnly.menuId = "";
    final AppException format = assertThrows(AppException.class,
      () -> StateControllerFactory.newInstance().getState(navOnly));
    assertTrue(format.equals(INFRASTRUCTURE.PAGE_PARAM_FORMAT_INCORRECT));
    // The second pair, b, has no = sign, and the message names the navigation id N.
    assertTrue(format.getMessage().contains("N"), format.getMessage());

    // HideFirst and DisableFirst both change m1, and the controller refuses that rather than
    // merging the two changes.
    assertTrue(assertThrows(AppException.class, () -> StateControllerFactory.newInstance()
      .getState(in(kLoaders + "HideFirst," + kLoaders + "DisableFirst", "")))
      .equals(INFRASTRUCTURE.DYNAMIC_ITEM_STATE_MODIFIED_MULTIPLE_TIMES_ERROR));
  }
}
