package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.struct.IEGImportDetails;
import norvora.util.message.IEG;
import norvora.util.resources.StringUtil;
import norvora.util.tools.util.FileUtils;

import java.io.File;
import java.io.Reader;
import java.io.StringReader;

/**
 * This command is used to import scripts
 * from their external XML definition.
 */
public class ScriptImport extends norvora.util.internal.ieg.base.ScriptImport {

  /**
   * Add a new script, or update an existing script via a script
   * XML file. In the case of update, the script in the cache will be
   * replaced by the one read from this XML.
   *
   * @throws AppException
   *           If the file name is invalid, the specified file cannot be
   *           found, or the script already exists and overwrite is not set.
   *
   * @throws InformationalException
   */
  @Override
  public void importScript(final IEGImportDetails details)
    throws AppException, InformationalException, DatabaseException {

    // String containing the path of the file to be imported in order to add/
    // update a Script.
    String fileName = details.fileName;
    // A null or empty name is rejected before any file system access is attempted.
    if (StringUtil.isNullOrEmpty(fileName)) {
      throw new AppException(IEG.ID_FILE_NAME_INVALID);
    }
    File file = new File(fileName);
    if (!file.exists()) {
      throw new AppException(IEG.ID_SCRIPT_FILE_NOT_FOUND).arg(fileName);
    }
    // The whole file is read and unmarshalled before the cache is consulted, so the cache is only
    // touched once a script definition has been built.
    String xml = FileUtils.loadFile(file);
    Reader scriptReader = new StringReader(xml);
    IEGScriptDefinition script = (IEGScriptDefinition) XMLBinding.getInstance()
      .getUnMarshalledObject(scriptReader);
    // if not overwrite and exists throw an exception
    boolean overwriteScript = details.overwriteInd;

    IEGScriptCache scriptCache = IEGScriptCache.getInstance();
    // Existence is decided by the script's element ID, and the overwrite flag is only consulted
    // when a match is found.
    boolean scriptExists = scriptCache.iegScriptExists(script.getElementID());
    if (scriptExists) {
      if (!overwriteScript) {
        throw new AppException(IEG.ID_SCRIPT_ALREADY_EXISTS)
          .arg(script.getElementID());
      }
      scriptCache.modifyQuestionScript(script);
    } else {
      // A new script is inserted whether or not overwrite is set.
      scriptCache.insertQuestionScript(script);
    }
  }

}
