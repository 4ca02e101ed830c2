/*
 * Maps AuthorisationLog operations onto DataAccess objects built once in static fields, following
 * the same pattern as the authentication log but offering only insert, the two readmulti overloads
 * and countEntries. Both readmulti overloads share one object that filters by an inclusive
 * timeEntered range, and countEntries counts over that same range.
 */
package norvora.util.internal.security.base;

/**
 * Entity layer class for AuthorisationLog entity
 */
public abstract class AuthorisationLog implements
  norvora.util.internal.security.intf.AuthorisationLog {

  /**
   * Built at class initialization, so the audit-trail property, defaulting to false, is read only
   * once.
   */
  private static final norvora.util.dataaccess.DataAccess insert$da = norvora.util.dataaccess.DataAccessFactory.newInstance(
    new norvora.util.dataaccess.DatabaseMetaData(

      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.util.internal.security.struct.AuthorisationLogDtls.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class, "insert",
      "AuthorisationLog", "insert",
      norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.AuthorisationLog.insert",
        false), null, false, true));

  @Override
  public void insert(norvora.util.internal.security.struct.AuthorisationLogDtls details)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    // Passes null in the indicator position and the details as the only argument; nothing is
    // returned.
    insert$da.execute(null, details);

  }

  /**
   * Both bounds are inclusive: an entry stamped exactly at endTime is included, and it is declared
   * before readmulti$da, which reads it during static initialization.
   */
  private static final String readmulti$SQLString = "AuthorisationLog.timeEntered >= :startTime AND AuthorisationLog.timeEntered <= :endTime";

  private static final norvora.util.dataaccess.DataAccess readmulti$da = norvora.util.dataaccess.DataAccessFactory.newInstance(
    new norvora.util.dataaccess.DatabaseMetaData(

      norvora.util.internal.security.struct.AuthorisationLogDtls.class,
      norvora.util.administration.struct.LogKey.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class, "readmulti",
      "AuthorisationLog", "readmulti",
      norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.AuthorisationLog.readmulti",
        false), "timeEntered", readmulti$SQLString));

  @Override
  public void readmulti(norvora.util.administration.struct.LogKey rmkey,
      norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.security.struct.AuthorisationLogDtls> rmop)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    // Streams each matching row to the caller's operation rather than collecting them into a list.
    readmulti$da.execute(null, rmkey, rmop, false);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public norvora.util.internal.security.struct.AuthorisationLogDtlsList readmulti(
    norvora.util.administration.struct.LogKey rmkey)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    // Creates an empty list whose dtls a StandardReadmultiOperation fills, so the caller receives
    // one struct holding every match.
    final norvora.util.internal.security.struct.AuthorisationLogDtlsList result = new norvora.util.internal.security.struct.AuthorisationLogDtlsList();

    readmulti$da.execute(null, rmkey,
      new norvora.util.dataaccess.StandardReadmultiOperation(0, result.dtls,
        false), false);

    return result;

  }

  /**
   * Applies the same inclusive range as readmulti and writes the total through :count into the
   * LogCountStruct result.
   */
  private static final String countEntries$SQLString = "SELECT COUNT(*) INTO :count FROM AUTHORISATIONLOG WHERE timeEntered >= :startTime AND timeEntered <= :endTime";

  /**
   * The audit argument is the literal false, not a configuration property.
   */
  private static final norvora.util.dataaccess.DataAccess countEntries$da = norvora.util.dataaccess.DataAccessFactory.newInstance(
    new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.administration.struct.LogCountStruct.class,
      norvora.util.administration.struct.LogKey.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class, "ns",
      "AuthorisationLog", "countEntries", false, countEntries$SQLString));

  @Override
  public norvora.util.administration.struct.LogCountStruct countEntries(
    norvora.util.administration.struct.LogKey timeRange)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    // The cast is needed because execute returns a general type.
    final norvora.util.administration.struct.LogCountStruct result = (norvora.util.administration.struct.LogCountStruct) countEntries$da.execute(
      null, timeRange);

    return result;

  }

}
