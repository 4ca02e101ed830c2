package norvora.util.internal.batch.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchParamDefDtls;
import norvora.util.internal.batch.struct.BatchParamDefDtlsList;
import norvora.util.internal.batch.struct.BatchParamDefKey;
import norvora.util.internal.batch.struct.BatchParamDefReadmultiKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Data Access Implementation for BatchParamDef
 *
 */
public abstract class BatchParamDef implements
  norvora.util.internal.batch.intf.BatchParamDef {

  /**
   * Rows are ordered by paramName first, then processDefName, so entries sharing a parameter name
   * sit together. Rows are matched on BatchParamDefReadmultiKey.
   */
  private final static DataAccess readmulti$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      BatchParamDefDtls.class,
      BatchParamDefReadmultiKey.class,
      DataAccess.kNoArg2Class,
      "readmulti",
      "BatchParamDef",
      "readmulti",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchParamDef.readmulti",
        false), "paramName, processDefName", DataAccess.kNoWhereClause));

  /**
   * Performs a readmulti from the BatchParamDef table.
   * @param rmkey The key of the records to read.
   * @param rmop The readmulti operation object to allocate memory and call
   * back through.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public void readmulti(final BatchParamDefReadmultiKey rmkey,
      final ReadmultiOperation<BatchParamDefDtls> rmop) throws AppException,
      InformationalException {
    readmulti$da.execute(null, rmkey, rmop, false);
  }

  /**
   * @see #readmulti(BatchParamDefReadmultiKey, ReadmultiOperation).
   */
  @Override
  public BatchParamDefDtlsList readmulti(final BatchParamDefReadmultiKey rmkey)
    throws AppException, InformationalException {
    final BatchParamDefDtlsList result = new BatchParamDefDtlsList();

    // result.dtls starts empty and collects the rows in paramName, processDefName order. 0 is
    // passed, as in the other zero-sized list readers.
    readmulti$da.execute(null, rmkey,
      new StandardReadmultiOperation<BatchParamDefDtls>(0, result.dtls, false),
      false);

    return result;
  }

  /**
   * One instance, built at class load, serves all four read overloads, so they share one audit
   * setting, which is false when the property is unset.
   */
  private final static DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      BatchParamDefDtls.class,
      BatchParamDefKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "BatchParamDef",
      "read",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.batch.BatchParamDef.read",
        false), null, false));

  /**
   * Performs a read of a BatchParamDef record.
   * @param key The key of the record to read.
   * @param forUpdate <code>true</code> if the record should be locked for
   * update, <code>false</code> otherwise.
   * @return A BatchParamDefDtls object containing the details of the record
   * read.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  @Override
  public BatchParamDefDtls read(final BatchParamDefKey key,
      final boolean forUpdate) throws AppException, InformationalException {
    // A null stands in for the NotFoundIndicator. forUpdate is passed through unchanged.
    final BatchParamDefDtls result = (BatchParamDefDtls) read$da.execute(null,
      key, forUpdate);

    return result;
  }

  /**
   * @see #read(BatchParamDefKey, boolean).
   */
  @Override
  public BatchParamDefDtls read(final NotFoundIndicator nfIndicator,
      final BatchParamDefKey key, final boolean forUpdate)
  throws AppException, InformationalException {
    final BatchParamDefDtls result = (BatchParamDefDtls) read$da.execute(
      nfIndicator, key, forUpdate);

    return result;
  }

  /**
   * @see #read(BatchParamDefKey, boolean).
   */
  @Override
  public BatchParamDefDtls read(final BatchParamDefKey key)
  throws AppException, InformationalException {
    // forUpdate is fixed at false, so this overload never requests a lock.
    final BatchParamDefDtls result = (BatchParamDefDtls) read$da.execute(null,
      key, false);

    return result;
  }

  /**
   * @see #read(BatchParamDefKey, boolean).
   */
  @Override
  public BatchParamDefDtls read(final NotFoundIndicator nfIndicator,
      final BatchParamDefKey key) throws AppException, InformationalException {
    // This passes the caller's indicator with forUpdate fixed at false.
    final BatchParamDefDtls result = (BatchParamDefDtls) read$da.execute(
      nfIndicator, key, false);

    return result;
  }

}
