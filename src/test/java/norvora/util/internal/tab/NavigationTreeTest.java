/*
 * Tests that the navigation tree service runs the lazy-loading class named in its input, returns
 * the XML that class builds, and refuses a class that is not a tree loader.
 */
package norvora.util.internal.tab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.exception.AppRuntimeException;
import norvora.util.internal.tab.fact.NavigationTreeFactory;
import norvora.util.internal.tab.struct.NavigationIn;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.orgtree.impl.OrgTreeLoader;

import org.junit.jupiter.api.Test;

class NavigationTreeTest {

  /** Lists two child nodes of the parent node. */
  public static final class TwoChildren extends OrgTreeLoader {
    @Override
    public void load() {
      // Echoes the tree id, the initial parameters and the parent id, so the test can see how each
      // input field reaches the loader.
      setResult("<nodes tree='" + getTreeId() + "' params='" + getInitialParams() + "'>"
        + "<node id='" + getParentId() + ".1'/><node id='" + getParentId() + ".2'/></nodes>");
    }
  }

  private static NavigationIn in(final String loader) {
    final NavigationIn in = new NavigationIn();

    in.lazyLoad = loader;
    in.tabName = "orgTree";
    in.tabConfig = "p";
    in.tabParams = "depth=1";
    return in;
  }

  @Test
  void loaderBuildsTheFragment() throws Exception {
    // The expected text shows the mapping: tabName orgTree becomes the tree id, tabParams depth=1
    // the initial parameters, and tabConfig p the parent id, giving the nodes p.1 and p.2.
    assertEquals("<nodes tree='orgTree' params='depth=1'><node id='p.1'/><node id='p.2'/></nodes>",
      NavigationTreeFactory.newInstance().getTree(
        in(TwoChildren.class.getName())).navigationTree);
  }

  @Test
  void notATreeLoaderIsAnError() {
    // String can be loaded but is not an OrgTreeLoader, and that gives LAZY_LOADING_TREE_ERROR.
    assertTrue(assertThrows(AppRuntimeException.class,
      () -> NavigationTreeFactory.newInstance().getTree(in(String.class.getName())))
      .getCatEntry().equals(INFRASTRUCTURE.LAZY_LOADING_TREE_ERROR));
  }
}
