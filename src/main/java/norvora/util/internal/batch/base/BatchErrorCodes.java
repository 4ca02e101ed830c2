package norvora.util.internal.batch.base;

import norvora.util.administration.struct.BatchErrorCodesDetails;
import norvora.util.administration.struct.BatchErrorCodesDetailsList;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchErrorCodesDtls;
import norvora.util.internal.batch.struct.BatchErrorCodesKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Data Access Implementation for BatchErrorCodes
 *
 */
public abstract class BatchErrorCodes implements
  norvora.util.internal.batch.intf.BatchErrorCodes {

  /**
   * Built once when the class loads and shared by all four read overloads. The audit flag is taken
   * from its property at that moment only and is false when the property is unset, so changing the
   * property later does not affect this instance.
   */
  private final static DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      BatchErrorCodesDtls.class,
      BatchErrorCodesKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "BatchErrorCodes",
      "read",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchErrorCodes.read",
        false), null, false));

  /**
   * Performs a read of a BatchErrorCodes record.
   * @param key The key of the record to read.
   * @param forUpdate <code>true</code> if the record should be locked for
   * update, <code>false</code> otherwise.
   * @return A BatchErrorCodesDtls object containing the details of the record
   * read.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public BatchErrorCodesDtls read(final BatchErrorCodesKey key,
      final boolean forUpdate) throws AppException, InformationalException {
    // A null stands in for the NotFoundIndicator. The forUpdate value is passed through unchanged.
    final BatchErrorCodesDtls result = (BatchErrorCodesDtls) read$da.execute(
      null, key, forUpdate);

    return result;
  }

  /**
   * @see #read(BatchErrorCodesKey, boolean).
   */
  @Override
  public BatchErrorCodesDtls read(final NotFoundIndicator nfIndicator,
      final BatchErrorCodesKey key, final boolean forUpdate)
  throws AppException, InformationalException {
    final BatchErrorCodesDtls result = (BatchErrorCodesDtls) read$da.execute(
      nfIndicator, key, forUpdate);

    return result;
  }

  /**
   * @see #read(BatchErrorCodesKey, boolean).
   */
  @Override
  public BatchErrorCodesDtls read(final BatchErrorCodesKey key)
  throws AppException, InformationalException {
    // forUpdate is fixed at false, so this overload never asks for the record to be locked.
    final BatchErrorCodesDtls result = (BatchErrorCodesDtls) read$da.execute(
      null, key, false);

    return result;
  }

  /**
   * @see #read(BatchErrorCodesKey, boolean).
   */
  @Override
  public BatchErrorCodesDtls read(final NotFoundIndicator nfIndicator,
      final BatchErrorCodesKey key) throws AppException,
  InformationalException {
    final BatchErrorCodesDtls result = (BatchErrorCodesDtls) read$da.execute(
      nfIndicator, key, false);

    return result;
  }

  /**
   * Insert and modify are the only operations in this class built with two trailing true flags.
   * Read and remove pass a single false.
   */
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchErrorCodesDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "BatchErrorCodes",
      "insert",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchErrorCodes.insert",
        false), null, true, true));

  /**
   * Creates a BatchErrorCodes record.
   * @param details Represents a BatchErrorCodesDtls structure, which contains
   * the details for the record to add.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void insert(final BatchErrorCodesDtls details) throws AppException,
      InformationalException {
    insert$da.execute(null, details);
  }

  private final static DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      BatchErrorCodesKey.class,
      DataAccess.kNoArg2Class,
      "remove",
      "BatchErrorCodes",
      "remove",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchErrorCodes.remove",
        false), null, false));

  /**
   * Deletes a BatchErrorCodes record.
   * @param key The key of the record to delete.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void remove(final BatchErrorCodesKey key) throws AppException,
      InformationalException {
    remove$da.execute(null, key);
  }

  /**
   * The into list names a target for each selected column, so the select list, the into list and
   * the fields of BatchErrorCodesDetails must stay in step. ORDER BY errorCodeID makes every
   * caller see the codes in ascending id order.
   */
  private final static String getAllErrorCodes$SQLString = "SELECT "
    + "BatchErrorCodes.errorCodeID, "
    + "errorCode, "
    + "BatchErrorCodes.versionNo "
    + "into :errorCodeID, :errorCode, :versionNo "
    + "FROM BatchErrorCodes "
    + "ORDER BY errorCodeID;";
  /**
   * Every other operation here reads this flag from an audittrail property. Here it is fixed at
   * false, so no configuration setting can switch it on.
   */
  private final static DataAccess getAllErrorCodes$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      BatchErrorCodesDetails.class,
      DataAccess.kNoArg1Class,
      DataAccess.kNoArg2Class,
      "nsmulti",
      "BatchErrorCodes",
      "getAllErrorCodes",
      false,
      getAllErrorCodes$SQLString));

  /**
   * Reads all of the BatchErrorCodes records.
   * @param rmop The non-standard readmulti operation.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void getAllErrorCodes(ReadmultiOperation<BatchErrorCodesDetails> rmop)
    throws AppException, InformationalException {
    // There is no key and the query has no WHERE clause, so rmop is called back for every row of
    // the table, in errorCodeID order.
    getAllErrorCodes$da.execute(null, null, rmop, false);
  }

  /**
   * @see #getAllErrorCodes(ReadmultiOperation).
   */
  @Override
  public BatchErrorCodesDetailsList getAllErrorCodes() throws AppException,
  InformationalException {
    final BatchErrorCodesDetailsList result = new BatchErrorCodesDetailsList();

    // The operation fills result.dtls, which starts empty. It passes 0 where BatchGroupTranslation
    // passes Configuration.getReadMultiMax().
    getAllErrorCodes$da.execute(null, null,
      new StandardReadmultiOperation<BatchErrorCodesDetails>(
        0, result.dtls, false), false);

    return result;
  }

  private final static DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      BatchErrorCodesDtls.class,
      BatchErrorCodesKey.class,
      BatchErrorCodesDtls.class,
      "modify",
      "BatchErrorCodes",
      "modify",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchErrorCodes.modify",
        false), null, true, true));

  /**
   * Updates a BatchErrorCodes record.
   * @param key The key of the record to update.
   * @param details Represents a BatchErrorCodesDtls structure, which contains
   * the details to update the record with.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void modify(final BatchErrorCodesKey key,
      final BatchErrorCodesDtls details) throws AppException,
      InformationalException {
    // The key picks the row and details supplies its new values. Whatever execute returns is
    // discarded.
    modify$da.execute(null, key, details);
  }

}
