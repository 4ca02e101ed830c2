package norvora.util.internal.tab.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.tab.struct.StateIn;
import norvora.util.internal.tab.struct.StatesOut;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.StringUtil;
import norvora.util.resources.Trace;
import norvora.util.tab.impl.DynamicMenuStateLoader;
import norvora.util.tab.impl.DynamicNavStateLoader;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.net.URLCodec;

/**
 * Retrieves state information for all supplied menu & nav item ids.
 */
public class StateController extends norvora.util.internal.tab.base.StateController {

  /**
   * <h3>Supports</h3>
   * <ul>
   * <li>Executes all Menu & Navigation state loaders found to generate
   * modifications to the menus and navs.</li>
   * <li>Determines the list of menu & nav item id's and the classes for state
   * loaders for each of the respective id's.</li>
   * </ul>
   *
   * @param parameters
   *          menu and navigation ids, item ids, loaders and page parameters.
   * @return StatesOut struct containing list of menu & nav items to be
   *         hidden/disabled.
   * @throws AppException
   *           general application exception
   * @throws InformationalException
   *           informational exception
   */
  @Override
  public StatesOut getState(StateIn parameters) throws AppException,
    InformationalException {

    Map<String, String> parameterMap = parseParameters(
      StringUtil.isNullOrEmpty(parameters.menuId) ? parameters.navId : parameters.menuId,
      parameters.pageParams);
    MenuStateImpl menu = doMenus(parameters, parameterMap);
    NavigationStateImpl navigation = doNavigation(parameters, parameterMap);

    StatesOut result = new StatesOut();
    if (menu != null) {
      result.menus.addAll(menu.getMenuItemStateList());
    }
    if (navigation != null) {
      result.navs.addAll(navigation.getNavItemStateList());
    }
    return result;
  }

  private NavigationStateImpl doNavigation(StateIn parameters,
    Map<String, String> parameterMap) throws AppException,
    InformationalException {

    if (StringUtil.isNullOrEmpty(parameters.navId)) {
      return null;
    }

    String[] navItemIds = parameters.navItemIds.split(",");
    String[] loaderNames = (parameters.navLoaders).split(",");
    NavigationStateImpl navigation = new NavigationStateImpl();
    Class<DynamicNavStateLoader> loader;
    for (String loaderName : loaderNames) {
      loader = (Class<DynamicNavStateLoader>) getLoaderClass(loaderName,
        parameters.navId);
      try {
        if (loader != null) {
          DynamicNavStateLoader loaderInstance = loader.asSubclass(
            DynamicNavStateLoader.class).newInstance();
          navigation.setLoaderName(loaderName);
          loaderInstance.loadNavState(navigation, parameterMap, navItemIds);
          navigation.commitLoaderChanges();
        }
      } catch (InstantiationException e) {
        throw new AppException(
          INFRASTRUCTURE.CANNOT_INSTANTIATE_STATE_LOADER, e);
      } catch (IllegalAccessException e) {
        throw new AppException(
          INFRASTRUCTURE.CANNOT_INSTANTIATE_STATE_LOADER, e);
      }
    }
    return navigation;
  }

  private MenuStateImpl doMenus(StateIn parameters,
    Map<String, String> parameterMap) throws AppException,
    InformationalException {
    if (StringUtil.isNullOrEmpty(parameters.menuId)) {
      return null;
    }

    String[] menuItemIds = parameters.menuItemIds.split(",");
    String[] loaderNames = (parameters.menuLoaders).split(",");
    MenuStateImpl menu = new MenuStateImpl();
    Class<DynamicMenuStateLoader> loader;
    for (String loaderName : loaderNames) {
      loader = (Class<DynamicMenuStateLoader>) getLoaderClass(loaderName,
        parameters.menuId);
      try {
        if (loader != null) {
          DynamicMenuStateLoader loaderInstance = loader.asSubclass(
            DynamicMenuStateLoader.class).newInstance();
          menu.setLoaderName(loaderName);
          loaderInstance.loadMenuState(menu, parameterMap, menuItemIds);
          menu.commitLoaderChanges();
        }
      } catch (InstantiationException e) {
        throw new AppException(
          INFRASTRUCTURE.CANNOT_INSTANTIATE_STATE_LOADER, e);
      } catch (IllegalAccessException e) {
        throw new AppException(
          INFRASTRUCTURE.CANNOT_INSTANTIATE_STATE_LOADER, e);
      }
    }
    return menu;
  }

  /**
   * URL decodes (UTF-8) the page parameters and parses them into a map.
   *
   * The parameters param are NOT expected to already be decoded (they have
   * arrived in a string parameter).
   *
   * @param menuOrNavId
   *          id reported when the parameters are malformed.
   * @param parameters
   * @return Parameters parsed into a Map.
   * @throws AppException
   *           thrown on error parsing parameters.
   */
  private Map<String, String> parseParameters(String menuOrNavId,
    String parameters) throws AppException {

    Map<String, String> parameterMap = new HashMap<String, String>();

    if (StringUtil.isNullOrEmpty(parameters)) {
      return parameterMap;
    }

    // The thrown AppException indicates that the given parameters were not in
    // the correct format.
    String[] params = unescapeURL(parameters).split("&");
    for (int i = 0; i < params.length; i++) {
      String[] param = params[i].split("=", -1);

      if (param.length != 2) {
        throw new AppException(
          INFRASTRUCTURE.PAGE_PARAM_FORMAT_INCORRECT).arg(menuOrNavId);
      }

      // Load parameter into the map
      parameterMap.put(param[0], param[1]);
    }

    return parameterMap;
  }

  /**
   * Looks up the state loader class with the given name.
   *
   * @param loaderName
   *          fully qualified class name of the loader.
   * @param id
   *          menu or nav id, used in the warning when the class is missing.
   * @return the loader class, or null if the name is empty or not found.
   */
  private Class<?> getLoaderClass(String loaderName, String id) {

    if (!StringUtil.isNullOrEmpty(loaderName)) {
      try {
        return Class.forName(loaderName, false,
          StateController.class.getClassLoader());
      } catch (ClassNotFoundException c) {
        // DO NOT RAISE APPLICATION EXCEPTION - NEED AS MANY MENUS
        // TO LOAD AS POSSIBLE.
        Trace.kTopLevelLogger.warn(new AppException(
          INFRASTRUCTURE.NONEXISTENT_STATE_LOADER).arg(loaderName)
          .arg(id)
          .toString());
      }
    }
    return null;
  }

  /**
   * URL Decode, UTF-8 encoding.
   *
   * @param url
   *          to decode.
   * @return String containing decoded URL.
   */
  private static String unescapeURL(String url) {

    try {
      return new URLCodec().decode(url, "UTF-8");
    } catch (DecoderException e) {
      throw new RuntimeException(e);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }
}
