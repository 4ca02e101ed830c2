package norvora.util.internal.tab.base;

/**
 * Class to handle navigation tree generation
 */
public abstract class NavigationTree implements norvora.util.internal.tab.intf.NavigationTree {
  
}
