/*
 * Writes a plain listing of one script's question groups to the rules logger. The script is looked
 * up in the script cache and a header line is logged. Each group ID the script reports is then
 * resolved through the question group cache and logged with its name in the default locale.
 */
package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.internal.ieg.struct.QuestionGroupListDetails;
import norvora.util.resources.Trace;

/**
 * Service class to support listing of question groups in an IEG script.
 */
public class QuestionGroupList
  extends norvora.util.internal.ieg.base.QuestionGroupList {
 
  public QuestionGroupList() {
    
  }
  
  /**
   * Logs the question groups of one script, ID and name, to the rules logger.
   */
  @Override
  public void listQuestionGroup(QuestionGroupListDetails details) 
  throws AppException, InformationalException {
    String scriptID = details.scriptID;
    IEGScriptDefinition script = IEGScriptCache.getInstance().getScript(scriptID);
    Trace.kRulesLogger.info("List question groups for script:"+ script.getElementID());
    Trace.kRulesLogger.info("GROUPID,NAME");
    for (String groupID : script.getAllQuestionGroupIDs()) {
      // Blank or whitespace-only IDs are skipped, so only real IDs reach the cache lookup; each
      // logged line has the form "ID,name", for example "G1,Income".
      if (groupID.trim().length() > 0) {
        Trace.kRulesLogger.info(groupID + "," + QuestionGroupCache.getInstance()
          .getQuestionGroup(groupID).getName(TextUtil.getDefaultLocale()));
      }
    }
  }
}
