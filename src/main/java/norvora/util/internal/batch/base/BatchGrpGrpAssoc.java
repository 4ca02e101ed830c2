package norvora.util.internal.batch.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchGrpGrpAssocDtls;
import norvora.util.internal.batch.struct.BatchGrpGrpAssocDtlsList;
import norvora.util.internal.batch.struct.BatchGrpGrpAssocKey;
import norvora.util.internal.batch.struct.BatchGrpGrpAssocReadmultiKey;
import norvora.util.internal.batch.struct.BatchGrpGrpAssocReadmultiKey1;
import norvora.util.resources.Configuration;

/**
 * Data Access Implementation for BatchGrpGrpAssoc
 *
 */
public abstract class BatchGrpGrpAssoc implements
  norvora.util.internal.batch.intf.BatchGrpGrpAssoc {

  /**
   * Every operation in this class defaults to not audited when its property is unset.
   */
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchGrpGrpAssocDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "BatchGrpGrpAssoc",
      "insert",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchGrpGrpAssoc.insert",
        false), null, false, true));

  /**
   * Creates a BatchGrpGrpAssoc record.
   * @param details Represents a BatchGrpGrpAssocDtls structure, which contains
   * the details for the record to add.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void insert(final BatchGrpGrpAssocDtls details) throws AppException,
      InformationalException {
    insert$da.execute(null, details);
  }

  private final static DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchGrpGrpAssocKey.class,
      DataAccess.kNoArg2Class,
      "remove",
      "BatchGrpGrpAssoc",
      "remove",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchGrpGrpAssoc.remove",
        false), null, false));

  /**
   * Deletes a BatchGrpGrpAssoc record.
   * @param key The key of the record to delete.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void remove(final BatchGrpGrpAssocKey key) throws AppException,
      InformationalException {
    remove$da.execute(null, key);
  }

  /**
   * The order clause is groupId, then childGroupId, so rows for one group come back together with
   * their child groups in sequence. Rows are matched on BatchGrpGrpAssocReadmultiKey.
   */
  private final static DataAccess readmulti$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      BatchGrpGrpAssocDtls.class,
      BatchGrpGrpAssocReadmultiKey.class,
      DataAccess.kNoArg2Class,
      "readmulti",
      "BatchGrpGrpAssoc",
      "readmulti",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchGrpGrpAssoc.readmulti",
        false), "groupId, childGroupId", DataAccess.kNoWhereClause));

  /**
   * Performs a readmulti from the BatchGrpGrpAssoc table.
   * @param rmkey The key of the records to read.
   * @param rmop The readmulti operation object to allocate memory and call
   * back through.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void readmulti(final BatchGrpGrpAssocReadmultiKey rmkey,
      final ReadmultiOperation<BatchGrpGrpAssocDtls> rmop) throws AppException,
      InformationalException {
    // The caller's rmop is called back once per matching row. forUpdate is fixed at false.
    readmulti$da.execute(null, rmkey, rmop, false);
  }

  /**
   * @see #readmulti(BatchGrpGrpAssocReadmultiKey, ReadmultiOperation).
   */
  @Override
  public BatchGrpGrpAssocDtlsList readmulti(
    final BatchGrpGrpAssocReadmultiKey rmkey) throws AppException,
    InformationalException {
    final BatchGrpGrpAssocDtlsList result = new BatchGrpGrpAssocDtlsList();

    // result.dtls starts empty and collects the matching rows in groupId, childGroupId order. 0 is
    // passed, as in readmultichildid.
    readmulti$da.execute(null, rmkey,
      new StandardReadmultiOperation<BatchGrpGrpAssocDtls>(0, result.dtls,
        false), false);

    return result;
  }

  /**
   * This reads the same table with the same ordering as readmulti$da but matches on
   * BatchGrpGrpAssocReadmultiKey1. Its operation name is readmultichildid, so it has its own audit
   * property, separate from readmulti's.
   */
  private final static DataAccess readmultichildid$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      BatchGrpGrpAssocDtls.class,
      BatchGrpGrpAssocReadmultiKey1.class,
      DataAccess.kNoArg2Class,
      "readmulti",
      "BatchGrpGrpAssoc",
      "readmultichildid",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchGrpGrpAssoc.readmultichildid",
        false), "groupId, childGroupId", DataAccess.kNoWhereClause));

  /**
   * Performs a readmulti from the BatchGrpGrpAssoc table.
   * @param key The key of the records to read.
   * @param rmop The readmulti operation object to allocate memory and call
   * back through.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void readmultichildid(final BatchGrpGrpAssocReadmultiKey1 key,
      final ReadmultiOperation<BatchGrpGrpAssocDtls> rmop) throws AppException,
      InformationalException {
    readmultichildid$da.execute(null, key, rmop, false);
  }

  /**
   * @see #readmultichildid(BatchGrpGrpAssocReadmultiKey1, ReadmultiOperation).
   */
  @Override
  public BatchGrpGrpAssocDtlsList readmultichildid(
    final BatchGrpGrpAssocReadmultiKey1 key) throws AppException,
  InformationalException {
    final BatchGrpGrpAssocDtlsList result = new BatchGrpGrpAssocDtlsList();

    // This is filled the same way as readmulti(rmkey) but keyed by BatchGrpGrpAssocReadmultiKey1.
    readmultichildid$da.execute(null, key,
      new StandardReadmultiOperation<BatchGrpGrpAssocDtls>(0, result.dtls,
        false), false);

    return result;
  }

}
