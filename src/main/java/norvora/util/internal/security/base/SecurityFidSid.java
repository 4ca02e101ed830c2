package norvora.util.internal.security.base;

import norvora.util.administration.struct.SidWrapperStruct;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.FidSidFunctionIdentifierDtls;
import norvora.util.internal.security.struct.FidSidFunctionIdentifierDtlsList;
import norvora.util.internal.security.struct.FidWrapperStruct;
import norvora.util.internal.security.struct.FunctionIdentifierKey;
import norvora.util.internal.security.struct.SecurityFidSidDtls;
import norvora.util.internal.security.struct.SecurityFidSidDtlsList;
import norvora.util.internal.security.struct.SecurityFidSidKey;
import norvora.util.internal.security.struct.SecurityIdentifierKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/** 
 * A many to many mapping between function identifiers and security identifiers.
 * 
 */
public abstract class SecurityFidSid implements
  norvora.util.internal.security.intf.SecurityFidSid {

  /**
   * 
   * Searches the SecurityFidSid and FunctionIdentifier tables. The result set
   * is ordered by fidName.
   * 
   * @param rmop ReadMultiOperation object used to fetch records.
   * 
   */
  public void joinFidSidFunctionIdentifier(
    ReadmultiOperation<FidSidFunctionIdentifierDtls> rmop)
    throws AppException, InformationalException {

    // Both arguments are null because the statement takes no parameters. Each row goes to rmop
    // instead of being collected.
    joinFidSidFunctionIdentifier$da.execute(null, null, rmop, false);
  }

  /**
   * 
   * Searches the SecurityFidSid and FunctionIdentifier tables. The result set
   * is ordered by fidName.
   * 
   * @return List of FidSidFunctionIdentifierDtls comprising the search results.
   * 
   */
  public FidSidFunctionIdentifierDtlsList joinFidSidFunctionIdentifier()
    throws AppException, InformationalException {

    final FidSidFunctionIdentifierDtlsList vec = new FidSidFunctionIdentifierDtlsList();
    // vec is created before the query runs, so an empty join returns an empty list, never null.
    joinFidSidFunctionIdentifier$da.execute(null, null,
      new StandardReadmultiOperation(0, vec.dtls, false), false);
    return vec;
  }

  /**
   * This is an inner join, so a mapping whose fidName has no FunctionIdentifier row is left out,
   * and the result can be shorter than readAllFidSid. The INTO names must match fields of
   * FidSidFunctionIdentifierDtls. fidEnabled, projectPackage and codePackage are unqualified, so
   * none of them may also exist in SecurityFidSid, or the statement becomes ambiguous. Ordering is
   * by fidName only, so the statement fixes no order among rows that share a fid.
   */
  private static final String joinFidSidFunctionIdentifier$SQLString = " SELECT SecurityFidSid.sidName, SecurityFidSid.fidName, fidEnabled, projectPackage, codePackage INTO :sidName, :fidName, :fidEnabled, :projectPackage, :codePackage FROM SecurityFidSid, FunctionIdentifier WHERE SecurityFidSid.fidName = FunctionIdentifier.fidName ORDER BY SecurityFidSid.fidName; ";
  /**
   * Built once when the class is initialised and shared by every instance. The audit flag is a
   * fixed false here, where the operations below read it from a configuration property.
   */
  private static final DataAccess joinFidSidFunctionIdentifier$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(FidSidFunctionIdentifierDtls.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nsmulti",
      "SecurityFidSid", "joinFidSidFunctionIdentifier", false,
      joinFidSidFunctionIdentifier$SQLString));

  /**
   * 
   * Removes all records keyed by {@link SecurityFidSidKey }
   * 
   * @param key Details about rows to remove.
   * 
   */
  public void remove(SecurityFidSidKey key) throws AppException,
    InformationalException {

    remove$da.execute(null, key);
  }

  /**
   * Like every configured flag in this class, the property is read only once, during class
   * initialisation. Changing it afterwards has no effect in a running JVM. It defaults to true, so
   * removals are audited unless the property is set to false.
   */
  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      SecurityFidSidKey.class, DataAccess.kNoArg2Class, "remove",
      "SecurityFidSid", "remove", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityFidSid.remove", true), null,
      false));

  /**
   * 
   * Called before a record is inserted; implemented by derived classes.
   * 
   * @param details The SecurityFidSidDtls that is to be saved to the database.
   * 
   */
  protected abstract void preinsert(SecurityFidSidDtls details)
    throws AppException, InformationalException;

  /**
   * 
   * Creates a record from SecurityFidSidDtls.
   * 
   * @param details SecurityFidSidDtls used for insert.
   * 
   */
  public void insert(SecurityFidSidDtls details) throws AppException,
    InformationalException {

    // preinsert gets the same details object that is then written, so any change the subclass
    // makes is what gets inserted. If preinsert throws, no row is inserted.
    preinsert(details);
    insert$da.execute(null, details);
  }

  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      SecurityFidSidDtls.class, DataAccess.kNoArg2Class, "insert",
      "SecurityFidSid", "insert", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityFidSid.insert", true), null,
      false, true));

  /**
   * 
   * Reads all records in the table SecurityFidSid.
   * 
   * @param rmop ReadMultiOperation object used to fetch records.
   * 
   */
  public void readAllFidSid(ReadmultiOperation<SecurityFidSidDtls> rmop)
    throws AppException, InformationalException {

    readAllFidSid$da.execute(null, null, rmop, false);
  }

  /**
   * 
   * Reads all records in the table SecurityFidSid.
   * 
   * @return List of SecurityFidSidDtls comprising the search results.
   * 
   */
  public SecurityFidSidDtlsList readAllFidSid() throws AppException,
    InformationalException {

    final SecurityFidSidDtlsList vec = new SecurityFidSidDtlsList();
    readAllFidSid$da.execute(null, null, new StandardReadmultiOperation(0,
      vec.dtls, false), false);
    return vec;
  }

  /**
   * The order list puts fidName first, so rows are grouped by fid and then by sid. readAllFid and
   * readAllSid put sidName first.
   */
  private static final DataAccess readAllFidSid$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(SecurityFidSidDtls.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
      "SecurityFidSid", "readAllFidSid", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityFidSid.readAllFidSid", false),
      "fidName,sidName", DataAccess.kNoWhereClause));

  /**
   * 
   * Remove all the records which have a specific sidName value. This method is
   * used to facilitate the management of security identifiers.
   * 
   * @param sidName The SidWrapperStruct to be removed.
   * 
   */
  public void removeSid(SidWrapperStruct sidName) throws AppException,
    InformationalException {

    removeSid$da.execute(null, sidName);
  }

  private static final DataAccess removeSid$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      SidWrapperStruct.class, DataAccess.kNoArg2Class, "nsremove",
      "SecurityFidSid", "removeSid", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityFidSid.removeSid", true), null,
      false));

  /**
   * 
   * Updates an instance in the table SecurityFidSid. A record keyed by sidName
   * is updated with values from details.
   * 
   * @param key Details about which SecurityFidSid instance is to be updated.
   * 
   * @param details Values used to update the SecurityFidSid instance.
   * 
   */
  public void modifySid(SecurityIdentifierKey key, SidWrapperStruct details)
    throws AppException, InformationalException {

    modifySid$da.execute(null, key, details);
  }

  /**
   * details is a SidWrapperStruct rather than a full SecurityFidSidDtls, so this update can only
   * set columns that the struct carries. Auditing defaults to true.
   */
  private static final DataAccess modifySid$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      SecurityIdentifierKey.class, SidWrapperStruct.class, "nsmodify",
      "SecurityFidSid", "modifySid", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityFidSid.modifySid", true), null,
      false, true));

  /**
   * 
   * Reads all the SecurityFidSidDtls where sidName matches the supplied value.
   * 
   * @param sidName WrapperStruct containing a sid name.
   * 
   * @param rmop ReadMultiOperation object used to fetch records.
   * 
   */
  public void readAllSid(SidWrapperStruct sidName,
    ReadmultiOperation<SecurityFidSidDtls> rmop) throws AppException,
    InformationalException {

    readAllSid$da.execute(null, sidName, rmop, false);
  }

  /**
   * 
   * Reads all the SecurityFidSidDtls where sidName matches the supplied value.
   * 
   * @param sidName WrapperStruct containing a sid name.
   * 
   * @return List of SecurityFidSidDtls comprising the search results.
   * 
   */
  public SecurityFidSidDtlsList readAllSid(SidWrapperStruct sidName)
    throws AppException, InformationalException {

    final SecurityFidSidDtlsList vec = new SecurityFidSidDtlsList();
    readAllSid$da.execute(null, sidName, new StandardReadmultiOperation(0,
      vec.dtls, false), false);
    return vec;
  }

  /**
   * The filter fixes sidName, so the leading sidName term has no effect, and within the result the
   * rows come back ordered by fidName.
   */
  private static final DataAccess readAllSid$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(SecurityFidSidDtls.class,
      SidWrapperStruct.class, DataAccess.kNoArg2Class, "readmulti",
      "SecurityFidSid", "readAllSid", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityFidSid.readAllSid", false),
      "sidName, fidName", DataAccess.kNoWhereClause));

  /**
   * 
   * Reads all the SecurityFidSidDtls where fidName matches the supplied value.
   * 
   * @param fidName WrapperStruct containing a fid name.
   * 
   * @param rmop ReadMultiOperation object used to fetch records.
   * 
   */
  public void readAllFid(FidWrapperStruct fidName,
    ReadmultiOperation<SecurityFidSidDtls> rmop) throws AppException,
    InformationalException {

    readAllFid$da.execute(null, fidName, rmop, false);
  }

  /**
   * 
   * Reads all the SecurityFidSidDtls where fidName matches the supplied value.
   * 
   * @param fidName WrapperStruct containing a fid name.
   * 
   * @return List of SecurityFidSidDtls comprising the search results.
   * 
   */
  public SecurityFidSidDtlsList readAllFid(FidWrapperStruct fidName)
    throws AppException, InformationalException {

    final SecurityFidSidDtlsList vec = new SecurityFidSidDtlsList();
    readAllFid$da.execute(null, fidName, new StandardReadmultiOperation(0,
      vec.dtls, false), false);
    return vec;
  }

  /**
   * The filter fixes fidName, so the leading sidName term decides the order and the trailing
   * fidName term has no effect.
   */
  private static final DataAccess readAllFid$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(SecurityFidSidDtls.class,
      FidWrapperStruct.class, DataAccess.kNoArg2Class, "readmulti",
      "SecurityFidSid", "readAllFid", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityFidSid.readAllFid", false),
      "sidName,fidName", DataAccess.kNoWhereClause));

  /**
   * 
   * Reads a record keyed by sidKey.
   * 
   * @param sidKey Keys used to read a row.
   * 
   * @param forUpdate Lock the row for update if set to "true".
   * 
   * @return The read record.
   * 
   */
  public SecurityFidSidDtls readSid(SecurityIdentifierKey sidKey,
    boolean forUpdate) throws AppException,
    InformationalException {

    // A null notFound means a missing row raises an exception instead of returning null, as the
    // contract above states.
    final SecurityFidSidDtls details = (SecurityFidSidDtls) readSid$da.execute(
      null, sidKey, forUpdate);
    return details;
  }

  /**
   * 
   * Reads a record keyed by sidKey.
   * 
   * @param notFound NotFoundIndicator - if RecordNotFoundException is to be
   * ignored then notFound will be set "true" and null will be returned
   * otherwise an exception is thrown.
   * 
   * @param sidKey Keys used to read a row.
   * 
   * @param forUpdate Lock the row for update if set to "true".
   * 
   * @return The read record.
   * 
   */
  public SecurityFidSidDtls readSid(
    final NotFoundIndicator notFound, final SecurityIdentifierKey sidKey,
    final boolean forUpdate) throws AppException,
    InformationalException {

    final SecurityFidSidDtls details = (SecurityFidSidDtls) readSid$da.execute(
      notFound, sidKey, forUpdate);
    return details;
  }

  /**
   * 
   * Reads a record keyed by sidKey.
   * 
   * @param sidKey Keys used to read a row.
   * 
   * @return The read record.
   * 
   */
  public SecurityFidSidDtls readSid(SecurityIdentifierKey sidKey)
    throws AppException, InformationalException {

    // forUpdate is passed as false, so this overload never locks the row. Use the overload with
    // forUpdate to read for update.
    final SecurityFidSidDtls details = (SecurityFidSidDtls) readSid$da.execute(
      null, sidKey, false);
    return details;
  }

  /**
   * 
   * Reads a record keyed by sidKey.
   * 
   * @param notFound NotFoundIndicator - if RecordNotFoundException is to be
   * ignored then notFound will be set "true" and null will be returned
   * otherwise an exception is thrown.
   * 
   * @param sidKey Keys used to read a row.
   * 
   * @return The read record.
   * 
   */
  public SecurityFidSidDtls readSid(final NotFoundIndicator notFound,
    final SecurityIdentifierKey sidKey) throws AppException,
    InformationalException {

    final SecurityFidSidDtls details = (SecurityFidSidDtls) readSid$da.execute(
      notFound, sidKey, false);
    return details;
  }

  /**
   * In this many-to-many table a sid can map to several fids, so a sid key can match more than one
   * row. readAllSid returns every mapping of a sid.
   */
  private static final DataAccess readSid$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(SecurityFidSidDtls.class,
      SecurityIdentifierKey.class, DataAccess.kNoArg2Class, "nsread",
      "SecurityFidSid", "readSid", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityFidSid.readSid", false), null,
      false));

  /**
   * 
   * Reads a record keyed by fidKey.
   * 
   * @param fidKey Keys used to read a row.
   * 
   * @param forUpdate Lock the row for update if set to "true".
   * 
   * @return The read record.
   * 
   */
  public SecurityFidSidDtls readFid(FunctionIdentifierKey fidKey,
    boolean forUpdate) throws AppException,
    InformationalException {

    final SecurityFidSidDtls details = (SecurityFidSidDtls) readFid$da.execute(
      null, fidKey, forUpdate);
    return details;
  }

  /**
   * 
   * Reads a record keyed by fidKey.
   * 
   * @param notFound NotFoundIndicator - if RecordNotFoundException is to be
   * ignored then notFound will be set "true" and null will be returned
   * otherwise an exception is thrown.
   * 
   * @param fidKey Keys used to read a row.
   * 
   * @param forUpdate Lock the row for update if set to "true".
   * 
   * @return The read record.
   * 
   */
  public SecurityFidSidDtls readFid(
    final NotFoundIndicator notFound, final FunctionIdentifierKey fidKey,
    final boolean forUpdate) throws AppException,
    InformationalException {

    final SecurityFidSidDtls details = (SecurityFidSidDtls) readFid$da.execute(
      notFound, fidKey, forUpdate);
    return details;
  }

  /**
   * 
   * Reads a record keyed by fidKey.
   * 
   * @param fidKey Keys used to read a row.
   * 
   * @return The read record.
   * 
   */
  public SecurityFidSidDtls readFid(FunctionIdentifierKey fidKey)
    throws AppException, InformationalException {

    final SecurityFidSidDtls details = (SecurityFidSidDtls) readFid$da.execute(
      null, fidKey, false);
    return details;
  }

  /**
   * 
   * Reads a record keyed by fidKey.
   * 
   * @param notFound NotFoundIndicator - if RecordNotFoundException is to be
   * ignored then notFound will be set "true" and null will be returned
   * otherwise an exception is thrown.
   * 
   * @param fidKey Keys used to read a row.
   * 
   * @return The read record.
   * 
   */
  public SecurityFidSidDtls readFid(final NotFoundIndicator notFound,
    final FunctionIdentifierKey fidKey) throws AppException,
    InformationalException {

    final SecurityFidSidDtls details = (SecurityFidSidDtls) readFid$da.execute(
      notFound, fidKey, false);
    return details;
  }

  /**
   * This is the same kind of single-row read, keyed by fid. A fid can map to several sids, and
   * readAllFid returns all of them.
   */
  private static final DataAccess readFid$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(SecurityFidSidDtls.class,
      FunctionIdentifierKey.class, DataAccess.kNoArg2Class, "nsread",
      "SecurityFidSid", "readFid", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.SecurityFidSid.readFid", false), null,
      false));
}
