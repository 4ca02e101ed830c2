package norvora.util.internal.deferredprocessing.base;

import norvora.util.administration.struct.DPErrorInformationDetailsList;
import norvora.util.administration.struct.ProcessInstanceCount;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationDtls;
import norvora.util.resources.Configuration;

/**
 * Entity object for tracking information about errors occurring during the
 * enactment of deferred-processing processes.
 * 
 */
public abstract class DPErrorInformation
implements norvora.util.internal.deferredprocessing.intf.DPErrorInformation {

  /**
   * Manages a database operation.
   * 
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.deferredprocessing.struct.DPErrorInformationDtls.class,
      DataAccess.kNoArg2Class, "insert", "DPErrorInformation", "insert",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPErrorInformation.insert",
          false),
      null, false, false));

  /**
   * Inserts a DPErrorInformation record.
   * 
   * @param details
   * Object containing all field values for the new record.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public void insert(
    final norvora.util.internal.deferredprocessing.struct.DPErrorInformationDtls details)
    throws AppException, InformationalException {

    // The audit flag for this insert is read from configuration once, when the class is loaded,
    // and defaults to false. Changing the property later has no effect until the class is loaded
    // again.
    insert$da.execute(null, details);

  }

  /**
   * Manages a database operation.
   * 
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.deferredprocessing.struct.DPErrorInformationDtls.class,
      norvora.util.internal.deferredprocessing.struct.DPErrorInformationKey.class,
      DataAccess.kNoArg2Class, "read", "DPErrorInformation", "read",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPErrorInformation.read",
          false),
      null, false));

  /**
   * Reads and returns the data held for a DPErrorInformation record.
   * 
   * @param key
   * The primary key of the entity to be returned.
   * 
   * @param forUpdate
   * True, if the entity is being read in order to be updated, otherwise
   * false.
   * 
   * @return An object containing all field values for the entity.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public norvora.util.internal.deferredprocessing.struct.DPErrorInformationDtls read(
    final norvora.util.internal.deferredprocessing.struct.DPErrorInformationKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    // The cast must match the result class registered in read$da. Changing one without the other
    // fails with a ClassCastException. No not-found indicator is supplied here, and forUpdate is
    // passed through unchanged.
    DPErrorInformationDtls
      result =
        (DPErrorInformationDtls) read$da.execute(null, key, forUpdate);

    // return read details
    return result;

  }

  /**
   * Reads and returns the data held for a DPErrorInformation record.
   * 
   * @param nfIndicator
   * notFoundIndicator that indicates a record was not found.
   * 
   * @param key
   * The primary key of the entity to be returned.
   * 
   * @param forUpdate
   * True, if the entity is being read in order to be updated, otherwise
   * false.
   * 
   * @return An object containing all field values for the entity.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public norvora.util.internal.deferredprocessing.struct.DPErrorInformationDtls read(
    final norvora.util.type.NotFoundIndicator nfIndicator,
    final norvora.util.internal.deferredprocessing.struct.DPErrorInformationKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    // The caller's nfIndicator is passed on, so a missing record is reported through it rather
    // than through this method's result.
    DPErrorInformationDtls
      result =
        (DPErrorInformationDtls) read$da.execute(nfIndicator, key, forUpdate);

    // return read details
    return result;

  }

  /**
   * Reads and returns the data held for a DPErrorInformation record.
   * 
   * @param key
   * The primary key of the entity to be returned.
   * 
   * @return An object containing all field values for the entity.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public norvora.util.internal.deferredprocessing.struct.DPErrorInformationDtls read(
    final norvora.util.internal.deferredprocessing.struct.DPErrorInformationKey key)
    throws AppException, InformationalException {

    // This behaves the same as read(key, false), so the record is never read for update.
    DPErrorInformationDtls
      result = (DPErrorInformationDtls) read$da.execute(null, key, false);

    // return read details
    return result;

  }

  /**
   * Reads and returns the data held for a DPErrorInformation record.
   * 
   * @param nfIndicator
   * notFoundIndicator that indicates a record was not found.
   * 
   * @param key
   * The primary key of the entity to be returned.
   * 
   * @return An object containing all field values for the entity.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public norvora.util.internal.deferredprocessing.struct.DPErrorInformationDtls read(
    final norvora.util.type.NotFoundIndicator nfIndicator,
    final norvora.util.internal.deferredprocessing.struct.DPErrorInformationKey key)
    throws AppException, InformationalException {

    // This behaves the same as read(nfIndicator, key, false), so the record is never read for
    // update.
    DPErrorInformationDtls
      result =
        (DPErrorInformationDtls) read$da
          .execute(nfIndicator, key, false);

    // return read details
    return result;

  }

  /**
   * Manages a database operation.
   * 
   */
  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.deferredprocessing.struct.DPErrorInformationKey.class,
      DataAccess.kNoArg2Class, "remove", "DPErrorInformation", "remove",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPErrorInformation.remove",
          false),
      null, false));

  /**
   * Removes a DPErrorInformation record.
   * 
   * @param key
   * Object containing the primary key for the record to be removed.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public void remove(
    final norvora.util.internal.deferredprocessing.struct.DPErrorInformationKey key)
    throws AppException, InformationalException {

    // This removes the record identified by the primary key. Auditing of removals has its own
    // property, which is read once when the class is loaded.
    remove$da.execute(null, key);

  }

  /**
   * A database strategy for searchDPErrorInformation.
   * 
   */
  private static final String searchDPErrorInformation$SQLStringArray[] = {
    "SELECT instDataID, processName, invocationTime "
      + "  INTO :instDataID, :processName, :invocationTime "
      + "  FROM DPErrorInformation  "
      + " WHERE (invocationTime >= :startDate OR :startDate IS NULL) "
      + " AND (invocationTime <= :endDate OR :endDate IS NULL) "
      + " AND (processName = :processName OR :processName IS NULL)",
    "SELECT instDataID, processName, invocationTime INTO :instDataID, :processName, :invocationTime FROM DPErrorInformation WHERE (invocationTime >= :startDate OR  CAST(:startDate AS TIMESTAMP) IS NULL ) AND (invocationTime <= :endDate OR  CAST(:endDate AS TIMESTAMP) IS NULL ) AND (processName = :processName OR  CAST(:processName AS CHARACTER(254)) IS NULL ) ",
    "SELECT instDataID, processName, invocationTime INTO :instDataID, :processName, :invocationTime FROM DPErrorInformation WHERE (invocationTime >= :startDate OR  CAST(:startDate AS TIMESTAMP) IS NULL ) AND (invocationTime <= :endDate OR  CAST(:endDate AS TIMESTAMP) IS NULL ) AND (processName = :processName OR  CAST(:processName AS CHARACTER(254)) IS NULL ) "};

  /**
   * The SQL text is chosen once, at class load, from the three variants above using the index that
   * DataAccessFactory returns. An index outside 0 to 2 makes class initialisation fail. The
   * variants differ only in the CAST applied to each parameter inside its IS NULL test. A filter
   * whose value is null is skipped, and both date bounds are inclusive. For example, a key with
   * only endDate set returns every record invoked at or before endDate, and an all-null key
   * returns every record.
   */
  private static final String searchDPErrorInformation$SQLString = searchDPErrorInformation$SQLStringArray[
    DataAccessFactory.getIndexOfSQLString()];

  /**
   * A database strategy for executing searchDPErrorInformation.
   * 
   */
  private static final DataAccess searchDPErrorInformation$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        norvora.util.administration.struct.DPErrorInformationDetails.class,
        norvora.util.administration.struct.DPErrorInformationSearchKey.class,
        DataAccess.kNoArg2Class, "nsmulti", "DPErrorInformation",
        "searchDPErrorInformation", false,
        searchDPErrorInformation$SQLString));

  /**
   * Lists the DPErrorInformation records corresponding to the search
   * criteria.
   * 
   * @param key
   * Object containing search criteria.
   * 
   * @param rmop
   * a state preserving interface allowing data to be retrieved from an
   * arbitrary number of records. For each DPErrorInformation record
   * matching the search criteria, a DPErrorInformationDetails structure
   * will be created and loaded with the details of the record.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public void searchDPErrorInformation(
    final norvora.util.administration.struct.DPErrorInformationSearchKey key,
    final ReadmultiOperation<norvora.util.administration.struct.DPErrorInformationDetails> rmop)
    throws AppException, InformationalException {

    // Each matching row is handed to the caller's rmop instead of being collected into a list
    // here. This search has no audit property; its audit flag is fixed at false.
    searchDPErrorInformation$da.execute(null, key, rmop, false);

  }

  /**
   * Lists the DPErrorInformation records corresponding to the search
   * criteria.
   * 
   * @param key
   * Object containing search criteria.
   * 
   * @return List containing zero, one or many
   * DPErrorInformationDetails structures.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public norvora.util.administration.struct.DPErrorInformationDetailsList
    searchDPErrorInformation(
      final norvora.util.administration.struct.DPErrorInformationSearchKey key)
      throws AppException, InformationalException {

    // create new details list
    DPErrorInformationDetailsList
      result = new DPErrorInformationDetailsList();

    // Rows are gathered into the dtls of the list created above, so the method never returns null.
    // When nothing matches, the list has no entries.
    searchDPErrorInformation$da.execute(null, key,
      new StandardReadmultiOperation<norvora.util.administration.struct.DPErrorInformationDetails>(
        0, result.dtls, false), false);

    // return read details
    return result;

  }

  /**
   * A database strategy for countDPErrorInformation.
   * 
   */
  private static final String countDPErrorInformation$SQLStringArray[] = {
    "SELECT COUNT (*) " + "  INTO :numberOfRecords "
      + " FROM DPErrorInformation  "
      + " WHERE (invocationTime >= :startDate OR :startDate IS NULL) "
      + " AND (invocationTime <= :endDate OR :endDate IS NULL) "
      + " AND (processName = :processName OR :processName IS NULL)",
    "SELECT COUNT (*) INTO :numberOfRecords FROM DPErrorInformation WHERE (invocationTime >= :startDate OR  CAST(:startDate AS TIMESTAMP) IS NULL ) AND (invocationTime <= :endDate OR  CAST(:endDate AS TIMESTAMP) IS NULL ) AND (processName = :processName OR  CAST(:processName AS CHARACTER(254)) IS NULL ) ",
    "SELECT COUNT (*) INTO :numberOfRecords FROM DPErrorInformation WHERE (invocationTime >= :startDate OR  CAST(:startDate AS TIMESTAMP) IS NULL ) AND (invocationTime <= :endDate OR  CAST(:endDate AS TIMESTAMP) IS NULL ) AND (processName = :processName OR  CAST(:processName AS CHARACTER(254)) IS NULL ) "};

  /**
   * This SQL is chosen the same way as the search SQL and uses the same three filters. For a given
   * key and unchanged data, the count therefore equals the number of rows the search returns.
   * COUNT(*) always yields exactly one row, so when nothing matches the result holds 0 rather than
   * being absent.
   */
  private static final String countDPErrorInformation$SQLString = countDPErrorInformation$SQLStringArray[
    DataAccessFactory.getIndexOfSQLString()];

  /**
   * A database strategy for executing countDPErrorInformation.
   * 
   */
  private static final DataAccess countDPErrorInformation$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        norvora.util.administration.struct.ProcessInstanceCount.class,
        norvora.util.administration.struct.DPErrorInformationSearchKey.class,
        DataAccess.kNoArg2Class, "ns", "DPErrorInformation",
        "countDPErrorInformation", false, countDPErrorInformation$SQLString));

  /**
   * Counts the DPErrorInformation records corresponding to the search
   * criteria.
   * 
   * @param key
   * Object containing search criteria.
   * 
   * @return A ProcessInstanceCount structure.
   * 
   * @throws AppException
   * Generic Exception Signature
   * 
   * @throws InformationalException
   * Generic Exception Signature
   * 
   */
  @Override
  public norvora.util.administration.struct.ProcessInstanceCount
    countDPErrorInformation(
      final norvora.util.administration.struct.DPErrorInformationSearchKey key)
      throws AppException, InformationalException {

    // The query has a single output column, numberOfRecords, so the whole answer arrives in one
    // ProcessInstanceCount. Like the search, this count uses a fixed audit flag of false.
    ProcessInstanceCount
      result =
        (ProcessInstanceCount) countDPErrorInformation$da.execute(null, key);

    // return read details
    return result;

  }
}
