package norvora.util.internal.ieg.dataaccess.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.ieg.impl.QuestionGroup;
import norvora.util.internal.ieg.impl.ScriptGroupRelationshipAccessor;
import norvora.util.internal.ieg.struct.ScriptGroupRelsDtls;
import norvora.util.message.IEG;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is the Question Group accessor which uses the cache and backing data source to
 * retrieve and save Questions and Questions Groups
 */
public final class QuestionGroupCache {

  /** Property for Factory instance */
  private static QuestionGroupCache stQuestionGroupFactory;

  /** Cached question groups keyed by group ID */
  private static final Map<String,QuestionGroup> kQuestionGroups =
    new Hashtable<String,QuestionGroup>();

  /** Creates a DataAccess object for accessing database. */
  private static final DataSource kDataSource =
    QuestionGroupDataAccess.getInstance();

  /**
   * Creates a new instance of QuestionGroupCache.
   */
  private QuestionGroupCache() {};

  /**
   * Establishes an instance of <code>QuestionGroupCache</code> if none is
   * currently up and running.
   *
   * @return the QuestionGroupCache instance
   */
  public static synchronized QuestionGroupCache getInstance() {

    // The instance holds no state; all cached groups live in the static map and are shared by
    // every caller.
    if (stQuestionGroupFactory == null) {
      stQuestionGroupFactory = new QuestionGroupCache();
    }

    return stQuestionGroupFactory;
  }

  /**
   * Retrieves a Question Group from the cache. If the question group is not
   * present in the cache, the data source is consulted. If found,
   *  it is placed in the cache. If the question group cannot be found in the
   * cache or data source and exception is thrown.
   *
   * @param questionGroupID the ID of the question group to retrieve.
   * @return the QuestionGroup to retrieve.
   * @throws AppException Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException Generic Exception Class for all
   * informational type messages.
   */
  public QuestionGroup getQuestionGroup(final String questionGroupID)
    throws AppException, InformationalException {
    // Hashtable rejects null keys, so questionGroupID must not be null.
    QuestionGroup questionGroup = kQuestionGroups.get(questionGroupID);

    if (questionGroup != null) {
      return questionGroup;
    } else {
      // Only successful loads are cached. An unknown ID throws ID_UNKNOWN_QUESTION_GROUP and
      // nothing is stored.
      questionGroup = getNonCachedQuestionGroup(questionGroupID);
      kQuestionGroups.put(questionGroupID, questionGroup);
    }
    return questionGroup;
  }

  /**
   * Clears the cache causing QuestionGroup definitions to be reloaded from the
   * data source.
   */
  public void clearCache() {
    // Only cached copies are dropped; stored definitions are untouched and are read again on the
    // next request.
    kQuestionGroups.clear();
  }

  /**
   * Saves the question group object in a cache. Also modifies the information
   * in a database.
   *
   * @param group QuestionGroup that needs to be modified.
   * @param versionNo version number of the question group that needs to be
   * modified.
   * @param onlyWriteIfExisting indicates flag to control insert and modify.
   * true if modify, false otherwise.
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   */
  private void saveQuestionGroup(final QuestionGroup group,
    final int versionNo, final boolean onlyWriteIfExisting)
    throws AppException, InformationalException {

    final String groupID = group.getID();
    // Checking existence goes through getQuestionGroup, so the stored group is loaded and cached
    // as a side effect.
    final boolean groupExists = questionGroupExists(groupID);

    // Modify requires an existing group and insert requires an absent one; nothing is written when
    // the check fails.
    if (onlyWriteIfExisting && !groupExists) {
      throw new AppException(IEG.ID_UNKNOWN_QUESTION_GROUP).arg(groupID);
    } else if (!onlyWriteIfExisting && groupExists) {
      throw new AppException(IEG.ID_GROUP_ALREADY_EXISTS).arg(groupID);
    }

    // Storage is written first, so a failed save leaves the previous cached group in place.
    kDataSource.saveIEGData(groupID,group,versionNo);
    //Put/replace the group into the cache
    kQuestionGroups.put(groupID, group);
  }

  /**
   * Inserts the supplied question group object into the data source and also
   * caches the inserted object.
   *
   * @param group QuestionGroup that needs to be inserted.
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   */
  public void insertQuestionGroup(final QuestionGroup group)
    throws AppException, InformationalException {
    // A version of -1 means no explicit version; the data access keeps the stored version number.
    saveQuestionGroup(group,-1,false);
  }

  /**
   * Inserts the question group object with the supplied version number in the
   * data source and also caches the inserted object.
   *
   * @param group QuestionGroup that needs to be inserted.
   * @param versionNo version number of the question group .
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   */
  public void insertQuestionGroup(final QuestionGroup group,
    final int versionNo) throws AppException, InformationalException {
    saveQuestionGroup(group,versionNo,false);
  }

  /**
   * Modifies the supplied question group object into the data source and also
   * caches the modified object.
   *
   * @param group QuestionGroup that needs to be modified.
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   */
  public void modifyQuestionGroup(final QuestionGroup group)
    throws AppException, InformationalException {
    saveQuestionGroup(group,-1,true);
  }

  /**
   * Modifies the question group object with the supplied version number in the
   * data source and also caches the modified object.
   *
   * @param group QuestionGroup that needs to be modified.
   * @param versionNo version number of the question group that needs to be
   * modified.
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException , Generic Exception Class for all
   * informational type messages.
   */
  public void
    modifyQuestionGroup(final QuestionGroup group, final int versionNo)
      throws AppException, InformationalException {
    saveQuestionGroup(group,versionNo,true);
  }

  /**
   * This method deletes the specified question group from the cache and the
   * data source. It also checks if there are associations of the specified
   * group with a script.
   *
   * @param questionGroupId the id of the question group to be removed.
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   */
  public void deleteQuestionGroup(final String questionGroupId)
    throws AppException, InformationalException {
    final ScriptGroupRelationshipAccessor scriptGroupRelationshipAccessor =
      ScriptGroupRelationshipAccessor.getInstance();

    // Check whether this group is assigned to any scripts first
    final List<ScriptGroupRelsDtls> scriptListForGroup =
      scriptGroupRelationshipAccessor.listScriptsForGroup(questionGroupId);
    // A group still assigned to any script cannot be deleted. The error lists the assigned script
    // IDs joined by commas, for example "S1,S2".
    if (scriptListForGroup.size() > 0) {
      final StringBuffer scripts = new StringBuffer();
      final Iterator<ScriptGroupRelsDtls> iter = scriptListForGroup.iterator();
      while (iter.hasNext()) {
        final ScriptGroupRelsDtls scriptGroupRelsDtls = iter.next();
        scripts.append(scriptGroupRelsDtls.scriptID);
        if (iter.hasNext()) {
          scripts.append(',');
        }
      }
      throw new AppException(IEG.ID_GROUP_MODIFICATION_ERROR)
        .arg(scripts.toString());
    }

    // The cache entry is dropped before the data source delete, so a failed delete still forces a
    // reload from storage on the next read.
    kQuestionGroups.remove(questionGroupId);
    kDataSource.deleteIEGData(questionGroupId);
  }

  /**
   * Checks whether the given question group exists.
   *
   * @param questionGroupId the id of the question group to check.
   * @return true if the question group exists, false otherwise.
   */
  public boolean questionGroupExists(final String questionGroupId)
    throws AppException, InformationalException {
    try{
      getQuestionGroup(questionGroupId);
      return true;
    }catch (final AppException e) {
      // Only the unknown-group error means absent; other failures propagate.
      if(e.equals(IEG.ID_UNKNOWN_QUESTION_GROUP)){
        return false;
      }
      else
      {
        throw e;
      }
    }
  }

  /**
   * Retrieves a Question Group from the data source ignoring any cached value.
   *
   * @param questionGroupID the ID of the question group to retrieve.
   * @throws AppException The question group ID cannot be matched in the data
   * source.
   * @throws InformationalException Generic Exception Class for all
   * informational type messages.
   * @return the QuestionGroup retrieved from the data source.
   */
  private QuestionGroup getNonCachedQuestionGroup(final String questionGroupID)
    throws AppException, InformationalException {
    try {
      return ((QuestionGroup) kDataSource.getIEGData(questionGroupID));
    } catch (final RecordNotFoundException e) {
      // This translation of not-found is what questionGroupExists relies on to return false.
      throw new AppException(IEG.ID_UNKNOWN_QUESTION_GROUP)
        .arg(questionGroupID);
    }
  }

}
