package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.struct.ScriptKey;
import norvora.util.internal.ieg.struct.ScriptXML;

/**
 * Generates the IEG Script Tree XML from the specified Script Key.
 */
public class ScriptTreeXMLGeneration
  extends norvora.util.internal.ieg.base.ScriptTreeXMLGeneration {

  /**
   * Generates the Tree XML for
   * the specified ScriptKey
   *
   * @throws AppException
   *           If it fails to locate the script.
   * @throws InformationalException
   */
  @Override
  public ScriptXML generateScriptTreeXML(final ScriptKey scriptKey)
    throws AppException, InformationalException {
    ScriptXML returnXML = new ScriptXML();

    // The script is taken from the shared cache that ScriptImport inserts into and modifies, so
    // the tree reflects the most recently imported definition.
    IEGScriptDefinition script =
      IEGScriptCache.getInstance().getScript(scriptKey.scriptID);
    // The XML string is the only field this method sets on the result.
    returnXML.xmlString = TreeXMLGenerator.createWidgetXML(script);
    return returnXML;
  }

}
