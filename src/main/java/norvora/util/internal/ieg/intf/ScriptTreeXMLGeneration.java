package norvora.util.internal.ieg.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.ScriptKey;
import norvora.util.internal.ieg.struct.ScriptXML;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Unlike the import and export processes, generateScriptTreeXML carries no FacadeMethod
 * annotation. It returns its output as a ScriptXML struct.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface ScriptTreeXMLGeneration {

  /**
   * Generates the tree XML for a script
   *
   * @param key
   * the key of the script
   * @return the XML defining different groups in the script
   */
  public ScriptXML generateScriptTreeXML(ScriptKey key)
    throws AppException, InformationalException;

}
