package norvora.util.internal.xml.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.internal.xml.base.XSLTemplateInst;

/**
 * Factory for XSLTemplateInst which allows interface
 * to be instantiated.
 */
public final class XSLTemplateInstFactory
  extends XSLTemplateInst {

  private XSLTemplateInstFactory() {
  }
  
  /**
   * Ensures that the Implementation of the XSLTemplateInst Interface
   * is always inserted at runtime.
   *
   * @return norvora.util.internal.xml.intf.XSLTemplateInst
   */
  public static norvora.util.internal.xml.intf.XSLTemplateInst newInstance() {
    
    norvora.util.internal.xml.intf.XSLTemplateInst result = (norvora.util.internal.xml.intf.XSLTemplateInst) 
    ProcessFactory.getInstance(norvora.util.internal.xml.intf.XSLTemplateInst.class);
    // A registered implementation from ProcessFactory takes precedence. Only when getInstance
    // returns null is a new factory object passed to useInstance, whose result is returned.
    if (result == null) {
        result = (norvora.util.internal.xml.intf.XSLTemplateInst) ProcessFactory.useInstance(
        new XSLTemplateInstFactory());
  }
    return result;  
  }
  
}
