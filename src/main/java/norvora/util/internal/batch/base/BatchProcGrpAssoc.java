package norvora.util.internal.batch.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchProcGrpAssocDtls;
import norvora.util.internal.batch.struct.BatchProcGrpAssocDtlsList;
import norvora.util.internal.batch.struct.BatchProcGrpAssocKey;
import norvora.util.internal.batch.struct.BatchProcGrpAssocReadmultiKey;
import norvora.util.internal.batch.struct.BatchProcGrpAssocReadmultiKey1;
import norvora.util.resources.Configuration;

/**
 * Data access base for the BatchProcGrpAssoc table. No read-by-key or modify operation is defined
 * here. Rows are added with insert, removed by key, and listed through the two readmulti queries.
 * Insert and remove default to audited, and both queries default to not audited. All flags are
 * read once, when the class is initialised.
 */
public abstract class BatchProcGrpAssoc
  implements norvora.util.internal.batch.intf.BatchProcGrpAssoc {

  /** cfc method insert */
  private static final DataAccess insert$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchProcGrpAssocDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "BatchProcGrpAssoc",
      "insert",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcGrpAssoc.insert",
        true
      ),
      null,
      false,
      true
    )
  );

  /**
   * This method provides data access logic to insert a BatchProcGrpAssoc table
   * entry into the database.
   *
   * @param details
   * Details to be put into the database
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public void insert(final BatchProcGrpAssocDtls details)
    throws AppException, InformationalException {
    // No NotFoundIndicator applies to an insert, so null is passed as the first argument.
    insert$da.execute(null, details);
  }

  /** cfc method remove */
  private static final DataAccess remove$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchProcGrpAssocKey.class,
      DataAccess.kNoArg2Class,
      "remove",
      "BatchProcGrpAssoc",
      "remove",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcGrpAssoc.remove",
        true
      ),
      null,
      false
    )
  );

  /**
   * This method provides data access to remove a BatchProcGrpAssoc table entry.
   *
   * @param key
   * Details to be removed
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public void remove(final BatchProcGrpAssocKey key) throws AppException,
    InformationalException {
    remove$da.execute(null, key);
  }

  /** cfc method readmulti */
  private static final DataAccess readmulti$da = DataAccessFactory.newInstance
  (
    new DatabaseMetaData(
      BatchProcGrpAssocDtls.class,
      BatchProcGrpAssocReadmultiKey.class,
      DataAccess.kNoArg2Class,
      "readmulti",
      "BatchProcGrpAssoc",
      "readmulti",
      Configuration.getBooleanProperty
      (
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcGrpAssoc.readmulti",
        false
      ),
      "groupId, processDefName",
      DataAccess.kNoWhereClause
    )
  );

  /**
   * This method provides data access logic to return all BatchProcGrpAssoc
   * table entries, given a readmulti key.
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
  public void readmulti(final BatchProcGrpAssocReadmultiKey rmkey,
    final ReadmultiOperation<BatchProcGrpAssocDtls> rmop) throws AppException,
    InformationalException {
    // Rows reach rmop ordered by groupId, then by processDefName.
    readmulti$da.execute(null, rmkey, rmop, false);
  }

  /**
   * This method provides data access logic to return all BatchProcGrpAssoc
   * table entries, given a readmulti key.
   *
   * @param rmkey
   * Readmulti key details to retrieve details from database
   *
   * @return <code>BatchProcGrpAssocDtlsList</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcGrpAssocDtlsList readmulti(
    final BatchProcGrpAssocReadmultiKey rmkey) throws AppException,
    InformationalException {
    BatchProcGrpAssocDtlsList result = new BatchProcGrpAssocDtlsList();
    // Passes 0 to the operation that fills result.dtls, not the configured readmulti maximum.
    readmulti$da.execute(null, rmkey, new StandardReadmultiOperation<BatchProcGrpAssocDtls>(
      0, result.dtls, false), false);
    return result;
  }

  /** cfc method readmultionprocessname */
  private static final DataAccess readmultionprocessname$da = DataAccessFactory
    .newInstance
    (
      new DatabaseMetaData(
        BatchProcGrpAssocDtls.class,
        BatchProcGrpAssocReadmultiKey1.class,
        DataAccess.kNoArg2Class,
        "readmulti",
        "BatchProcGrpAssoc",
        "readmultionprocessname",
        Configuration.getBooleanProperty
        (
          "norvora.audit.audittrail.norvora.util.internal.batch.BatchProcGrpAssoc.readmultionprocessname",
          false
        ),
        "groupId, processDefName",
        DataAccess.kNoWhereClause
      )
    );

  /**
   * This method provides data access logic to return all BatchProcGrpAssoc
   * table entries, given a readmulti key.
   *
   * @param key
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
  public void readmultionprocessname(
    final BatchProcGrpAssocReadmultiKey1 key,
    final ReadmultiOperation<BatchProcGrpAssocDtls> rmop) throws AppException,
      InformationalException {
    // Same order clause and result type as readmulti. Only the key type,
    // BatchProcGrpAssocReadmultiKey1, differs, so that key's fields decide which rows match.
    readmultionprocessname$da.execute(null, key, rmop, false);
  }

  /**
   * This method provides data access logic to return all BatchProcGrpAssoc
   * table entries, given a readmulti key.
   *
   * @param key
   * Readmulti key details to retrieve details from database
   *
   * @return <code>BatchProcGrpAssocDtlsList</code>
   *
   * @throws AppException Generic applications exception
   * a generic application level exception
   *
   *  @throws InformationalException Generic informational exception class for
   * informational message details
   *
   */
  @Override
  public BatchProcGrpAssocDtlsList readmultionprocessname(
    final BatchProcGrpAssocReadmultiKey1 key) throws AppException,
    InformationalException {
    BatchProcGrpAssocDtlsList result = new BatchProcGrpAssocDtlsList();
    // As in readmulti(rmkey), 0 is passed rather than Configuration.getReadMultiMax().
    readmultionprocessname$da
      .execute(null, key,
        new StandardReadmultiOperation<BatchProcGrpAssocDtls>(
          0, result.dtls, false), false);
    return result;
  }
}
