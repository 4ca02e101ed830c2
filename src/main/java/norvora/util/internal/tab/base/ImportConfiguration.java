package norvora.util.internal.tab.base;

/**
 * Handle dynamic page import logic
 */
public abstract class ImportConfiguration implements norvora.util.internal.tab.intf.ImportConfiguration {
  
}
