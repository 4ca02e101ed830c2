package norvora.util.internal.xml.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.xml.base.XSLTemplate;

/**
 * Managed class to create XSLTemplate class.
 */
public final class XSLTemplateFactory
  extends XSLTemplate {

  private XSLTemplateFactory() {
  }
  
  /**
   * Creates a new instance of XSLTemplate.
   * 
   * @return New instance of XSLTemplate.
   */
  public static norvora.util.internal.xml.intf.XSLTemplate newInstance() {
    
    norvora.util.internal.xml.intf.XSLTemplate result = (norvora.util.internal.xml.intf.XSLTemplate) 
    ProcessFactory.getInstance(norvora.util.internal.xml.intf.XSLTemplate.class);
    // ProcessFactory may already hold a registered implementation; only when it returns null is
    // this factory handed to useInstance, and that call's result is returned.
    if (result == null) {
        result = (norvora.util.internal.xml.intf.XSLTemplate) ProcessFactory.useInstance(
        new XSLTemplateFactory());
  }
    return result;  
  }
  

  
}
