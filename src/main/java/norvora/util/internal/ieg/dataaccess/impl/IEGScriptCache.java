package norvora.util.internal.ieg.dataaccess.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.ieg.impl.ScriptGroupRelationshipAccessor;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.struct.ScriptGroupRelsDtls;
import norvora.util.message.IEG;
import norvora.util.message.INFRASTRUCTURE;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is the IEG script accessor which uses the cache and backing data source to
 * retrieve and save IEG scripts
 */
public final class IEGScriptCache {

  /** Attribute for Factory instance */
  private static IEGScriptCache stScriptFactory;

  /** Cached scripts keyed by script ID */
  private static final Map<String,IEGScriptDefinition> kScripts =
    new Hashtable<String,IEGScriptDefinition>();

  /** Create a DataAccess object for accessing database. */
  private static final DataSource kDataSource = ScriptDataAccess.getInstance();

  /**
   * Creates a new instance of IEGScriptCache.
   */
  private IEGScriptCache() {};

  /**
   * Establishes an instance of <code>IEGScriptCache</code> if none is currently
   * up and running
   *
   * @return the IEGScriptCache instance
   */
  public static synchronized IEGScriptCache getInstance() {

    // The instance carries no state of its own; the cache and data source are static, so every
    // caller shares them.
    if (stScriptFactory == null) {
      stScriptFactory = new IEGScriptCache();
    }

    return stScriptFactory;
  }

  /**
   * Retrieves an IEGScriptDefinition from the cache. If the script is not
   * present in the cache, the data source is consulted. If the script is found
   * in the data soure, it is placed in the cache. If the script cannot be
   * found in the cache or data source and exception is thrown
   *
   * @param scriptID the ID of the script to retrieve
   * @return the IEGScriptDefinition to retrieve
   * @throws AppException Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException Generic Exception Class for all
   * informational type messages.
   */
  public IEGScriptDefinition getScript(final String scriptID)
    throws AppException, InformationalException {
    // Hashtable rejects null keys, so scriptID must not be null.
    IEGScriptDefinition script = kScripts.get(scriptID);

    if (script != null) {
      return script;
    } else {
      // Only successful loads are cached. An unknown ID throws ID_UNKNOWN_SCRIPT and leaves the
      // cache unchanged.
      script = getNonCachedScript(scriptID);
      kScripts.put(scriptID, script);
    }
    return script;
  }

  /**
   * Clears the cache causing IEG scripts to be reloaded from the data source
   */
  public void clearCache() {
    kScripts.clear();
  }

  /**
   * Inserts the supplied question script into the data source at the defined
   * version number and also caches the insert script.
   *
   * @param script the script to insert
   * @param versionNo version number of the question script.
   * @throws AppException Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException Generic Exception Class for all
   * informational type messages.
   */
  public void insertQuestionScript(final IEGScriptDefinition script,
    final int versionNo) throws AppException, InformationalException {
    saveQuestionScript(script,versionNo,false);
  }

  /**
   * Inserts the supplied question script into the data source and also caches
   * the insert script.
   *
   * @param script the script to insert
   * @throws AppException Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException Generic Exception Class for all
   * informational type messages.
   */
  public void insertQuestionScript(final IEGScriptDefinition script)
    throws AppException, InformationalException {
    // A version of -1 tells the data source that no explicit version number was supplied.
    saveQuestionScript(script,-1,false);
  }

  /**
   * Modifies the supplied question script in the data source and also caches
   * the modified script.
   *
   * @param script the script to modify
   * @throws AppException Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException Generic Exception Class for all
   * informational type messages.
   */
  public void modifyQuestionScript(final IEGScriptDefinition script)
    throws AppException, InformationalException {
    saveQuestionScript(script,-1,true);
  }

  /**
   * Modifies the supplied question script in the data source at the supplied
   * version no. Also caches the modified script.
   *
   * @param script the script to modify
   * @param versionNo version number of the question script.
   * @throws AppException Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException Generic Exception Class for all
   * informational type messages.
   */
  public void modifyQuestionScript(final IEGScriptDefinition script,
    final int versionNo) throws AppException, InformationalException {
    saveQuestionScript(script,versionNo,true);
  }

  /**
   * Saves the question script in a cache/database. Also modifies version
   * number of the script.
   *
   * @param script the script to modify
   * @param versionNo version number of the question script.
   * @param onlyWriteIfExisting indicates flag to control insert and modify.
   * true if modify, false otherwise.
   * @throws AppException Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException Generic Exception Class for all
   * informational type messages.
   */
  private void saveQuestionScript(final IEGScriptDefinition script,
    final int versionNo,final boolean onlyWriteIfExisting)
    throws AppException, InformationalException {

    final String scriptID = script.getElementID();
    // The existence check goes through getScript, so it also loads and caches the stored script as
    // a side effect.
    final boolean scriptExists = iegScriptExists(scriptID);

    // Modify requires the script to exist and insert requires it to be absent; neither case writes
    // anything when the check fails.
    if (onlyWriteIfExisting && !scriptExists) {
      throw new AppException(IEG.ID_UNKNOWN_SCRIPT).arg(scriptID);
    } else if (!onlyWriteIfExisting && scriptExists) {
      throw new AppException(IEG.ID_SCRIPT_ALREADY_EXISTS).arg(scriptID);
    }

    // The data source is written before the cache, so a failed save leaves the cache holding the
    // previous definition.
    kDataSource.saveIEGData(scriptID,script,versionNo);
    //Put/replace the script into the cache
    kScripts.put(scriptID,script);

  }

  /**
   * This method deletes the specified script from the cache and the data
   * source. It also checks if the specified script is used as a subscript
   * by other scripts.
   *
   * @param scriptId the id of the script to be removed
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   */
  public void deleteScript(final String scriptId)
    throws AppException, InformationalException {
    final ScriptGroupRelationshipAccessor scriptGroupRelationshipAccessor =
      ScriptGroupRelationshipAccessor.getInstance();
    // Check whether this script is used as a subscript by other scripts
    final List<ScriptGroupRelsDtls> scriptListForScript =
      scriptGroupRelationshipAccessor.listScriptsForSubscript(scriptId);

    // Deletion is refused while any script uses this one as a subscript. The message lists the
    // referring script IDs joined by commas, for example "A,B".
    if (scriptListForScript.size() > 0) {
      final StringBuffer scripts = new StringBuffer();
      final Iterator<ScriptGroupRelsDtls> iter = scriptListForScript.iterator();
      while (iter.hasNext()) {
        final ScriptGroupRelsDtls scriptGroupRelsDtls = iter.next();
        scripts.append(scriptGroupRelsDtls.scriptID);
        if (iter.hasNext()) {
          scripts.append(',');
        }
      }
      throw new AppException(IEG.ID_SCRIPT_MODIFICATION_ERROR)
        .arg(scripts.toString());

    }

    try {

      // The cache entry is removed before the data source delete, so if the delete fails the next
      // getScript reloads the script from the data source.
      kScripts.remove(scriptId);
      kDataSource.deleteIEGData(scriptId);

    } catch (final AppRuntimeException appre) {

      // Only the other-database error is reported as the script being in execution; any other
      // runtime exception propagates unchanged.
      if (appre.getAppException().getCatEntry()
        .equals(INFRASTRUCTURE.RUN_ID_OTHER_DATABASE)) {
        // report an other database error as the script being in execution
        throw new AppException(IEG.ID_SCRIPT_IN_EXECUTION);
      }
      throw appre;

    }
  }

  /**
   * This function checks whether the given scriptId exists in the database.
   *
   * @param scriptId the id of the script to check
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   * @return boolean value indicating if the script id supplied exists.
   */
  public boolean iegScriptExists(final String scriptId)
    throws AppException, InformationalException {
    try {
      getScript(scriptId);
      return true;
    } catch (final AppException e) {
      // Only an unknown script counts as absent; every other failure is rethrown to the caller.
      if (e.equals(IEG.ID_UNKNOWN_SCRIPT)) {
        return false;
      } else {
        throw e;
      }
    }

  }

  /**
   * Retrieves an IEG script from the data source ignoring any cached value
   *
   * @param scriptID the ID of the script to retrieve
   * @return the IEGScriptDefinition retrieved from the data source
   * @throws AppException The script ID cannot be matched in the data source.
   * @throws InformationalException Generic Exception Class for all
   * informational type messages.
   */
  private IEGScriptDefinition getNonCachedScript(final String scriptID)
    throws AppException, InformationalException {

    try {
      return ((IEGScriptDefinition) kDataSource.getIEGData(scriptID));
    } catch (final RecordNotFoundException e) {
      // Translating not-found into ID_UNKNOWN_SCRIPT is what lets iegScriptExists return false
      // instead of throwing.
      throw new AppException(IEG.ID_UNKNOWN_SCRIPT).arg(scriptID);
    }
  }

}
