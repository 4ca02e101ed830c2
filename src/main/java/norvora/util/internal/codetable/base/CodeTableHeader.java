/*
 * Maps one database entity's operations onto DataAccess objects. Each operation is a static
 * DataAccess built once, at class initialization, from a DatabaseMetaData that names the result
 * struct, the key struct, a second-argument struct, an operation kind and the entity and method
 * names, followed by a flag and either inline SQL or other settings. Each public method only
 * forwards its arguments to that object's execute and casts the result back. Most single-row reads
 * come as four overloads that differ only in whether a NotFoundIndicator and a forUpdate flag are
 * passed or defaulted to null and false. Multi-row reads either feed a caller's ReadmultiOperation
 * or return a new list filled through StandardReadmultiOperation. The abstract pre and post hooks
 * let a subclass run its own logic around remove and some modify operations, always in the order
 * hook, database write, hook.
 */
package norvora.util.internal.codetable.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

/**
 * Keeps no instance state. All shared state is the static DataAccess fields, so every instance of
 * every subclass uses the same operation objects. A concrete subclass must implement the six
 * abstract hooks, which the remove and modify methods call around their writes.
 */
public abstract class CodeTableHeader implements
  norvora.util.internal.codetable.intf.CodeTableHeader {

  /**
   * The boolean passed here comes from Configuration.getBooleanProperty with false as the fallback
   * argument. Because the field is static final, the property is read only once, when the class
   * initializes, and a later change to it is not seen while this class stays loaded.
   */
  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.util.internal.codetable.struct.CodeTableHeaderDtls.class,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey.class, DataAccess.kNoArg2Class,
    "read", "CodeTableHeader", "read", Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHeader.read"
      , false), (String) null, false));

  /**
   * Passes null where the other overload passes a NotFoundIndicator and forwards forUpdate
   * unchanged. Whatever execute does for a missing row decides what comes back, and a null return
   * passes through the cast as null.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDtls read(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key, boolean forUpdate)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderDtls) read$da.execute(null, key,
      forUpdate);
    return result;
  }

  /**
   * The caller's indicator object goes to execute as its first argument, so execute can use it for
   * the not-found case. That is the only difference from the overload above.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key, boolean forUpdate)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderDtls) read$da.execute(nfIndicator,
      key, forUpdate);
    return result;
  }

  /**
   * Behaves like read(key, false): the indicator is null and the row is read without the forUpdate
   * option.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDtls read(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key) throws AppException,
    InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderDtls) read$da.execute(null, key,
      false);
    return result;
  }

  /**
   * Behaves like read(nfIndicator, key, false). forUpdate is fixed at false.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key) throws AppException,
    InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderDtls) read$da.execute(nfIndicator,
      key, false);
    return result;
  }

  /**
   * Inner-joins headers with CTDisplayname, so a header with no display name never appears. A row
   * is kept if either the upper-cased table name matches :tablename or the upper-cased text
   * matches :displayName. Because the column side is upper-cased and the SQL adds no wildcards,
   * the patterns must be upper case and carry their own % characters. The three locale tests are
   * joined by OR, so one table can return up to three rows. For example, a table named in both the
   * user locale and the default locale yields two rows, ordered by text.
   */
  private static final String searchByCodeTableDisplayName$SQLString = "select "
    + "codetableheader.tableName, "
    + "CTDisplayname.text,"
    + "CTDisplayname.localeIdentifier,"
    + "parentCodeTable,"
    + "codetableheader.defaultcode, " + " codetableheader.versionno, "
    + "codetableheader.lastwritten "
    + "into :tablename, :text, :localeCode, :parentCodeTable, "
    + ":defaultCode , " + ":versionNo," + ":timestamp " + "from "
    + "codetableheader , "
    + "CTDisplayname where codetableheader.tablename = CTDisplayname.tablename "
    + "and (UPPER(CTDisplayname.TABLENAME) like :tablename or UPPER(text) like :displayName)"
    + " AND ( LOCALEIDENTIFIER = :userLocale "
    + "or LOCALEIDENTIFIER = :fallbackLocale or LOCALEIDENTIFIER = :defaultLocale) "
    + "ORDER BY ctdisplayname.TEXT ";

  /**
   * Unlike the keyed operations, this one passes a literal false instead of reading a
   * configuration property, and it supplies the SQL text above. Because that text is a
   * compile-time constant, its position in the file does not matter here.
   */
  private static final DataAccess searchByCodeTableDisplayName$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.util.internal.codetable.struct.CTHDisplayNameDetails.class,
    norvora.util.internal.codetable.struct.CTHeaderDisplayNameLocaleKey.class,
      DataAccess.kNoArg2Class, "nsmulti", "CodeTableHeader",
      "searchByCodeTableDisplayName", false,
      searchByCodeTableDisplayName$SQLString));

  /**
   * The rows go to the caller's rmop. The caller therefore controls how many rows are kept and
   * where they are stored, and this method returns nothing.
   */
  @Override
  public void searchByCodeTableDisplayName(
    norvora.util.internal.codetable.struct.CTHeaderDisplayNameLocaleKey key,
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.codetable.struct.CTHDisplayNameDetails> rmop)
    throws AppException, InformationalException {
    searchByCodeTableDisplayName$da.execute(null, key, rmop, false);
  }

  /**
   * Builds an empty list and hands its dtls collection to a StandardReadmultiOperation, so each
   * row execute produces is appended straight into the list that is returned. The row cap comes
   * from Configuration.getReadMultiMax() and is read again on every call. If no row matches, the
   * list is returned as constructed.
   */
  @Override
  public norvora.util.internal.codetable.struct.CTHDisplayNameDetailsList searchByCodeTableDisplayName(
    norvora.util.internal.codetable.struct.CTHeaderDisplayNameLocaleKey key)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CTHDisplayNameDetailsList result = new norvora.util.internal.codetable.struct.CTHDisplayNameDetailsList();

    searchByCodeTableDisplayName$da.execute(
      null,
      key,
      new StandardReadmultiOperation<norvora.util.internal.codetable.struct.CTHDisplayNameDetails>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  /**
   * Called by remove only after the delete has executed without throwing.
   */
  protected abstract void postremove(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key)
    throws AppException, InformationalException;

  /**
   * Called by remove before the delete. If it throws, the delete and postremove never run.
   */
  protected abstract void preremove(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key)
    throws AppException, InformationalException;

  /**
   * The configuration property here has true as its fallback, where the read operations use false.
   */
  private static final DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey.class, DataAccess.kNoArg2Class,
    "remove", "CodeTableHeader", "remove", Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHeader.remove"
      , true), (String) null, false));

  /**
   * Runs preremove, then the delete, then postremove. An exception at any step ends the method, so
   * postremove runs only after the delete has completed.
   */
  @Override
  public void remove(norvora.util.internal.codetable.struct.CodeTableHeaderKey key)
    throws AppException, InformationalException {
    preremove(key);

    remove$da.execute(null, key);
    postremove(key);
  }

  /**
   * Also falls back to true for its configuration property. It takes the full details struct as
   * its only argument and adds two trailing true flags that the keyed reads do not pass.
   */
  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
    norvora.util.internal.codetable.struct.CodeTableHeaderDtls.class, DataAccess.kNoArg2Class,
    "insert", "CodeTableHeader", "insert", Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHeader.insert"
      , true), (String) null, true, true));

  /**
   * Hands the details straight to execute. Unlike remove there is no hook, so any checks a
   * subclass needs must happen before this call.
   */
  @Override
  public void insert(norvora.util.internal.codetable.struct.CodeTableHeaderDtls details)
    throws AppException, InformationalException {
    insert$da.execute(null, details);
  }

  /**
   * Inner-joins headers with their items, giving one row per item with the header's columns
   * repeated. A header with three items yields three rows, and a header with no items yields none.
   * Rows are ordered by table name, then by code.
   */
  private static final String joinCTHeaderCTItem$SQLString = "select "
    + "CodeTableHeader.tableName, " + "timeEntered, " + "defaultCode, "
    + "code, " + "description  " + "into :tableName, :timestamp , "
    + ":defaultCode, " + ":code,  " + ":description   " + "from "
    + "CodeTableHeader, CodeTableItem "
    + "where   CodeTableHeader.tableName =  CodeTableItem.tableName "
    + "order by CodeTableHeader.tableName, code ;";

  /**
   * The key class is kNoArg1Class because the query takes no parameters. For the same reason, both
   * methods below pass null as the key.
   */
  private static final DataAccess joinCTHeaderCTItem$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.util.internal.codetable.struct.joinCTHeaderCTItemDtls.class,
    DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nsmulti",
      "CodeTableHeader", "joinCTHeaderCTItem", false,
      joinCTHeaderCTItem$SQLString));

  /**
   * Streams every joined row into the caller's rmop, with a null indicator and null key.
   */
  @Override
  public void joinCTHeaderCTItem(
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.codetable.struct.joinCTHeaderCTItemDtls> rmop)
    throws AppException, InformationalException {
    joinCTHeaderCTItem$da.execute(null, null, rmop, false);
  }

  /**
   * Passes 0 as the StandardReadmultiOperation limit, where the search methods pass
   * Configuration.getReadMultiMax(). The rows are collected into result.dtls.
   */
  @Override
  public norvora.util.internal.codetable.struct.joinCTHeaderCTItemDtlsList joinCTHeaderCTItem()
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.joinCTHeaderCTItemDtlsList result = new norvora.util.internal.codetable.struct.joinCTHeaderCTItemDtlsList();

    joinCTHeaderCTItem$da.execute(null, null,
      new StandardReadmultiOperation<norvora.util.internal.codetable.struct.joinCTHeaderCTItemDtls>(
        0, result.dtls, false), false);
    return result;
  }

  /**
   * Built without inline SQL. It names the column "tableName" and passes
   * DataAccess.kNoWhereClause, and it takes no key.
   */
  private static final DataAccess readEntireTable$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.util.internal.codetable.struct.CodeTableHeaderDtls.class,
    DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
      "CodeTableHeader", "readEntireTable", Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHeader.readEntireTable"
        , false), "tableName", DataAccess.kNoWhereClause));

  /**
   * Sends every row to the caller's rmop and passes null for both the indicator and the key.
   */
  @Override
  public void readEntireTable(
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.codetable.struct.CodeTableHeaderDtls> rmop)
    throws AppException, InformationalException {
    readEntireTable$da.execute(null, null, rmop, false);
  }

  /**
   * Like the list form of joinCTHeaderCTItem, this gives StandardReadmultiOperation a limit of 0
   * and fills result.dtls.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDtlsList readEntireTable()
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDtlsList result = new norvora.util.internal.codetable.struct.CodeTableHeaderDtlsList();

    readEntireTable$da.execute(null, null, new StandardReadmultiOperation<norvora.util.internal.codetable.struct.CodeTableHeaderDtls>(
      0, result.dtls, false), false);
    return result;
  }

  /**
   * Keyed by the same header key as read, but the result struct is CodeTableHeaderDefaultCodeDtls
   * rather than the full details.
   */
  private static final DataAccess readDefaultCode$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls.class,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey.class, DataAccess.kNoArg2Class,
    "nsread", "CodeTableHeader", "readDefaultCode", Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHeader.readDefaultCode"
      , false), (String) null, false));

  /**
   * Passes a null indicator and forwards forUpdate. The result is cast to the default-code struct.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls readDefaultCode(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key, boolean forUpdate)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls) readDefaultCode$da.execute(
      null, key, forUpdate);
    return result;
  }

  /**
   * Forwards both the caller's indicator and forUpdate to execute.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls readDefaultCode(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key, boolean forUpdate)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls) readDefaultCode$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Behaves like readDefaultCode(key, false).
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls readDefaultCode(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key) throws AppException,
    InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls) readDefaultCode$da.execute(
      null, key, false);
    return result;
  }

  /**
   * Behaves like readDefaultCode(nfIndicator, key, false).
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls readDefaultCode(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key) throws AppException,
    InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls) readDefaultCode$da.execute(
      nfIndicator, key, false);
    return result;
  }

  /**
   * The only hook around modifyDefaultCode. There is no matching post hook, so nothing from the
   * subclass runs after the update.
   */
  protected abstract void premodifyDefaultCode(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key,
    norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls dtls)
    throws AppException, InformationalException;

  /**
   * Takes the header key as its first argument and the default-code struct as its second, so
   * execute receives the key and the new values separately.
   */
  private static final DataAccess modifyDefaultCode$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
      norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls.class, "nsmodify",
      "CodeTableHeader", "modifyDefaultCode", Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHeader.modifyDefaultCode"
        , false), (String) null, true, true));

  /**
   * Calls the hook with the same key and dtls objects that then go to execute, so changes the hook
   * makes to dtls are the ones written.
   */
  @Override
  public void modifyDefaultCode(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key,
    norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls dtls)
    throws AppException, InformationalException {
    premodifyDefaultCode(key, dtls);

    modifyDefaultCode$da.execute(null, key, dtls);
  }

  /**
   * Keyed by the header key and returns CodeTableHeaderTableNameDtls.
   */
  private static final DataAccess readTableName$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls.class,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey.class, DataAccess.kNoArg2Class,
    "nsread", "CodeTableHeader", "readTableName", Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHeader.readTableName"
      , false), (String) null, false));

  /**
   * Passes a null indicator and forwards forUpdate.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls readTableName(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key, boolean forUpdate)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls) readTableName$da.execute(
      null, key, forUpdate);
    return result;
  }

  /**
   * Forwards both the caller's indicator and forUpdate.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls readTableName(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key, boolean forUpdate)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls) readTableName$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Behaves like readTableName(key, false).
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls readTableName(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key) throws AppException,
    InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls) readTableName$da.execute(
      null, key, false);
    return result;
  }

  /**
   * Behaves like readTableName(nfIndicator, key, false).
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls readTableName(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key) throws AppException,
    InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls) readTableName$da.execute(
      nfIndicator, key, false);
    return result;
  }

  /**
   * Runs only after modifyTableName$da.execute has returned without throwing.
   */
  protected abstract void postmodifyTableName(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key,
    norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls dtls)
    throws AppException, InformationalException;

  /**
   * Runs before the update. If it throws, neither the update nor postmodifyTableName runs.
   */
  protected abstract void premodifyTableName(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key,
    norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls dtls)
    throws AppException, InformationalException;

  /**
   * Takes the header key first and the table-name struct as the second argument.
   */
  private static final DataAccess modifyTableName$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
      norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls.class, "nsmodify",
      "CodeTableHeader", "modifyTableName", Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHeader.modifyTableName"
        , false), (String) null, true, true));

  /**
   * The only modify method wrapped by both a pre hook and a post hook. Both hooks receive the same
   * key and dtls objects that execute receives.
   */
  @Override
  public void modifyTableName(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key,
    norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls dtls)
    throws AppException, InformationalException {
    premodifyTableName(key, dtls);

    modifyTableName$da.execute(null, key, dtls);
    postmodifyTableName(key, dtls);
  }

  /**
   * Its third-from-last flag is false, where modifyTableName$da passes true. No subclass hook is
   * declared for this operation.
   */
  private static final DataAccess modifyTimestamp$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
      norvora.util.internal.codetable.struct.CodeTableHeaderTimestampDtls.class, "nsmodify",
      "CodeTableHeader", "modifyTimestamp", Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHeader.modifyTimestamp"
        , false), (String) null, false, true));

  /**
   * Forwards key and dtls to execute with no hooks.
   */
  @Override
  public void modifyTimestamp(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key,
    norvora.util.internal.codetable.struct.CodeTableHeaderTimestampDtls dtls)
    throws AppException, InformationalException {
    modifyTimestamp$da.execute(null, key, dtls);
  }

  /**
   * Keyed by a ParentCodeTable struct rather than the header key, and returns only a
   * CodeTableName.
   */
  private static final DataAccess getChildCode$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.util.internal.codetable.struct.CodeTableName.class,
    norvora.util.internal.codetable.struct.ParentCodeTable.class, DataAccess.kNoArg2Class,
    "nsread", "CodeTableHeader", "getChildCode", Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHeader.getChildCode"
      , false), (String) null, false));

  /**
   * Passes a null indicator and forwards forUpdate. The parent struct is passed as the key.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableName getChildCode(
    norvora.util.internal.codetable.struct.ParentCodeTable input, boolean forUpdate)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableName result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableName) getChildCode$da.execute(null, input,
      forUpdate);
    return result;
  }

  /**
   * Forwards the caller's indicator and forUpdate along with the parent struct.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableName getChildCode(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.util.internal.codetable.struct.ParentCodeTable input, boolean forUpdate)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableName result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableName) getChildCode$da.execute(nfIndicator,
      input, forUpdate);
    return result;
  }

  /**
   * Behaves like getChildCode(input, false).
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableName getChildCode(
    norvora.util.internal.codetable.struct.ParentCodeTable input)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableName result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableName) getChildCode$da.execute(null, input,
      false);
    return result;
  }

  /**
   * Behaves like getChildCode(nfIndicator, input, false).
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableName getChildCode(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.util.internal.codetable.struct.ParentCodeTable input)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableName result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableName) getChildCode$da.execute(nfIndicator,
      input, false);
    return result;
  }

  /**
   * Also keyed by ParentCodeTable, but returns the full header details instead of just the name.
   */
  private static final DataAccess readChildCodeTable$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.util.internal.codetable.struct.CodeTableHeaderDtls.class,
    norvora.util.internal.codetable.struct.ParentCodeTable.class, DataAccess.kNoArg2Class,
    "nsread", "CodeTableHeader", "readChildCodeTable", Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHeader.readChildCodeTable"
      , false), (String) null, false));

  /**
   * Passes a null indicator and forwards forUpdate.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDtls readChildCodeTable(
    norvora.util.internal.codetable.struct.ParentCodeTable key, boolean forUpdate)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderDtls) readChildCodeTable$da.execute(
      null, key, forUpdate);
    return result;
  }

  /**
   * Forwards the caller's indicator and forUpdate.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDtls readChildCodeTable(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.util.internal.codetable.struct.ParentCodeTable key, boolean forUpdate)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderDtls) readChildCodeTable$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Behaves like readChildCodeTable(key, false).
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDtls readChildCodeTable(
    norvora.util.internal.codetable.struct.ParentCodeTable key) throws AppException,
    InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderDtls) readChildCodeTable$da.execute(
      null, key, false);
    return result;
  }

  /**
   * Behaves like readChildCodeTable(nfIndicator, key, false).
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDtls readChildCodeTable(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.util.internal.codetable.struct.ParentCodeTable key) throws AppException,
    InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDtls result = null;

    result = (norvora.util.internal.codetable.struct.CodeTableHeaderDtls) readChildCodeTable$da.execute(
      nfIndicator, key, false);
    return result;
  }

  /**
   * The only hook around modifyParentCodetable, and it runs before the update. Throwing from it
   * stops the update.
   */
  protected abstract void premodifyParentCodetable(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key,
    norvora.util.internal.codetable.struct.CodeTableHeaderParentCodetableDtls dtls)
    throws AppException, InformationalException;

  /**
   * Takes the header key first and the parent-code-table struct as the second argument.
   */
  private static final DataAccess modifyParentCodetable$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
      norvora.util.internal.codetable.struct.CodeTableHeaderParentCodetableDtls.class,
      "nsmodify", "CodeTableHeader", "modifyParentCodetable",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHeader.modifyParentCodetable"
        , false), (String) null, false, true));

  /**
   * Matches the upper-cased TABLENAME against :tableName with LIKE and orders by tableName. The
   * pattern must be upper case and must include its own wildcards. As a compile-time constant, it
   * can sit ahead of its DataAccess field without affecting initialization.
   */
  private static final String searchByCodeTableName$SQLString = "select tableName, defaultCode, timeEntered into :tableName, :defaultCode, "
    + ":timestamp from codetableheader where UPPER(TABLENAME) like :tableName order by tableName";

  /**
   * Calls the hook, then writes the same dtls object, so any values the hook sets are written.
   */
  @Override
  public void modifyParentCodetable(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key,
    norvora.util.internal.codetable.struct.CodeTableHeaderParentCodetableDtls dtls)
    throws AppException, InformationalException {
    premodifyParentCodetable(key, dtls);

    modifyParentCodetable$da.execute(null, key, dtls);
  }

  /**
   * Uses the CodeTableName struct as its key, whose tableName value fills the :tableName pattern.
   */
  private static final DataAccess searchByCodeTableName$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.util.internal.codetable.struct.CodeTableNameStampDefaultCode.class,
    norvora.util.internal.codetable.struct.CodeTableName.class, DataAccess.kNoArg2Class,
    "nsmulti", "CodeTableHeader", "searchByCodeTableName", false,
      searchByCodeTableName$SQLString));

  /**
   * Streams the matching rows into the caller's rmop.
   */
  @Override
  public void searchByCodeTableName(
    norvora.util.internal.codetable.struct.CodeTableName key,
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.codetable.struct.CodeTableNameStampDefaultCode> rmop)
    throws AppException, InformationalException {
    searchByCodeTableName$da.execute(null, key, rmop, false);
  }

  /**
   * Collects up to Configuration.getReadMultiMax() rows into a new list's dtls and returns the
   * list.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableNameStampDefaultCodeList searchByCodeTableName(
    norvora.util.internal.codetable.struct.CodeTableName key)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableNameStampDefaultCodeList result = new norvora.util.internal.codetable.struct.CodeTableNameStampDefaultCodeList();

    searchByCodeTableName$da.execute(
      null,
      key,
      new StandardReadmultiOperation<norvora.util.internal.codetable.struct.CodeTableNameStampDefaultCode>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  /**
   * Uses the same key and details structs as modifyTableName$da, but no hook method wraps it.
   */
  private static final DataAccess modifyCodeTableHeader$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
    norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
      norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls.class, "nsmodify",
      "CodeTableHeader", "modifyCodeTableHeader", Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableHeader.modifyCodeTableHeader"
        , false), (String) null, false, true));

  /**
   * The locale tests sit in the ON clause of a left outer join. A header with no display name in
   * either locale therefore still returns one row, with null locale and text. A header named in
   * both locales returns two rows, and there is no ORDER BY.
   */
  private static final String readByLocaleWithFallback$SQLString = "select "
    + "codetableheader.tablename, ctdisplayname.localeidentifier , ctdisplayname.text "
    + "into :tablename,  :localeCode, :text "
    + "from codetableheader left outer join ctdisplayname "
    + "on codetableheader.tablename = ctdisplayname.tablename and (localeidentifier = :userLocale or localeidentifier = :fallbackLocale );";

  /**
   * Passes the key and details straight to execute, so no pre or post hook runs.
   */
  @Override
  public void modifyCodeTableHeader(
    norvora.util.internal.codetable.struct.CodeTableHeaderKey key,
    norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls dtl)
    throws AppException, InformationalException {
    modifyCodeTableHeader$da.execute(null, key, dtl);
  }

  /**
   * Takes a CTLocaleKey, whose values fill :userLocale and :fallbackLocale.
   */
  private static final DataAccess readByLocaleWithFallback$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.util.internal.codetable.struct.CTHeaderDisplayNameDtls.class,
    norvora.util.internal.codetable.struct.CTLocaleKey.class, DataAccess.kNoArg2Class, "nsmulti",
      "CodeTableHeader", "readByLocaleWithFallback", false,
      readByLocaleWithFallback$SQLString));

  /**
   * Streams the per-locale rows into the caller's rmop.
   */
  @Override
  public void readByLocaleWithFallback(
    norvora.util.internal.codetable.struct.CTLocaleKey in,
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.codetable.struct.CTHeaderDisplayNameDtls> rmop)
    throws AppException, InformationalException {
    readByLocaleWithFallback$da.execute(null, in, rmop, false);
  }

  /**
   * Caps the collected rows at Configuration.getReadMultiMax() and returns them in a new list.
   */
  @Override
  public norvora.util.internal.codetable.struct.CTHeaderDisplayNameDtlsList readByLocaleWithFallback(
    norvora.util.internal.codetable.struct.CTLocaleKey in)
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CTHeaderDisplayNameDtlsList result = new norvora.util.internal.codetable.struct.CTHeaderDisplayNameDtlsList();

    readByLocaleWithFallback$da.execute(
      null,
      in,
      new StandardReadmultiOperation<norvora.util.internal.codetable.struct.CTHeaderDisplayNameDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  /**
   * Restricts to one table name in the WHERE clause. Because the locale test is in the ON clause
   * of the left join, a header with no display name in :localeIdentifier still comes back, with a
   * null display name.
   */
  private static final String readHeaderDetailsAndDisplayName$SQLString = "select "
    + "codetableheader.tablename, "
    + "codetableheader.defaultcode, "
    + "ctdisplayname.text, "
    + "codetableheader.parentcodetable   "
    + "into :tableName, :defaultCode, :displayName, :parentCodeTableName   "
    + "from codetableheader   "
    + "left outer join ctdisplayname    "
    + "on codetableheader.tablename=ctdisplayname.tablename and ctdisplayname.localeidentifier=:localeIdentifier  "
    + "where codetableheader.tablename=:tableName ";

  /**
   * Operation kind "ns" with inline SQL. The method below calls execute with only an indicator and
   * a key, without a forUpdate flag.
   */
  private static final DataAccess readHeaderDetailsAndDisplayName$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.util.administration.struct.CodeTableInHierarchyDetails.class,
      norvora.util.internal.codetable.struct.CodeTableHeaderAndDisplayDtlsKey.class,
      DataAccess.kNoArg2Class, "ns", "CodeTableHeader",
      "readHeaderDetailsAndDisplayName", false,
      readHeaderDetailsAndDisplayName$SQLString));

  /**
   * Passes a null indicator and the key, and casts the single result to
   * CodeTableInHierarchyDetails.
   */
  @Override
  public norvora.util.administration.struct.CodeTableInHierarchyDetails readHeaderDetailsAndDisplayName(
    norvora.util.internal.codetable.struct.CodeTableHeaderAndDisplayDtlsKey key)
    throws AppException, InformationalException {
    norvora.util.administration.struct.CodeTableInHierarchyDetails result = null;

    result = (norvora.util.administration.struct.CodeTableInHierarchyDetails) readHeaderDetailsAndDisplayName$da.execute(
      null, key);
    return result;
  }

  /**
   * Same columns and join as the query above, but filtered on parentcodetable. Several headers
   * sharing one parent can all satisfy the WHERE clause, since the SQL itself does not limit the
   * result to one row.
   */
  private static final String readChildCodeTableAndDisplayName$SQLString = "select "
    + "codetableheader.tablename, "
    + "codetableheader.defaultcode, "
    + "ctdisplayname.text, "
    + "codetableheader.parentcodetable   "
    + "into :tableName, :defaultCode, :displayName, :parentCodeTableName   "
    + "from codetableheader   "
    + "left outer join ctdisplayname    "
    + "on codetableheader.tablename=ctdisplayname.tablename and ctdisplayname.localeidentifier=:localeIdentifier  "
    + "where codetableheader.parentcodetable=:parentCodeTable ";

  /**
   * Built like readHeaderDetailsAndDisplayName$da, but keyed by ChildCTHeaderAndDisplayKey.
   */
  private static final DataAccess readChildCodeTableAndDisplayName$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.util.administration.struct.CodeTableInHierarchyDetails.class,
      norvora.util.internal.codetable.struct.ChildCTHeaderAndDisplayKey.class,
      DataAccess.kNoArg2Class, "ns", "CodeTableHeader",
      "readChildCodeTableAndDisplayName", false,
      readChildCodeTableAndDisplayName$SQLString));

  /**
   * Passes a null indicator and the key, and casts the result to the hierarchy details struct.
   */
  @Override
  public norvora.util.administration.struct.CodeTableInHierarchyDetails readChildCodeTableAndDisplayName(
    norvora.util.internal.codetable.struct.ChildCTHeaderAndDisplayKey key)
    throws AppException, InformationalException {
    norvora.util.administration.struct.CodeTableInHierarchyDetails result = null;

    result = (norvora.util.administration.struct.CodeTableInHierarchyDetails) readChildCodeTableAndDisplayName$da.execute(
      null, key);
    return result;
  }

  /**
   * All three entries select the same columns with the same conditions, differing only in spacing
   * and line breaks. Each returns headers with no parent that neither appear in
   * codetablehierarchy.codetable nor act as another header's parent. The IS NOT NULL filter on the
   * second branch of the union keeps NULL parent values out of the NOT IN list, where any NULL
   * would make the test unknown for every row.
   */
  private static final String readCodetablesExcludingTablesInHierarchy$SQLStringArray[] = {
    "select "
      + "codetableheader.tablename, "
      + "codetableheader.timeentered, "
      + "codetableheader.defaultcode, "
      + "codetableheader.parentcodetable, "
      + "codetableheader.versionno into :tableName, :timeEntered, :defaultCode, :parentCodetable, :versionNo "
      + " from codetableheader where codetableheader.parentcodetable is null "
      + "and codetableheader.tablename not in (select codetablehierarchy.codetable from codetablehierarchy union select codetableheader.parentcodetable "
      + "from codetableheader where codetableheader.parentcodetable is not null)",
    "select "
      + "codetableheader.tablename, "
      + "codetableheader.timeentered, "
      + "codetableheader.defaultcode, "
      + "codetableheader.parentcodetable, "
      + "codetableheader.versionno into :tableName, :timeEntered, :defaultCode, :parentCodetable, "
      + ":versionNo from codetableheader where codetableheader.parentcodetable is null "
      + "and codetableheader.tablename not in "
      + "(select codetablehierarchy.codetable from codetablehierarchy union select "
      + "codetableheader.parentcodetable from codetableheader where codetableheader.parentcodetable "
      + "is not null) ",
    "select "
      + "codetableheader.tablename, "
      + "codetableheader.timeentered, "
      + "codetableheader.defaultcode, "
      + "codetableheader.parentcodetable, "
      + "codetableheader.versionno into :tableName, :timeEntered, :defaultCode, :parentCodetable, "
      + ":versionNo from codetableheader where codetableheader.parentcodetable is null "
      + "and codetableheader.tablename not in "
      + "(select codetablehierarchy.codetable from codetablehierarchy union select "
      + "codetableheader.parentcodetable from codetableheader where codetableheader.parentcodetable "
      + "is not null) " };
  /**
   * DataAccessFactory.getIndexOfSQLString() must return 0, 1 or 2. Any other value throws
   * ArrayIndexOutOfBoundsException during class initialization, which fails the whole class. This
   * field is not a compile-time constant, so it must stay above the DataAccess field that reads
   * it.
   */
  private static final String readCodetablesExcludingTablesInHierarchy$SQLString = readCodetablesExcludingTablesInHierarchy$SQLStringArray[DataAccessFactory.getIndexOfSQLString()];

  /**
   * Takes no key (kNoArg1Class) and uses whichever SQL variant was selected above.
   */
  private static final DataAccess readCodetablesExcludingTablesInHierarchy$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(norvora.util.internal.codetable.struct.CodeTableHeaderDtls.class,
    DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nsmulti",
      "CodeTableHeader", "readCodetablesExcludingTablesInHierarchy", false,
      readCodetablesExcludingTablesInHierarchy$SQLString));

  /**
   * Streams the matching headers into the caller's rmop, with null passed for both the indicator
   * and the key.
   */
  @Override
  public void readCodetablesExcludingTablesInHierarchy(
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.codetable.struct.CodeTableHeaderDtls> rmop)
    throws AppException, InformationalException {
    readCodetablesExcludingTablesInHierarchy$da.execute(null, null, rmop,
      false);
  }

  /**
   * Collects up to Configuration.getReadMultiMax() matching headers into a new list and returns
   * it.
   */
  @Override
  public norvora.util.internal.codetable.struct.CodeTableHeaderDtlsList readCodetablesExcludingTablesInHierarchy()
    throws AppException, InformationalException {
    norvora.util.internal.codetable.struct.CodeTableHeaderDtlsList result = new norvora.util.internal.codetable.struct.CodeTableHeaderDtlsList();

    readCodetablesExcludingTablesInHierarchy$da.execute(
      null,
      null,
      new StandardReadmultiOperation<norvora.util.internal.codetable.struct.CodeTableHeaderDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }
}
