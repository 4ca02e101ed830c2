package norvora.util.internal.batch.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchParamDefReadmultiKey;
import norvora.util.internal.batch.struct.BatchProcDescDtls;
import norvora.util.internal.batch.struct.BatchProcDescDtlsList;
import norvora.util.internal.batch.struct.BatchProcDescKey;
import norvora.util.internal.batch.struct.BatchProcDescModifyDetails;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Data access base for the BatchProcDesc table. Each operation uses one static DataAccess built
 * from its DatabaseMetaData when the class is initialised. Each audit-trail property is therefore
 * read only once, at that point, and changing it later has no effect until the class is loaded
 * again. In this class insert, modify and remove default to audited, while read, readAll,
 * readmulti and modifyBatchType default to not audited.
 */
public abstract class BatchProcDesc
  implements norvora.util.internal.batch.intf.BatchProcDesc {

  /** cfc method insert */
  private static final DataAccess insert$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchProcDescDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "BatchProcDesc",
      "insert",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcDesc.insert",
        true
      ),
      null,
      true,
      true
    )
  );

  /**
   * This method inserts a BatchProcDesc into the database.
   * @param details - Batch process description table details.
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void insert(final BatchProcDescDtls details)
    throws AppException,
      InformationalException {
    // No NotFoundIndicator applies to an insert, so null is passed as the first argument.
    insert$da.execute(null, details);
  }

  /** cfc method read */
  private static final DataAccess read$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      BatchProcDescDtls.class,
      BatchProcDescKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "BatchProcDesc",
      "read",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcDesc.read",
        false
      ),
      null,
      false
    )
  );

  /**
   * This method provides data access logic to read a BatchProcDesc table
   * entry from the database, given a BatchProcDesc
   * primary key.
   *
   * @param key
   * A BatchProcDesc primary key.
   * @param forUpdate
   * Flag that indicates whether the record is being selected for update.
   *
   * @return The given <code>BatchProcDescDtls</code>
   * corresponding to a <code>BatchProcDescKey</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcDescDtls read(final BatchProcDescKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    // The cast must match the result class given to read$da. If one is changed without the other,
    // the cast fails at runtime with a ClassCastException.
    BatchProcDescDtls result =
      (BatchProcDescDtls) read$da.execute(null, key, forUpdate);
    return result;
  }

  /**
   * This method provides data access logic to read a BatchProcDesc table
   * entry from the database, given a BatchProcDesc
   * primary key. If the entry does not exist, then a not found indicator is
   * returned.
   *
   * @param nfIndicator
   * NotFoundIndicator to return if record is not found
   * @param key
   * A BatchProcDesc primary key.
   * @param forUpdate
   * Flag that indicates whether the record is being selected for update.
   *
   * @return <code>BatchProcDescDtls</code> corresponding to a primary key
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcDescDtls read(final NotFoundIndicator nfIndicator,
    final BatchProcDescKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    // The caller's indicator is handed through unchanged, so an absent row is reported through it
    // rather than through the null-indicator path the other overloads use.
    BatchProcDescDtls result =
      (BatchProcDescDtls) read$da.execute(nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * This method provides data access logic to read a BatchProcDesc table
   * entry from the database, given the primary key.
   *
   * @param key
   * A BatchProcDesc primary key.
   *
   * @return <code>BatchProcDescDtls</code> corresponding to a primary key
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcDescDtls read(final BatchProcDescKey key)
    throws AppException, InformationalException {

    // Equivalent to read(key, false): no indicator, and the row is never selected for update.
    BatchProcDescDtls result = (BatchProcDescDtls)
      read$da.execute(null, key, false);
    return result;
  }

  /**
   * This method provides data access logic to read a BatchProcDesc table
   * entry from the database, given a BatchProcDesc
   * primary key. If the entry does not exist, then a not found indicator is
   * returned.
   *
   * @param nfIndicator
   * NotFoundIndicator to return if record is not found
   * @param key
   * A BatchProcDesc primary key.
   *
   * @return <code>BatchProcDescDtls</code> corresponding to a primary key
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcDescDtls read(final NotFoundIndicator nfIndicator,
    final BatchProcDescKey key) throws AppException, InformationalException {

    // Equivalent to read(nfIndicator, key, false).
    BatchProcDescDtls result =
      (BatchProcDescDtls) read$da.execute(nfIndicator, key, false);
    return result;
  }

  /** cfc method modify */
  private static final DataAccess modify$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      BatchProcDescDtls.class,
      BatchProcDescKey.class,
      BatchProcDescDtls.class,
      "modify",
      "BatchProcDesc",
      "modify",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcDesc.modify",
        true
      ),
      null,
      true,
      true
    )
  );

  /**
   * This method provides data access logic to modify a BatchProcDesc table
   * entry in the database.
   *
   * @param key
   * An BatchProcDesc primary key.
   *
   * @param details
   * The details to be modified.
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public void modify(final BatchProcDescKey key,
    final BatchProcDescDtls details) throws AppException, InformationalException {
    // The key goes first and the details second, matching the argument classes declared in
    // modify$da (BatchProcDescKey, then BatchProcDescDtls).
    modify$da.execute(null, key, details);
  }

  /** cfc method readAll */
  private static final DataAccess readAll$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      BatchProcDescDtls.class,
      DataAccess.kNoArg1Class,
      DataAccess.kNoArg2Class,
      "nkreadmulti",
      "BatchProcDesc",
      "readAll",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcDesc.readAll",
        false
      ),
      "processDefName",
      DataAccess.kNoWhereClause
    )
  );

  /**
   * This method provides data access logic to read all BatchProcDesc table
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
  public void readAll(final ReadmultiOperation<BatchProcDescDtls> rmop)
    throws AppException, InformationalException {
    // The key is null because readAll$da declares no first argument class. Rows reach rmop sorted
    // by processDefName.
    readAll$da.execute(null, null, rmop, false);
  }

  /**
   * This method provides data access logic to read all BatchProcDesc table
   * entries.
   *
   *
   * @return <code>BatchProcDescDtlsList</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcDescDtlsList readAll() throws AppException,
    InformationalException {
    BatchProcDescDtlsList result = new BatchProcDescDtlsList();
    // Passes 0 to the operation that fills result.dtls. This differs from readmulti, which passes
    // Configuration.getReadMultiMax(), so the two list readers do not share a setting.
    readAll$da.execute(null, null, new StandardReadmultiOperation<BatchProcDescDtls>(
      0, result.dtls, false), false);
    return result;
  }

  /** cfc method remove */
  private static final DataAccess remove$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchProcDescKey.class,
      DataAccess.kNoArg2Class,
      "remove",
      "BatchProcDesc",
      "remove",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcDesc.remove",
        true
      ),
      null,
      false
    )
  );

  /**
   * This method provides data access logic to remove a BatchProcDesc table
   * entry from the database.
   *
   * @param key
   * An BatchProcDesc primary key.for remove
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public void remove(BatchProcDescKey key) throws AppException,
    InformationalException {
    remove$da.execute(null, key);
  }

  /** cfc method readmulti */
  private static final DataAccess readmulti$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      BatchProcDescDtls.class,
      BatchParamDefReadmultiKey.class,
      DataAccess.kNoArg2Class,
      "readmulti",
      "BatchProcDesc",
      "readmulti",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcDesc.readmulti",
        false
      ),
      DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause
    )
  );

  /**
   * This method provides data access logic to read a multiple BatchProcDesc
   * table entries from the database, given a BatchParamDef key.
   *
   * @param key
   * A BatchParamDef readmulti key.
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
  public void readmulti(final BatchParamDefReadmultiKey key,
    final ReadmultiOperation<BatchProcDescDtls> rmop) throws AppException,
    InformationalException {
    // readmulti$da has no order clause, so the order of rows handed to rmop is not fixed by this
    // class.
    readmulti$da.execute(null, key, rmop, false);
  }

  /**
   * This method provides data access logic to read a multiple BatchProcDesc
   * table entries from the database, given a BatchParamDef key.
   *
   * @param key
   * A BatchParamDef readmulti key.
   *
   * @return <code>BatchProcDescDtlsList</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcDescDtlsList readmulti(final BatchParamDefReadmultiKey key)
    throws AppException, InformationalException {
    BatchProcDescDtlsList result = new BatchProcDescDtlsList();
    // Configuration.getReadMultiMax() is fetched on every call, not once at class initialisation
    // as the audit flags are.
    readmulti$da.execute(null, key, new StandardReadmultiOperation<BatchProcDescDtls>(
      Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  /** cfc method modifyBatchType */
  private static final DataAccess modifyBatchType$da = DataAccessFactory
    .newInstance
    (
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        BatchProcDescKey.class,
        BatchProcDescModifyDetails.class,
        "nsmodify",
        "BatchProcDesc",
        "modifyBatchType",
        Configuration.getBooleanProperty
        (
          "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcDesc.modifyBatchType",
          false
        ),
        null,
        false,
        true
      )
    );

  /**
   * Modify the batch type of a BatchProcDesc table entry in the database.
   *
   * @param key
   * An BatchProcDesc primary key.
   *
   * @param dtls
   * The details to be modified.
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public void modifyBatchType(final BatchProcDescKey key,
    final BatchProcDescModifyDetails dtls) throws AppException,
    InformationalException {
    // Takes BatchProcDescModifyDetails rather than the full BatchProcDescDtls, as declared in
    // modifyBatchType$da. Its audit flag defaults to false, unlike the one for modify.
    modifyBatchType$da.execute(null, key, dtls);
  }
}
