package norvora.util.internal.batch.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchProcRequestDtls;
import norvora.util.internal.batch.struct.BatchProcRequestDtlsList;
import norvora.util.internal.batch.struct.BatchProcRequestKey;
import norvora.util.internal.batch.struct.BatchProcRequestReadmultiDetails1;
import norvora.util.internal.batch.struct.BatchProcRequestReadmultiDetails1List;
import norvora.util.internal.batch.struct.BatchProcRequestReadmultiKey;
import norvora.util.internal.batch.struct.BatchProcRequestReadmultiKey1;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Data access base for the BatchProcRequest table. Every operation here defaults to not audited,
 * and each flag is read once, when the class is initialised. readmulti and readallrequests return
 * BatchProcRequestDtls, while readmultiuserid returns the narrower
 * BatchProcRequestReadmultiDetails1.
 */
public abstract class BatchProcRequest
  implements norvora.util.internal.batch.intf.BatchProcRequest {

  /** cfc method insert */
  private static final DataAccess insert$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchProcRequestDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "BatchProcRequest",
      "insert",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcRequest.insert",
        false
      ),
      null,
      false,
      true
    )
  );

  /**
   * This method provides data access logic to insert a BatchProcRequest table
   * entry into the database.
   *
   * @param details
   * Details to be inserted into database
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public void insert(final BatchProcRequestDtls details)
    throws AppException,
      InformationalException {
    // No NotFoundIndicator applies to an insert, so null is passed as the first argument.
    insert$da.execute(null, details);
  }

  /** cfc method read */
  private static final DataAccess read$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      BatchProcRequestDtls.class,
      BatchProcRequestKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "BatchProcRequest",
      "read",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcRequest.read",
        false
      ),
      null,
      false
    )
  );

  /**
   * This method provides data access logic to read a BatchProcRequest table
   * entry from the database, given a BatchProcRequest
   * primary key.
   *
   * @param key
   * A BatchProcRequest primary key.
   * @param forUpdate
   * Flag that indicates whether the record is being selected for update.
   *
   * @return The given <code>BatchProcRequestDtls</code>
   * corresponding to a <code>BatchProcRequestKey</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   */
  @Override
  public BatchProcRequestDtls read(final BatchProcRequestKey key,
    final boolean forUpdate) throws AppException,
    InformationalException {

    // The cast must match the result class of read$da, which is BatchProcRequestDtls. If either is
    // changed alone, the cast fails at runtime.
    BatchProcRequestDtls result =
      (BatchProcRequestDtls) read$da.execute(null, key, forUpdate);
    return result;
  }

  /**
   * This method provides data access logic to read a BatchProcRequest table
   * entry from the database, given a BatchProcRequest
   * primary key. If the entry does not exist, then a not found indicator is
   * returned.
   *
   * @param nfIndicator
   * NotFoundIndicator to return if record is not found
   * @param key
   * A BatchProcRequest primary key.
   * @param forUpdate
   * Flag that indicates whether the record is being selected for update.
   *
   * @return The given <code>BatchProcRequestDtls</code>
   * corresponding to a <code>BatchProcRequestKey</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcRequestDtls read(final NotFoundIndicator nfIndicator,
    final BatchProcRequestKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    // The caller's indicator is passed through, so an absent row is reported through it rather
    // than through the null-indicator path.
    BatchProcRequestDtls result =
      (BatchProcRequestDtls) read$da.execute(nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * This method provides data access logic to read a BatchProcRequest table
   * entry from the database, given a BatchProcRequest
   * primary key.
   *
   * @param key
   * A BatchProcRequest primary key.
   *
   * @return <code>BatchProcRequestDtls</code>
   * corresponding to a <code>BatchProcRequestKey</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcRequestDtls read(final BatchProcRequestKey key)
    throws AppException, InformationalException {

    // Equivalent to read(key, false): no indicator, and the row is never selected for update.
    BatchProcRequestDtls result = (BatchProcRequestDtls)
      read$da.execute(null, key, false);
    return result;
  }

  /**
   * This method provides data access logic to read a BatchProcRequest table
   * entry from the database, given a BatchProcRequest
   * primary key. If the entry does not exist, then a not found indicator is
   * returned.
   *
   * @param nfIndicator
   * NotFoundIndicator to return if record is not found
   * @param key
   * A BatchProcRequest primary key.
   *
   * @return <code>BatchProcRequestDtls</code>
   * corresponding to a <code>BatchProcRequestKey</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcRequestDtls read(final NotFoundIndicator nfIndicator,
    final BatchProcRequestKey key) throws AppException, InformationalException {

    // Equivalent to read(nfIndicator, key, false).
    BatchProcRequestDtls result =
      (BatchProcRequestDtls) read$da.execute(nfIndicator, key, false);
    return result;
  }

  /** cfc method remove */
  private static final DataAccess remove$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchProcRequestKey.class,
      DataAccess.kNoArg2Class,
      "remove",
      "BatchProcRequest",
      "remove",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcRequest.remove",
        false
      ),
      null,
      false
    )
  );

  /**
   * This method provides data access logic to remove a BatchProcRequest table
   * entry from the database, given a BatchProcRequest
   * primary key.
   *
   * @param key
   * A BatchProcRequest primary key.
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public void remove(final BatchProcRequestKey key)
    throws AppException, InformationalException {
    // remove$da declares no result class, so the removal returns nothing to the caller.
    remove$da.execute(null, key);
  }

  /** cfc method readmulti */
  private static final DataAccess readmulti$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      BatchProcRequestDtls.class,
      BatchProcRequestReadmultiKey.class,
      DataAccess.kNoArg2Class,
      "readmulti",
      "BatchProcRequest",
      "readmulti",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcRequest.readmulti",
        false
      ),
      "processRequestId",
      DataAccess.kNoWhereClause
    )
  );

  /**
   * This method provides data access logic to read multiple entries from the
   * BatchProcRequest table, given a readmulti key.
   *
   * @param rmkey
   * Readmulti key details to retrieve details from database
   *
   * @param rmop
   * Readmulti operation which is called for each of the rows retrieved.
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public void readmulti(final BatchProcRequestReadmultiKey rmkey,
    final ReadmultiOperation<BatchProcRequestDtls> rmop) throws AppException,
    InformationalException {
    // Rows reach rmop ordered by processRequestId.
    readmulti$da.execute(null, rmkey, rmop, false);
  }

  /**
   * This method provides data access logic to read multiple entries from the
   * BatchProcRequest table, given a readmulti key.
   *
   * @param rmkey
   * Readmulti key details to retrieve details from database
   *
   *
   * @return <code>BatchProcRequestDtlsList</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcRequestDtlsList readmulti(
    final BatchProcRequestReadmultiKey rmkey) throws AppException,
    InformationalException {
    BatchProcRequestDtlsList result = new BatchProcRequestDtlsList();
    // Passes 0 to the operation that fills result.dtls, not Configuration.getReadMultiMax().
    readmulti$da.execute(null, rmkey,
      new StandardReadmultiOperation<BatchProcRequestDtls>(0, result.dtls, false),
      false);
    return result;
  }

  /** cfc method readmultiuserid */
  private static final DataAccess readmultiuserid$da = DataAccessFactory
    .newInstance
    (
      new DatabaseMetaData(
        BatchProcRequestReadmultiDetails1.class,
        BatchProcRequestReadmultiKey1.class,
        DataAccess.kNoArg2Class,
        "nsreadmulti",
        "BatchProcRequest",
        "readmultiuserid",
        Configuration.getBooleanProperty
        (
          "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcRequest.readmultiuserid",
          false
        ),
        "timeRequested, processRequestId",
        DataAccess.kNoWhereClause
      )
    );

  /**
   * This method provides data access logic to return the BatchProcRequest table
   * entries matching the filter details in the given key.
   *
   * @param rmop Readmulti operation which is called for each of the rows retrieved.
   * @param key a BatchProcRequestReadmultiKey1 key contains details of filter condition
   *
   * @throws AppException
   * Generic applications exception a generic application level exception
   *
   * @throws InformationalException
   * Generic informational exception class for informational message details
   */
  @Override
  public void readmultiuserid(
    final BatchProcRequestReadmultiKey1 key,
    final ReadmultiOperation<BatchProcRequestReadmultiDetails1> rmop)
    throws AppException,

    InformationalException {
    // Rows are ordered by timeRequested, then by processRequestId when two requests share the same
    // timeRequested.
    readmultiuserid$da.execute(null, key, rmop, false);
  }

  /**
   * This method provides data access logic to return the BatchProcRequest table
   * entries matching the filter details in the given key.
   *
   * @param key a BatchProcRequestReadmultiKey1 key contains details of filter condition
   *
   * @return <code>BatchProcRequestReadmultiDetails1List</code>
   *
   * @throws AppException
   * Generic applications exception a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcRequestReadmultiDetails1List readmultiuserid(
    final BatchProcRequestReadmultiKey1 key)
    throws AppException,

    InformationalException {
    BatchProcRequestReadmultiDetails1List result = new BatchProcRequestReadmultiDetails1List();
    // The list holds BatchProcRequestReadmultiDetails1, matching the result class of
    // readmultiuserid$da, not full BatchProcRequestDtls. As in the other list readers of this
    // class, 0 is passed.
    readmultiuserid$da.execute(null, key,
      new StandardReadmultiOperation<BatchProcRequestReadmultiDetails1>(0,
        result.dtls, false), false);
    return result;
  }

  /** cfc method readallrequests */
  private static final DataAccess readallrequests$da = DataAccessFactory
    .newInstance
    (
      new DatabaseMetaData(
        BatchProcRequestDtls.class,
        DataAccess.kNoArg1Class,
        DataAccess.kNoArg2Class,
        "nkreadmulti",
        "BatchProcRequest",
        "readallrequests",
        Configuration.getBooleanProperty
        (
          "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcRequest.readallrequests",
          false
        ),
        "timeRequested, processRequestId",
        DataAccess.kNoWhereClause
      )
    );

  /**
   * This method provides data access logic to return all BatchProcRequest table
   * entries.
   *
   * @param rmop
   * Readmulti operation which is called for each of the rows retrieved.
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public void readallrequests(final ReadmultiOperation<BatchProcRequestDtls> rmop)
    throws AppException, InformationalException {
    // The key is null because readallrequests$da declares no first argument class. Every row is
    // passed to rmop in timeRequested, then processRequestId order.
    readallrequests$da.execute(null, null, rmop, false);
  }

  /**
   * This method provides data access logic to return all BatchProcRequest table
   * entries.
   *
   *
   * @return <code>BatchProcRequestDtlsList</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcRequestDtlsList readallrequests() throws AppException,
    InformationalException {
    BatchProcRequestDtlsList result = new BatchProcRequestDtlsList();
    // Passes 0, as readmulti does, rather than the configured readmulti maximum.
    readallrequests$da.execute(null, null,
      new StandardReadmultiOperation<BatchProcRequestDtls>(0, result.dtls, false),
      false);
    return result;
  }

}
