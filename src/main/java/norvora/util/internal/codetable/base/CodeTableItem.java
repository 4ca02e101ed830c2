package norvora.util.internal.codetable.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CTCountStruct;
import norvora.util.internal.codetable.struct.CTItemDefaultCodeSearchKey;
import norvora.util.internal.codetable.struct.CTItemDescriptionAndCodeKey;
import norvora.util.internal.codetable.struct.CTItemDescriptionKey;
import norvora.util.internal.codetable.struct.CTItemKeyWithParentCode;
import norvora.util.internal.codetable.struct.CTItemSearch;
import norvora.util.internal.codetable.struct.CTItemSearchList;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.internal.codetable.struct.CodeTableItemDtls;
import norvora.util.internal.codetable.struct.CodeTableItemDtlsList;
import norvora.util.internal.codetable.struct.CodeTableItemDtlsWithoutParentCode;
import norvora.util.internal.codetable.struct.CodeTableItemKey;
import norvora.util.internal.codetable.struct.CodeTableItemKeyWithLanguage;
import norvora.util.internal.codetable.struct.CodeTableItemWithCommentDtlsWithoutParentCode;
import norvora.util.internal.codetable.struct.CodeTableItemWithLocaleAndLanguage;
import norvora.util.internal.codetable.struct.CodeTableItemWithoutAnnotation;
import norvora.util.internal.codetable.struct.CodeTableItemWithoutAnnotationList;
import norvora.util.internal.codetable.struct.CodeTableItemWithoutCodeKey;
import norvora.util.internal.codetable.struct.CodeTableItemWithoutLanguageKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Each operation runs through a static DataAccess built once at class load. Audit flags are read
 * from Configuration at that point, so a later property change takes effect only after a reload.
 * Writes default to audited and reads to not audited. Subclasses supply the pre and post hooks
 * that wrap insert, remove and the updates.
 */
public abstract class CodeTableItem implements norvora.util.internal.codetable.intf.CodeTableItem {

  /**
   * Reads are not audited unless the property is set. The overloads without an indicator pass
   * null, and those without forUpdate pass false.
   */
  private final static DataAccess readDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CodeTableItemKey.class,
      DataAccess.kNoArg2Class, "read", "CodeTableItem", "read",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.read",
      false), null, false));

  /**
   * Reads details of a code table item on the given code table.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableItemDtls read(
    CodeTableItemKey key, boolean forUpdate) throws AppException,
    InformationalException {

    CodeTableItemDtls result = (CodeTableItemDtls) readDataAccess.execute(
      null, key, forUpdate);

    return result;
  }

  /**
   * Reads details of a code table item on the given code table.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableItemDtls read(
    NotFoundIndicator nfIndicator, CodeTableItemKey key, boolean forUpdate)
    throws AppException, InformationalException {

    CodeTableItemDtls result = (CodeTableItemDtls) readDataAccess.execute(
      nfIndicator, key, forUpdate);

    return result;
  }

  /**
   * Reads details of a code table item on the given code table.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableItemDtls read(
    CodeTableItemKey key) throws AppException, InformationalException {

    CodeTableItemDtls result = (CodeTableItemDtls) readDataAccess.execute(
      null, key, false);

    return result;
  }

  /**
   * Reads details of a code table item on the given code table.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableItemDtls read(
    NotFoundIndicator nfIndicator, CodeTableItemKey key)
    throws AppException, InformationalException {

    CodeTableItemDtls result = (CodeTableItemDtls) readDataAccess.execute(
      nfIndicator, key, false);

    return result;
  }

  /**
   * Abstract postremove method.
   */
  protected abstract void postremove(CodeTableItemKey key)
    throws AppException, InformationalException;

  private final static DataAccess removeDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.codetable.struct.CodeTableItemKey.class,
      DataAccess.kNoArg2Class, "remove", "CodeTableItem", "remove",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.remove",
      true), null, false));

  @Override
  public void remove(CodeTableItemKey key) throws AppException,
    InformationalException {

    // postremove runs only after the delete returns without throwing.
    removeDataAccess.execute(null, key);

    postremove(key);

  }

  /**
   * Abstract postinsert method.
   */
  protected abstract void postinsert(CodeTableItemDtls dtls)
    throws AppException, InformationalException;

  /**
   * Abstract preinsert method.
   */
  protected abstract void preinsert(CodeTableItemDtls dtls)
    throws AppException, InformationalException;

  private final static DataAccess insertDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      DataAccess.kNoArg2Class, "insert", "CodeTableItem", "insert",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.insert",
      true), null, true, true));

  @Override
  public void insert(CodeTableItemDtls dtls) throws AppException,
    InformationalException {

    // preinsert runs before the row is written and receives the same dtls object, so changes it
    // makes are inserted. If the insert throws, postinsert never runs.
    preinsert(dtls);

    insertDataAccess.execute(null, dtls);

    postinsert(dtls);

  }

  /**
   * Reads all of the code table items in a code table for all the locales in
   * the system.
   */
  private final static DataAccess readmultiDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
      DataAccess.kNoArg2Class, "readmulti", "CodeTableItem", "readmulti",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.readmulti",
      false), "tableName, code", DataAccess.kNoWhereClause));

  @Override
  public void readmulti(CodeTableHeaderKey TableName,
    ReadmultiOperation<CodeTableItemDtls> rmop) throws AppException,
    InformationalException {

    readmultiDataAccess.execute(null, TableName, rmop, false);

  }

  /**
   * Reads all of the code table items in a code table for all the locales in
   * the system.
   */
  @Override
  public CodeTableItemDtlsList readmulti(CodeTableHeaderKey TableName)
    throws AppException, InformationalException {

    CodeTableItemDtlsList result = new CodeTableItemDtlsList();

    readmultiDataAccess.execute(null, TableName,
      new StandardReadmultiOperation(0, result.dtls, false), false);

    return result;
  }

  /**
   * Removes all of the items of one code table.
   */
  private final static DataAccess removeOneCodeTableDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
      DataAccess.kNoArg2Class, "nsremove", "CodeTableItem",
      "removeOneCodeTable",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.removeOneCodeTable",
      false), null, false));

  @Override
  public void removeOneCodeTable(CodeTableHeaderKey TableName)
    throws AppException, InformationalException {

    // Deletes every item of the table in one statement. No postremove hook runs for the removed
    // items.
    removeOneCodeTableDataAccess.execute(null, TableName);

  }

  private final static DataAccess insertWithoutTimestampDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      DataAccess.kNoArg2Class, "insert", "CodeTableItem",
      "insertWithoutTimestamp",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.insertWithoutTimestamp",
      true), null, true, true));

  /**
   * Inserts code table item
   */
  @Override
  public void insertWithoutTimestamp(CodeTableItemDtls dtls)
    throws AppException, InformationalException {

    // Calls no preinsert or postinsert hook, unlike insert. Any work those hooks do is skipped for
    // rows added this way.
    insertWithoutTimestampDataAccess.execute(null, dtls);
  }

  private final static DataAccess changeTableNameDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
      norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
      "nsmodify", "CodeTableItem", "changeTableName",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.changeTableName",
      false), null, false, true));

  @Override
  public void changeTableName(CodeTableHeaderKey oldNameKey,
    CodeTableHeaderKey newNameKey) throws AppException,
    InformationalException {

    // Rewrites the table name on item rows only, with no hook.
    changeTableNameDataAccess.execute(null, oldNameKey, newNameKey);

  }

  private static final String[] countDescriptionsOnTableSqlArray = {
    /*
     * SQL used for counting code table items with the same description on a
     * given code table
     */
    "SELECT COUNT(*) INTO :count FROM CODETABLEITEM "
      + "WHERE (TABLENAME = :tableName AND DESCRIPTION = :description AND ISENABLED = '1' "
      + "AND LOCALEIDENTIFIER=:localeIdentifier "
      + "AND (PARENTCODE IS NULL OR PARENTCODE=''))",
    /*
     * SQL used for counting code table items with the same description on a
     * given code table
     */
    "SELECT COUNT(*) INTO :count FROM CODETABLEITEM WHERE "
      + "(TABLENAME = :tableName AND DESCRIPTION = :description AND ISENABLED = '1' "
      + "AND LOCALEIDENTIFIER=:localeIdentifier "
      + "AND (PARENTCODE IS NULL OR PARENTCODE='')) ",
    /*
     * SQL used for counting code table items with the same description on a
     * given code table
     */
    "SELECT COUNT(*) INTO :count FROM CODETABLEITEM "
      + "WHERE (TABLENAME = :tableName AND DESCRIPTION = :description AND ISENABLED = '1' "
      + "AND LOCALEIDENTIFIER=:localeIdentifier "
      + "AND (PARENTCODE IS NULL OR PARENTCODE='')) ",
  };

  /**
   * Only the entry at DataAccessFactory.getIndexOfSQLString() is used, so any change must go into
   * all three entries. An index outside 0..2 fails class initialisation. The array must stay above
   * this line because static fields initialise in text order.
   */
  private final static String countDescriptionsOnTableSql = countDescriptionsOnTableSqlArray[DataAccessFactory
    .getIndexOfSQLString()];

  /**
   * The key carries a code, but the query never binds :code. An enabled top-level item with this
   * description therefore counts itself. Items with a parent code are never counted, and neither
   * are items in other locales.
   */
  private final static DataAccess countDescriptionsOnTableDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CTCountStruct.class,
      norvora.util.internal.codetable.struct.CTItemDescriptionAndCodeKey.class,
      DataAccess.kNoArg2Class, "ns", "CodeTableItem",
      "countDescriptionsOnTable", false, countDescriptionsOnTableSql));

  /**
   * Unlike countDescriptionsOnTable, this count has no locale or parent filter. CODE <> :code
   * excludes the given code in every locale. Example: code A is "Red" in two locales and code B is
   * "Red" in one locale; for key code A the count is 1, and for key code B it is 2.
   */
  private static final String countDescriptionsWithDifferentCodeOnTableSql = "SELECT COUNT(*) INTO :count FROM CODETABLEITEM "
    + "WHERE (TABLENAME = :tableName AND DESCRIPTION = :description AND CODE <> :code"
    + " AND ISENABLED = '1')";

  private final static DataAccess countDescriptionsWithDifferentCodeOnTableDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CTCountStruct.class,
      norvora.util.internal.codetable.struct.CTItemDescriptionAndCodeKey.class,
      DataAccess.kNoArg2Class, "ns", "CodeTableItem",
      "countDescriptionsWithDifferentCodeOnTable", false,
      countDescriptionsWithDifferentCodeOnTableSql));

  /**
   * Counts the number of enabled code table items with the specified
   * description in a code table.
   */
  @Override
  public CTCountStruct countDescriptionsOnTable(CTItemDescriptionAndCodeKey key)
    throws AppException, InformationalException {

    CTCountStruct result = (CTCountStruct) countDescriptionsOnTableDataAccess
      .execute(null, key);

    return result;
  }

  /**
   * Counts the number of enabled code table items with the specified
   * description and different code in a code table.
   */
  @Override
  public CTCountStruct countDescriptionsWithDifferentCodeOnTable(
    CTItemDescriptionAndCodeKey key) throws AppException,
    InformationalException {

    CTCountStruct result = (CTCountStruct) countDescriptionsWithDifferentCodeOnTableDataAccess
      .execute(null, key);

    return result;
  }

  /**
   * No order clause, so rows come back in whatever order the database returns.
   */
  private final static DataAccess readAllWithoutAnnotationsDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemWithoutAnnotation.class,
      norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
      DataAccess.kNoArg2Class, "nsreadmulti", "CodeTableItem", "readAllWithoutAnnotations",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.readAllWithoutAnnotations",
      false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Reads details of code table items on the given code table, without the
   * "annotation" column.
   */
  @Override
  public void readAllWithoutAnnotations(CodeTableHeaderKey TableName,
    ReadmultiOperation<CodeTableItemWithoutAnnotation> rmop)
    throws AppException, InformationalException {

    readAllWithoutAnnotationsDataAccess.execute(null, TableName, rmop, false);
  }

  /**
   * Reads details of code table items on the given code table, without the
   * "annotation" column.
   */
  @Override
  public CodeTableItemWithoutAnnotationList readAllWithoutAnnotations(
    CodeTableHeaderKey TableName) throws AppException,
    InformationalException {

    CodeTableItemWithoutAnnotationList result = new CodeTableItemWithoutAnnotationList();

    readAllWithoutAnnotationsDataAccess.execute(null, TableName,
      new StandardReadmultiOperation(0, result.dtls, false), false);

    return result;

  }

  /**
   * No locale or enabled filter: a code stored in two locales counts 2, so a nonzero result means
   * the code is present in some locale.
   */
  private final static String countCodeTableItemsSql = "SELECT COUNT(*) INTO :count FROM CODETABLEITEM "
    + "WHERE TABLENAME = :tableName AND CODE = :code";

  private final static DataAccess countCodeTableItemsDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CTCountStruct.class,
      norvora.util.internal.codetable.struct.CodeTableItemWithoutLanguageKey.class,
      DataAccess.kNoArg2Class, "ns", "CodeTableItem", "countCodeTableItems",
      false, countCodeTableItemsSql));

  /**
   * Counts the code table items with the specified code in a code table.
   */
  @Override
  public CTCountStruct countCodeTableItems(CodeTableItemWithoutLanguageKey key)
    throws AppException, InformationalException {

    CTCountStruct result = (CTCountStruct) countCodeTableItemsDataAccess
      .execute(null, key);

    return result;
  }

  /**
   * PARENTCODE is bound from the key's code field, so the key names the parent and not an item.
   * Children come back in sortOrder.
   */
  private final static String readChildrenOneLocaleSql = "TABLENAME = :tableName AND PARENTCODE = :code AND LOCALEIDENTIFIER = :localeIdentifier";

  private final static DataAccess readChildrenOneLocaleDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CodeTableItemKey.class,
      DataAccess.kNoArg2Class, "nsreadmulti", "CodeTableItem", "readChildrenOneLocale",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.readChildrenOneLocale",
      false), "sortOrder", readChildrenOneLocaleSql));

  /**
   * Reads all of the code table items with the specified parent code in a code
   * table.
   */
  @Override
  public void readChildrenOneLocale(CodeTableItemKey key,
    ReadmultiOperation<CodeTableItemDtls> rmop) throws AppException,
    InformationalException {

    readChildrenOneLocaleDataAccess.execute(null, key, rmop, false);

  }

  /**
   * Reads all of the code table items with the specified parent code in a code
   * table.
   */
  @Override
  public CodeTableItemDtlsList readChildrenOneLocale(CodeTableItemKey key)
    throws AppException, InformationalException {

    CodeTableItemDtlsList result = new CodeTableItemDtlsList();

    readChildrenOneLocaleDataAccess.execute(null, key,
      new StandardReadmultiOperation(0, result.dtls, false), false);

    return result;

  }

  /*
   * Where clauses selecting the code table items of one locale that have an
   * empty parent code.
   */
  private static final String[] readUnlinkedCodesSqlArray = {
    "TABLENAME = :tableName "
      + "AND (PARENTCODE = '' OR PARENTCODE IS NULL) AND LOCALEIDENTIFIER = :localeIdentifier",
    "TABLENAME = :tableName "
      + "AND (PARENTCODE = '' OR PARENTCODE IS NULL) AND LOCALEIDENTIFIER = :localeIdentifier ",
    "TABLENAME = :tableName "
      + "AND (PARENTCODE = '' OR PARENTCODE IS NULL) AND LOCALEIDENTIFIER = :localeIdentifier ",
  };

  /**
   * Chosen by DataAccessFactory.getIndexOfSQLString(). The array above must stay declared before
   * this line and its entries kept in step.
   */
  private final static String readUnlinkedCodesSql = readUnlinkedCodesSqlArray[DataAccessFactory
    .getIndexOfSQLString()];

  /**
   * Selects top-level items of one locale: a NULL or empty parent code both count as having no
   * parent. The key's code field is not bound by this where clause.
   */
  private final static DataAccess readUnlinkedCodesDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CodeTableItemKey.class,
      DataAccess.kNoArg2Class, "readmulti", "CodeTableItem", "readUnlinkedCodes",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.readUnlinkedCodes",
      false), "sortOrder",

      readUnlinkedCodesSql));

  /**
   * Reads all of the code table items in a code table that have an empty
   * parent code field.
   */
  @Override
  public void readUnlinkedCodes(CodeTableItemKey key,
    ReadmultiOperation<CodeTableItemDtls> rmop) throws AppException,
    InformationalException {

    readUnlinkedCodesDataAccess.execute(null, key, rmop, false);

  }

  /**
   * Reads all of the code table items in a code table that have an empty
   * parent code field.
   */
  @Override
  public CodeTableItemDtlsList readUnlinkedCodes(CodeTableItemKey key)
    throws AppException, InformationalException {

    CodeTableItemDtlsList result = new CodeTableItemDtlsList();

    readUnlinkedCodesDataAccess.execute(null, key,
      new StandardReadmultiOperation(0, result.dtls, false), false);

    return result;

  }

  /**
   * The key has no locale field, so one row is returned for each locale that holds the code.
   */
  private final static DataAccess readAllLocalesDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CodeTableItemWithoutLanguageKey.class,
      DataAccess.kNoArg2Class, "nsreadmulti", "CodeTableItem", "readAllLocales",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.readAllLocales",
      false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Reads all of the code table items in a code table for all the locales in
   * the system.
   */
  @Override
  public void readAllLocales(CodeTableItemWithoutLanguageKey key,
    ReadmultiOperation<CodeTableItemDtls> rmop) throws AppException,
    InformationalException {

    readAllLocalesDataAccess.execute(null, key, rmop, false);
  }

  /**
   * Reads all of the code table items in a code table for all the locales in
   * the system.
   */
  @Override
  public CodeTableItemDtlsList readAllLocales(
    CodeTableItemWithoutLanguageKey key) throws AppException,
    InformationalException {

    CodeTableItemDtlsList result = new CodeTableItemDtlsList();

    readAllLocalesDataAccess.execute(null, key,
      new StandardReadmultiOperation(0, result.dtls, false), false);

    return result;

  }

  /**
   * The key has no code field: every item of the table in one locale, in sortOrder.
   */
  private final static DataAccess readOneLocaleDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CodeTableItemWithoutCodeKey.class,
      DataAccess.kNoArg2Class, "nsreadmulti", "CodeTableItem", "readOneLocale",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.readOneLocale",
      false), "sortOrder", DataAccess.kNoWhereClause));

  /**
   * Used by readChildrenDataAccess below. The key's code field is the parent code, and items of
   * every locale are returned.
   */
  private final static String readChildrenSql = "TABLENAME = :tableName AND PARENTCODE = :code";

  /**
   * Reads all of the code table items in a code table for the specified
   * locale.
   */
  @Override
  public void readOneLocale(CodeTableItemWithoutCodeKey key,
    ReadmultiOperation<CodeTableItemDtls> rmop) throws AppException,
    InformationalException {

    readOneLocaleDataAccess.execute(null, key, rmop, false);
  }

  /**
   * Reads all of the code table items in a code table for the specified
   * locale.
   */
  @Override
  public CodeTableItemDtlsList readOneLocale(
    CodeTableItemWithoutCodeKey key) throws AppException,
    InformationalException {

    CodeTableItemDtlsList result = new CodeTableItemDtlsList();

    readOneLocaleDataAccess.execute(null, key,
      new StandardReadmultiOperation(0, result.dtls, false), false);

    return result;

  }

  /**
   * No order clause, so callers must not rely on the row order. Use readChildrenOneLocale for one
   * locale in sortOrder.
   */
  private final static DataAccess readChildrenDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CodeTableItemKey.class,
      DataAccess.kNoArg2Class, "nsreadmulti", "CodeTableItem", "readChildren",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.readChildren",
      false), DataAccess.kNoOrderClause, readChildrenSql));

  /*
   * Reads all of the code table items with the specified parent code in a code
   * table.
   */
  @Override
  public void readChildren(CodeTableItemKey key,
    ReadmultiOperation<CodeTableItemDtls> rmop) throws AppException,
    InformationalException {

    readChildrenDataAccess.execute(null, key, rmop, false);

  }

  /**
   * Reads all of the code table items with the specified parent code in a code
   * table.
   */
  @Override
  public CodeTableItemDtlsList readChildren(CodeTableItemKey key)
    throws AppException, InformationalException {

    CodeTableItemDtlsList result = new CodeTableItemDtlsList();

    readChildrenDataAccess.execute(null, key,
      new StandardReadmultiOperation(0, result.dtls, false), false);

    return result;

  }

  /**
   * Abstract postupdateWithoutParentCode method.
   */
  protected abstract void postupdateWithoutParentCode(CodeTableItemKey key,
    CodeTableItemDtlsWithoutParentCode dtls) throws AppException,
    InformationalException;

  private final static DataAccess updateWithoutParentCodeDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.codetable.struct.CodeTableItemKey.class,
      norvora.util.internal.codetable.struct.CodeTableItemDtlsWithoutParentCode.class,
      "nsmodify", "CodeTableItem", "updateWithoutParentCode",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.updateWithoutParentCode",
      true), null, true, true));

  @Override
  public void updateWithoutParentCode(CodeTableItemKey key,
    CodeTableItemDtlsWithoutParentCode dtls) throws AppException,
    InformationalException {

    // The hook runs only after the update returns without throwing. The parent code column is left
    // as it was.
    updateWithoutParentCodeDataAccess.execute(null, key, dtls);

    postupdateWithoutParentCode(key, dtls);

  }

  /**
   * Abstract postupdate method.
   */
  protected abstract void postupdate(CodeTableItemKey key,
    CodeTableItemDtls dtls) throws AppException, InformationalException;

  private final static DataAccess updateDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CodeTableItemKey.class,
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      "modify", "CodeTableItem", "update",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.update",
      true), null, true, true));

  @Override
  public void update(CodeTableItemKey key, CodeTableItemDtls dtls)
    throws AppException, InformationalException {

    // The hook runs only after the update returns without throwing. The result of execute is not
    // used.
    updateDataAccess.execute(null, key, dtls);

    postupdate(key, dtls);

  }

  /*
   * Counts the number of code table items with the same description and same
   * parent.
   */

  private static final String countDescriptionSameParentCodeOnTableSql = "SELECT COUNT(*) INTO :count FROM CODETABLEITEM C1 WHERE C1.TABLENAME= :tableName AND C1.DESCRIPTION = :description AND C1.PARENTCODE=:parentCode "
    + "AND C1.LOCALEIDENTIFIER=:locale AND C1.ISENABLED='1' AND NOT (C1.TABLENAME=:tableName AND C1.LOCALEIDENTIFIER=:locale AND C1.CODE=:code)";

  /**
   * PARENTCODE = :parentCode is never true for a NULL parent, so for items stored with a NULL
   * parent this count is always 0. The counts above treat NULL and '' alike. The NOT clause leaves
   * out the row for :code in :locale, so the item being checked never counts itself.
   */
  private final static DataAccess countDescriptionSameParentCodeOnTableDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CTCountStruct.class,
      norvora.util.internal.codetable.struct.CTItemKeyWithParentCode.class,
      DataAccess.kNoArg2Class, "ns", "CodeTableItem",
      "countDescriptionSameParentCodeOnTable", false,
      countDescriptionSameParentCodeOnTableSql));

  @Override
  public CTCountStruct countDescriptionSameParentCodeOnTable(
    CTItemKeyWithParentCode key) throws AppException,
    InformationalException {

    CTCountStruct result = (CTCountStruct) countDescriptionSameParentCodeOnTableDataAccess
      .execute(null, key);

    return result;
  }

  /*
   * Counts the number of code table items with the same description and same
   * parent but different code column for a given code table, i.e. returns the
   * number of siblings on a table.
   */
  private static final String[] countDescriptionSameParentCodeDifferentCodeSqlArray = {
    /*
     * SQL used for counting code table items with the same description and
     * parent but different code column
     */
    "select count(*) into :count from codetableitem c1, codetableitem c2 "
      + "where c1.description = :description and c1.tablename = :tableName "
      + "and c1.isenabled='1' and c1.localeidentifier=:localeIdentifier "
      + "AND ( c1.parentcode=c2.parentcode or (c1.parentcode is null and "
      + "c2.parentcode is null) or (c1.parentcode ='' and c2.parentcode=''))  "
      + "and c1.code <> c2.code "
      + "and c1.code <> :code and c2.code = :code",
    /*
     * SQL used for counting code table items with the same description and
     * parent but different code column
     */
    "select count(*) into :count from codetableitem c1, codetableitem c2 "
      + "where c1.description = :description and c1.tablename = :tableName "
      + "and c1.isenabled='1' and c1.localeidentifier=:localeIdentifier "
      + "AND ( c1.parentcode=c2.parentcode or (c1.parentcode is null and "
      + "c2.parentcode is null) or (c1.parentcode ='' and c2.parentcode='')) "
      + "and c1.code <> c2.code "
      + "and c1.code <> :code and c2.code = :code ",
    /*
     * SQL used for counting code table items with the same description and
     * parent but different code column
     */
    "select count(*) into :count from codetableitem c1, codetableitem c2 "
      + "where c1.description = :description and c1.tablename = :tableName "
      + "and c1.isenabled='1' and c1.localeidentifier=:localeIdentifier "
      + "AND ( c1.parentcode=c2.parentcode or (c1.parentcode is null and "
      + "c2.parentcode is null) or (c1.parentcode ='' and c2.parentcode='')) "
      + "and c1.code <> c2.code "
      + "and c1.code <> :code and c2.code = :code "
  /*
   * The above select uses cross joins, Find the number of code table items
   * that have the same description and parent field, this includes the other
   * items on this code table which relate to the same table entry (ie items
   * with the same code value).
   *
   * The bottom three lines exclude the other items which relate to the same
   * code item: "and c1.code <> :code " "AND c2.code = :code" This is where we
   * cross-join on the same code, i.e. return all the items which has this :
   * c1.code <> c2.code AND c2.code = :code : The next is to exclude any items
   * with the specified code: "c1.code <> :code" Finally we check to make sure
   * its the the same description and parent value ( note that these values
   * can be NULL, which means we have to do three checks to see if they are
   * "equal" ) Thus the selected records include other items on this code
   * table because we join on the code column which != each other and of
   * course the record that we supply...
   */
  };

  /**
   * Only one entry of the array runs: the one at DataAccessFactory.getIndexOfSQLString(). A change
   * to one query text must be made to all three. The array must stay declared above this line,
   * because static fields initialise in text order and a later array would still be null here.
   */
  private final static String countDescriptionSameParentCodeDifferentCodeSql = countDescriptionSameParentCodeDifferentCodeSqlArray[DataAccessFactory
    .getIndexOfSQLString()];

  /**
   * Read the result as zero or non-zero, not as an exact sibling count. Rows c2 are matched on
   * code alone, with no table or locale filter, so each matching c1 row is counted once per c2
   * row. Example: code X stored in three locales of this table, plus one sibling with the same
   * description and parent, gives a count of 3, not 1.
   */
  private final static DataAccess countDescriptionSameParentCodeDifferentCodeDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CTCountStruct.class,
      norvora.util.internal.codetable.struct.CTItemDescriptionAndCodeKey.class,
      DataAccess.kNoArg2Class, "ns", "CodeTableItem",
      "countDescriptionSameParentCodeDifferentCode", false,
      countDescriptionSameParentCodeDifferentCodeSql));

  @Override
  public CTCountStruct countDescriptionSameParentCodeDifferentCode(
    CTItemDescriptionAndCodeKey key) throws AppException,
    InformationalException {

    CTCountStruct result = (CTCountStruct) countDescriptionSameParentCodeDifferentCodeDataAccess
      .execute(null, key);

    return result;
  }

  /**
   * Only the literal '1' counts as enabled here and in the counts above.
   */
  private final static String readEnabledSql = "TABLENAME = :tableName AND ISENABLED = '1'";

  private final static DataAccess readEnabledDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
      DataAccess.kNoArg2Class, "nsreadmulti", "CodeTableItem", "readEnabled",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.readEnabled",
      false), DataAccess.kNoOrderClause, readEnabledSql));

  /**
   * Reads all of the enabled code table items on a code table.
   */
  @Override
  public void readEnabled(CodeTableHeaderKey TableName,
    ReadmultiOperation<CodeTableItemDtls> rmop) throws AppException,
    InformationalException {

    readEnabledDataAccess.execute(null, TableName, rmop, false);

  }

  /**
   * Reads all of the enabled code table items on a code table.
   */
  @Override
  public CodeTableItemDtlsList readEnabled(CodeTableHeaderKey TableName)
    throws AppException, InformationalException {

    CodeTableItemDtlsList result = new CodeTableItemDtlsList();

    readEnabledDataAccess.execute(null, TableName,
      new StandardReadmultiOperation(0, result.dtls, false), false);

    return result;

  }

  /**
   * Only the literal '0' is read as disabled. A row holding any other value appears in neither
   * readEnabled nor readDisabled.
   */
  private final static String readDisabledSql = "TABLENAME = :tableName AND ISENABLED ='0'";

  private final static DataAccess readDisabledDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
      DataAccess.kNoArg2Class, "nsreadmulti", "CodeTableItem", "readDisabled",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.readDisabled",
      false), DataAccess.kNoOrderClause, readDisabledSql));

  /**
   * Reads all of the disabled code table items on a code table.
   */
  @Override
  public void readDisabled(CodeTableHeaderKey TableName,
    ReadmultiOperation<CodeTableItemDtls> rmop) throws AppException,
    InformationalException {

    readDisabledDataAccess.execute(null, TableName, rmop, false);

  }

  /**
   * Reads all of the disabled code table items on a code table.
   */
  @Override
  public CodeTableItemDtlsList readDisabled(CodeTableHeaderKey TableName)
    throws AppException, InformationalException {

    CodeTableItemDtlsList result = new CodeTableItemDtlsList();

    readDisabledDataAccess.execute(null, TableName,
      new StandardReadmultiOperation(0, result.dtls, false), false);

    return result;

  }

  private static final String[] listUnlinkedCodesExcludeLocaleSqlArray = {
    /*
     * This SQL gets all the details of the a norvora_code for some given
     * locale, it returns those entries in the codetableitem table which do
     * not have the same code in some other locale - we use the
     * :languageIdentifier for this - after the select, the details are
     * returned to the CTItemDtls struct
     */
    "SELECT tableName, code, localeIdentifier, description, annotation, isEnabled, "
      + "sortOrder, parentCode "
      + "INTO :tableName, :code, :localeIdentifier,:description, :annotation, "
      + ":isEnabled, :sortOrder, :parentCode "
      + "FROM CODETABLEITEM WHERE tableName=:tableName and localeIdentifier=:localeIdentifier and "
      + " (parentCode = '' OR parentCode IS NULL) AND code NOT IN "
      + "(SELECT code FROM CODETABLEITEM WHERE tableName=:tableName and localeIdentifier=:languageIdentifier "
      + "AND (parentCode='' OR parentCode IS NULL)) order by sortOrder",

  	/*
  	 * This SQL gets all the details of the a norvora_code for some given
  	 * locale, it returns those entries in the codetableitem table which do
  	 * not have the same code in some other locale - we use the
  	 * :languageIdentifier for this - after the select, the details are
  	 * returned to the CTItemDtls struct
  	 */
  	"SELECT tableName, code, localeIdentifier, description, annotation, isEnabled, "
  	    + "sortOrder, parentCode "
  	    + "INTO :tableName, :code, :localeIdentifier,:description, :annotation, "
  	    + ":isEnabled, :sortOrder, :parentCode "
  	    + "FROM CODETABLEITEM WHERE tableName=:tableName and localeIdentifier=:localeIdentifier and"
  	    + " (parentCode = '' OR parentCode IS NULL) AND code NOT IN "
  	    + "(SELECT code FROM CODETABLEITEM WHERE tableName=:tableName and localeIdentifier=:languageIdentifier "
  	    + "AND (parentCode='' OR parentCode IS NULL)) order by sortOrder ",

  	/*
     * This SQL gets all the details of the a norvora_code for some given
     * locale, it returns those entries in the codetableitem table which do
     * not have the same code in some other locale - we use the
     * :languageIdentifier for this - after the select, the details are
     * returned to the CTItemDtls struct
     */
    "SELECT tableName, code, localeIdentifier, description, annotation, isEnabled, "
      + "sortOrder, parentCode "
      + "INTO :tableName, :code, :localeIdentifier,:description, :annotation, "
      + ":isEnabled, :sortOrder, :parentCode "
      + "FROM CODETABLEITEM WHERE tableName=:tableName and localeIdentifier=:localeIdentifier and"
      + " (parentCode = '' OR parentCode IS NULL) AND code NOT IN "
      + "(SELECT code FROM CODETABLEITEM WHERE tableName=:tableName and localeIdentifier=:languageIdentifier "
      + "AND (parentCode='' OR parentCode IS NULL)) order by sortOrder ",

  };

  /**
   * Chosen by DataAccessFactory.getIndexOfSQLString(), like the other arrays. Keep the array
   * declared above this line and the three entries in step.
   */
  private final static String listUnlinkedCodesExcludeLocaleSql = listUnlinkedCodesExcludeLocaleSqlArray[DataAccessFactory
    .getIndexOfSQLString()];

  /**
   * Returns top-level rows of :localeIdentifier whose code has no top-level row in
   * :languageIdentifier. Example: A, B and C exist in locale X and only A exists in locale Y; with
   * X as localeIdentifier and Y as languageIdentifier, B and C come back. The SQL does its own
   * ordering by sortOrder.
   */
  private final static DataAccess listUnlinkedCodesExcludeLocaleDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CodeTableItemWithLocaleAndLanguage.class,
      DataAccess.kNoArg2Class, "nsmulti", "CodeTableItem",
      "listUnlinkedCodesExcludeLocale", false,
      listUnlinkedCodesExcludeLocaleSql));

  /**
   * Returns all of the details from the fallback language table where the
   * code does not exist in the user table
   */
  @Override
  public void listUnlinkedCodesExcludeLocale(
    CodeTableItemWithLocaleAndLanguage key,
    ReadmultiOperation<CodeTableItemDtls> rmop) throws AppException,
    InformationalException {

    listUnlinkedCodesExcludeLocaleDataAccess.execute(null, key, rmop, false);

  }

  /**
   * Returns all of the details from the fallback language table where the
   * code does not exist in the user table
   */
  @Override
  public CodeTableItemDtlsList listUnlinkedCodesExcludeLocale(
    CodeTableItemWithLocaleAndLanguage key) throws AppException,
    InformationalException {

    CodeTableItemDtlsList result = new CodeTableItemDtlsList();

    listUnlinkedCodesExcludeLocaleDataAccess.execute(null, key,
      new StandardReadmultiOperation(0, result.dtls, false), false);

    return result;

  }

  private final static String readChildrenOneLocaleExcludeDuplicatesSql = "select tableName, code,localeIdentifier,description,annotation,isEnabled,sortOrder,"
    + "parentCode into :tableName, :code, :localeIdentifier, :description, :annotation, :isEnabled, :sortOrder, :parentCode "
    + "from codetableitem where TABLENAME = :tableName AND PARENTCODE = :code AND LOCALEIDENTIFIER = :localeIdentifier and "
    + "code not in (select code from codetableitem c2 where c2.tableName=:tableName and c2.localeidentifier=:languageIdentifier "
    + "and parentCode=:code) "
    + "order by sortOrder";

  /**
   * The subquery only excludes codes that sit under the same parent in :languageIdentifier. A
   * child whose code exists in that locale under another parent is still returned. The key's code
   * field is the parent code.
   */
  private final static DataAccess readChildrenOneLocaleExcludeDuplicatesDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CodeTableItemKeyWithLanguage.class,
      DataAccess.kNoArg2Class, "nsmulti", "CodeTableItem",
      "readChildrenOneLocaleExcludeDuplicates", false,
      readChildrenOneLocaleExcludeDuplicatesSql));

  /**
   * Returns all of code table items for the specified parent code and locale
   * only that are local to the code table. Locale-specific code table items
   * with the same value are excluded from the result.
   */

  @Override
  public void readChildrenOneLocaleExcludeDuplicates(
    CodeTableItemKeyWithLanguage key, ReadmultiOperation<CodeTableItemDtls> rmop)
    throws AppException, InformationalException {
    readChildrenOneLocaleExcludeDuplicatesDataAccess.execute(null, key, rmop,
      false);
  }

  /**
   * Returns all of code table items for the specified parent code and locale
   * only that are local to the code table. Locale-specific code table items
   * with the same value are excluded from the result.
   */
  @Override
  public CodeTableItemDtlsList readChildrenOneLocaleExcludeDuplicates(
    final CodeTableItemKeyWithLanguage key) throws AppException,
    InformationalException {
    final CodeTableItemDtlsList result = new CodeTableItemDtlsList();

    readChildrenOneLocaleExcludeDuplicatesDataAccess.execute(null, key,
      new StandardReadmultiOperation(0, result.dtls, false), false);

    return result;
  }

  private final static String readOneLocaleExcludeDuplicatesSql = "SELECT tableName,code,localeIdentifier,description,"
    + "annotation,isEnabled,sortOrder,parentCode "
    + "INTO :tableName, :code, :localeIdentifier, :description,"
    + ":annotation, :isEnabled, :sortOrder, :parentCode "
    + "FROM CODETABLEITEM WHERE tableName= :tableName "
    + "AND localeIdentifier=:localeIdentifier AND code not in "
    + "(select code from codetableitem c2 where c2.tableName=:tableName and c2.localeidentifier=:languageIdentifier) "
    + "order by sortOrder";

  /**
   * The subquery has no parent filter. A code present anywhere in the table for
   * :languageIdentifier is excluded, whatever its parent in either locale.
   */
  private final static DataAccess readOneLocaleExcludeDuplicatesDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CodeTableItemKeyWithLanguage.class,
      DataAccess.kNoArg2Class, "nsmulti", "CodeTableItem",
      "readOneLocaleExcludeDuplicates", false, readOneLocaleExcludeDuplicatesSql));

  /**
   * Returns all of code table items for the specified locale only that are
   * local to the code table. Locale-specific code table items with the same
   * value are excluded from the result.
   */
  @Override
  public void readOneLocaleExcludeDuplicates(
    CodeTableItemKeyWithLanguage key, ReadmultiOperation<CodeTableItemDtls> rmop)
    throws AppException, InformationalException {
    readOneLocaleExcludeDuplicatesDataAccess.execute(null, key, rmop, false);
  }

  /**
   * Returns all of code table items for the specified locale only that are
   * local to the code table. Locale-specific code table items with the same
   * value are excluded from the result.
   */
  @Override
  public CodeTableItemDtlsList readOneLocaleExcludeDuplicates(
    final CodeTableItemKeyWithLanguage key) throws AppException,
    InformationalException {
    final CodeTableItemDtlsList result = new CodeTableItemDtlsList();

    readOneLocaleExcludeDuplicatesDataAccess.execute(null, key,
      new StandardReadmultiOperation(0, result.dtls, false), false);

    return result;
  }

  /**
   * Abstract postupdateWithCommentWithoutParentCode method.
   */
  protected abstract void postupdateWithCommentWithoutParentCode(
    CodeTableItemKey key, CodeTableItemWithCommentDtlsWithoutParentCode dtls)
    throws AppException, InformationalException;

  private final static DataAccess updateWithCommentWithoutParentCodeDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.codetable.struct.CodeTableItemKey.class,
      norvora.util.internal.codetable.struct.CodeTableItemWithCommentDtlsWithoutParentCode.class,
      "nsmodify", "CodeTableItem", "updateWithCommentWithoutParentCode",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableItem.updateWithCommentWithoutParentCode",
      true), null, true, true));

  /**
   * Updates a code table item, including its annotation, without changing
   * its parent code.
   */
  @Override
  public void updateWithCommentWithoutParentCode(CodeTableItemKey key,
    CodeTableItemWithCommentDtlsWithoutParentCode dtls) throws AppException,
    InformationalException {

    // The hook runs only after the update returns without throwing. The annotation is written, and
    // the parent code is left as it was.
    updateWithCommentWithoutParentCodeDataAccess.execute(null, key, dtls);

    postupdateWithCommentWithoutParentCode(key, dtls);

  }

  private final static String searchByCodeTableItemDescriptionSql = "SELECT tableName,code,localeIdentifier,description,"
    + "annotation,isEnabled,sortOrder,parentCode "
    + "INTO :tableName, :code, :localeIdentifier, :description,"
    + ":annotation, :isEnabled, :sortOrder, :parentCode "
    + "FROM CODETABLEITEM WHERE "
    + "UPPER(DESCRIPTION) like :description order by description";

  /**
   * UPPER is applied to the column only. The caller must pass :description already upper-cased and
   * with any LIKE wildcards it wants. No wildcard is added here, so a bare fragment only matches a
   * whole description. There is no table or locale filter, so rows come from every code table.
   */
  private final static DataAccess searchByCodeTableItemDescriptionDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CTItemSearch.class,
      norvora.util.internal.codetable.struct.CTItemDescriptionKey.class,
      DataAccess.kNoArg2Class, "nsmulti", "CodeTableItem",
      "searchByCodeTableItemDescription", false,
      searchByCodeTableItemDescriptionSql));

  /**
   * Searches the code table item fields for the description fragment
   * supplied. The description field for all code table items is searched
   * regardless of language.
   */
  @Override
  public void searchByCodeTableItemDescription(
    CTItemDescriptionKey key, ReadmultiOperation<CTItemSearch> rmop)
    throws AppException, InformationalException {

    searchByCodeTableItemDescriptionDataAccess.execute(null, key, rmop, false);
  }

  /**
   * Searches the code table item fields for the description fragment
   * supplied. The description field for all code table items is searched
   * regardless of language.
   */
  @Override
  public CTItemSearchList searchByCodeTableItemDescription(
    CTItemDescriptionKey key) throws AppException, InformationalException {

    CTItemSearchList result = new CTItemSearchList();

    // Passes the configured read-multi maximum, where the other list reads here pass 0.
    searchByCodeTableItemDescriptionDataAccess.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);

    return result;
  }

  private final static String readCodeByFallbackLocaleSql = "select tableName, code,localeIdentifier,description,annotation,isEnabled,sortOrder,parentCode "
    + "into :tableName, :code, :localeIdentifier, :description, :annotation, :isEnabled, :sortOrder, :parentCode from codetableitem "
    + "where TABLENAME = :tableName AND CODE = :code AND ( LOCALEIDENTIFIER = :userLocale or LOCALEIDENTIFIER = :defaultLocale or "
    + "LOCALEIDENTIFIER = :fallbackLocale) order by sortOrder";

  /**
   * Returns rows for up to three locales, ordered by sortOrder and not by locale preference. The
   * caller must pick the user, default or fallback row itself. A locale passed twice only yields
   * its row once, because the conditions are ORed.
   */
  private final static DataAccess readCodeByFallbackLocaleDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableItemDtls.class,
      norvora.util.internal.codetable.struct.CTItemDefaultCodeSearchKey.class,
      DataAccess.kNoArg2Class, "nsmulti", "CodeTableItem",
      "readCodeByFallbackLocale", false, readCodeByFallbackLocaleSql));

  /**
   * Returns all of the details from the user's locale, the default system
   * language and the fallback language table based on the passed in code and
   * table name.
   */
  @Override
  public void readCodeByFallbackLocale(
    CTItemDefaultCodeSearchKey key, ReadmultiOperation<CodeTableItemDtls> rmop)
    throws AppException, InformationalException {

    readCodeByFallbackLocaleDataAccess.execute(null, key, rmop, false);
  }

  /**
   * Returns all of the details from the user's locale, the default system
   * language and the fallback language table based on the passed in code and
   * table name.
   */
  @Override
  public CodeTableItemDtlsList readCodeByFallbackLocale(
    CTItemDefaultCodeSearchKey key) throws AppException, InformationalException {

    CodeTableItemDtlsList result = new CodeTableItemDtlsList();

    // Passes the configured read-multi maximum, where the other list reads here pass 0.
    readCodeByFallbackLocaleDataAccess.execute(null, key,
      new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);

    return result;
  }
}
