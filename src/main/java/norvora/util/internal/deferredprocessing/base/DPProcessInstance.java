package norvora.util.internal.deferredprocessing.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls;
import norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtlsList;
import norvora.util.resources.Configuration;

/**
 * Entity to store details on instances of deferred system processes.
 * 
 */
public abstract class DPProcessInstance
implements norvora.util.internal.deferredprocessing.intf.DPProcessInstance {

  /**
   * Manages a database operation.
   * 
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls.class,
      norvora.util.internal.deferredprocessing.struct.DPProcessInstanceKey.class,
      DataAccess.kNoArg2Class, "read", "DPProcessInstance", "read",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPProcessInstance.read",
          false),
      null, false));

  /**
   * Reads and returns the data held for a DPProcessInstance record.
   * 
   * @param key
   * The primary key of the entity to be returned.
   * 
   * @param forUpdate
   * True, if the entity is being read in order to be updated, otherwise
   * false.
   * 
   * @return An object containing all field values for the entity.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls read(
    final norvora.util.internal.deferredprocessing.struct.DPProcessInstanceKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    // The cast must match the result class registered in read$da, or a ClassCastException follows.
    // No not-found indicator is supplied, and forUpdate is passed through unchanged.
    DPProcessInstanceDtls
      result = (DPProcessInstanceDtls) read$da.execute(null, key, forUpdate);

    // return read details
    return result;

  }

  /**
   * Reads and returns the data held for a DPProcessInstance record.
   * 
   * @param nfIndicator
   * notFoundIndicator that indicates a record was not found.
   * 
   * @param key
   * The primary key of the entity to be returned.
   * 
   * @param forUpdate
   * True, if the entity is being read in order to be updated, otherwise
   * false.
   * 
   * @return An object containing all field values for the entity.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls read(
    final norvora.util.type.NotFoundIndicator nfIndicator,
    final norvora.util.internal.deferredprocessing.struct.DPProcessInstanceKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    // The caller's nfIndicator is passed on, so a missing process instance is reported through it
    // rather than through this method's result.
    DPProcessInstanceDtls
      result =
        (DPProcessInstanceDtls) read$da.execute(nfIndicator, key, forUpdate);

    // return read details
    return result;

  }

  /**
   * Reads and returns the data held for a DPProcessInstance record.
   * 
   * @param key
   * The primary key of the entity to be returned.
   * 
   * @return An object containing all field values for the entity.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls read(
    final norvora.util.internal.deferredprocessing.struct.DPProcessInstanceKey key)
    throws AppException, InformationalException {

    // This behaves the same as read(key, false), so the record is never read for update.
    DPProcessInstanceDtls
      result = (DPProcessInstanceDtls) read$da.execute(null, key, false);

    // return read details
    return result;

  }

  /**
   * Reads and returns the data held for a DPProcessInstance record.
   * 
   * @param nfIndicator
   * notFoundIndicator that indicates a record was not found.
   * 
   * @param key
   * The primary key of the entity to be returned.
   * 
   * @return An object containing all field values for the entity.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls read(
    final norvora.util.type.NotFoundIndicator nfIndicator,
    final norvora.util.internal.deferredprocessing.struct.DPProcessInstanceKey key)
    throws AppException, InformationalException {

    // This behaves the same as read(nfIndicator, key, false), so the record is never read for
    // update.
    DPProcessInstanceDtls
      result =
        (DPProcessInstanceDtls) read$da.execute(nfIndicator, key, false);

    // return read details
    return result;

  }

  /**
   * Manages a database operation.
   * 
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls.class,
      DataAccess.kNoArg2Class, "insert", "DPProcessInstance", "insert",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPProcessInstance.insert",
          false),
      null, false, true));

  /**
   * Inserts a DPProcessInstance record.
   * 
   * @param details
   * Object containing all field values for the new record.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public void insert(
    final norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls details)
    throws AppException, InformationalException {

    // The audit flag for this insert comes from its own configuration property, read once at class
    // load and defaulting to false. A later change to the property is not picked up by this class.
    insert$da.execute(null, details);

  }

  /**
   * Manages a database operation.
   * 
   */
  private static final DataAccess setFinishTime$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.deferredprocessing.struct.DPProcessInstanceKey.class,
      norvora.util.internal.deferredprocessing.struct.DPProcessInstFinishTime.class,
      "nsmodify", "DPProcessInstance", "setFinishTime",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPProcessInstance.setFinishTime",
          false),
      null, false, true));

  /**
   * Sets the finish time of a DPProcessInstance record.
   * 
   * @param processInstID
   * Current key of the record to be modified.
   * 
   * @param finishTime
   * Structure containing the modified field values.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public void setFinishTime(
    final norvora.util.internal.deferredprocessing.struct.DPProcessInstanceKey processInstID,
    final norvora.util.internal.deferredprocessing.struct.DPProcessInstFinishTime finishTime)
    throws AppException, InformationalException {

    // The key selects the row, and only the fields carried in finishTime are written. The argument
    // order must follow the metadata above: the key class comes first and DPProcessInstFinishTime
    // second. Auditing of this change has its own property, read once at class load.
    setFinishTime$da.execute(null, processInstID, finishTime);

  }

  /**
   * Manages a database operation.
   * 
   */
  private static final DataAccess nkreadmulti$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
      "DPProcessInstance", "nkreadmulti",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPProcessInstance.nkreadmulti",
          false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Lists all DPProcessInstance records.
   * 
   * @param rmop
   * a state preserving interface allowing data to be retrieved from an
   * arbitrary number of records. For each DPProcessInstance record, a
   * DPProcessInstanceDtls structure will be created and loaded with the
   * details of the record.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public void nkreadmulti(
    final ReadmultiOperation<norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls> rmop)
    throws AppException, InformationalException {

    // Both leading arguments are null because nkreadmulti$da was built with no key class. Every
    // DPProcessInstance row is passed to the caller's rmop. No order clause is given, so callers
    // should not depend on the order of the rows.
    nkreadmulti$da.execute(null, null, rmop, false);

  }

  /**
   * Lists all DPProcessInstance records.
   * 
   * @return List containing zero, one or many DPProcessInstanceDtls
   * structures.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtlsList
    nkreadmulti() throws AppException, InformationalException {

    // create new details list
    DPProcessInstanceDtlsList
      result = new DPProcessInstanceDtlsList();

    // All rows are gathered into the dtls of the list created above, so the method never returns
    // null. With an empty table the list has no entries.
    nkreadmulti$da
      .execute(
        null,
        null,
        new StandardReadmultiOperation<norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls>(
          0, result.dtls, false), false);

    // return read details
    return result;

  }
}
