/*
 * Builds a navigation tree fragment by loading an OrgTreeLoader subclass named in the request. It
 * configures the loader, invokes its load method reflectively, and returns the result as text.
 */
package norvora.util.internal.tab.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.tab.struct.NavigationIn;
import norvora.util.internal.tab.struct.NavigationOut;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.orgtree.impl.OrgTreeLoader;

import java.lang.reflect.Method;

public class NavigationTree extends norvora.util.internal.tab.base.NavigationTree {

  @Override
  public NavigationOut getTree(NavigationIn input) throws AppException,
    InformationalException {
    NavigationOut out = new NavigationOut();

    // The input fields are reused: lazyLoad names the loader class, tabName the tree, tabConfig
    // the parent, and tabParams the widget parameters.
    String loader = input.lazyLoad;
    String treeId = input.tabName;
    String parentId = input.tabConfig;
    String widgetParams = input.tabParams;
    out.navigationTree = loadTreeFragment(loader, treeId, parentId,
      widgetParams);

    return out;

  }

  private String loadTreeFragment(String loaderName, String treeId,
    String parentId, String widgetParams) throws AppException {

    Object[] nullargs = new Object[0];
    try {
      // The class is loaded without initialisation, and asSubclass rejects any class that is not
      // an OrgTreeLoader subtype.
      Class<? extends OrgTreeLoader> loaderClass = Class.forName(loaderName,
        false, NavigationTree.class.getClassLoader())
        .asSubclass(OrgTreeLoader.class);
      Method renderingMethod = OrgTreeLoader.class
        .getDeclaredMethod("load", (Class[]) null);
      OrgTreeLoader loaderInstance = loaderClass.newInstance();
      // The setters run before load, so the ids and parameters are in place when it executes.
      loaderInstance.setTreeId(treeId);
      loaderInstance.setParentId(parentId);
      loaderInstance.setInitialParams(widgetParams);
      renderingMethod.invoke(loaderInstance, nullargs);

      return loaderInstance.getResult().toString();
    } catch (Exception e) {
      throw new AppRuntimeException(
        INFRASTRUCTURE.LAZY_LOADING_TREE_ERROR, e);
    }

  }
}
