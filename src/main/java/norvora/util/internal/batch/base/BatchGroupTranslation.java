package norvora.util.internal.batch.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchGroupTranslationDtls;
import norvora.util.internal.batch.struct.BatchGroupTranslationDtlsList;
import norvora.util.internal.batch.struct.BatchGroupTranslationKey;
import norvora.util.internal.batch.struct.BatchGroupTranslationKeyStruct1;
import norvora.util.resources.Configuration;

/**
 * Data Access Implementation for BatchGroupTranslation
 *
 */
public abstract class BatchGroupTranslation implements
  norvora.util.internal.batch.intf.BatchGroupTranslation {

  /**
   * Every operation in this class falls back to false for auditing when its property is unset.
   */
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchGroupTranslationDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "BatchGroupTranslation",
      "insert",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchGroupTranslation.insert",
        false), null, false, true));

  /**
   * Creates a BatchGroupTranslation record.
   * @param details Represents a BatchGroupTranslationDtls structure, which
   * contains the details for the record to add.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void insert(final BatchGroupTranslationDtls details)
  throws AppException, InformationalException {
    insert$da.execute(null, details);
  }

  /**
   * Modify has no result class, unlike BatchErrorCodes, and the call does not use execute's return
   * value.
   */
  private final static DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchGroupTranslationKey.class,
      BatchGroupTranslationDtls.class,
      "modify",
      "BatchGroupTranslation",
      "modify",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchGroupTranslation.modify",
        false), null, false, true));

  /**
   * Updates a BatchGroupTranslation record.
   * @param key The key of the record to update.
   * @param details Represents a BatchGroupTranslationDtls structure, which
   * contains the details to update the record with.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void modify(final BatchGroupTranslationKey key,
      final BatchGroupTranslationDtls details) throws AppException,
      InformationalException {
    // The key selects the row and details supplies the values written to it.
    modify$da.execute(null, key, details);
  }

  private final static DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchGroupTranslationKey.class,
      DataAccess.kNoArg2Class,
      "remove",
      "BatchGroupTranslation",
      "remove",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchGroupTranslation.remove",
        false), null, false));

  /**
   * Deletes a BatchGroupTranslation record.
   * @param key The key of the record to delete.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void remove(final BatchGroupTranslationKey key) throws AppException,
      InformationalException {
    remove$da.execute(null, key);
  }

  /**
   * No order clause is set, so nothing in this query fixes the row order and callers should not
   * rely on it. Rows are matched on the fields of BatchGroupTranslationKeyStruct1.
   */
  private final static DataAccess readAllTranslation$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      BatchGroupTranslationDtls.class,
      BatchGroupTranslationKeyStruct1.class,
      DataAccess.kNoArg2Class,
      "readmulti",
      "BatchGroupTranslation",
      "readAllTranslation",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchGroupTranslation.readAllTranslation",
        false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Performs a readmulti from the BatchGroupTranslation table.
   * @param key The key of the records to read.
   * @param rmop The readmulti operation object to allocate memory and call
   * back through.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void readAllTranslation(final BatchGroupTranslationKeyStruct1 key,
      ReadmultiOperation<BatchGroupTranslationDtls> rmop) throws AppException,
      InformationalException {
    readAllTranslation$da.execute(null, key, rmop, false);
  }

  /**
   * @see #readAllTranslation(BatchGroupTranslationKeyStruct1,
   * ReadmultiOperation).
   */
  @Override
  public BatchGroupTranslationDtlsList readAllTranslation(
    final BatchGroupTranslationKeyStruct1 key) throws AppException,
  InformationalException {
    final BatchGroupTranslationDtlsList result = new BatchGroupTranslationDtlsList();

    // This is the only list reader in these classes that sizes its operation with
    // Configuration.getReadMultiMax() rather than 0. The setting is fetched on every call, not
    // once at class load.
    readAllTranslation$da.execute(
      null,
      key,
      new StandardReadmultiOperation<BatchGroupTranslationDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

}
