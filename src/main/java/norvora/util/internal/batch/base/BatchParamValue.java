package norvora.util.internal.batch.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchParamValueDtls;
import norvora.util.internal.batch.struct.BatchParamValueDtlsList;
import norvora.util.internal.batch.struct.BatchParamValueKey;
import norvora.util.internal.batch.struct.BatchParamValueReadmultiKey1;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * This is the table that holds each value passed to a batch process.
 * 
 * 
 */
public abstract class BatchParamValue
  implements
  norvora.util.internal.batch.intf.BatchParamValue {

  // ___________________________________________________________________________
  /**
   * Insert BatchParamValue details.
   * 
   * @param details The BatchParamValue details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void insert(final BatchParamValueDtls details)
    throws AppException, InformationalException {

    // Insert audit defaults to false. It is read once at class load from
    // norvora.audit.audittrail.norvora.util.internal.batch.BatchParamValue.insert.
    insert$da.execute(null, details);
  }

  // ___________________________________________________________________________
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, BatchParamValueDtls.class,
        DataAccess.kNoArg2Class, "insert", "BatchParamValue", "insert",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchParamValue.insert",
            false), null,

        false, true));

  // ___________________________________________________________________________

  /**
   * Retrieves the BatchParamValue details for a specified key
   * 
   * @param key The key for retrieving BatchParamValue details
   * @param forUpdate Whether we're reading for update
   * 
   * @return The BatchParamValue details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamValueDtls read(final BatchParamValueKey key,
    final boolean forUpdate)
    throws AppException, InformationalException {

    // With a null indicator, read$da decides how a missing row is reported. Callers that need to
    // test for absence should pass a NotFoundIndicator.
    final BatchParamValueDtls result = (BatchParamValueDtls) read$da
      .execute(null, key, forUpdate);

    return result;
  }

  // ___________________________________________________________________________

  /**
   * Retrieves the BatchParamValue details for a specified key
   * 
   * @param nfIndicator To record if the record isn't found
   * @param key The key for retrieving BatchParamValue details
   * @param forUpdate Whether we're reading for update
   * 
   * @return The BatchParamValue details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamValueDtls read(final NotFoundIndicator nfIndicator,
    final BatchParamValueKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    // The caller's indicator records whether the key matched a row.
    final BatchParamValueDtls result = (BatchParamValueDtls) read$da
      .execute(nfIndicator, key, forUpdate);

    return result;
  }

  // ___________________________________________________________________________

  /**
   * Retrieves the BatchParamValue details for a specified key
   * 
   * @param key The key for retrieving BatchParamValue details
   * 
   * @return The BatchParamValue details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamValueDtls read(final BatchParamValueKey key)
    throws AppException, InformationalException {

    // Equivalent to read(key, false).
    final BatchParamValueDtls result = (BatchParamValueDtls) read$da
      .execute(null, key, false);

    return result;
  }

  // ___________________________________________________________________________

  /**
   * Retrieves the BatchParamValue details for a specified key
   * 
   * @param nfIndicator To record if the record isn't found
   * @param key The key for retrieving BatchParamValue details
   * 
   * @return The BatchParamValue details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamValueDtls read(final NotFoundIndicator nfIndicator,
    final BatchParamValueKey key)
    throws AppException, InformationalException {

    // Equivalent to read(nfIndicator, key, false).
    final BatchParamValueDtls result = (BatchParamValueDtls) read$da
      .execute(nfIndicator, key, false);

    return result;
  }

  /**
   * One instance is shared by all four read overloads. Its audit flag defaults to false and is
   * fixed at class load.
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(BatchParamValueDtls.class, BatchParamValueKey.class,
        DataAccess.kNoArg2Class, "read", "BatchParamValue", "read",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchParamValue.read",
            false), null,

        false));

  // ___________________________________________________________________________

  /**
   * Removes the BatchParamValue details for a specified key
   * 
   * @param key The key of the BatchParamValue details to remove
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void remove(final BatchParamValueKey key)
    throws AppException, InformationalException {

    // Removal audit defaults to false and is read once, at class load.
    remove$da.execute(null, key);
  }

  // ___________________________________________________________________________
  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, BatchParamValueKey.class,
        DataAccess.kNoArg2Class, "remove", "BatchParamValue", "remove",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchParamValue.remove",
            false), null,

        false));

  // ___________________________________________________________________________

  /**
   * Retrieves the values submitted to a batch process request
   * 
   * @param key The criteria by which to search the BatchParamValue 
   * @param rmop Used to act on each record found
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void readmulti(final BatchParamValueReadmultiKey1 key,
    final ReadmultiOperation<BatchParamValueDtls> rmop)
    throws AppException, InformationalException {

    // Rows go to rmop one at a time, ordered by paramName then processRequestId, as set on
    // readmulti$da.
    readmulti$da.execute(null, key, rmop, false);
  }

  /**
   * Retrieves the values submitted to a batch process request
   * 
   * @param key The criteria by which to search the BatchParamValue 
   * 
   * @return A list of the BatchParamValue details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamValueDtlsList readmulti(
    final BatchParamValueReadmultiKey1 key)
    throws AppException, InformationalException {

    // The list starts empty, so a request with no stored values yields an empty list, never null.
    final BatchParamValueDtlsList result = new BatchParamValueDtlsList();

    // Rows are appended to result.dtls in the paramName, processRequestId order. The first
    // argument is 0 here, whereas the BatchProcDef searches pass Configuration.getReadMultiMax().
    readmulti$da
      .execute(null, key,
        new StandardReadmultiOperation<BatchParamValueDtls>(
          0, result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  private static final DataAccess readmulti$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(BatchParamValueDtls.class,
        BatchParamValueReadmultiKey1.class, DataAccess.kNoArg2Class, "readmulti",
        "BatchParamValue", "readmulti",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchParamValue.readmulti",
            false), "paramName, processRequestId", DataAccess.kNoWhereClause));

}
