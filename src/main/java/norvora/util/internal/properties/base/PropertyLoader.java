package norvora.util.internal.properties.base;

/** 
 * Process base class for loading properties.
 * 
 */
public abstract class PropertyLoader implements
  norvora.util.internal.properties.intf.PropertyLoader {

  /**
   * Constructor for PropertyLoader
   */
  public PropertyLoader() {
    // No state is added here; importProperties from the interface is left to the impl subclass.
    super();
  }

}
