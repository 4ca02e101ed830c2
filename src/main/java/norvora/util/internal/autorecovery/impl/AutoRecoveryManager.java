/*
 * Saves, removes and reads the autorecovery record of the current program user, found by the
 * username from TransactionInfo rather than by a caller-supplied key. Each method gets the entity
 * from AutoRecoveryFactory. Save looks up the user's record, removes it by ID if present, then
 * inserts a new one. Remove deletes by username and logs a missing record. Read returns the stored
 * fields as JSON text in AutoRecoveryResponse.formData.
 */
package norvora.util.internal.autorecovery.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.autorecovery.fact.AutoRecoveryFactory;
import norvora.util.internal.autorecovery.intf.AutoRecovery;
import norvora.util.internal.autorecovery.struct.AutoRecoveryDtls;
import norvora.util.internal.autorecovery.struct.AutoRecoveryFormData;
import norvora.util.internal.autorecovery.struct.AutoRecoveryKey;
import norvora.util.internal.autorecovery.struct.AutoRecoveryResponse;
import norvora.util.internal.autorecovery.struct.AutoRecoveryUsername;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;

import org.apache.commons.json.JSONException;
import org.apache.commons.json.JSONObject;

/**
 * This class provides the implementation of the autorecovery operations for
 * the current program user.
 */
public class AutoRecoveryManager
  extends
    norvora.util.internal.autorecovery.base.AutoRecoveryManager {

  /**
   * @documentation Saves autorecovery data. Any record already stored for the
   * user is removed before the new one is inserted.
   *
   * @param arFormData
   * The details of the autorecovery data to save.
   *
   */
  @Override
  public AutoRecoveryResponse saveAutoRecovery(
    final AutoRecoveryFormData arFormData)
    throws AppException, InformationalException {

    // Only formData is set, to JSON text holding the new record's ID and a success flag.
    final AutoRecoveryResponse result = new AutoRecoveryResponse();

    final AutoRecoveryKey key = new AutoRecoveryKey();
    final AutoRecovery autoRecoveryObj = AutoRecoveryFactory.newInstance();
    // readByUsername fills this in, so isNotFound() tells whether the user already has a record;
    // details is used only when one was found.
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    AutoRecoveryUsername autoRecoveryUsername = new AutoRecoveryUsername();
    autoRecoveryUsername.username = TransactionInfo.getProgramUser();

    AutoRecoveryDtls details = autoRecoveryObj.readByUsername(nfIndicator,
      autoRecoveryUsername);

    // The old record is deleted by its ID before the insert, so this save leaves no second record
    // for the same user. The deletion is logged at info level.
    if (!nfIndicator.isNotFound()) {
      key.autoRecoveryID = details.autoRecoveryID;
      autoRecoveryObj.remove(key);

      LocalisableString localisedMessage = new LocalisableString(
        INFRASTRUCTURE.AUTORECOVERY_INSERT_EXISTING_RECORD_FOUND_ERROR);

      Trace.kTopLevelLogger.info(localisedMessage.getMessage());
    }

    // A fresh object is built instead of reusing the one read, so no field of the old record
    // carries over. The timestamp is the time of this save.
    details = new AutoRecoveryDtls();
    details.username = TransactionInfo.getProgramUser();
    details.lastUpdatedDateTime = DateTime.getCurrentDateTime();
    details.foregroundPage = arFormData.foregroundPage;
    details.foregroundPageData = arFormData.foregroundPageData;
    details.backgroundTD = arFormData.backgroundTD;

    autoRecoveryObj.insert(details);
    JSONObject jsonItem = new JSONObject();

    try {
      // The ID is read from details after the insert and stored as a string, so an ID of 42
      // becomes "42".
      jsonItem.put("autoRecoveryID",
        String.valueOf(details.autoRecoveryID));
      jsonItem.put("success", true);
    } catch (JSONException e) {
    }

    result.formData = jsonItem.toString();

    return result;
  }


  /**
   * @documentation Removes the autorecovery data for the calling user. If no
   * record is found, this is logged and ignored.
   *
   */
  @Override
  public void removeAutoRecovery()
    throws AppException, InformationalException {

    final AutoRecovery autoRecoveryObj = AutoRecoveryFactory.newInstance();
    AutoRecoveryUsername autoRecoveryUsername = new AutoRecoveryUsername();
    autoRecoveryUsername.username = TransactionInfo.getProgramUser();

    try {
      // No not-found indicator is passed here. Only RecordNotFoundException is caught and logged;
      // any other AppException or InformationalException reaches the caller.
      autoRecoveryObj.removeByUsername(autoRecoveryUsername);
    } catch (RecordNotFoundException e) {
      LocalisableString localisedMessage = new LocalisableString(
        INFRASTRUCTURE.AUTORECOVERY_DELETE_RECORD_NOT_FOUND);

      Trace.kTopLevelLogger.info(localisedMessage.getMessage());
    }
  }

  /**
   * @documentation Reads the autorecovery data saved for the calling user.
   *
   *
   * @return Detailed response of the saved autorecovery data. formData is left
   * unset if no data is found for the user.
   *
   */
  @Override
  public AutoRecoveryResponse readAutoRecovery()
    throws AppException, InformationalException {

    final AutoRecovery autoRecoveryObj = AutoRecoveryFactory.newInstance();
    final AutoRecoveryResponse result = new AutoRecoveryResponse();
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    AutoRecoveryUsername autoRecoveryUsername = new AutoRecoveryUsername();
    autoRecoveryUsername.username = TransactionInfo.getProgramUser();

    final AutoRecoveryDtls details = autoRecoveryObj
      .readByUsername(nfIndicator, autoRecoveryUsername);

    if (!nfIndicator.isNotFound()) {
      JSONObject jsonItem = new JSONObject();

      try {
        // String.valueOf turns each field into a string, so the JSON holds the ID and the three
        // saved form fields as string values.
        jsonItem.put("autoRecoveryID",
          String.valueOf(details.autoRecoveryID));
        jsonItem.put("foregroundPage",
          String.valueOf(details.foregroundPage));
        jsonItem.put("foregroundPageData",
          String.valueOf(details.foregroundPageData));
        jsonItem.put("backgroundTD",
          String.valueOf(details.backgroundTD));

      } catch (JSONException e) {
      }

      result.formData = jsonItem.toString();

      // Both returns give back the same object; only this path has formData set.
      return result;
    }

    return result;
  }


}
