package norvora.util.internal.batch.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchParamDefReadmultiKey;
import norvora.util.internal.batch.struct.BatchProcDescTranslationDtls;
import norvora.util.internal.batch.struct.BatchProcDescTranslationDtlsList;
import norvora.util.internal.batch.struct.BatchProcDescTranslationKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Data access base for the BatchProcDescTranslation table. As in BatchProcDesc, each DataAccess
 * and its audit flag are fixed when the class is initialised. Here every operation defaults to not
 * audited, including insert, modify and remove.
 */
public abstract class BatchProcDescTranslation
  implements norvora.util.internal.batch.intf.BatchProcDescTranslation {

  /** cfc method insert */
  private static final DataAccess insert$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchProcDescTranslationDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "BatchProcDescTranslation",
      "insert",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcDescTranslation.insert",
        false
      ),
      null,
      false,
      true
    )
  );

  /**
   * This method inserts a BatchProcDescTranslation into the database.
   * @param details - Batch process description table details.
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  
  public void insert(final BatchProcDescTranslationDtls details)
    throws AppException,
      InformationalException {
    // No NotFoundIndicator applies to an insert, so null is passed as the first argument.
    insert$da.execute(null, details);
  }

  /** cfc method modify */
  private static final DataAccess modify$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchProcDescTranslationKey.class,
      BatchProcDescTranslationDtls.class,
      "modify",
      "BatchProcDescTranslation",
      "modify",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcDescTranslation.modify",
        false
      ),
      null,
      false,
      true
    )
  );

  /**
   * The method provides data access logic to modify a
   * BatchProcDescTranslation table entry in the database.
   *
   * @param key
   * A id primary key.
   * @param details
   * The details to be modified.
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   */
  @Override
  
  public void modify(final BatchProcDescTranslationKey key,
    final BatchProcDescTranslationDtls details)
    throws AppException,
      InformationalException {
    // The key goes first and the details second, matching the argument classes declared in
    // modify$da. That metadata declares no result class, so nothing is returned.
    modify$da.execute(null, key, details);
  }

  /** cfc method remove */
  private static final DataAccess remove$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchProcDescTranslationKey.class,
      DataAccess.kNoArg2Class,
      "remove",
      "BatchProcDescTranslation",
      "remove",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcDescTranslation.remove",
        false
      ),
      null,
      false
    )
  );

  /**
   * The method provides data access logic to remove a BatchProcDescTranslation
   * table entry from the database.
   *
   * @param key
   * Details to be removed
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   */
  @Override
  
  public void remove(final BatchProcDescTranslationKey key)
    throws AppException,
      InformationalException {
    // remove$da declares no result class, so the removal returns nothing to the caller.
    remove$da.execute(null, key);
  }

  /** cfc method readAllBatchProcDescTranslation */
  private static final DataAccess readAllBatchProcDescTranslation$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
    BatchProcDescTranslationDtls.class, BatchParamDefReadmultiKey.class,
    DataAccess.kNoArg2Class, "readmulti", "BatchProcDescTranslation",
    "readAllBatchProcDescTranslation",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcDescTranslation.readAllBatchProcDescTranslation",
      false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * This method provides data access logic to read a multiple BatchProcDescTranslation table
   * entries from the database, given a BatchParamDef key.
   *
   * @param key A BatchParamDef readmulti key.
   * @param rmop Readmulti operation which is called for each of the rows retrieved.
   *
   * @throws AppException
   * Generic applications exception a generic application level exception
   *
   * @throws InformationalException
   * Generic informational exception class for informational message details
   */
  @Override
  
  public void readAllBatchProcDescTranslation(
    final BatchParamDefReadmultiKey key,
    final ReadmultiOperation<BatchProcDescTranslationDtls> rmop)
    throws AppException,

    InformationalException {
    // The key type is BatchParamDefReadmultiKey, the same type BatchProcDesc.readmulti takes. No
    // order clause is set, so the row order is not fixed here.
    readAllBatchProcDescTranslation$da.execute(null, key, rmop, false);
  }

  /**
   * This method provides data access logic to read a multiple BatchProcDescTranslation table
   * entries from the database, given a BatchParamDef key.
   *
   * @param key A BatchParamDef readmulti key.
   *
   * @return <code>BatchProcDescTranslationDtlsList</code> list containing BatchProcDescTranslation read
   *
   * @throws AppException
   * Generic applications exception a generic application level exception
   *
   * @throws InformationalException
   * Generic informational exception class for informational message details
   */
  @Override
  
  public BatchProcDescTranslationDtlsList readAllBatchProcDescTranslation(
    final BatchParamDefReadmultiKey key)
    throws AppException,

    InformationalException {
    BatchProcDescTranslationDtlsList result = new BatchProcDescTranslationDtlsList();

    // Unlike the list readers that pass 0, this passes Configuration.getReadMultiMax(), which is
    // fetched on each call.
    readAllBatchProcDescTranslation$da.execute(null, key,
      new StandardReadmultiOperation<BatchProcDescTranslationDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  /** cfc method read */
  private static final DataAccess read$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      BatchProcDescTranslationDtls.class,
      BatchProcDescTranslationKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "BatchProcDescTranslation",
      "read",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcDescTranslation.read",
        false
      ),
      null,
      false
    )
  );

  /**
   * The method provides data access logic to read a BatchProcDescTranslation
   * table entry from the database, given an id primary key.
   *
   * @param key
   * The primary key.
   * @param forUpdate
   * Flag that indicates whether the record is being selected for update.
   *
   * @return The given <code>BatchProcDescTranslationDtls</code> corresponding to
   * a <code>BatchProcDescTranslationKey</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   */
  @Override
  
  public BatchProcDescTranslationDtls read(final BatchProcDescTranslationKey key,
    final boolean forUpdate)
    throws AppException,
      InformationalException {

    // The cast must match the result class of read$da, which is BatchProcDescTranslationDtls. If
    // either is changed alone, the cast fails at runtime.
    return (BatchProcDescTranslationDtls) read$da.execute(null, key, forUpdate);
  }

  /**
   * The method provides data access logic to read a BatchProcDescTranslation
   * table entry from the database, given a BatchProcDescTranslation
   * primary key. If the entry does not exist, then a not found indicator is
   * returned.
   *
   * @param nfIndicator
   * NotFoundIndicator to return if record is not found
   * @param key
   * A BatchProcDescTranslation primary key.
   * @param forUpdate
   * Flag that indicates whether the record is being selected for update.
   *
   * @return The given <code>BatchProcDescTranslationDtls</code> corresponding
   * to a <code>BatchProcDescTranslationKey</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   */
  @Override
  
  public BatchProcDescTranslationDtls read(
    final NotFoundIndicator nfIndicator, final BatchProcDescTranslationKey key,
    final boolean forUpdate)
    throws AppException,
      InformationalException {

    // The caller's indicator is passed through, so an absent row is reported through it.
    return (BatchProcDescTranslationDtls) read$da.execute(nfIndicator, key,
      forUpdate);
  }

  /**
   * The method provides data access logic to read a BatchProcDescTranslation
   * table entry from the database, given id the primary key.
   *
   * @param key
   * A BatchProcDescTranslation primary key.
   *
   * @return The given <code>BatchProcDescTranslationDtls</code> corresponding
   * to a <code>BatchProcDescTranslationKey</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   */
  @Override
  
  public BatchProcDescTranslationDtls read(final BatchProcDescTranslationKey key)
    throws AppException,
      InformationalException {

    // Equivalent to read(key, false): no indicator, and the row is never selected for update.
    return (BatchProcDescTranslationDtls) read$da.execute(null, key, false);
  }

  /**
   * The method provides data access logic to read a BatchProcDescTranslation
   * table entry from the database, given an id primary key. If the
   * entry does not exist, then a not found indicator is returned.
   *
   * @param nfIndicator
   * NotFoundIndicator to return if record is not found
   * @param key
   * A BatchProcDescTranslation primary key.
   *
   * @return The <code>BatchProcDescTranslationDtls</code> corresponding
   * to a <code>BatchProcDescTranslationKey</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   */
  @Override
  
  public BatchProcDescTranslationDtls read(
    final NotFoundIndicator nfIndicator, final BatchProcDescTranslationKey key)
    throws AppException,
      InformationalException {

    // Equivalent to read(nfIndicator, key, false).
    return (BatchProcDescTranslationDtls) read$da.execute(nfIndicator, key,
      false);
  }
}
