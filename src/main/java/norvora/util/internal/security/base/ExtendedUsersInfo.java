/*
 * Provides the stored operations for ExtendedUsersInfo records: insert, modify, read, remove,
 * several keyed lookups, two multi-row reads and a count. Each operation has its own static
 * DataAccess, built once when the class initializes from a DatabaseMetaData that names the result
 * class, the argument classes, the operation kind, the entity and operation names, and a boolean
 * read from a per-operation audittrail configuration property. The public methods only forward
 * their arguments to execute and cast the result, passing either null or the caller's
 * NotFoundIndicator. Insert alone calls the subclass hook preinsert before writing. Multi-row
 * reads either hand each row to a caller's ReadmultiOperation or collect rows into a list bounded
 * by Configuration.getReadMultiMax().
 */
package norvora.util.internal.security.base;

import norvora.util.administration.struct.ExtendedUsersInfoLoginID;
import norvora.util.administration.struct.ExtendedUsersInfoUserName;
import norvora.util.administration.struct.MatchLoginIDCount;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.ExtendedUsersInfoDtls;
import norvora.util.internal.security.struct.ExtendedUsersInfoDtlsList;
import norvora.util.internal.security.struct.ExtendedUsersInfoDtlsStruct1;
import norvora.util.internal.security.struct.ExtendedUsersInfoKey;
import norvora.util.internal.security.struct.ExtendedUsersInfoLoginIDKeyStruct;
import norvora.util.internal.security.struct.ExtendedUsersInfoUpperLoginIDKeyStruct;
import norvora.util.internal.security.struct.ExtendedUsersInfoUserNameDtlsStruct;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Contains transaction definitions and implements transaction behaviour for the
 * ExtendedUsersInfo entity.
 */
public abstract class ExtendedUsersInfo implements norvora.util.internal.security.intf.ExtendedUsersInfo {

  /**
   * Called before a new ExtendedUsersInfo entity is inserted.
   */
  protected abstract void preinsert(
    final ExtendedUsersInfoDtls dtls)
    throws AppException, InformationalException;

  /**
   * The audittrail property defaults to true when it is absent, as for modify and remove, while
   * every read below defaults to false. It is read once, at class initialization, so changing the
   * property later does not affect this field.
   */
  private static final DataAccess insertDataAccess
    = DataAccessFactory.newInstance(
        new DatabaseMetaData(
          DataAccess.kNoResultClass, ExtendedUsersInfoDtls.class,
          DataAccess.kNoArg2Class, "insert", "ExtendedUsersInfo", "insert",
          Configuration.getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.ExtendedUsersInfo.insert",
            true), null, true, true));

  /**
   * Creates a new ExtendedUsersInfo entity.
   */
  public void
    insert(final ExtendedUsersInfoDtls dtls)
    throws AppException, InformationalException {

    // preinsert runs before the write, so any change it makes to dtls is what gets stored, and an
    // exception it throws stops the insert before execute is reached.
    preinsert(dtls);

    // A null indicator is passed because insert returns nothing and has no not-found case to
    // report.
    insertDataAccess.execute(null, dtls);

  }

  /**
   * The metadata lists ExtendedUsersInfoKey as the first argument class and ExtendedUsersInfoDtls
   * as the second, which is the order in which modify passes them to execute.
   */
  private static final DataAccess modifyDataAccess
    = DataAccessFactory.newInstance(
        new DatabaseMetaData(
          DataAccess.kNoResultClass, ExtendedUsersInfoKey.class,
          ExtendedUsersInfoDtls.class, "modify", "ExtendedUsersInfo", "modify",
          Configuration.getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.ExtendedUsersInfo.modify",
            true), null, false, true));

  /**
   * Modifies an existing ExtendedUsersInfo entity.<br>
   * 
   */
  public void
    modify(final ExtendedUsersInfoKey key,
      final ExtendedUsersInfoDtls dtls)
      throws AppException, InformationalException {

    // No hook runs here, unlike insert, so dtls is written exactly as the caller supplies it.
    modifyDataAccess.execute(null, key, dtls);

  }

  /**
   * Unlike the write operations, reads default their audittrail property to false.
   */
  private static final DataAccess readDataAccess
    = DataAccessFactory.newInstance(
        new DatabaseMetaData(
          ExtendedUsersInfoDtls.class, ExtendedUsersInfoKey.class,
          DataAccess.kNoArg2Class,
          "read", "ExtendedUsersInfo", "read",
          Configuration.getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.ExtendedUsersInfo.read",
            false), null, false));

  /**
   * forUpdate is passed to execute unchanged, and the null indicator leaves any missing-row
   * handling to DataAccess.
   */
  public ExtendedUsersInfoDtls
    read(final ExtendedUsersInfoKey key, final boolean forUpdate)
      throws AppException, InformationalException {

    final ExtendedUsersInfoDtls result
      = (ExtendedUsersInfoDtls) readDataAccess.execute(null, key, forUpdate);

    return result;
  }

  /**
   * Same as the overload above, except that the caller's NotFoundIndicator is passed where the
   * other overloads pass null, so DataAccess can report a missing row through it.
   */
  public ExtendedUsersInfoDtls
    read(final NotFoundIndicator nfIndicator,
      final ExtendedUsersInfoKey key, final boolean forUpdate)
      throws AppException, InformationalException {

    final ExtendedUsersInfoDtls result = (ExtendedUsersInfoDtls) readDataAccess
      .execute(nfIndicator, key, forUpdate);

    return result;
  }

  /**
   * Shorthand for read(key, false).
   */
  public ExtendedUsersInfoDtls
    read(final ExtendedUsersInfoKey key)
      throws AppException, InformationalException {

    final ExtendedUsersInfoDtls result
      = (ExtendedUsersInfoDtls) readDataAccess.execute(null, key, false);

    return result;
  }

  /**
   * Shorthand for read(nfIndicator, key, false).
   */
  public ExtendedUsersInfoDtls
    read(final NotFoundIndicator nfIndicator,
      final ExtendedUsersInfoKey key)
      throws AppException, InformationalException {

    final ExtendedUsersInfoDtls result
      = (ExtendedUsersInfoDtls) readDataAccess.execute(nfIndicator, key, false);

    return result;
  }

  /**
   * Removal is keyed only by ExtendedUsersInfoKey; the second argument slot is declared empty.
   */
  private static final DataAccess removeDataAccess
    = DataAccessFactory.newInstance(
        new DatabaseMetaData(
          DataAccess.kNoResultClass, ExtendedUsersInfoKey.class,
          DataAccess.kNoArg2Class, "remove", "ExtendedUsersInfo", "remove",
          Configuration.getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.ExtendedUsersInfo.remove",
            true), null, false));

  /**
   * Deletes an existing ExtendedUsersInfo entity from the database.<br>
   * 
   */
  public void
    remove(final ExtendedUsersInfoKey key)
      throws AppException, InformationalException {
    // Without a NotFoundIndicator, the outcome of removing a row that does not exist is left to
    // DataAccess.
    removeDataAccess.execute(null, key);
  }

  /**
   * A multi-row read keyed by ExtendedUsersInfoUpperLoginIDKeyStruct that declares no order
   * clause, so this code does not fix the order in which matching rows arrive.
   */
  private static final DataAccess readCaseInsensitiveLoginIDDataAccess
    = DataAccessFactory.newInstance(
        new DatabaseMetaData(
          ExtendedUsersInfoDtls.class,
          ExtendedUsersInfoUpperLoginIDKeyStruct.class,
          DataAccess.kNoArg2Class, "readmulti", "ExtendedUsersInfo",
          "readCaseInsensitiveLoginID",
          Configuration.getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.ExtendedUsersInfo.readCaseInsensitiveLoginID",
            false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Reads all LoginIDs matching the supplied (upper case) LoginID value.
   */
  public void
    readCaseInsensitiveLoginID(
      final ExtendedUsersInfoUpperLoginIDKeyStruct key,
      final ReadmultiOperation<ExtendedUsersInfoDtls> rmop)
      throws AppException, InformationalException {
    // Each matching row is handed to rmop, so the caller decides how many rows to keep and what to
    // do with them.
    readCaseInsensitiveLoginIDDataAccess.execute(null, key, rmop, false);
  }

  public ExtendedUsersInfoDtlsList
    readCaseInsensitiveLoginID(final ExtendedUsersInfoUpperLoginIDKeyStruct key)
      throws AppException, InformationalException {

    // The list's dtls collection is filled in place by the StandardReadmultiOperation below, so
    // the same result object is returned once execute finishes.
    final ExtendedUsersInfoDtlsList result
      = new ExtendedUsersInfoDtlsList();

    // The raw cast lets the untyped StandardReadmultiOperation be passed where ReadmultiOperation
    // is expected. Its capacity is Configuration.getReadMultiMax(), and StandardReadmultiOperation
    // decides, with its third argument false, what happens when more rows match than that.
    readCaseInsensitiveLoginIDDataAccess.execute(null, key,
      (ReadmultiOperation) new StandardReadmultiOperation(
        Configuration.getReadMultiMax(), result.dtls,
        false),
      false);
    return result;
  }

  /**
   * kNoArg1Class declares that this read takes no key, so it walks every ExtendedUsersInfo row.
   */
  private static final DataAccess readAllLoginIDsDataAccess
    = DataAccessFactory.newInstance(
        new DatabaseMetaData(
          ExtendedUsersInfoDtls.class, DataAccess.kNoArg1Class,
          DataAccess.kNoArg2Class, "nkreadmulti", "ExtendedUsersInfo",
          "readAllLoginIDs",
          Configuration.getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.ExtendedUsersInfo.readAllLoginIDs",
            false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Reads all login ids.
   */
  public void
    readAllLoginIDs(final ReadmultiOperation<ExtendedUsersInfoDtls> rmop)
      throws AppException, InformationalException {
    // The key is null because the metadata declares no first argument class.
    readAllLoginIDsDataAccess.execute(null, null, rmop, false);
  }

  public ExtendedUsersInfoDtlsList
    readAllLoginIDs()
      throws AppException, InformationalException {

    // Collects rows the same way as the list form of readCaseInsensitiveLoginID. Since there is no
    // key here, the getReadMultiMax() bound is the only limit on how many rows are gathered.
    final ExtendedUsersInfoDtlsList result
      = new ExtendedUsersInfoDtlsList();

    readAllLoginIDsDataAccess.execute(null, null,
      (ReadmultiOperation) new StandardReadmultiOperation(
        Configuration.getReadMultiMax(), result.dtls,
        false),
      false);
    return result;
  }

  /**
   * Takes a login ID key struct and returns an ExtendedUsersInfoUserNameDtlsStruct, the same type
   * that readUserName accepts as its key, so the result of this lookup can be passed straight to
   * readUserName.
   */
  private static final DataAccess readLoginIDDataAccess
    = DataAccessFactory.newInstance(
        new DatabaseMetaData(
          ExtendedUsersInfoUserNameDtlsStruct.class,
          ExtendedUsersInfoLoginIDKeyStruct.class, DataAccess.kNoArg2Class,
          "nsread", "ExtendedUsersInfo", "readLoginID",
          Configuration.getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.ExtendedUsersInfo.readLoginID",
            false), null, false));

  /**
   * The four readLoginID overloads differ only in whether they pass a NotFoundIndicator and
   * whether forUpdate is supplied or fixed at false.
   */
  public ExtendedUsersInfoUserNameDtlsStruct
    readLoginID(final ExtendedUsersInfoLoginIDKeyStruct key,
      final boolean forUpdate)
      throws AppException, InformationalException {

    final ExtendedUsersInfoUserNameDtlsStruct result
      = (ExtendedUsersInfoUserNameDtlsStruct) readLoginIDDataAccess
        .execute(null, key, forUpdate);

    return result;
  }

  public ExtendedUsersInfoUserNameDtlsStruct
    readLoginID(final NotFoundIndicator nfIndicator,
      final ExtendedUsersInfoLoginIDKeyStruct key, final boolean forUpdate)
      throws AppException, InformationalException {

    final ExtendedUsersInfoUserNameDtlsStruct result
      = (ExtendedUsersInfoUserNameDtlsStruct) readLoginIDDataAccess
        .execute(nfIndicator, key, forUpdate);

    return result;
  }

  public ExtendedUsersInfoUserNameDtlsStruct
    readLoginID(final ExtendedUsersInfoLoginIDKeyStruct key)
      throws AppException, InformationalException {

    final ExtendedUsersInfoUserNameDtlsStruct result
      = (ExtendedUsersInfoUserNameDtlsStruct) readLoginIDDataAccess
        .execute(null, key, false);

    return result;
  }

  public ExtendedUsersInfoUserNameDtlsStruct
    readLoginID(final NotFoundIndicator nfIndicator,
      final ExtendedUsersInfoLoginIDKeyStruct key)
      throws AppException, InformationalException {

    final ExtendedUsersInfoUserNameDtlsStruct result
      = (ExtendedUsersInfoUserNameDtlsStruct) readLoginIDDataAccess
        .execute(nfIndicator, key, false);

    return result;
  }

  /**
   * Takes ExtendedUsersInfoUserNameDtlsStruct, the result type of readLoginID, as its key and
   * returns ExtendedUsersInfoDtlsStruct1.
   */
  private static final DataAccess readUserNameDataAccess
    = DataAccessFactory.newInstance(
        new DatabaseMetaData(
          ExtendedUsersInfoDtlsStruct1.class,
          ExtendedUsersInfoUserNameDtlsStruct.class,
          DataAccess.kNoArg2Class, "nsread", "ExtendedUsersInfo",
          "readUserName",
          Configuration.getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.ExtendedUsersInfo.readUserName",
            false), null, false));

  /**
   * As with read, forUpdate is passed through, and a null indicator leaves a missing row to
   * DataAccess.
   */
  public ExtendedUsersInfoDtlsStruct1
    readUserName(final ExtendedUsersInfoUserNameDtlsStruct key,
      final boolean forUpdate)
      throws AppException, InformationalException {

    final ExtendedUsersInfoDtlsStruct1 result
      = (ExtendedUsersInfoDtlsStruct1) readUserNameDataAccess
        .execute(null, key, forUpdate);

    return result;
  }

  public ExtendedUsersInfoDtlsStruct1
    readUserName(final NotFoundIndicator nfIndicator,
      final ExtendedUsersInfoUserNameDtlsStruct key,
      final boolean forUpdate)
      throws AppException, InformationalException {

    final ExtendedUsersInfoDtlsStruct1 result
      = (ExtendedUsersInfoDtlsStruct1) readUserNameDataAccess
        .execute(nfIndicator, key, forUpdate);

    return result;
  }

  public ExtendedUsersInfoDtlsStruct1
    readUserName(final ExtendedUsersInfoUserNameDtlsStruct key)
      throws AppException, InformationalException {

    final ExtendedUsersInfoDtlsStruct1 result
      = (ExtendedUsersInfoDtlsStruct1) readUserNameDataAccess
        .execute(null, key, false);

    return result;
  }

  public ExtendedUsersInfoDtlsStruct1
    readUserName(final NotFoundIndicator nfIndicator,
      final ExtendedUsersInfoUserNameDtlsStruct key)
      throws AppException, InformationalException {

    final ExtendedUsersInfoDtlsStruct1 result
      = (ExtendedUsersInfoDtlsStruct1) readUserNameDataAccess
        .execute(nfIndicator, key, false);

    return result;
  }

  /**
   * Goes the other way from readLoginID: it takes an ExtendedUsersInfoUserName and returns an
   * ExtendedUsersInfoLoginID. That return type is also the argument type of countMatchingLoginID.
   */
  private static final DataAccess readUserNameWithLoginIDDataAccess
    = DataAccessFactory.newInstance(
        new DatabaseMetaData(
          ExtendedUsersInfoLoginID.class, ExtendedUsersInfoUserName.class,
          DataAccess.kNoArg2Class, "nsread", "ExtendedUsersInfo",
          "readUserNameWithLoginID",
          Configuration.getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.ExtendedUsersInfo.readUserNameWithLoginID",
            false), null, false));

  /**
   * The overloads follow the same pattern as read: an optional NotFoundIndicator, with forUpdate
   * defaulting to false when it is omitted.
   */
  public ExtendedUsersInfoLoginID
    readUserNameWithLoginID(final ExtendedUsersInfoUserName key,
      final boolean forUpdate)
      throws AppException, InformationalException {

    final ExtendedUsersInfoLoginID result
      = (ExtendedUsersInfoLoginID) readUserNameWithLoginIDDataAccess
        .execute(null, key, forUpdate);

    return result;
  }

  public ExtendedUsersInfoLoginID
    readUserNameWithLoginID(final NotFoundIndicator nfIndicator,
      final ExtendedUsersInfoUserName key, final boolean forUpdate)
      throws AppException, InformationalException {

    final ExtendedUsersInfoLoginID result
      = (ExtendedUsersInfoLoginID) readUserNameWithLoginIDDataAccess
        .execute(nfIndicator, key, forUpdate);

    return result;
  }

  public ExtendedUsersInfoLoginID
    readUserNameWithLoginID(final ExtendedUsersInfoUserName key)
      throws AppException, InformationalException {

    final ExtendedUsersInfoLoginID result
      = (ExtendedUsersInfoLoginID) readUserNameWithLoginIDDataAccess
        .execute(null, key, false);

    return result;
  }

  public ExtendedUsersInfoLoginID
    readUserNameWithLoginID(final NotFoundIndicator nfIndicator,
      final ExtendedUsersInfoUserName key)
      throws AppException, InformationalException {

    final ExtendedUsersInfoLoginID result
      = (ExtendedUsersInfoLoginID) readUserNameWithLoginIDDataAccess
        .execute(nfIndicator, key, false);

    return result;
  }

  /**
   * The inner join drops ExtendedUsersInfo rows with no USERS row of the same USERNAME, and only
   * accounts whose ACCOUNTENABLED is '1' are counted. The :loginID value comes from the input
   * struct, and the COUNT goes into :count on the result. For example, if three rows carry the
   * login ID and one of their accounts is disabled, the count is 2.
   */
  private static final String countMatchingLoginIDSQLString
    = "SELECT COUNT(LOGINID) INTO :count FROM EXTENDEDUSERSINFO INNER JOIN USERS ON "
      + "EXTENDEDUSERSINFO.USERNAME = USERS.USERNAME WHERE "
      + "LOGINID = :loginID AND ACCOUNTENABLED = '1'";

  /**
   * Unlike the other operations, the audit flag here is the literal false rather than a
   * configuration property, and the explicit SQL string takes the place of the order and where
   * clauses.
   */
  private static final DataAccess countMatchingLoginIDDataAccess
    = DataAccessFactory.newInstance(
        new DatabaseMetaData(
          MatchLoginIDCount.class, ExtendedUsersInfoLoginID.class,
          DataAccess.kNoArg2Class, "ns", "ExtendedUsersInfo",
          "countMatchingLoginID", false, countMatchingLoginIDSQLString));

  /**
   * Counts the login IDs that exactly match the supplied value and belong to
   * enabled user accounts.
   */
  public MatchLoginIDCount
    countMatchingLoginID(final ExtendedUsersInfoLoginID loginIDDetails)
      throws AppException, InformationalException {

    // COUNT without GROUP BY always yields exactly one row, so when nothing matches the result
    // carries a count of zero rather than being a not-found case, which is why no
    // NotFoundIndicator is taken.
    final MatchLoginIDCount result = (MatchLoginIDCount) countMatchingLoginIDDataAccess
      .execute(null, loginIDDetails);
    return result;
  }

}
