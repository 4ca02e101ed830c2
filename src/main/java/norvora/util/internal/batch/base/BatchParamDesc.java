package norvora.util.internal.batch.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchParamDescDtls;
import norvora.util.internal.batch.struct.BatchParamDescDtlsList;
import norvora.util.internal.batch.struct.BatchParamDescKey;
import norvora.util.internal.batch.struct.BatchParamDescReadmultiKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * A batch parameter's name, description, type
 * 
 * 
 */
public abstract class BatchParamDesc
  implements
  norvora.util.internal.batch.intf.BatchParamDesc {

  // ___________________________________________________________________________
  /**
   * Insert BatchParamDesc details.
   * 
   * @param details The BatchParamDesc details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void insert(final BatchParamDescDtls details)
    throws AppException, InformationalException {

    // Runs insert$da, which is built once when the class loads. Its audit flag comes from the
    // property norvora.audit.audittrail.norvora.util.internal.batch.BatchParamDesc.insert and defaults
    // to true, so inserts are audited unless that property says otherwise. A change to the
    // property after the class has loaded is not picked up.
    insert$da.execute(null, details);
  }

  // ___________________________________________________________________________
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, BatchParamDescDtls.class,
        DataAccess.kNoArg2Class, "insert", "BatchParamDesc", "insert",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchParamDesc.insert",
            true), null,

        true, true));

  // ___________________________________________________________________________

  /**
   * Retrieves the param description, etc for a parameter name
   * 
   * @param key The key for retrieving BatchParamDesc details
   * @param forUpdate Whether we're reading for update
   * 
   * @return The BatchParamDesc details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamDescDtls read(final BatchParamDescKey key,
    final boolean forUpdate)
    throws AppException, InformationalException {

    // A null not-found indicator is passed, so read$da decides how a missing row is reported.
    // Callers that need to test for absence should use the overloads that take a
    // NotFoundIndicator.
    final BatchParamDescDtls result = (BatchParamDescDtls) read$da
      .execute(null, key, forUpdate);

    return result;
  }

  // ___________________________________________________________________________

  /**
   * Retrieves the param description, etc for a parameter name
   * 
   * @param nfIndicator To record if the record isn't found
   * @param key The key for retrieving BatchParamDesc details
   * @param forUpdate Whether we're reading for update
   * 
   * @return The BatchParamDesc details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamDescDtls read(final NotFoundIndicator nfIndicator,
    final BatchParamDescKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    // The caller's indicator is handed straight to read$da, so it records whether the key matched
    // a row.
    final BatchParamDescDtls result = (BatchParamDescDtls) read$da
      .execute(nfIndicator, key, forUpdate);

    return result;
  }

  // ___________________________________________________________________________

  /**
   * Retrieves the param description, etc for a parameter name
   * 
   * @param key The key for retrieving BatchParamDesc details
   * 
   * @return The BatchParamDesc details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamDescDtls read(final BatchParamDescKey key)
    throws AppException, InformationalException {

    // Same as read(key, false), so no update intent is signalled.
    final BatchParamDescDtls result = (BatchParamDescDtls) read$da
      .execute(null, key, false);

    return result;
  }

  // ___________________________________________________________________________

  /**
   * Retrieves the param description, etc for a parameter name
   * 
   * @param nfIndicator To record if the record isn't found
   * @param key The key for retrieving BatchParamDesc details
   * 
   * @return The BatchParamDesc details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamDescDtls read(final NotFoundIndicator nfIndicator,
    final BatchParamDescKey key)
    throws AppException, InformationalException {

    // Same as read(nfIndicator, key, false).
    final BatchParamDescDtls result = (BatchParamDescDtls) read$da
      .execute(nfIndicator, key, false);

    return result;
  }

  /**
   * This one instance serves all four read overloads. Its audit flag defaults to false and, as a
   * static final, is fixed when the class loads.
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(BatchParamDescDtls.class, BatchParamDescKey.class,
        DataAccess.kNoArg2Class, "read", "BatchParamDesc", "read",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchParamDesc.read",
            false), null,

        false));

  // ___________________________________________________________________________

  /**
   * Modifies the BatchParamDesc details.
   * 
   * @param key The key for the BatchParamDesc details
   * @param details The BatchParamDesc details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void modify(final BatchParamDescKey key,
    final BatchParamDescDtls details)
    throws AppException, InformationalException {

    // The key selects the row and details supplies the replacement values. Modify is audited by
    // default (true), and the flag is read only once, at class load.
    modify$da.execute(null, key, details);
  }

  // ___________________________________________________________________________
  private static final DataAccess modify$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(BatchParamDescDtls.class, BatchParamDescKey.class,
        BatchParamDescDtls.class, "modify", "BatchParamDesc", "modify",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchParamDesc.modify",
            true), null,

        true, true));

  // ___________________________________________________________________________

  /**
   * Retrieves bulk BatchParamDesc details.
   * 
   * @param rmkey The criteria for searching the BatchParamDesc details
   * @param rmop Used to act on each record found
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void readmulti(final BatchParamDescReadmultiKey rmkey,
    final ReadmultiOperation<BatchParamDescDtls> rmop)
    throws AppException, InformationalException {

    // Each matching row is handed to rmop in turn. The rows come ordered by paramName then
    // processDefName, as set on readmulti$da.
    readmulti$da.execute(null, rmkey, rmop, false);
  }

  /**
   * Retrieves bulk BatchParamDesc details.
   * 
   * @param rmkey The criteria for searching the BatchParamDesc details
   * 
   * @return A list of the BatchParamDesc details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamDescDtlsList readmulti(
    final BatchParamDescReadmultiKey rmkey)
    throws AppException, InformationalException {

    // The list starts empty, so a key that matches nothing returns an empty list, never null.
    final BatchParamDescDtlsList result = new BatchParamDescDtlsList();

    // StandardReadmultiOperation appends each row to result.dtls, keeping the paramName,
    // processDefName order.
    readmulti$da
      .execute(null, rmkey,
        new StandardReadmultiOperation<BatchParamDescDtls>(
          0, result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  private static final DataAccess readmulti$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(BatchParamDescDtls.class,
        BatchParamDescReadmultiKey.class, DataAccess.kNoArg2Class, "readmulti",
        "BatchParamDesc", "readmulti",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchParamDesc.readmulti",
            false), "paramName, processDefName", DataAccess.kNoWhereClause));

  // ___________________________________________________________________________

  /**
   * Removes BatchParamDesc details.
   * 
   * @param key The key for the BatchParamDesc details to be removed
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void remove(final BatchParamDescKey key)
    throws AppException, InformationalException {

    // Removal is audited by default (true), and the flag is fixed at class load.
    remove$da.execute(null, key);
  }

  // ___________________________________________________________________________
  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, BatchParamDescKey.class,
        DataAccess.kNoArg2Class, "remove", "BatchParamDesc", "remove",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchParamDesc.remove",
            true), null,

        false));

  // ___________________________________________________________________________

}
