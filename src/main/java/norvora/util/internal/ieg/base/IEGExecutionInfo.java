package norvora.util.internal.ieg.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.IEGExecutionInfoDtls;
import norvora.util.internal.ieg.struct.IEGExecutionInfoDtlsList;
import norvora.util.internal.ieg.struct.IEGExecutionInfoKey;
import norvora.util.internal.ieg.struct.IEGScriptDateKey;
import norvora.util.internal.ieg.struct.IEGScriptExecutionReadExecDetails;
import norvora.util.internal.ieg.struct.IEGScriptExecutionReadExecKey;
import norvora.util.internal.ieg.struct.IEGScriptExecutionSearchDetails;
import norvora.util.internal.ieg.struct.IEGScriptExecutionSearchDetailsList;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Abstract base for IEGExecutionInfo. Each operation uses a static DataAccess built at class load,
 * and where an audit flag is configured it is read once then, defaulting to false.
 */
public abstract class IEGExecutionInfo
  implements
    norvora.util.internal.ieg.intf.IEGExecutionInfo {

  // ___________________________________________________________________________
  /**
   * Performs an insert operation.
   *
   * @param details
   * Details for record.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  private static final DataAccess insertDataAccess = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, IEGExecutionInfoDtls.class,
      DataAccess.kNoArg2Class, "insert", "IEGExecutionInfo", "insert",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.ieg.IEGExecutionInfo.insert",
          false), null, true, true));

  /**
   * Auditing of this insert follows the property value read at class load. Later property changes
   * have no effect.
   */
  @Override
  public void insert(IEGExecutionInfoDtls details) throws AppException,
    InformationalException {
    insertDataAccess.execute(null, details);
  }

  // ___________________________________________________________________________
  /**
   * Performs a read operation.
   * @param key
   * Reference to key object.
   * @param forUpdate
   * lock mode.
   * @throws AppException
   * Generic Exception Signature.
   * @throws InformationalException
   * Generic Exception Signature
   * @return
   * Details for record.
   */

  private static final DataAccess readDataAccess = DataAccessFactory.newInstance(
    new DatabaseMetaData(IEGExecutionInfoDtls.class,
      IEGExecutionInfoKey.class, DataAccess.kNoArg2Class, "read",
      "IEGExecutionInfo", "read", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.ieg.IEGExecutionInfo.read",
          false), null, false));

  /**
   * forUpdate is passed through as the lock mode of the read.
   */
  @Override
  public IEGExecutionInfoDtls read(IEGExecutionInfoKey key, boolean forUpdate)
    throws AppException, InformationalException {

    IEGExecutionInfoDtls result =
      (IEGExecutionInfoDtls) readDataAccess.execute(null, key, forUpdate);
    return result;
  }

  /**
   * Same read as above, but it passes the caller's NotFoundIndicator where the other overloads
   * pass null.
   */
  @Override
  public IEGExecutionInfoDtls read(NotFoundIndicator nfIndicator,
    IEGExecutionInfoKey key, boolean forUpdate) throws AppException,
    InformationalException {

    IEGExecutionInfoDtls result =
      (IEGExecutionInfoDtls) readDataAccess.execute(nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Reads without a lock, because forUpdate is fixed to false.
   */
  @Override
  public IEGExecutionInfoDtls read(IEGExecutionInfoKey key)
    throws AppException, InformationalException {
    IEGExecutionInfoDtls result =
      (IEGExecutionInfoDtls) readDataAccess.execute(null, key, false);
    return result;
  }

  /**
   * Combines the caller's NotFoundIndicator with an unlocked read.
   */
  @Override
  public IEGExecutionInfoDtls read(NotFoundIndicator nfIndicator,
    IEGExecutionInfoKey key) throws AppException, InformationalException {

    IEGExecutionInfoDtls result =
      (IEGExecutionInfoDtls) readDataAccess.execute(nfIndicator, key, false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Performs a modify operation.
   *
   * @param key
   * Key.
   * @param details
   * Details for record.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  private static final DataAccess modifyDataAccess = DataAccessFactory.newInstance(
    new DatabaseMetaData(IEGExecutionInfoDtls.class, IEGExecutionInfoKey.class,
      IEGExecutionInfoDtls.class, "modify", "IEGExecutionInfo",
      "modify", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.ieg.IEGExecutionInfo.modify",
          false), null, true, true));

  /**
   * key selects the row to change, and details carries the values written to it.
   */
  @Override
  public void modify(IEGExecutionInfoKey key, IEGExecutionInfoDtls details)
    throws AppException, InformationalException {
    modifyDataAccess.execute(null, key, details);
  }

  // ___________________________________________________________________________
  /**
   * Performs a remove operation.
   *
   * @param key
   * Key.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  private static final DataAccess removeDataAccess = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, IEGExecutionInfoKey.class,
      DataAccess.kNoArg2Class, "remove", "IEGExecutionInfo", "remove",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.ieg.IEGExecutionInfo.remove",
          false), null, false));

  @Override
  public void remove(IEGExecutionInfoKey key) throws AppException,
    InformationalException {
    removeDataAccess.execute(null, key);
  }

  // ___________________________________________________________________________
  /**
   * Performs a multiread operation on the table.
   *
   * @param rmop
   * Reference to ReadmultiOperation object.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  private static final DataAccess nkreadmultiDataAccess =
    DataAccessFactory.newInstance(new DatabaseMetaData(IEGExecutionInfoDtls.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
      "IEGExecutionInfo", "nkreadmulti", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.ieg.IEGExecutionInfo.nkreadmulti",
          false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * No where or order clause is set, so all rows are read in whatever order the database returns
   * them.
   */
  @Override
  public void nkreadmulti(ReadmultiOperation<IEGExecutionInfoDtls> rmop)
    throws AppException, InformationalException {
    nkreadmultiDataAccess.execute(null, null, rmop, false);
  }

  /**
   * Performs a multiread operation on the table.
   *
   * @return
   * List structure.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public IEGExecutionInfoDtlsList nkreadmulti() throws AppException,
    InformationalException {

    IEGExecutionInfoDtlsList result = new IEGExecutionInfoDtlsList();

    nkreadmultiDataAccess.execute(null, null,
      new StandardReadmultiOperation<IEGExecutionInfoDtls>(0, result.dtls,
        false), false);
    return result;
  }
  // ___________________________________________________________________________
  /**
   * Performs a multiread operation for executions last written on or before
   * the given date, sorted by script ID and then by execution ID.
   *
   * @param searchKey
   * The date to search before.
   * @param rmop
   * The result of the multiread operation.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  private static final String searchBeforeDateSqlString =
    "SELECT EXECUTIONID, SCRIPTID, LASTWRITTEN INTO :executionID, :scriptID, :lastUpdateDate "
      + "FROM IEGEXECUTIONINFO WHERE LASTWRITTEN <= :beforeDate "
      + "ORDER BY SCRIPTID , EXECUTIONID;";

  /**
   * The date bound is inclusive: a row whose LASTWRITTEN equals beforeDate is returned. Ordering
   * by SCRIPTID then EXECUTIONID keeps each script's executions adjacent, for example (script 1,
   * exec 3), (script 1, exec 7), (script 2, exec 1). LASTWRITTEN is delivered in the
   * lastUpdateDate field.
   */
  private static final DataAccess searchBeforeDateDataAccess =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      IEGScriptExecutionSearchDetails.class, IEGScriptDateKey.class,
      DataAccess.kNoArg2Class, "nsmulti", "IEGExecutionInfo",
      "searchBeforeDate", false, searchBeforeDateSqlString));

  @Override
  public void searchBeforeDate(IEGScriptDateKey searchKey,
    ReadmultiOperation<IEGScriptExecutionSearchDetails> rmop)
    throws AppException, InformationalException {
    searchBeforeDateDataAccess.execute(null, searchKey, rmop, false);
  }

  /**
   * Performs a multiread operation for executions last written on or before
   * the given date.
   *
   * @param searchKey
   * The date to search before.
   * @return
   * List structure.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public IEGScriptExecutionSearchDetailsList searchBeforeDate(
    IEGScriptDateKey searchKey) throws AppException, InformationalException {

    // Uses the same query, so the same inclusive date bound and script-then-execution ordering
    // apply.
    IEGScriptExecutionSearchDetailsList result =
      new IEGScriptExecutionSearchDetailsList();

    searchBeforeDateDataAccess.execute(null, searchKey,
      new StandardReadmultiOperation<IEGScriptExecutionSearchDetails>(0,
        result.dtls, false), false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Performs a read operation.
   *
   * @param readExecKey
   * Reference to key object.
   * @param forUpdate
   * lock mode.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * @return
   * Details for record.
   */
  private static final DataAccess readExecDataAccess = DataAccessFactory.newInstance(
    new DatabaseMetaData(IEGScriptExecutionReadExecDetails.class,
      IEGScriptExecutionReadExecKey.class, DataAccess.kNoArg2Class,
      "nsread", "IEGExecutionInfo", "readExec", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.ieg.IEGExecutionInfo.readExec",
          false), null, false));

  /**
   * readExec uses its own key and details structures rather than IEGExecutionInfoKey and
   * IEGExecutionInfoDtls. forUpdate is passed through as the lock mode.
   */
  @Override
  public IEGScriptExecutionReadExecDetails readExec(
    IEGScriptExecutionReadExecKey readExecKey, boolean forUpdate)
    throws AppException, InformationalException {
    IEGScriptExecutionReadExecDetails result =
      (IEGScriptExecutionReadExecDetails) readExecDataAccess.execute(null,
        readExecKey, forUpdate);
    return result;
  }

  /**
   * Passes the caller's NotFoundIndicator where the other overloads pass null.
   */
  @Override
  public IEGScriptExecutionReadExecDetails readExec(NotFoundIndicator nfIndicator,
    IEGScriptExecutionReadExecKey readExecKey, boolean forUpdate)
    throws AppException, InformationalException {
    IEGScriptExecutionReadExecDetails result =
      (IEGScriptExecutionReadExecDetails) readExecDataAccess.execute(nfIndicator,
        readExecKey, forUpdate);
    return result;
  }

  /**
   * Reads without a lock, because forUpdate is fixed to false.
   */
  @Override
  public IEGScriptExecutionReadExecDetails readExec(
    IEGScriptExecutionReadExecKey readExecKey) throws AppException,
    InformationalException {
    IEGScriptExecutionReadExecDetails result =
      (IEGScriptExecutionReadExecDetails) readExecDataAccess.execute(null,
        readExecKey, false);
    return result;
  }

  /**
   * Combines the caller's NotFoundIndicator with an unlocked read.
   */
  @Override
  public IEGScriptExecutionReadExecDetails readExec(NotFoundIndicator nfIndicator,
    IEGScriptExecutionReadExecKey readExecKey) throws AppException,
    InformationalException {
    IEGScriptExecutionReadExecDetails result =
      (IEGScriptExecutionReadExecDetails) readExecDataAccess.execute(nfIndicator,
        readExecKey, false);
    return result;
  }

  // ___________________________________________________________________________
}
