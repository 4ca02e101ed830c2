package norvora.util.internal.ieg.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.IEGDefinitionInfoDtls;
import norvora.util.internal.ieg.struct.IEGDefinitionInfoDtlsList;
import norvora.util.internal.ieg.struct.IEGScriptDetails;
import norvora.util.internal.ieg.struct.QuestionGroupDtls;
import norvora.util.internal.ieg.struct.QuestionGroupDtlsList;
import norvora.util.internal.ieg.struct.QuestionScriptDtls;
import norvora.util.internal.ieg.struct.QuestionScriptDtlsList;
import norvora.util.resources.Configuration;

/**
 * Abstract base for IEGDefinitionInfo. Each operation is backed by one static DataAccess built
 * when the class loads, so any configuration read in these initialisers is fixed for the life of
 * the class.
 */
public abstract class IEGDefinitionInfo implements
  norvora.util.internal.ieg.intf.IEGDefinitionInfo {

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
  private static final DataAccess insertDataAccess =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass,
        IEGDefinitionInfoDtls.class, DataAccess.kNoArg2Class, "insert",
        "IEGDefinitionInfo", "insert", Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.ieg.IEGDefinitionInfo.insert",
            false),
        null, false, true));

  /**
   * The audit flag for this insert is read once from configuration at class load and defaults to
   * false. Changing the property afterwards has no effect here.
   */
  @Override
  public void insert(IEGDefinitionInfoDtls details) throws AppException,
    InformationalException {
    insertDataAccess.execute(null, details);
  }

  // ___________________________________________________________________________
  /**
   * Performs a multiread operation.
   *
   * @param rmop
   * Reference to ReadmultiOperation object.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  private static final DataAccess readmultiDataAccess =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(IEGDefinitionInfoDtls.class,
        DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
        "IEGDefinitionInfo", "readmulti", Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.ieg.IEGDefinitionInfo.readmulti",
            false),
        DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * No where or order clause is set, so every IEGDefinitionInfo row is passed to rmop in whatever
   * order the database returns it.
   */
  @Override
  public void readmulti(ReadmultiOperation<IEGDefinitionInfoDtls> rmop)
    throws AppException, InformationalException {
    readmultiDataAccess.execute(null, null, rmop, false);
  }

  /**
   * Performs a multiread operation.
   *
   * @return
   * List structure.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public IEGDefinitionInfoDtlsList readmulti() throws AppException,
    InformationalException {

    // Rows read by the StandardReadmultiOperation are collected into result.dtls. If nothing is
    // read, the list is returned as constructed.
    IEGDefinitionInfoDtlsList result = new IEGDefinitionInfoDtlsList();

    readmultiDataAccess.execute(null, null,
      new StandardReadmultiOperation<IEGDefinitionInfoDtls>(0, result.dtls,
        false), false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Performs a multiread operation on the keys of the table.
   *
   * @param TYPE
   * Script type details.
   * @param rmop
   * The result of the multiread operation.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  private static final String[] nsmultiScriptByTypeSqlStringArray = {
    "SELECT SCRIPTINFORMATION.SCRIPTID, SCRIPTINFORMATION.NAME, IEGDEFINITIONINFO.TYPE "
      + " INTO  :id, :name,  :type "
      + " FROM SCRIPTINFORMATION,  IEGDEFINITIONINFO "
      + " WHERE SCRIPTINFORMATION.SCRIPTID = IEGDEFINITIONINFO.IEGDEFOBJID "
      + " AND (IEGDefinitionInfo.type = :type OR IEGDefinitionInfo.type IS NULL) "
      + " AND IEGDefinitionInfo.IEGDefObjType='s';",
    "SELECT SCRIPTINFORMATION.SCRIPTID, SCRIPTINFORMATION.NAME, IEGDEFINITIONINFO.TYPE INTO :id, :name, :type FROM SCRIPTINFORMATION, IEGDEFINITIONINFO WHERE SCRIPTINFORMATION.SCRIPTID = IEGDEFINITIONINFO.IEGDEFOBJID AND (IEGDefinitionInfo.type = :type OR IEGDefinitionInfo.type IS NULL) AND IEGDefinitionInfo.IEGDefObjType='s'; ",
    "SELECT SCRIPTINFORMATION.SCRIPTID, SCRIPTINFORMATION.NAME, IEGDEFINITIONINFO.TYPE INTO :id, :name, :type FROM SCRIPTINFORMATION, IEGDEFINITIONINFO WHERE SCRIPTINFORMATION.SCRIPTID = IEGDEFINITIONINFO.IEGDEFOBJID AND (IEGDefinitionInfo.type = :type OR IEGDefinitionInfo.type IS NULL) AND IEGDefinitionInfo.IEGDefObjType='s'; "};
  /**
   * DataAccessFactory fixes the index at class load. All three array entries hold the same query,
   * so a change to one must be made to all three, or results will depend on the selected index.
   */
  private static final String nsmultiScriptByTypeSqlString =
    nsmultiScriptByTypeSqlStringArray[DataAccessFactory.getIndexOfSQLString()];

  private static final DataAccess nsmultiScriptByTypeDataAccess =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(QuestionScriptDtls.class, IEGScriptDetails.class,
        DataAccess.kNoArg2Class, "nsmulti", "IEGDefinitionInfo",
        "nsmultiScriptByType", false, nsmultiScriptByTypeSqlString));

  /**
   * Returns script rows whose type equals TYPE's type, plus rows with no type. Untyped scripts
   * therefore appear for every requested type. Only rows with IEGDefObjType 's' that join to
   * SCRIPTINFORMATION by ID are included, so a definition row with no matching script is skipped.
   */
  @Override
  public void nsmultiScriptByType(IEGScriptDetails TYPE,
    ReadmultiOperation<QuestionScriptDtls> rmop) throws AppException,
    InformationalException {
    nsmultiScriptByTypeDataAccess.execute(null, TYPE, rmop, false);
  }

  /**
   * Performs a multiread operation on the keys of the table.
   *
   * @param TYPE
   * Script type details.
   * @return
   * List structure.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public QuestionScriptDtlsList nsmultiScriptByType(IEGScriptDetails TYPE)
    throws AppException, InformationalException {

    // Runs the same query as the rmop overload, with matching rows accumulating in result.dtls.
    QuestionScriptDtlsList result = new QuestionScriptDtlsList();

    nsmultiScriptByTypeDataAccess.execute(null, TYPE,
      new StandardReadmultiOperation<QuestionScriptDtls>(0, result.dtls, false),
      false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Performs a multiread operation on the keys of the table.
   *
   * @param TYPE
   * Script type details.
   * @param rmop
   * The result of the multiread operation.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  private static final String[] nsmultiGroupByTypeSqlStringArray = {
    "SELECT GROUPINFORMATION.GROUPID, GROUPINFORMATION.NAME, IEGDEFINITIONINFO.TYPE "
      + " INTO :groupID, :groupName, :type "
      + " FROM GROUPINFORMATION, IEGDEFINITIONINFO "
      + " WHERE GROUPINFORMATION.GROUPID = IEGDEFINITIONINFO.IEGDEFOBJID "
      + " AND (IEGDefinitionInfo.type = :type OR IEGDefinitionInfo.type IS NULL) "
      + " AND IEGDefinitionInfo.IEGDefObjType='g';",
    "SELECT GROUPINFORMATION.GROUPID, GROUPINFORMATION.NAME, IEGDEFINITIONINFO.TYPE INTO :groupID, :groupName, :type FROM GROUPINFORMATION, IEGDEFINITIONINFO WHERE GROUPINFORMATION.GROUPID = IEGDEFINITIONINFO.IEGDEFOBJID AND (IEGDefinitionInfo.type = :type OR IEGDefinitionInfo.type IS NULL) AND IEGDefinitionInfo.IEGDefObjType='g'; ",
    "SELECT GROUPINFORMATION.GROUPID, GROUPINFORMATION.NAME, IEGDEFINITIONINFO.TYPE INTO :groupID, :groupName, :type FROM GROUPINFORMATION, IEGDEFINITIONINFO WHERE GROUPINFORMATION.GROUPID = IEGDEFINITIONINFO.IEGDEFOBJID AND (IEGDefinitionInfo.type = :type OR IEGDefinitionInfo.type IS NULL) AND IEGDefinitionInfo.IEGDefObjType='g'; "};
  /**
   * The same index rule applies as for the script query: keep the three entries in step.
   */
  private static final String nsmultiGroupByTypeSqlString =
    nsmultiGroupByTypeSqlStringArray[DataAccessFactory.getIndexOfSQLString()];

  private static final DataAccess nsmultiGroupByTypeDataAccess =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(QuestionGroupDtls.class, IEGScriptDetails.class,
        DataAccess.kNoArg2Class, "nsmulti", "IEGDefinitionInfo",
        "nsmultiGroupByType", false, nsmultiGroupByTypeSqlString));

  /**
   * Group counterpart of nsmultiScriptByType. It is restricted to IEGDefObjType 'g' joined to
   * GROUPINFORMATION, and rows with a null type match every TYPE.
   */
  @Override
  public void nsmultiGroupByType(IEGScriptDetails TYPE,
    ReadmultiOperation<QuestionGroupDtls> rmop) throws AppException,
    InformationalException {
    nsmultiGroupByTypeDataAccess.execute(null, TYPE, rmop, false);
  }

  /**
   * Performs a multiread operation on the keys of the table.
   *
   * @param TYPE
   * Script type details.
   * @return
   * List structure.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public QuestionGroupDtlsList nsmultiGroupByType(IEGScriptDetails TYPE)
    throws AppException, InformationalException {

    // Runs the same query as the rmop overload, with matching rows accumulating in result.dtls.
    QuestionGroupDtlsList result = new QuestionGroupDtlsList();

    nsmultiGroupByTypeDataAccess.execute(null, TYPE,
      new StandardReadmultiOperation<QuestionGroupDtls>(0, result.dtls, false),
      false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Delete the record based up the ID and the Type fields.
   *
   * @param definitionInfo
   * Details for record.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  private static final String removeSqlString =
    "DELETE FROM IEGDEFINITIONINFO WHERE IEGDEFOBJID = :IEGDefObjID AND IEGDEFOBJTYPE = :IEGDefObjType;";

  /**
   * Both ID and object type must match, so a row with the same ID but a different object type is
   * left in place.
   */
  private static final DataAccess removeDataAccess =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass,
        IEGDefinitionInfoDtls.class, DataAccess.kNoArg2Class, "ns",
        "IEGDefinitionInfo", "remove", false, removeSqlString));

  @Override
  public void remove(IEGDefinitionInfoDtls definitionInfo) throws AppException,
    InformationalException {
    removeDataAccess.execute(null, definitionInfo);
  }
  // ___________________________________________________________________________

  /**
   * Performs a multiread operation on the keys of the table.
   *
   * @param rmop
   * The result of the multiread operation.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  private static final String[] nsmultiGroupWithoutTypeSqlStringArray = {
    "SELECT GROUPINFORMATION.GROUPID, GROUPINFORMATION.NAME, IEGDEFINITIONINFO.TYPE "
      + " INTO :groupID, :groupName, :type "
      + " FROM GROUPINFORMATION, IEGDEFINITIONINFO "
      + " WHERE GROUPINFORMATION.GROUPID = IEGDEFINITIONINFO.IEGDEFOBJID "
      + " AND IEGDefinitionInfo.type IS NULL "
      + " AND IEGDefinitionInfo.IEGDefObjType='g';",
    "SELECT GROUPINFORMATION.GROUPID, GROUPINFORMATION.NAME, IEGDEFINITIONINFO.TYPE INTO :groupID, :groupName, :type FROM GROUPINFORMATION, IEGDEFINITIONINFO WHERE GROUPINFORMATION.GROUPID = IEGDEFINITIONINFO.IEGDEFOBJID AND IEGDefinitionInfo.type IS NULL AND IEGDefinitionInfo.IEGDefObjType='g'; ",
    "SELECT GROUPINFORMATION.GROUPID, GROUPINFORMATION.NAME, IEGDEFINITIONINFO.TYPE INTO :groupID, :groupName, :type FROM GROUPINFORMATION, IEGDEFINITIONINFO WHERE GROUPINFORMATION.GROUPID = IEGDEFINITIONINFO.IEGDEFOBJID AND IEGDefinitionInfo.type IS NULL AND IEGDefinitionInfo.IEGDefObjType='g'; "};
  /**
   * The same index rule applies: keep all three entries in step.
   */
  private static final String nsmultiGroupWithoutTypeSqlString =
    nsmultiGroupWithoutTypeSqlStringArray[DataAccessFactory
      .getIndexOfSQLString()];

  private static final DataAccess nsmultiGroupWithoutTypeDataAccess =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(QuestionGroupDtls.class, DataAccess.kNoArg1Class,
        DataAccess.kNoArg2Class, "nsmulti", "IEGDefinitionInfo",
        "nsmultiGroupWithoutType", false, nsmultiGroupWithoutTypeSqlString));

  /**
   * Returns only group rows whose type is null. Typed groups are excluded, unlike
   * nsmultiGroupByType, which returns both.
   */
  @Override
  public void nsmultiGroupWithoutType(
    ReadmultiOperation<QuestionGroupDtls> rmop) throws AppException,
    InformationalException {
    nsmultiGroupWithoutTypeDataAccess.execute(null, null, rmop, false);
  }

  /**
   * Performs a multiread operation on the keys of the table.
   *
   * @return
   * List structure.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public QuestionGroupDtlsList nsmultiGroupWithoutType() throws AppException,
    InformationalException {

    // Runs the same query as the rmop overload, with matching rows accumulating in result.dtls.
    QuestionGroupDtlsList result = new QuestionGroupDtlsList();

    nsmultiGroupWithoutTypeDataAccess.execute(null, null,
      new StandardReadmultiOperation<QuestionGroupDtls>(0, result.dtls, false),
      false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Performs a multiread operation on the keys of the table.
   *
   * @param rmop
   * The result of the multiread operation.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  private static final String[] nsmultiScriptWithoutTypeSqlStringArray = {
    "SELECT SCRIPTINFORMATION.SCRIPTID, SCRIPTINFORMATION.NAME, IEGDEFINITIONINFO.TYPE "
      + " INTO  :id, :name,  :type "
      + " FROM SCRIPTINFORMATION,  IEGDEFINITIONINFO "
      + " WHERE SCRIPTINFORMATION.SCRIPTID = IEGDEFINITIONINFO.IEGDEFOBJID "
      + " AND IEGDefinitionInfo.type IS NULL "
      + " AND IEGDefinitionInfo.IEGDefObjType='s';",
    "SELECT SCRIPTINFORMATION.SCRIPTID, SCRIPTINFORMATION.NAME, IEGDEFINITIONINFO.TYPE INTO :id, :name, :type FROM SCRIPTINFORMATION, IEGDEFINITIONINFO WHERE SCRIPTINFORMATION.SCRIPTID = IEGDEFINITIONINFO.IEGDEFOBJID AND IEGDefinitionInfo.type IS NULL AND IEGDefinitionInfo.IEGDefObjType='s'; ",
    "SELECT SCRIPTINFORMATION.SCRIPTID, SCRIPTINFORMATION.NAME, IEGDEFINITIONINFO.TYPE INTO :id, :name, :type FROM SCRIPTINFORMATION, IEGDEFINITIONINFO WHERE SCRIPTINFORMATION.SCRIPTID = IEGDEFINITIONINFO.IEGDEFOBJID AND IEGDefinitionInfo.type IS NULL AND IEGDefinitionInfo.IEGDefObjType='s'; "};
  /**
   * The same index rule applies: keep all three entries in step.
   */
  private static final String nsmultiScriptWithoutTypeSqlString =
    nsmultiScriptWithoutTypeSqlStringArray[DataAccessFactory
      .getIndexOfSQLString()];

  private static final DataAccess nsmultiScriptWithoutTypeDataAccess =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(QuestionScriptDtls.class, DataAccess.kNoArg1Class,
        DataAccess.kNoArg2Class, "nsmulti", "IEGDefinitionInfo",
        "nsmultiScriptWithoutType", false, nsmultiScriptWithoutTypeSqlString));

  /**
   * Returns only script rows whose type is null. For a type T, nsmultiScriptByType returns these
   * rows plus those typed T.
   */
  @Override
  public void nsmultiScriptWithoutType(
    ReadmultiOperation<QuestionScriptDtls> rmop) throws AppException,
    InformationalException {
    nsmultiScriptWithoutTypeDataAccess.execute(null, null, rmop, false);
  }

  /**
   * Performs a multiread operation on the keys of the table.
   *
   * @return
   * List structure.
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public QuestionScriptDtlsList nsmultiScriptWithoutType()
    throws AppException, InformationalException {

    // Runs the same query as the rmop overload, with matching rows accumulating in result.dtls.
    QuestionScriptDtlsList result = new QuestionScriptDtlsList();

    nsmultiScriptWithoutTypeDataAccess.execute(null, null,
      new StandardReadmultiOperation<QuestionScriptDtls>(0, result.dtls, false),
      false);
    return result;
  }

  // ___________________________________________________________________________
}
