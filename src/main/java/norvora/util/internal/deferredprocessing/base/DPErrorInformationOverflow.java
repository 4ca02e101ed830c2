package norvora.util.internal.deferredprocessing.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowDtls;
import norvora.util.resources.Configuration;

/**
 * Entity object for tracking overflow of information about errors occurring
 * during the enactment of deferred-processing processes.
 * 
 */
public abstract class DPErrorInformationOverflow
implements norvora.util.internal.deferredprocessing.intf.DPErrorInformationOverflow {

  /**
   * Manages a database operation.
   * 
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "DPErrorInformationOverflow",
      "insert",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPErrorInformationOverflow.insert",
          false),
      null, false, true));

  /**
   * Inserts a DPErrorInformationOverflow record.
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
    final norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowDtls details)
    throws AppException, InformationalException {

    // The audit flag for this insert is read from its own configuration property once, at class
    // load, and defaults to false. A later change to the property is not picked up by this class.
    insert$da.execute(null, details);

  }

  /**
   * Manages a database operation.
   * 
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowDtls.class,
      norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowKey.class,
      DataAccess.kNoArg2Class, "read", "DPErrorInformationOverflow", "read",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPErrorInformationOverflow.read",
          false),
      null, false));

  /**
   * Reads and returns the data held for a DPErrorInformationOverflow record.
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
  public norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowDtls read(
    final norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    // The cast must match the result class registered in read$da, or a ClassCastException follows.
    // No not-found indicator is supplied, and forUpdate is passed through unchanged.
    DPErrorInformationOverflowDtls
      result =
        (DPErrorInformationOverflowDtls) read$da.execute(null, key, forUpdate);

    // return read details
    return result;

  }

  /**
   * Reads and returns the data held for a DPErrorInformationOverflow record.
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
  public norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowDtls read(
    final norvora.util.type.NotFoundIndicator nfIndicator,
    final norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    // The caller's nfIndicator is passed on, so a missing overflow record is reported through it
    // rather than through this method's result.
    DPErrorInformationOverflowDtls
      result =
        (DPErrorInformationOverflowDtls) read$da.execute(nfIndicator, key,
          forUpdate);

    // return read details
    return result;

  }

  /**
   * Reads and returns the data held for a DPErrorInformationOverflow record.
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
  public norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowDtls read(
    final norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowKey key)
    throws AppException, InformationalException {

    // This behaves the same as read(key, false), so the record is never read for update.
    DPErrorInformationOverflowDtls
      result =
        (DPErrorInformationOverflowDtls) read$da.execute(null, key, false);

    // return read details
    return result;

  }

  /**
   * Reads and returns the data held for a DPErrorInformationOverflow record.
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
  public norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowDtls read(
    final norvora.util.type.NotFoundIndicator nfIndicator,
    final norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowKey key)
    throws AppException, InformationalException {

    // This behaves the same as read(nfIndicator, key, false), so the record is never read for
    // update.
    DPErrorInformationOverflowDtls
      result =
        (DPErrorInformationOverflowDtls) read$da.execute(nfIndicator, key,
          false);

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
      norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowKey.class,
      DataAccess.kNoArg2Class, "remove", "DPErrorInformationOverflow",
      "remove",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPErrorInformationOverflow.remove",
          false),
      null, false));

  /**
   * Removes a DPErrorInformationOverflow record.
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
    final norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowKey key)
    throws AppException, InformationalException {

    // Only the record with this primary key is removed. Removal auditing has its own property,
    // read once when the class is loaded.
    remove$da.execute(null, key);

  }

}
