package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.ieg.fact.ScriptGroupRelsFactory;
import norvora.util.internal.ieg.intf.ScriptGroupRels;
import norvora.util.internal.ieg.struct.ScriptGroupRelsDtls;
import norvora.util.internal.ieg.struct.ScriptGroupRelsDtlsList;
import norvora.util.internal.ieg.struct.ScriptGroupRelsKey;
import norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiForScriptKey;
import norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiKey;
import norvora.util.internal.ieg.struct.ScriptKey;
import norvora.util.message.IEG;
import norvora.util.type.NotFoundIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves relationship data relating a question group id to a question scriptID
 * used to support the ability to locate which scripts use a question group or
 * to locate all groups used in a script.
 */
public final class ScriptGroupRelationshipAccessor {

  /**
   * Returns a single instance of <code>ScriptGroupRelationshipAccessor</code>
   * for the life of the JVM.
   */
  public static synchronized ScriptGroupRelationshipAccessor getInstance() {
    // The method is synchronized, so concurrent first calls still create only one instance.
    if (stRelationshipAccessor == null) {
      stRelationshipAccessor = new ScriptGroupRelationshipAccessor();
    }
    return stRelationshipAccessor;
  }

  /**
   * Saves a new script/question group relationship. An exception is thrown if
   * the combination already exists.
   * 
   * @param scriptID
   * @param questionGroupID
   * @param childType
   * @throws AppException
   * @throws InformationalException
   */
  public void saveRelationship(String scriptID, String questionGroupID,
    byte childType) throws AppException, InformationalException {
    // Checks for the key with a read before inserting. A found row raises
    // ID_SCRIPT_GROUP_RELATIONSHIP_ALREADY_EXISTS with the script and group IDs as arguments.
    ScriptGroupRels relationshipInfo = ScriptGroupRelsFactory.newInstance();
    ScriptGroupRelsKey relationshipKey = new ScriptGroupRelsKey();
    relationshipKey.scriptID = scriptID;
    relationshipKey.groupID = questionGroupID;
    relationshipKey.childType = childType;
    ScriptGroupRelsDtls relationshipDtls = null;

    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    relationshipDtls = relationshipInfo.read(nfIndicator, relationshipKey, true);
    if (nfIndicator.isNotFound()) {
      relationshipDtls = new ScriptGroupRelsDtls();
      relationshipDtls.scriptID = scriptID;
      relationshipDtls.groupID = questionGroupID;
      relationshipDtls.childType = childType;
      relationshipInfo.insert(relationshipDtls);
    } else {
      throw new AppException(IEG.ID_SCRIPT_GROUP_RELATIONSHIP_ALREADY_EXISTS)
        .arg(scriptID).arg(questionGroupID);
    }
  }

  /**
   * Lists the IDs of all scripts in which a question group is used.
   * 
   * @param questionGroupID
   * @return List of scripts in which a question group is used.
   * @throws AppException
   * @throws InformationalException
   */
  public List<ScriptGroupRelsDtls> listScriptsForGroup(String questionGroupID)
    throws AppException, InformationalException {
    ScriptGroupRels relationshipInfo = ScriptGroupRelsFactory.newInstance();
    ScriptGroupRelsReadmultiKey key = new ScriptGroupRelsReadmultiKey();
    key.groupID = questionGroupID;
    // childType 0 marks question group rows and 1 marks subscript rows, as in listGroupIDs and
    // listScriptIDs.
    key.childType = 0;
    ScriptGroupRelsDtlsList resultList = relationshipInfo.readmulti(key);
    return resultList.dtls;
  }

  /**
   * Lists the IDs of all scripts in which a subscript is used.
   * 
   * @param scriptID
   * @return List of scripts in which a subscript is used.
   * @throws AppException
   * @throws InformationalException
   */
  public List<ScriptGroupRelsDtls> listScriptsForSubscript(String scriptID)
    throws AppException, InformationalException {
    ScriptGroupRels relationshipInfo = ScriptGroupRelsFactory.newInstance();
    ScriptGroupRelsReadmultiKey key = new ScriptGroupRelsReadmultiKey();
    // The subscript ID is matched against the groupID column, which holds the child ID for both
    // child types.
    key.groupID = scriptID;
    key.childType = 1;
    ScriptGroupRelsDtlsList resultList = relationshipInfo.readmulti(key);
    return resultList.dtls;
  }

  /**
   * Removes relationship rows from the database which were created for a script
   * to which question groups were assigned.
   * 
   * @param scriptID
   * @throws AppException
   * @throws InformationalException
   */
  public void removeRelationshipsForScript(String scriptID)
    throws AppException, InformationalException {
    ScriptGroupRels relationshipInfo = ScriptGroupRelsFactory.newInstance();
    ScriptKey key = new ScriptKey();
    key.scriptID = scriptID;
    // A script with no relationship rows is not an error.
    try {
      relationshipInfo.dropGroupsForScript(key);
    } catch (RecordNotFoundException e) {
      // nothing to drop...
    }
  }

  /**
   * Lists all IDs of groups referenced by a script.
   * 
   * @param scriptID
   * @return List of group IDs (String) referenced by a script.
   * @throws AppException
   * @throws InformationalException
   */
  public List<String> listGroupIDs(String scriptID) 
    throws AppException, InformationalException {
    return listIEGDataIDs(scriptID, (byte) 0);
  }

  /**
   * Lists all IDs of scripts referenced by a script.
   * 
   * @param scriptID
   * @return List of script IDs (String) referenced by a script.
   * @throws AppException
   * @throws InformationalException
   */
  public List<String> listScriptIDs(String scriptID) 
    throws AppException, InformationalException {
    return listIEGDataIDs(scriptID, (byte) 1);
  }
  
  /**
   * Returns the child IDs (groupID column) of one type for one script, in the order the read
   * returns them.
   */
  private List<String> listIEGDataIDs(String scriptID, byte childType) 
    throws AppException, InformationalException {
    ScriptGroupRels relationshipInfo = ScriptGroupRelsFactory.newInstance();
    ScriptGroupRelsReadmultiForScriptKey key = 
      new ScriptGroupRelsReadmultiForScriptKey();
    key.scriptID = scriptID;
    key.childType = childType;
    ScriptGroupRelsDtlsList resultList = 
      relationshipInfo.readmultiForScript(key);
    List<String> idList = new ArrayList<String>();
    for (ScriptGroupRelsDtls scriptGroupRelsDtls : resultList.dtls) {
      idList.add(scriptGroupRelsDtls.groupID);
    }
    return idList;    
  }
  
  // Private constructor, singleton class.
  private ScriptGroupRelationshipAccessor() {
    super();
  }

  private static ScriptGroupRelationshipAccessor stRelationshipAccessor;

}
