package norvora.util.internal.batch.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchParamDescTranslationDtls;
import norvora.util.internal.batch.struct.BatchParamDescTranslationKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Data access for batch parameter description translations.
 */
public abstract class BatchParamDescTranslation
  implements
  norvora.util.internal.batch.intf.BatchParamDescTranslation {

  // ___________________________________________________________________________
  /**
   * Inserts a new batch parameter description translation.
   * 
   * @param details Contains details of the batch parameter description
   * translation to insert
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void insert(final BatchParamDescTranslationDtls details)
    throws AppException, InformationalException {

    // Unlike BatchParamDesc, auditing of translation inserts defaults to false. It is turned on
    // through norvora.audit.audittrail.norvora.util.internal.batch.BatchParamDescTranslation.insert.
    // As with every DataAccess field here, the value is read once, when the class loads, so later
    // changes need a reload.
    insert$da.execute(null, details);
  }

  // ___________________________________________________________________________
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, BatchParamDescTranslationDtls.class,
        DataAccess.kNoArg2Class, "insert", "BatchParamDescTranslation", "insert",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchParamDescTranslation.insert",
            false), null,

        false, true));

  // ___________________________________________________________________________

  /**
   * Modifies a batch parameter description translation
   * 
   * @param key The series of attributes which uniquely identifies a record in
   * the batch parameter description translation database table
   * @param details The information that is to be used to update the batch
   * parameter description translation record in the database.
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void modify(final BatchParamDescTranslationKey key,
    final BatchParamDescTranslationDtls details)
    throws AppException, InformationalException {

    // The key selects the translation row and details holds the new values. Audit defaults to
    // false and is fixed at class load.
    modify$da.execute(null, key, details);
  }

  // ___________________________________________________________________________
  private static final DataAccess modify$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, BatchParamDescTranslationKey.class,
        BatchParamDescTranslationDtls.class, "modify",
        "BatchParamDescTranslation", "modify",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchParamDescTranslation.modify",
            false), null,

        false, true));

  // ___________________________________________________________________________

  /**
   * 
   * Remove a batch parameter description translation.
   * 
   * @param key The series of attributes which uniquely identifies a record in
   * the batch parameter description translation database table
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void remove(final BatchParamDescTranslationKey key)
    throws AppException, InformationalException {

    // Audit of removal defaults to false and is read only once, at class load.
    remove$da.execute(null, key);
  }

  // ___________________________________________________________________________
  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, BatchParamDescTranslationKey.class,
        DataAccess.kNoArg2Class, "remove", "BatchParamDescTranslation", "remove",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchParamDescTranslation.remove",
            false), null,

        false));

  // ___________________________________________________________________________

  /**
   * 
   * Retrieve a batch parameter description translation.
   * 
   * @param key The series of attributes which uniquely identifies a record in
   * the batch parameter description translation database table
   * @param forUpdate true if the details are being read for update
   * 
   * @return The batch parameter description translation details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamDescTranslationDtls read(
    final BatchParamDescTranslationKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    // With a null indicator, read$da decides how a missing row is reported. forUpdate is passed
    // through unchanged.
    final BatchParamDescTranslationDtls result = (BatchParamDescTranslationDtls) read$da
      .execute(null, key, forUpdate);

    return result;
  }

  // ___________________________________________________________________________

  /**
   * 
   * Retrieve a batch parameter description translation.
   * 
   * @param nfIndicator Indicates to the caller whether or not a record was
   * found for the read
   * @param key The series of attributes which uniquely identifies a record in
   * the batch parameter description translation database table
   * @param forUpdate true if the details are being read for update
   * 
   * @return The batch parameter description translation details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamDescTranslationDtls read(
    final NotFoundIndicator nfIndicator, final BatchParamDescTranslationKey key,
    final boolean forUpdate)
    throws AppException, InformationalException {

    // The caller's indicator records whether any row matched the key.
    final BatchParamDescTranslationDtls result = (BatchParamDescTranslationDtls) read$da
      .execute(nfIndicator, key, forUpdate);

    return result;
  }

  // ___________________________________________________________________________

  /**
   * 
   * Retrieve a batch parameter description translation.
   * 
   * @param key The series of attributes which uniquely identifies a record in
   * the batch parameter description translation database table
   * 
   * @return The batch parameter description translation details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamDescTranslationDtls read(
    final BatchParamDescTranslationKey key)
    throws AppException, InformationalException {

    // Equivalent to read(key, false).
    final BatchParamDescTranslationDtls result = (BatchParamDescTranslationDtls) read$da
      .execute(null, key, false);

    return result;
  }

  // ___________________________________________________________________________

  /**
   * 
   * Retrieve a batch parameter description translation.
   * 
   * @param nfIndicator Indicates to the caller whether or not a record was
   * found for the read
   * @param key The series of attributes which uniquely identifies a record in
   * the batch parameter description translation database table
   * 
   * @return The batch parameter description translation details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchParamDescTranslationDtls read(
    final NotFoundIndicator nfIndicator, final BatchParamDescTranslationKey key)
    throws AppException, InformationalException {

    // Equivalent to read(nfIndicator, key, false).
    final BatchParamDescTranslationDtls result = (BatchParamDescTranslationDtls) read$da
      .execute(nfIndicator, key, false);

    return result;
  }

  // ___________________________________________________________________________
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(BatchParamDescTranslationDtls.class,
        BatchParamDescTranslationKey.class, DataAccess.kNoArg2Class, "read",
        "BatchParamDescTranslation", "read",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchParamDescTranslation.read",
            false), null,

        false));

  // ___________________________________________________________________________
}
