package norvora.util.internal.xml.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.xml.base.XMLArchiveDoc;

/**
 * Codes for creating XMLArchiveDoc instances.
 */
public final class XMLArchiveDocFactory
  extends XMLArchiveDoc {

  private XMLArchiveDocFactory() {
  }
  
  /**
   * Creates a new instance of XMLArchiveDoc.
   * 
   * @return New instance of XMLArchiveDoc.
   */
  public static norvora.util.internal.xml.intf.XMLArchiveDoc newInstance() {
    
    norvora.util.internal.xml.intf.XMLArchiveDoc result = (norvora.util.internal.xml.intf.XMLArchiveDoc) 
    ProcessFactory.getInstance(norvora.util.internal.xml.intf.XMLArchiveDoc.class);
    // ProcessFactory may already hold a registered implementation; only when it returns null is
    // this factory handed to useInstance, and that call's result is returned.
    if (result == null) {
        result = (norvora.util.internal.xml.intf.XMLArchiveDoc) ProcessFactory.useInstance(
        new XMLArchiveDocFactory());
  }
    return result;  
  }
  

  
}
