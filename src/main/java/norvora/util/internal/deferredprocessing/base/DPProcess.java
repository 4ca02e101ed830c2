package norvora.util.internal.deferredprocessing.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.struct.DPProcessDtls;
import norvora.util.internal.deferredprocessing.struct.DPProcessDtlsList;
import norvora.util.resources.Configuration;

/**
 * Entity to store details on deferred processes.
 * 
 */
public abstract class DPProcess
implements norvora.util.internal.deferredprocessing.intf.DPProcess {

  /**
   * Manages a database operation.
   * 
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.deferredprocessing.struct.DPProcessDtls.class,
      DataAccess.kNoArg2Class, "insert", "DPProcess", "insert",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPProcess.insert",
          false),
      null, false, true));

  /**
   * Inserts a DPProcess record.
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
    final norvora.util.internal.deferredprocessing.struct.DPProcessDtls details)
    throws AppException, InformationalException {

    // The audit flag for this insert comes from its own configuration property, read once in the
    // static initialiser and defaulting to false. Changing the property later has no effect until
    // the class is loaded again.
    insert$da.execute(null, details);

  }

  /**
   * Manages a database operation.
   * 
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.deferredprocessing.struct.DPProcessDtls.class,
      norvora.util.internal.deferredprocessing.struct.DPProcessKey.class,
      DataAccess.kNoArg2Class, "read", "DPProcess", "read",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPProcess.read",
          false),
      null, false));

  /**
   * Reads and returns the data held for a DPProcess record.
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
  public norvora.util.internal.deferredprocessing.struct.DPProcessDtls read(
    final norvora.util.internal.deferredprocessing.struct.DPProcessKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    // The cast must match the result class registered in read$da, or a ClassCastException follows.
    // No not-found indicator is supplied, and forUpdate is passed through unchanged.
    DPProcessDtls
      result = (DPProcessDtls) read$da.execute(null, key, forUpdate);

    // return read details
    return result;

  }

  /**
   * Reads and returns the data held for a DPProcess record.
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
  public norvora.util.internal.deferredprocessing.struct.DPProcessDtls read(
    final norvora.util.type.NotFoundIndicator nfIndicator,
    final norvora.util.internal.deferredprocessing.struct.DPProcessKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    // The caller's nfIndicator is passed on, so a missing process record is reported through it
    // rather than through this method's result.
    DPProcessDtls
      result =
        (DPProcessDtls) read$da.execute(nfIndicator, key, forUpdate);

    // return read details
    return result;

  }

  /**
   * Reads and returns the data held for a DPProcess record.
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
  public norvora.util.internal.deferredprocessing.struct.DPProcessDtls read(
    final norvora.util.internal.deferredprocessing.struct.DPProcessKey key)
    throws AppException, InformationalException {

    // This behaves the same as read(key, false), so the record is never read for update.
    DPProcessDtls
      result = (DPProcessDtls) read$da.execute(null, key, false);

    // return read details
    return result;

  }

  /**
   * Reads and returns the data held for a DPProcess record.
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
  public norvora.util.internal.deferredprocessing.struct.DPProcessDtls read(
    final norvora.util.type.NotFoundIndicator nfIndicator,
    final norvora.util.internal.deferredprocessing.struct.DPProcessKey key)
    throws AppException, InformationalException {

    // This behaves the same as read(nfIndicator, key, false), so the record is never read for
    // update.
    DPProcessDtls
      result =
        (DPProcessDtls) read$da.execute(nfIndicator, key, false);

    // return read details
    return result;

  }

  /**
   * Manages a database operation.
   * 
   */
  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.deferredprocessing.struct.DPProcessKey.class,
      DataAccess.kNoArg2Class, "remove", "DPProcess", "remove",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPProcess.remove",
          false),
      null, false));

  /**
   * Removes a DPProcess record.
   * 
   * @param key
   * Object containing the primary key for the record to be removed.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public void remove(
    final norvora.util.internal.deferredprocessing.struct.DPProcessKey key)
    throws AppException, InformationalException {

    // Only the record with this primary key is removed. Removal auditing has its own property,
    // read once when the class is loaded.
    remove$da.execute(null, key);

  }

  /**
   * Manages a database operation.
   * 
   */
  private static final DataAccess nkreadmulti$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.deferredprocessing.struct.DPProcessDtls.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
      "DPProcess", "nkreadmulti",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPProcess.nkreadmulti",
          false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Lists all DPProcess records.
   * 
   * @param rmop
   * a state preserving interface allowing data to be retrieved from an
   * arbitrary number of records. For each DPProcess record, a
   * DPProcessDtls structure will be created and loaded with the details
   * of the record.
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
    final ReadmultiOperation<norvora.util.internal.deferredprocessing.struct.DPProcessDtls> rmop)
    throws AppException, InformationalException {

    // Both leading arguments are null because nkreadmulti$da was built with no key class. Every
    // DPProcess row is passed to the caller's rmop. No order clause is given, so callers should
    // not depend on the order of the rows.
    nkreadmulti$da.execute(null, null, rmop, false);

  }

  /**
   * Lists all DPProcess records.
   * 
   * @return List containing zero, one or many DPProcessDtls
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
  public norvora.util.internal.deferredprocessing.struct.DPProcessDtlsList
    nkreadmulti() throws AppException, InformationalException {

    // create new details list
    DPProcessDtlsList
      result = new DPProcessDtlsList();

    // All rows are gathered into the dtls of the list created above, so the method never returns
    // null. With an empty table the list has no entries.
    nkreadmulti$da.execute(null, null,
      new StandardReadmultiOperation<norvora.util.internal.deferredprocessing.struct.DPProcessDtls>(
        0, result.dtls, false), false);

    // return read details
    return result;

  }
}
