package norvora.util.internal.tab.base;

/**
 * This class handles the storage of the tab sessions.
 */
public abstract class TabSessionManager implements norvora.util.internal.tab.intf.TabSessionManager {
  
}
