/*
 * Keeps IEG script definitions in the database as marshalled XML inside a script information
 * record. Alongside it sit a definition info record tagged with the type character 's' and
 * relationship rows linking the script to question groups and subscripts. Reading unmarshals the
 * stored XML and stamps the row's version number on the result. Saving uses a not-found indicator
 * to choose between insert and modify, then writes one relationship row per non-blank group or
 * subscript ID. Deleting refuses scripts with an execution record, then removes definition info,
 * relationships and the script row in that order.
 */
package norvora.util.internal.ieg.dataaccess.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.ieg.fact.IEGDefinitionInfoFactory;
import norvora.util.internal.ieg.fact.IEGExecutionInfoFactory;
import norvora.util.internal.ieg.fact.ScriptInformationFactory;
import norvora.util.internal.ieg.impl.ScriptGroupRelationshipAccessor;
import norvora.util.internal.ieg.impl.XMLBinding;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.Text;
import norvora.util.internal.ieg.intf.IEGDefinitionInfo;
import norvora.util.internal.ieg.intf.IEGExecutionInfo;
import norvora.util.internal.ieg.intf.ScriptInformation;
import norvora.util.internal.ieg.struct.IEGDefinitionInfoDtls;
import norvora.util.internal.ieg.struct.IEGScriptExecutionReadExecDetails;
import norvora.util.internal.ieg.struct.IEGScriptExecutionReadExecKey;
import norvora.util.internal.ieg.struct.ScriptInformationDtls;
import norvora.util.internal.ieg.struct.ScriptInformationKey;
import norvora.util.message.IEG;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

import java.io.Reader;
import java.io.StringReader;

/**
 * Database backed data source for IEG script definitions.
 * 
 */
public final class ScriptDataAccess extends DataSource {

  // ___________________________________________________________________________
  // Constants and attributes
  /** Type-Constant for this object instance. */
  private static final char kScriptTypeConstant = 's';
  /** Single instance of this object. */
  private static final DataSource kDBSource = new ScriptDataAccess();

  // ___________________________________________________________________________
  /** Private constructor. */
  private ScriptDataAccess() {
  }

  // ___________________________________________________________________________
  @Override
  Object getIEGData(String scriptID) throws AppException,
      InformationalException, DatabaseException {
    IEGScriptDefinition script = null;
    ScriptInformation scriptInfo = ScriptInformationFactory.newInstance();
    ScriptInformationKey scriptInformationKey = new ScriptInformationKey();
    scriptInformationKey.scriptID = scriptID;
    ScriptInformationDtls scriptInformationDtls = scriptInfo
      .read(scriptInformationKey);

    Reader scriptReader = null;
    if (scriptInformationDtls.scriptDefinition != null) {
      scriptReader = new StringReader(scriptInformationDtls.scriptDefinition);
    }
    // The unmarshalled object is cast to IEGScriptDefinition, so stored XML that binds to any
    // other type ends in a ClassCastException here.
    script = (IEGScriptDefinition) XMLBinding.getInstance()
      .getUnMarshalledObject(scriptReader);
    // The version number comes from the database row, not from the XML, so the returned object
    // carries the row's version whatever the marshalled text holds.
    script.setVersionNo(scriptInformationDtls.versionNo);
    return script;
  }

  /**
   * Saves the object instance
   * 
   * @param scriptID - ID of the script
   * @param iegDataObj - object instance
   * @param versionNo - New version number
   * 
   * @throws AppException Application exception
   * @throws InformationalException Informational exception
   * @throws DatabaseException Database exception
   */
  @Override
  public void saveIEGData(String scriptID, Object iegDataObj, int versionNo)
    throws AppException, InformationalException, DatabaseException {
    // A null argument also fails this instanceof test, so it is reported as an invalid script
    // instead of reaching the cast.
    if (!(iegDataObj instanceof IEGScriptDefinition)) {
      throw new AppException(IEG.ID_INVALID_SCRIPT);
    }
    IEGScriptDefinition script = (IEGScriptDefinition) iegDataObj;
    String defaultLocale = Configuration
      .getProperty("norvora.environment.default.locale");
    ScriptInformation scriptInfo = ScriptInformationFactory.newInstance();
    IEGDefinitionInfo definitionInfo = IEGDefinitionInfoFactory.newInstance();
    ScriptInformationKey scriptInformationKey = new ScriptInformationKey();
    scriptInformationKey.scriptID = scriptID;
    ScriptInformationDtls scriptInformationDtls = null;
    IEGDefinitionInfoDtls definitionInfoDtls = new IEGDefinitionInfoDtls();

    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    // The indicator records whether a row exists; that flag, not the null check below, later
    // decides between insert and modify.
    scriptInformationDtls = scriptInfo.read(nfIndicator, scriptInformationKey,
      true);

    // With no stored row, a fresh details record keyed by the script ID is started to receive the
    // name and XML set next.
    if (scriptInformationDtls == null) {
      scriptInformationDtls = new ScriptInformationDtls();
      scriptInformationDtls.scriptID = scriptID;
    }
    // The stored name follows the configured default locale when that property is set; otherwise
    // the first of the script's name translations is used.
    if (defaultLocale != null) {
      scriptInformationDtls.name = script.getName(defaultLocale);
    } else {
      Text name = script.getNames().getTranslations().get(0);
      scriptInformationDtls.name = name.getValue();
    }
    // The definition as passed in is marshalled to XML text in the script record, which is what
    // getIEGData unmarshals again.
    scriptInformationDtls.scriptDefinition = XMLBinding.getInstance()
      .getMarshalledObject(iegDataObj);
    ScriptGroupRelationshipAccessor relationshipAccessor = ScriptGroupRelationshipAccessor
      .getInstance();
    if (nfIndicator.isNotFound()) {
      // A new script also gets a definition info row keyed by its ID and 's', the same pair
      // deleteIEGData removes; the object's version number is left unchanged.
      scriptInfo.insert(scriptInformationDtls);
      definitionInfoDtls.IEGDefObjID = scriptInformationDtls.scriptID;
      definitionInfoDtls.IEGDefObjType = kScriptTypeConstant;
      definitionInfoDtls.type = script.getType();
      definitionInfo.insert(definitionInfoDtls);

    } else {
      // A versionNo of -1 keeps the version read from the row; for example, passing 4 writes 4
      // into the record and sets the object to 5, while -1 sets the object to whatever the record
      // holds after modify.
      if (versionNo != -1) {
        scriptInformationDtls.versionNo = versionNo;
      }
      scriptInfo.modify(scriptInformationKey, scriptInformationDtls);
      if (versionNo != -1) {
        script.setVersionNo(versionNo + 1);
      } else {
        script.setVersionNo(scriptInformationDtls.versionNo);
      }
      // Existing links are dropped first, so the loops below replace the stored set with the
      // script's current group and subscript IDs instead of adding to it.
      relationshipAccessor.removeRelationshipsForScript(scriptID);
    }
    // Question group links are saved with type 0; null IDs and IDs that are blank after trimming
    // are skipped.
    for (String groupID : script.getAllQuestionGroupIDs()) {
      if (groupID != null && groupID.trim().length() != 0) {
        relationshipAccessor.saveRelationship(scriptID, groupID,
          (byte) 0);
      }
    }
    // Subscript links use type 1, with the same null and blank filtering.
    for (String subscriptID : script.getAllSubscriptIDs()) {
      if (subscriptID != null && subscriptID.trim().length() != 0) {
        relationshipAccessor.saveRelationship(scriptID, subscriptID,
          (byte) 1);
      }
    }

  }

  // ___________________________________________________________________________
  /**
   * Stores the object instance. No version number for script is being set inside
   * the object.
   * 
   * @see #saveIEGData(String, Object, int )
   */
  @Override
  void saveIEGData(String scriptID, Object iegDataObj) throws AppException,
      InformationalException, DatabaseException {
    // Passing -1 makes the three-argument method keep the row's own version number.
    saveIEGData(scriptID, iegDataObj, -1);
  }

  // ___________________________________________________________________________
  @Override
  void deleteIEGData(String scriptID) throws AppException,
      InformationalException, DatabaseException {
    ScriptInformation scriptInfo = ScriptInformationFactory.newInstance();
    ScriptInformationKey scriptInformationKey = new ScriptInformationKey();
    scriptInformationKey.scriptID = scriptID;
    ScriptGroupRelationshipAccessor relationshipAccessor = ScriptGroupRelationshipAccessor
      .getInstance();
    IEGDefinitionInfo definitionInfo = IEGDefinitionInfoFactory.newInstance();
    IEGDefinitionInfoDtls definitionInfoDtls = new IEGDefinitionInfoDtls();
    definitionInfoDtls.IEGDefObjID = scriptID;
    // The key pairs the script ID with 's', matching the row written when the script was first
    // inserted.
    definitionInfoDtls.IEGDefObjType = kScriptTypeConstant;

    // First check if the script is being used for execution.
    // If so, don't delete the script.
    try {
      IEGScriptExecutionReadExecKey readExec = new IEGScriptExecutionReadExecKey();
      readExec.scriptID = scriptID;
      IEGExecutionInfo execInfo = IEGExecutionInfoFactory.newInstance();
      IEGScriptExecutionReadExecDetails readExecDetails = execInfo
        .readExec(readExec);
      // A non-null result means an execution refers to this script, so deletion stops with an
      // error naming that execution ID before anything is removed; an AppRuntimeException from
      // this check is caught and deletion carries on.
      if (readExecDetails != null) {
        throw new AppException(IEG.ID_SCRIPT_IN_EXECUTION).arg(String
          .valueOf(readExecDetails.executionID));
      }
    } catch (AppRuntimeException e) {
      // Swallow this exception.
    }

    try {
      // A missing definition info row is ignored, so deletion still reaches the relationships and
      // script row.
      definitionInfo.remove(definitionInfoDtls);
    } catch (RecordNotFoundException e) {
      // Do nothing.
    }
    try {
      // Relationships go before the script row; a RecordNotFoundException from either becomes an
      // unknown-script error carrying the ID, after the definition info row is already gone.
      relationshipAccessor.removeRelationshipsForScript(scriptID);
      scriptInfo.remove(scriptInformationKey);
    } catch (RecordNotFoundException e) {

      // Throw a user defined exception
      throw new AppException(IEG.ID_UNKNOWN_SCRIPT).arg(scriptID);
    }
  }

  // ___________________________________________________________________________
  /**
   * Returns the single instance of this object.
   * 
   * @return the single instance of this object.
   */
  static DataSource getInstance() {
    // The instance is built once at class load and the constructor is private, so every caller
    // shares it.
    return kDBSource;
  }

}
