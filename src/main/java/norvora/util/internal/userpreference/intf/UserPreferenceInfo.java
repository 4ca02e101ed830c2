package norvora.util.internal.userpreference.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.userpreference.struct.UserPrefName;
import norvora.util.internal.userpreference.struct.UserPrefNameList;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoDtls;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoDtlsList;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoKey;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoReadMulti;
import norvora.util.internal.userpreference.struct.UserPreferenceSetIds;
import norvora.util.internal.userpreference.struct.UserPreferenceXML;
import norvora.util.internal.userpreference.struct.UserPreferenceXMLList;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 *
 * This API will allow for the editing of a preference details.
 *
 */
@BizInterface (BizInterfaceType.ENTITY)
public interface UserPreferenceInfo {

  /**
   * Retrieve the user preference information details using the primary key.
   *
   *
   * Returns:
   * Reference to the user preference info details struct
   *
   * @param key
   * Primary key of the object to be retrieved
   *
   * @throws AppException
   * @throws InformationalException
   */
  public UserPreferenceInfoDtls getUserPreference(
    UserPreferenceInfoKey key)
    throws AppException, InformationalException;

  /**
   * Retrieve the user preference information details using the primary key.
   *
   * With optional locking
   *
   * Returns:
   * Reference to the user preference info details struct
   *
   * @param key
   * Primary key of the object to be retrieved
   *
   * @param lock
   * Lock flag to be set true if this is an update otherwise set false
   *
   * @throws AppException
   * @throws InformationalException
   */
  public UserPreferenceInfoDtls getUserPreference(
    UserPreferenceInfoKey key, boolean lock)
    throws AppException, InformationalException;

  /**
   * Retrieve the user preference information details using the primary key.
   *
   * Will not fail if the row requested is not found.
   *
   * Returns:
   * Reference to the user preference info details struct
   *
   * @param notFoundIndicator
   * Set to NotFoundIndicator.NOT_FOUND if details not found
   *
   * @param key
   * Primary key of the object to be retrieved
   *
   * @throws AppException
   * @throws InformationalException
   */
  public UserPreferenceInfoDtls getUserPreference(
    NotFoundIndicator notFoundIndicator,
    UserPreferenceInfoKey key)
    throws AppException, InformationalException;

  /**
   * Retrieve the user preference information details using the primary key.
   *
   * Will not fail if the row requested is not found. Optional locking
   *
   * Returns:
   * Reference to the user preference info details struct
   *
   * @param notFoundIndicator
   * Set to NotFoundIndicator.NOT_FOUND if details not found
   *
   * @param key
   * Primary key of the object to be retrieved
   *
   * @param lock
   * Lock flag to be set true if this is an update otherwise set false
   *
   * @throws AppException
   * @throws InformationalException
   */
  public UserPreferenceInfoDtls getUserPreference(
    NotFoundIndicator notFoundIndicator,
    UserPreferenceInfoKey key, boolean lock)
    throws AppException, InformationalException;

  /**
   * Insert the user preference information details using this method.
   *
   *
   * @param userPreferenceInfoDtls
   * Reference to the user preference details struct containing details
   * of object to be inserted.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void insertUserPreference(
    UserPreferenceInfoDtls userPreferenceInfoDtls)
    throws AppException, InformationalException;

  /**
   * Retrieve all user preference records for the given set id.
   *
   *
   * Returns:
   * Reference to a collection of user preference details structs.
   *
   * @param userPreferenceInfoReadMulti
   *
   * @throws AppException
   * @throws InformationalException
   */
  public UserPreferenceInfoDtlsList getAllUserPreferences(
    UserPreferenceInfoReadMulti userPreferenceInfoReadMulti)
    throws AppException, InformationalException;

  /**
   * Performs the same operation as getAllUserPreferences but
   * calls a stream method to allow the user of the data to process the
   * data as it is returned by the database.
   *
   *
   * @param userPreferenceInfoReadMulti
   *
   * @param operation
   * Call back operation supplied by the caller.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void getAllUserPreferences(
    UserPreferenceInfoReadMulti userPreferenceInfoReadMulti,
    ReadmultiOperation<UserPreferenceInfoDtls> operation)
    throws AppException, InformationalException;

  /**
   * Remove all user preference entries which are no longer used.
   *
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void removeUnusedUserPreferences()
    throws AppException, InformationalException;

  /**
   * Retrieve preference set ids and preferences for user.
   *
   *
   * Returns:
   * Reference to a collection of user preference details structs.
   *
   * @param userPreferenceInfoReadMulti
   *
   * @throws AppException
   * @throws InformationalException
   */
  public UserPreferenceXMLList getAllUserPreferencesForUser(
    UserPreferenceInfoReadMulti userPreferenceInfoReadMulti)
    throws AppException, InformationalException;

  /**
   * Performs the same operation as getAllUserPreferencesForUser but
   * calls a stream method to allow the user of the data to process the
   * data as it is returned by the database.
   *
   *
   * @param userPreferenceInfoReadMulti
   *
   * @param operation
   * Call back operation supplied by the caller.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void getAllUserPreferencesForUser(
    UserPreferenceInfoReadMulti userPreferenceInfoReadMulti,
    ReadmultiOperation<UserPreferenceXML> operation)
    throws AppException, InformationalException;

  /**
   * Removes all user preferences for user
   *
   *
   * @param userPreferenceInfoReadMulti
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void removeUserPreferencesForUser(
    UserPreferenceInfoReadMulti userPreferenceInfoReadMulti)
    throws AppException, InformationalException;

  /**
   * Modify the user preference information details.
   *
   *
   * @param userPreferenceInfoKey
   *
   * @param userPreferenceInfoDtls
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void modifyUserPreference(
    UserPreferenceInfoKey userPreferenceInfoKey,
    UserPreferenceInfoDtls userPreferenceInfoDtls)
    throws AppException, InformationalException;

  /**
   * Get all user preference names for the preference set id.
   *
   *
   * Returns:
   * Reference to a list of user preference names
   *
   * @param userPreferenceSetIDs
   *
   * @throws AppException
   * @throws InformationalException
   */
  public UserPrefNameList getAllUserPrefNamesForPrefSetID(
    UserPreferenceSetIds userPreferenceSetIDs)
    throws AppException, InformationalException;

  /**
   * Retrieve all user preference names for pref set ID streamed. The purpose of
   * this call is use the design of the stream to return data as it is read from
   * the database. A lightweight struct is being used to return only the specific
   * information related to this call.
   *
   *
   * @param userPreferenceSetIDs
   *
   * @param operation
   * Call back operation supplied by the caller.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public void getAllUserPrefNamesForPrefSetID(
    UserPreferenceSetIds userPreferenceSetIDs,
    ReadmultiOperation<UserPrefName> operation)
    throws AppException, InformationalException;

}
