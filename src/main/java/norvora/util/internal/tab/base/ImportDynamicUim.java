package norvora.util.internal.tab.base;

/**
 * This class is a handler class for import dynamic page
 */
public abstract class ImportDynamicUim implements norvora.util.internal.tab.intf.ImportDynamicUim {
  
}
