package norvora.util.internal.batch.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchProcDefDetails;
import norvora.util.internal.batch.struct.BatchProcDefDetailsList;
import norvora.util.internal.batch.struct.BatchProcDefDtls;
import norvora.util.internal.batch.struct.BatchProcDefDtlsList;
import norvora.util.internal.batch.struct.BatchProcDefKey;
import norvora.util.internal.batch.struct.BatchProcSearchKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * BatchProcDef represents a process that can be
 * submitted.
 * 
 * 
 */
public abstract class BatchProcDef
  implements
  norvora.util.internal.batch.intf.BatchProcDef {

  /**
   * Retrieve BatchProcDef details
   * 
   * @param key The key by which to search for the Batch Process Definition
   * @param forUpdate Whether the record is read to update it
   * 
   * @return The BatchProcDef details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchProcDefDtls read(final BatchProcDefKey key,
    final boolean forUpdate)
    throws AppException, InformationalException {

    // With a null indicator, read$da decides how a missing definition is reported.
    final BatchProcDefDtls result = (BatchProcDefDtls) read$da
      .execute(null, key, forUpdate);

    return result;
  }

  /**
   * Retrieve BatchProcDef details
   * 
   * @param nfIndicator To record if the Batch Process Definition isn't found
   * @param key The key by which to search for the Batch Process Definition
   * @param forUpdate Whether the record is read to update it
   * 
   * @return The BatchProcDef details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchProcDefDtls read(final NotFoundIndicator nfIndicator,
    final BatchProcDefKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    // The caller's indicator records whether the definition was found.
    final BatchProcDefDtls result = (BatchProcDefDtls) read$da
      .execute(nfIndicator, key, forUpdate);

    return result;
  }

  /**
   * Retrieve BatchProcDef details
   * 
   * @param key The key by which to search for the Batch Process Definition
   * 
   * @return The BatchProcDef details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchProcDefDtls read(final BatchProcDefKey key)
    throws AppException, InformationalException {

    // Equivalent to read(key, false).
    final BatchProcDefDtls result = (BatchProcDefDtls) read$da
      .execute(null, key, false);

    return result;
  }

  /**
   * Retrieve BatchProcDef details
   * 
   * @param nfIndicator To record if the Batch Process Definition isn't found
   * @param key The key by which to search for the Batch Process Definition
   * 
   * @return The BatchProcDef details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchProcDefDtls read(final NotFoundIndicator nfIndicator,
    final BatchProcDefKey key)
    throws AppException, InformationalException {

    // Equivalent to read(nfIndicator, key, false).
    final BatchProcDefDtls result = (BatchProcDefDtls) read$da
      .execute(nfIndicator, key, false);

    return result;
  }

  /**
   * This instance is shared by all four read overloads. Its audit flag defaults to false and is
   * fixed at class load.
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(BatchProcDefDtls.class, BatchProcDefKey.class,
        DataAccess.kNoArg2Class, "read", "BatchProcDef", "read",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchProcDef.read",
            false), null,

        false));

  /**
   * Read all batch process definitions, ordered by process definition name.
   * 
   * @param rmop Used to act on each record found
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void readAllProcesses(
    final ReadmultiOperation<BatchProcDefDtls> rmop)
    throws AppException, InformationalException {

    // The query takes no key (kNoArg1Class), so null is passed as the key. Every definition
    // reaches rmop, ordered by processDefName.
    readAllProcesses$da.execute(null, null, rmop, false);
  }

  /**
   * Read all batch process definitions, ordered by process definition name.
   * 
   * @return A list of the BatchProcDef details
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchProcDefDtlsList readAllProcesses()
    throws AppException, InformationalException {

    // The list starts empty, so with no definitions an empty list is returned, never null.
    final BatchProcDefDtlsList result = new BatchProcDefDtlsList();

    // The first argument is 0 here, where the name and description searches pass
    // Configuration.getReadMultiMax().
    readAllProcesses$da
      .execute(null, null,
        new StandardReadmultiOperation<BatchProcDefDtls>(
          0, result.dtls, false), false);

    return result;
  }

  /**
   * "nkreadmulti" with kNoArg1Class makes this a multi-row read without a key. Rows are ordered by
   * processDefName, and audit defaults to false.
   */
  private static final DataAccess readAllProcesses$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(BatchProcDefDtls.class, DataAccess.kNoArg1Class,
        DataAccess.kNoArg2Class, "nkreadmulti", "BatchProcDef", "readAllProcesses",

        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail"
              + ".norvora.util.internal.batch.BatchProcDef.readAllProcesses",
            false), "processDefName", DataAccess.kNoWhereClause));

  /**
   * Read all processes whose name, display name or description matches the
   * search key.
   * 
   * @param searchKey The key to search
   * @param rmop Used to act on each record found
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void readProcessByNameOrDesc(final BatchProcSearchKey searchKey,
    final ReadmultiOperation<BatchProcDefDetails> rmop)
    throws AppException, InformationalException {

    // Only the caller's rmop limits what is done with each match. The list overload instead builds
    // its collector with Configuration.getReadMultiMax().
    readProcessByNameOrDesc$da.execute(null, searchKey, rmop, false);
  }

  /**
   * Read all processes whose name, display name or description matches the
   * search key.
   * 
   * @param searchKey The key to search
   * 
   * @return A list of BatchProcDef details
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchProcDefDetailsList readProcessByNameOrDesc(
    final BatchProcSearchKey searchKey)
    throws AppException, InformationalException {

    // The list starts empty, so no matches gives an empty list, never null.
    final BatchProcDefDetailsList result = new BatchProcDefDetailsList();

    // Unlike readAllProcesses, the collector is created with Configuration.getReadMultiMax() as
    // its first argument.
    readProcessByNameOrDesc$da
      .execute(null, searchKey,
        new StandardReadmultiOperation<BatchProcDefDetails>(
          Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

  /**
   * Each of the three criteria applies only when its matching ...UnKnownInd is '0'. The active
   * criteria are OR'ed, so a row matching any one of them is returned, and with none active no row
   * matches. Columns are lowered before LIKE, so the search patterns must already be lowercase and
   * carry their own wildcards. The outer join keeps definitions without a batchprocdesc row, which
   * can still match by name. A blank literal fills the localeIdentifier slot.
   */
  private static final String readProcessByNameOrDesc$SQLString = "SELECT  batchprocdef.processdefname,   batchprocdesc.PROCESSLONGNAME , batchprocdesc.DESCRIPTION, batchprocdesc.BATCHTYPE, ''   INTO :batchProcessDefinition, :batchProcessDefDisplayName, :batchProcessDefDescription, :batchType, :localeIdentifier   FROM batchprocdef   LEFT OUTER JOIN batchprocdesc ON batchprocdesc.processdefname=batchprocdef.processdefname   WHERE ( :batchProcDefNameUnKnownInd = '0'        AND LOWER(batchprocdef.processdefname)   LIKE :batchProcDefName        )      OR  ( :batchProcDefDpUnKnownInd = '0'          AND LOWER(batchprocdesc.PROCESSLONGNAME) LIKE :batchProcDefDisplayName )    OR  ( :batchProcDefDescriptionUnKnownInd = '0' AND LOWER(batchprocdesc.DESCRIPTION)     LIKE :batchProcDefDescription ) ;"; //$NON-NLS-1$
  /**
   * Runs the literal SQL above as "nsmulti". Unlike the generated operations, no audit property is
   * consulted for it.
   */
  private static final DataAccess readProcessByNameOrDesc$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(BatchProcDefDetails.class, BatchProcSearchKey.class,
        DataAccess.kNoArg2Class, "nsmulti", "BatchProcDef", "readProcessByNameOrDesc",
        false, readProcessByNameOrDesc$SQLString));

  /**
   * This uses the same three OR'ed criteria and the same lowercase-pattern rule, but the text
   * comes from BatchProcDescTranslation and batchType is left blank. The parentheses apply the
   * locale test to all three criteria together. Because that test is in WHERE, a definition with
   * no translation in :localeId or :defaultLocale is dropped despite the outer join. A definition
   * translated in both locales yields two rows.
   */
  private static final String readProcessByNameOrDescTranslation$SQLString = "SELECT  batchprocdef.processdefname,   BatchProcDescTranslation.PROCESSLONGNAME , BatchProcDescTranslation.DESCRIPTION, '', BatchProcDescTranslation.LOCALEIDENTIFIER   INTO :batchProcessDefinition, :batchProcessDefDisplayName, :batchProcessDefDescription, :batchType, :localeIdentifier   FROM batchprocdef   LEFT OUTER JOIN BatchProcDescTranslation ON BatchProcDescTranslation.processdefname=batchprocdef.processdefname     WHERE ((:batchProcDefNameUnKnownInd = '0'        AND LOWER(batchprocdef.processdefname) like :batchProcDefName )         OR  (:batchProcDefDpUnKnownInd = '0'          AND LOWER(BatchProcDescTranslation.PROCESSLONGNAME) LIKE :batchProcDefDisplayName )       OR  (:batchProcDefDescriptionUnKnownInd = '0' AND LOWER(BatchProcDescTranslation.DESCRIPTION) LIKE :batchProcDefDescription ))  AND (BatchProcDescTranslation.LOCALEIDENTIFIER = :localeId OR BatchProcDescTranslation.LOCALEIDENTIFIER = :defaultLocale);  "; //$NON-NLS-1$

  /**
   * Runs the literal SQL above as "nsmulti". No audit property is consulted for it.
   */
  private static final DataAccess readProcessByNameOrDescTranslation$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(BatchProcDefDetails.class, BatchProcSearchKey.class,
        DataAccess.kNoArg2Class, "nsmulti", "BatchProcDef",
        "readProcessByNameOrDescTranslation", false,
        readProcessByNameOrDescTranslation$SQLString));

  /**
   * Read all processes whose name, display name or description matches the
   * search key.
   * Only translations in the requested or the default locale are returned.
   * 
   * @param searchKey The key to search
   * @param rmop Used to act on each record found
   * 
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public void readProcessByNameOrDescTranslation(
    final BatchProcSearchKey searchKey,
    final ReadmultiOperation<BatchProcDefDetails> rmop)
    throws AppException, InformationalException {

    // Every matching row, including both locale rows for one definition, is handed to rmop.
    readProcessByNameOrDescTranslation$da.execute(null, searchKey, rmop, false);
  }

  /**
   * Read all processes whose name, display name or description matches the
   * search key.
   * Only translations in the requested or the default locale are returned.
   * 
   * @param searchKey The key to search
   * 
   * @return List of BatchProcDef details
   * @throws AppException Generic Exception Signature
   * @throws InformationalException Generic Exception Signature
   */
  @Override
  public BatchProcDefDetailsList readProcessByNameOrDescTranslation(
    final BatchProcSearchKey searchKey)
    throws AppException, InformationalException {

    // The list starts empty, so no matches gives an empty list, never null.
    final BatchProcDefDetailsList result = new BatchProcDefDetailsList();

    // The collector is created with Configuration.getReadMultiMax(), as in
    // readProcessByNameOrDesc. A definition translated in both locales adds two entries.
    readProcessByNameOrDescTranslation$da
      .execute(null, searchKey,
        new StandardReadmultiOperation<BatchProcDefDetails>(
          Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

}
