package norvora.util.internal.ieg.dataaccess.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * DataSource specifies the methods used by the DAO to perform the supported
 * store, retrieve, delete, cache operations.
 */

public abstract class DataSource {

  /**
   * Retrieves the IEG data from the data store.
   * <p>
   * This function populates the object according to the IEG definition object.
   *
   * @param iegid iegid to identify IEG object.
   * @return object of IEG definition.
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   */
  abstract Object getIEGData(String iegid) throws AppException,
    InformationalException;

  /**
   * Inserts/Modifies IEG data of a specified versionNo in/into the data
   * store.
   *
   * @param iegid iegid to identify IEG object.
   * @param iegDataObj IEG data object that needs to be stored.
   * @param versionNo version number of the IEG definition.
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   */
  abstract void saveIEGData(String iegid, Object iegDataObj, int versionNo)
    throws AppException, InformationalException;

  /**
   * Inserts/Modifies IEG data in/into the data store.
   *
   * @param iegid iegid to identify IEG object.
   * @param iegDataObj IEG data object that needs to be stored.
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   */
  abstract void saveIEGData(String iegid, Object iegDataObj)
    throws AppException, InformationalException;

  /**
   * Deletes the IEG data from the data store.
   *
   * @param iegid iegid to identify IEG object.
   * @throws AppException ,Generic Exception Class to handle the exception
   * thrown by the method.
   * @throws InformationalException ,Generic Exception Class for all
   * informational type messages.
   */
  abstract void deleteIEGData(String iegid) throws AppException,
    InformationalException;

}
