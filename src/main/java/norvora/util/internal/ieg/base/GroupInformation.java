/*
 * Gives the base storage implementation of the GroupInformation entity interface by passing every
 * operation to a DataAccess object that is built once when the class loads. Each DataAccess is
 * created from a DatabaseMetaData that names the result class, the argument classes, the operation
 * kind and name, and an audit flag. The overloads of one operation share a single object and
 * differ only in the arguments they pass to it. Besides single-row insert, read, modify and
 * remove, it lists all rows, lists the groups not linked to a script through a fixed SQL query,
 * and reads a QuestionGroupVersionNo for a QuestionGroupId.
 */
package norvora.util.internal.ieg.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.GroupInformationDtls;
import norvora.util.internal.ieg.struct.GroupInformationDtlsList;
import norvora.util.internal.ieg.struct.GroupInformationKey;
import norvora.util.internal.ieg.struct.QuestionGroupDtls;
import norvora.util.internal.ieg.struct.QuestionGroupDtlsList;
import norvora.util.internal.ieg.struct.QuestionGroupId;
import norvora.util.internal.ieg.struct.QuestionGroupVersionNo;
import norvora.util.internal.ieg.struct.ScriptKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * The interface has the same simple name as this class, so it must be written fully qualified;
 * because the class is abstract, it is only instantiated through subclasses.
 */
public abstract class GroupInformation implements
  norvora.util.internal.ieg.intf.GroupInformation {
  
  public GroupInformation() {
    
  }

  /**
   * The audit flag is read from configuration, defaulting to false, only once during class
   * initialisation because the field is static final, so later changes to the property do not
   * reach it.
   */
  private static final DataAccess
    insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
        DataAccess.kNoResultClass, GroupInformationDtls.class,
        DataAccess.kNoArg2Class, "insert", "GroupInformation",
        "insert",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.ieg.GroupInformation.insert",
          false),
        null, true, true));

  @Override
  public void insert(GroupInformationDtls dtls)
    throws AppException, InformationalException {

    // create the entity
    insert$da.execute(null, dtls);
  }

  /**
   * All four read overloads share this object; the lock flag and the not-found indicator come with
   * each call rather than being fixed here.
   */
  private static final DataAccess
    read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
        GroupInformationDtls.class, GroupInformationKey.class,
        DataAccess.kNoArg2Class, "read", "GroupInformation",
        "read",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.ieg.GroupInformation.read",
          false),
        null, false));

  @Override
  public GroupInformationDtls read(GroupInformationKey key,
    boolean isLocking) throws AppException, InformationalException {
    return (GroupInformationDtls) read$da
      .execute(null, key, isLocking);
  }

  @Override
  public GroupInformationDtls read(NotFoundIndicator notFoundIndicator,
    GroupInformationKey key, boolean isLocking) throws AppException,
    InformationalException {
    return (GroupInformationDtls) read$da
      .execute(notFoundIndicator, key, isLocking);
  }

  /**
   * Same as read(key, false), passing null in place of a NotFoundIndicator.
   */
  @Override
  public GroupInformationDtls read(GroupInformationKey key)
    throws AppException, InformationalException {
    return (GroupInformationDtls) read$da.execute(null,
      key, false);
  }

  @Override
  public GroupInformationDtls read(NotFoundIndicator notFoundIndicator,
    GroupInformationKey key) throws AppException, InformationalException {
    return (GroupInformationDtls) read$da.execute(
      notFoundIndicator, key, false);
  }

  /**
   * GroupInformationDtls is both the result class and the second argument class, because modify
   * receives the key first and the new details second.
   */
  private static final DataAccess
    modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(
        GroupInformationDtls.class, GroupInformationKey.class,
        GroupInformationDtls.class, "modify", "GroupInformation",
        "modify",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.ieg.GroupInformation.modify",
          false),
        null, true, true));

  @Override
  public void modify(GroupInformationKey groupInformationKey,
    GroupInformationDtls dtls) throws AppException, InformationalException {


    // modify the entity
    modify$da
      .execute(null, groupInformationKey, dtls);
  }

  /**
   * Takes only the key; no result class or second argument is declared, so remove returns nothing.
   */
  private static final DataAccess
    remove$da = DataAccessFactory.newInstance(new DatabaseMetaData(
        DataAccess.kNoResultClass, GroupInformationKey.class,
        DataAccess.kNoArg2Class, "remove", "GroupInformation",
        "remove",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.ieg.GroupInformation.remove",
          false),
        null, false));
  
  
    @Override
    public void remove(GroupInformationKey key)
      throws AppException, InformationalException {

      // delete the entity
      remove$da.execute(null, key);
    }

  /**
   * Declares no key argument, no ORDER BY and no WHERE clause, so the read covers the whole table
   * in whatever order the database returns the rows.
   */
  private static final DataAccess
    nkreadmulti$da = DataAccessFactory.newInstance(new DatabaseMetaData(
        GroupInformationDtls.class,
        DataAccess.kNoArg1Class,
        DataAccess.kNoArg2Class, "nkreadmulti", "GroupInformation",
        "nkreadmulti",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.ieg.GroupInformation.nkreadmulti",
          false),
        DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  @Override
  public void nkreadmulti(
      ReadmultiOperation<GroupInformationDtls> readOperation)
    throws AppException, InformationalException {

    nkreadmulti$da.execute(null, null, readOperation,false);
  }

  @Override
  public GroupInformationDtlsList nkreadmulti()
    throws AppException, InformationalException {
    // The list starts empty and gets rows only through the StandardReadmultiOperation that wraps
    // list.dtls.
    final GroupInformationDtlsList list = new GroupInformationDtlsList();

    nkreadmulti$da.execute(null, null,
      (ReadmultiOperation) new StandardReadmultiOperation(0, list.dtls, false),
      false);

    return list;
  }
  

  /*
   * SQL text of the listExcludingScript query.
   */
  private static final String listExcludingScript$SQLString =
    "SELECT GROUPINFORMATION.GROUPID, " +
      "GROUPINFORMATION.NAME, " +
      "IEGDEFINITIONINFO.TYPE  " +
    "INTO :groupID, :groupName, :type  " +
    "FROM GROUPINFORMATION, IEGDEFINITIONINFO  " +
    "WHERE GROUPINFORMATION.GROUPID = IEGDEFINITIONINFO.IEGDEFOBJID  " +
    "AND GROUPINFORMATION.GROUPID NOT  " +
    "IN  (SELECT GROUPID  FROM SCRIPTGROUPRELS  WHERE SCRIPTID = :scriptID)  " +
      "ORDER BY GROUPID";

  /**
   * Returns each group joined to its IEGDEFINITIONINFO row on GROUPID = IEGDEFOBJID, minus any
   * group listed in SCRIPTGROUPRELS for the given script, sorted by GROUPID. For example, if
   * groups 1, 2 and 3 have definition rows and script 7 is linked to group 2, a key for script 7
   * yields groups 1 and 3. Because of the inner join, a group with no definition row is never
   * returned. Unlike the other operations here, auditing is fixed to false rather than read from
   * configuration.
   */
  private static final DataAccess
    listExcludingScript$da =
      DataAccessFactory.newInstance(
        new DatabaseMetaData(
            QuestionGroupDtls.class,
            ScriptKey.class,
            DataAccess.kNoArg2Class,
            "nsmulti",
            "GroupInformation",
            "listExcludingScript",
            false, "SELECT GROUPINFORMATION.GROUPID, " +
                "GROUPINFORMATION.NAME, " +
                "IEGDEFINITIONINFO.TYPE  " +
              "INTO :groupID, :groupName, :type  " +
              "FROM GROUPINFORMATION, IEGDEFINITIONINFO  " +
              "WHERE GROUPINFORMATION.GROUPID = IEGDEFINITIONINFO.IEGDEFOBJID  " +
              "AND GROUPINFORMATION.GROUPID NOT  " +
              "IN  (SELECT GROUPID  FROM SCRIPTGROUPRELS  WHERE SCRIPTID = :scriptID)  " +
            "ORDER BY GROUPID"));

  @Override
  public void listExcludingScript(
      ScriptKey scriptKey,
      ReadmultiOperation<QuestionGroupDtls> readmultiOperation)
    throws AppException, InformationalException {

    listExcludingScript$da.execute(
      null,
      scriptKey,
      readmultiOperation,
      false);
  }

  /**
   * Collects the same rows as the streaming overload into a new QuestionGroupDtlsList instead of
   * handing them to the caller.
   */
  @Override
  public QuestionGroupDtlsList listExcludingScript(ScriptKey scriptKey)
    throws AppException, InformationalException {

    final QuestionGroupDtlsList dtlsList =
      new QuestionGroupDtlsList();

    listExcludingScript$da.execute(
        null,
        scriptKey,
        (ReadmultiOperation) new StandardReadmultiOperation(0, dtlsList.dtls, false),
        false);
    return dtlsList;
  }

  /**
   * Reads only a QuestionGroupVersionNo for a QuestionGroupId; the four overloads below share this
   * object and vary the indicator and lock arguments in the same way as the read methods.
   */
  private static final DataAccess
    getVersionNoForGroup$da =
      DataAccessFactory.newInstance(
       new DatabaseMetaData(
         QuestionGroupVersionNo.class,
         QuestionGroupId.class,
         DataAccess.kNoArg2Class,
         "nsread",
         "GroupInformation",
         "getVersionNoForGroup",
         Configuration.getBooleanProperty(
           "norvora.audit.audittrail.norvora.util.internal.ieg.GroupInformation.getVersionNoForGroup",
           false),
         null,
         false));

  @Override
  public QuestionGroupVersionNo getVersionNoForGroup(
      QuestionGroupId questionGroupId,
      boolean isLocking)
    throws AppException, InformationalException {

    return (QuestionGroupVersionNo) getVersionNoForGroup$da.execute(
        null,
        questionGroupId,
        isLocking);
  }

  @Override
  public QuestionGroupVersionNo getVersionNoForGroup(
      NotFoundIndicator notFoundIndicator,
      QuestionGroupId questionGroupId,
      boolean isLocking)
    throws AppException, InformationalException {

    return (QuestionGroupVersionNo) getVersionNoForGroup$da.execute(
      notFoundIndicator,
      questionGroupId,
      isLocking);
  }

  /**
   * Same as getVersionNoForGroup(questionGroupId, false), passing no NotFoundIndicator.
   */
  @Override
  public QuestionGroupVersionNo getVersionNoForGroup(
      QuestionGroupId questionGroupId)
    throws AppException, InformationalException {

    return (QuestionGroupVersionNo) getVersionNoForGroup$da.execute(
        null,
        questionGroupId,
        false);
  }

  @Override
  public QuestionGroupVersionNo getVersionNoForGroup(
      NotFoundIndicator notFoundIndicator,
      QuestionGroupId questionGroupId)
    throws AppException, InformationalException {


    return (QuestionGroupVersionNo) getVersionNoForGroup$da.execute(
      notFoundIndicator,
      questionGroupId,
      false);
  }
}
