/*
 * Maps each AuthenticationLog operation onto a DataAccess object built once in a static field, so
 * every public method is a thin call that hands its arguments to the matching object in a fixed
 * order. The four read overloads share one object and differ only in the not-found indicator and
 * lock values they pass. The two readmulti overloads share another object that filters rows by an
 * inclusive timeEntered range, and countEntries counts rows over that same range. The class is
 * abstract, so it is instantiated only through a subclass.
 */
package norvora.util.internal.security.base;

/**
 * Entity layer class for AuthenticationLog entity
 */
public abstract class AuthenticationLog implements
  norvora.util.internal.security.intf.AuthenticationLog {

  /**
   * Like every DataAccess field here, this is created during class initialization, so its
   * audit-trail configuration property is read once, defaulting to false for insert; changing the
   * property afterwards has no effect on this loaded class.
   */
  private static final norvora.util.dataaccess.DataAccess insert$da = norvora.util.dataaccess.DataAccessFactory.newInstance(
    new norvora.util.dataaccess.DatabaseMetaData(

      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.util.internal.security.struct.AuthenticationLogDtls.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class, "insert",
      "AuthenticationLog", "insert",
      norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.AuthenticationLog.insert",
        false), null, true, true));

  @Override
  public void insert(norvora.util.internal.security.struct.AuthenticationLogDtls details)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    insert$da.execute(null, details);

  }

  /**
   * One object serves all four read overloads below, which vary only the indicator and lock
   * arguments given to execute.
   */
  private static final norvora.util.dataaccess.DataAccess read$da = norvora.util.dataaccess.DataAccessFactory.newInstance(
    new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.internal.security.struct.AuthenticationLogDtls.class,
      norvora.util.internal.security.struct.AuthenticationLogKey.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class, "read",
      "AuthenticationLog", "read",
      norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.AuthenticationLog.read",
        false), null, false));

  @Override
  public norvora.util.internal.security.struct.AuthenticationLogDtls read(
    norvora.util.internal.security.struct.AuthenticationLogKey key,
    boolean lock)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    // The cast is needed because execute returns a general type; the object was built with
    // AuthenticationLogDtls as its result class.
    final norvora.util.internal.security.struct.AuthenticationLogDtls result = (norvora.util.internal.security.struct.AuthenticationLogDtls) read$da.execute(
      null, key, lock);

    return result;

  }

  /**
   *
   * {@inheritDoc}
   */
  @Override
  public norvora.util.internal.security.struct.AuthenticationLogDtls read(
    norvora.util.type.NotFoundIndicator notFoundIndicator,
    norvora.util.internal.security.struct.AuthenticationLogKey key,
    boolean lock)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    // Forwards the caller's indicator and lock unchanged.
    final norvora.util.internal.security.struct.AuthenticationLogDtls result = (norvora.util.internal.security.struct.AuthenticationLogDtls) read$da.execute(
      notFoundIndicator, key, lock);

    return result;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public norvora.util.internal.security.struct.AuthenticationLogDtls read(
    norvora.util.internal.security.struct.AuthenticationLogKey key)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    // Fills in the two omitted arguments: null for the indicator and false for the lock.
    final norvora.util.internal.security.struct.AuthenticationLogDtls result = (norvora.util.internal.security.struct.AuthenticationLogDtls) read$da.execute(
      null, key, false);

    return result;

  }

  /**
   *
   * {@inheritDoc}
   */
  @Override
  public norvora.util.internal.security.struct.AuthenticationLogDtls read(
    norvora.util.type.NotFoundIndicator notFoundIndicator,
    norvora.util.internal.security.struct.AuthenticationLogKey key)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    // Same as the previous overload but with the lock fixed to false, for callers who only need
    // the not-found indicator.
    final norvora.util.internal.security.struct.AuthenticationLogDtls result = (norvora.util.internal.security.struct.AuthenticationLogDtls) read$da.execute(
      notFoundIndicator, key, false);

    return result;

  }

  /**
   * The audit-trail property for modify defaults to true, where insert and read default to false.
   */
  private static final norvora.util.dataaccess.DataAccess modify$da = norvora.util.dataaccess.DataAccessFactory.newInstance(
    new norvora.util.dataaccess.DatabaseMetaData(

      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.util.internal.security.struct.AuthenticationLogKey.class,
      norvora.util.internal.security.struct.AuthenticationLogDtls.class,
      "modify", "AuthenticationLog", "modify",
      norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.AuthenticationLog.modify",
        true), null, false, true));

  @Override
  public void modify(
    norvora.util.internal.security.struct.AuthenticationLogKey key,
    norvora.util.internal.security.struct.AuthenticationLogDtls details)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    // The key picks the row and the details carry the new values, matching the key-then-details
    // class order given to the metadata.
    modify$da.execute(null, key, details);

  }

  /**
   * Like modify, remove defaults its audit-trail property to true.
   */
  private static final norvora.util.dataaccess.DataAccess remove$da = norvora.util.dataaccess.DataAccessFactory.newInstance(
    new norvora.util.dataaccess.DatabaseMetaData(

      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.util.internal.security.struct.AuthenticationLogKey.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class, "remove",
      "AuthenticationLog", "remove",
      norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.AuthenticationLog.remove",
        true), null, false));

  /**
   * Both bounds are inclusive: with startTime 10:00 and endTime 11:00, an entry stamped exactly
   * 11:00 matches. It is declared before readmulti$da, which reads it during static
   * initialization.
   */
  private static final String readmulti$SQLString = "AuthenticationLog.timeEntered >= :startTime AND AuthenticationLog.timeEntered <= :endTime";

  @Override
  public void remove(
    norvora.util.internal.security.struct.AuthenticationLogKey key)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    remove$da.execute(null, key);

  }

  /**
   * Takes LogKey as its key class, the same key type countEntries uses, and is given the column
   * name timeEntered together with the range condition.
   */
  private static final norvora.util.dataaccess.DataAccess readmulti$da = norvora.util.dataaccess.DataAccessFactory.newInstance(
    new norvora.util.dataaccess.DatabaseMetaData(

      norvora.util.internal.security.struct.AuthenticationLogDtls.class,
      norvora.util.administration.struct.LogKey.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class, "readmulti",
      "AuthenticationLog", "readmulti",
      norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.AuthenticationLog.readmulti",
        false), "timeEntered", readmulti$SQLString));

  @Override
  public void readmulti(norvora.util.administration.struct.LogKey rmkey,
      norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.security.struct.AuthenticationLogDtls> rmop)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    // Each matching row goes to the caller's operation; the trailing false is the same value the
    // list overload passes.
    readmulti$da.execute(null, rmkey, rmop, false);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public norvora.util.internal.security.struct.AuthenticationLogDtlsList readmulti(
    norvora.util.administration.struct.LogKey rmkey)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    // Builds a fresh list and hands its dtls to a StandardReadmultiOperation, so the rows land in
    // the returned struct instead of in a caller-supplied operation.
    final norvora.util.internal.security.struct.AuthenticationLogDtlsList result = new norvora.util.internal.security.struct.AuthenticationLogDtlsList();

    readmulti$da.execute(null, rmkey,
      new norvora.util.dataaccess.StandardReadmultiOperation(0, result.dtls,
        false), false);

    return result;

  }

  /**
   * Uses the same inclusive timeEntered bounds as readmulti and writes the total through the
   * :count placeholder into the result struct.
   */
  private static final String countEntries$SQLString = "SELECT COUNT(*) INTO :count FROM AUTHENTICATIONLOG WHERE timeEntered >= :startTime AND timeEntered <= :endTime";

  /**
   * Its audit argument is the literal false rather than a configuration property, so counting has
   * no audit-trail switch.
   */
  private static final norvora.util.dataaccess.DataAccess countEntries$da = norvora.util.dataaccess.DataAccessFactory.newInstance(
    new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.administration.struct.LogCountStruct.class,
      norvora.util.administration.struct.LogKey.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class, "ns",
      "AuthenticationLog", "countEntries", false, countEntries$SQLString));

  @Override
  public norvora.util.administration.struct.LogCountStruct countEntries(
    norvora.util.administration.struct.LogKey timeRange)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    // The cast matches the LogCountStruct result class given to the metadata.
    final norvora.util.administration.struct.LogCountStruct result = (norvora.util.administration.struct.LogCountStruct) countEntries$da.execute(
      null, timeRange);

    return result;

  }

}
