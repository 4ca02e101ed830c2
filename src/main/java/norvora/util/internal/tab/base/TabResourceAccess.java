package norvora.util.internal.tab.base;

/**
 * Class to permit access to database resources for TABS
 */
public abstract class TabResourceAccess implements norvora.util.internal.tab.intf.TabResourceAccess {
  
}
