package norvora.util.internal.batch.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchGroupDescDtls;
import norvora.util.internal.batch.struct.BatchGroupDescDtlsList;
import norvora.util.internal.batch.struct.BatchGroupDescKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Data Access Implementation for BatchGroupDesc
 *
 */
public abstract class BatchGroupDesc implements
  norvora.util.internal.batch.intf.BatchGroupDesc {

  /**
   * Insert auditing defaults to true when the property is unset. Most operations in these classes
   * default to false. The value is read once, at class load.
   */
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchGroupDescDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "BatchGroupDesc",
      "insert",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchGroupDesc.insert",
        true), null, false, true));

  /**
   * Creates a BatchGroupDesc record.
   * @param details Represents a BatchGroupDescDtls structure, which contains
   * the details for the record to add.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void insert(final BatchGroupDescDtls details) throws AppException,
      InformationalException {
    insert$da.execute(null, details);
  }

  /**
   * Reads default to not audited, unlike insert and remove in this class. One instance serves all
   * four read overloads.
   */
  private final static DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      BatchGroupDescDtls.class,
      BatchGroupDescKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "BatchGroupDesc",
      "read",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchGroupDesc.read",
        false), null, false));

  /**
   * Performs a read of a BatchGroupDesc record.
   * @param key The key of the record to read.
   * @param forUpdate <code>true</code> if the record should be locked for
   * update, <code>false</code> otherwise.
   * @return A BatchGroupDescDtls object containing the details of the record
   * read.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public BatchGroupDescDtls read(final BatchGroupDescKey key,
      final boolean forUpdate) throws AppException, InformationalException {
    // A null stands in for the NotFoundIndicator. forUpdate is passed through unchanged.
    final BatchGroupDescDtls result = (BatchGroupDescDtls) read$da.execute(
      null, key, forUpdate);

    return result;
  }

  /**
   * @see #read(BatchGroupDescKey, boolean).
   */
  @Override
  public BatchGroupDescDtls read(final NotFoundIndicator nfIndicator,
      final BatchGroupDescKey key, final boolean forUpdate)
  throws AppException, InformationalException {
    final BatchGroupDescDtls result = (BatchGroupDescDtls) read$da.execute(
      nfIndicator, key, forUpdate);

    return result;
  }

  /**
   * @see #read(BatchGroupDescKey, boolean).
   */
  @Override
  public BatchGroupDescDtls read(final BatchGroupDescKey key)
  throws AppException, InformationalException {
    // forUpdate is fixed at false, so this overload never requests a lock.
    final BatchGroupDescDtls result = (BatchGroupDescDtls) read$da.execute(
      null, key, false);

    return result;
  }

  /**
   * @see #read(BatchGroupDescKey, boolean).
   */
  @Override
  public BatchGroupDescDtls read(final NotFoundIndicator nfIndicator,
      final BatchGroupDescKey key) throws AppException, InformationalException {
    final BatchGroupDescDtls result = (BatchGroupDescDtls) read$da.execute(
      nfIndicator, key, false);

    return result;
  }

  /**
   * Remove also defaults its audit property to true. Deletes are therefore audited unless the
   * property is explicitly set to false.
   */
  private final static DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchGroupDescKey.class,
      DataAccess.kNoArg2Class,
      "remove",
      "BatchGroupDesc",
      "remove",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchGroupDesc.remove",
        true), null, false));

  /**
   * Deletes a BatchGroupDesc record.
   * @param key The key of the record to delete.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void remove(final BatchGroupDescKey key) throws AppException,
      InformationalException {
    remove$da.execute(null, key);
  }

  /**
   * This uses kNoArg1Class and kNoWhereClause, so there is no key and no filter and every row is
   * returned. groupId sits in the order-clause position, so rows come back sorted by groupId.
   */
  private final static DataAccess readmulti$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      BatchGroupDescDtls.class,
      DataAccess.kNoArg1Class,
      DataAccess.kNoArg2Class,
      "nkreadmulti",
      "BatchGroupDesc",
      "readmulti",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchGroupDesc.readmulti",
        false), "groupId", DataAccess.kNoWhereClause));

  /**
   * Performs a readmulti from the BatchGroupDesc table.
   * @param rmop The readmulti operation object to allocate memory and call
   * back through.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void readmulti(final ReadmultiOperation<BatchGroupDescDtls> rmop)
  throws AppException, InformationalException {
    readmulti$da.execute(null, null, rmop, false);
  }

  /**
   * @see #readmulti(ReadmultiOperation).
   */
  @Override
  public BatchGroupDescDtlsList readmulti() throws AppException,
  InformationalException {
    final BatchGroupDescDtlsList result = new BatchGroupDescDtlsList();

    // result.dtls starts empty and is filled in groupId order. Pass 0 here, as the other
    // zero-sized list readers in these classes do.
    readmulti$da.execute(null, null,
      new StandardReadmultiOperation<BatchGroupDescDtls>(0, result.dtls, false),
      false);

    return result;
  }

}
