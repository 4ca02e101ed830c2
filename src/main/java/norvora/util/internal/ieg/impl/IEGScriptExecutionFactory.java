package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.ieg.fact.IEGExecutionInfoFactory;
import norvora.util.internal.ieg.intf.IEGExecutionInfo;
import norvora.util.internal.ieg.struct.IEGExecutionInfoDtls;
import norvora.util.internal.ieg.struct.IEGExecutionInfoKey;
import norvora.util.internal.ieg.struct.IEGScriptDateKey;
import norvora.util.internal.ieg.struct.IEGScriptExecutionSearchDetails;
import norvora.util.internal.ieg.struct.IEGScriptExecutionSearchDetailsList;
import norvora.util.message.IEG;
import norvora.util.type.Blob;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides methods that handle the storage, retrieval and deletion of
 * IEGScriptExecution objects.
 */
public final class IEGScriptExecutionFactory {

  /** IEGScriptExecutionFactory object instance */
  private static IEGScriptExecutionFactory stExecutionFactory;

  /**
   * private Constructor. Used to prevent direct instantiation of this object.
   */
  private IEGScriptExecutionFactory() {
  }

  /**
   * Method used to provide access to the script execution factory.
   *
   * @return script execution factory
   */
  public static synchronized IEGScriptExecutionFactory getInstance() {
    // The method is synchronized so that concurrent first calls still create only one instance.
    // The factory holds no other state, so later calls all share that instance.
    if (stExecutionFactory == null) {
      stExecutionFactory = new IEGScriptExecutionFactory();
    }
    return stExecutionFactory;
  }

  /**
   * Retrieves the IEGScriptExecution object with the specified ID from the DB
   * table.
   *
   * @param executionID
   * The ID of the script execution object to retrieve.
   * @return IEGScriptExecution Script execution object with the specified ID.
   * @throws AppException
   * @throws InformationalException
   */
  public IEGScriptExecution getScriptExecutionObject(final long executionID)
    throws AppException, InformationalException {

    IEGScriptExecution executionObj = null;
    IEGExecutionInfo executionInfo = IEGExecutionInfoFactory.newInstance();
    IEGExecutionInfoKey executionInfoKey = new IEGExecutionInfoKey();
    executionInfoKey.executionID = executionID;

    IEGExecutionInfoDtls executionInfoDtls = executionInfo
      .read(executionInfoKey);

    // A row whose executionData is null yields a null result rather than an error, so callers must
    // handle null.
    if (executionInfoDtls.executionData != null) {
      try {
        ByteArrayInputStream bis = new ByteArrayInputStream(
          executionInfoDtls.executionData.copyBytes());
        ObjectInputStream ois = new ObjectInputStream(bis);
        // The blob must hold an IEGScriptExecution as written by saveScriptExecutionObject. Data
        // of another type fails the cast with ClassCastException, which is not mapped to the
        // restoration error.
        executionObj = (IEGScriptExecution) ois.readObject();
        ois.close();
        bis.close();
      } catch (IOException e) {
        // Unreadable bytes and classes that cannot be resolved both surface as the same
        // restoration error.
        throw new AppException(IEG.ID_EXECUTION_OBJECT_RESTORATION_ERROR);
      } catch (ClassNotFoundException e) {
        throw new AppException(IEG.ID_EXECUTION_OBJECT_RESTORATION_ERROR);
      }
    }
    return executionObj;
  }

  /**
   * Method used to create a script execution object.
   *
   * @param scriptID
   * The ID of the script for which the instance is created.
   * @param locale
   * The locale of the script execution.
   * @return the script execution object.
   * @throws AppException
   * @throws InformationalException
   */
  public IEGScriptExecution createScriptExecutionObject(
    final String scriptID, final String locale)
    throws AppException, InformationalException {

    // This overload passes no RDO list to the execution.
    IEGScriptExecution executionObj = new IEGScriptExecution(scriptID, null,
      locale);
    // The new execution is persisted at once, so its ID can be loaded through
    // getScriptExecutionObject straight away.
    saveScriptExecutionObject(executionObj);
    return executionObj;
  }

  /**
   * Method used to create a script execution object.
   *
   * @param scriptID
   * The ID of the script for which the instance is created.
   * @param locale
   * The locale of the script execution.
   * @param rdoList
   * The list of RDO's to be passed to the script execution object.
   * @return the script execution object.
   * @throws AppException
   * @throws InformationalException
   */
  public IEGScriptExecution createScriptExecutionObject(
    final String scriptID, final String locale, final List<Object> rdoList)
    throws AppException, InformationalException {

    IEGScriptExecution executionObj = new IEGScriptExecution(scriptID,
      rdoList, locale);
    saveScriptExecutionObject(executionObj);
    return executionObj;
  }

  /**
   * Method to persist a script execution to serialized data storage.
   *
   * @param executionObj
   * The script execution to persist.
   * @throws AppException
   * @throws InformationalException
   */
  public void saveScriptExecutionObject(final IEGScriptExecution executionObj)
    throws AppException, InformationalException {

    IEGExecutionInfo executionInfo = IEGExecutionInfoFactory.newInstance();
    IEGExecutionInfoKey executionInfoKey = new IEGExecutionInfoKey();
    executionInfoKey.executionID = executionObj.getExecutionID();
    // The object is serialized before the row is read, so a serialization failure aborts before
    // the table is changed.
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try {
      ObjectOutputStream oos = new ObjectOutputStream(bos);
      oos.writeObject(executionObj);
      // Closing flushes the object stream, so the buffer is complete before toByteArray is called.
      oos.close();
    } catch (IOException e) {
      throw new AppException(IEG.ID_EXECUTION_OBJECT_SAVE_ERROR);
    }
    IEGExecutionInfoDtls executionInfoDtls = null;
    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    // The row is read with a NotFoundIndicator so that a missing record chooses insert instead of
    // throwing.
    executionInfoDtls = executionInfo.read(nfIndicator, executionInfoKey);
    if (nfIndicator.isNotFound()) {
      executionInfoDtls = new IEGExecutionInfoDtls();
      executionInfoDtls.executionID = executionObj.getExecutionID();
      // The script ID is written only on insert. An existing row keeps the script ID it was
      // created with.
      executionInfoDtls.scriptID = executionObj.getScriptID();
      executionInfoDtls.executionData = new Blob(bos.toByteArray());
      executionInfo.insert(executionInfoDtls);
    } else {
      // Only the serialized data is replaced; every other column keeps the value just read.
      executionInfoDtls.executionData = new Blob(bos.toByteArray());
      executionInfo.modify(executionInfoKey, executionInfoDtls);
    }
  }

  /**
   * Removes the script execution object for the given execution ID.
   *
   * @param executionID
   * The script execution to remove.
   * @throws AppException
   * @throws InformationalException
   */
  public void removeScriptExecutionObject(final long executionID)
    throws AppException, InformationalException {

    IEGExecutionInfo executionInfo = IEGExecutionInfoFactory.newInstance();
    IEGExecutionInfoKey executionInfoKey = new IEGExecutionInfoKey();
    executionInfoKey.executionID = executionID;
    try {
      executionInfo.remove(executionInfoKey);
    } catch (RecordNotFoundException e) {
      // Removing an ID that has no row raises the delete error.
      throw new AppException(IEG.ID_EXECUTION_OBJECT_DELETE_ERROR);
    }
  }

  /**
   * Lists the script execution objects dated before the given date.
   *
   * @param beforeDate
   * The date before which the script executions are listed.
   * @return the details of the matching script executions.
   * @throws AppException
   * @throws InformationalException
   */
  public ArrayList<IEGScriptExecutionSearchDetails> listScriptExecutionObjects(
    final DateTime beforeDate) throws AppException, InformationalException {

    IEGExecutionInfo executionInfo = IEGExecutionInfoFactory.newInstance();
    try {
      IEGScriptDateKey key = new IEGScriptDateKey();
      key.beforeDate = beforeDate;

      IEGScriptExecutionSearchDetailsList resultList = executionInfo
        .searchBeforeDate(key);
      return resultList.dtls;
    } catch (RecordNotFoundException e) {
      throw new AppException(IEG.ID_EXECUTION_OBJECT_DELETE_ERROR);
    }
  }

}
