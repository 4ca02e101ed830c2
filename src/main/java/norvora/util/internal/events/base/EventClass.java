/*
 * Gives database access to EventClass records: insert, keyed read, modify, remove and a read of
 * every row. Each operation owns a static DataAccess built once at class load from a
 * DatabaseMetaData descriptor naming its result and argument classes, operation kind, entity and
 * method. The public methods only forward their arguments to that object's execute. The four read
 * overloads share one DataAccess, and both readAllEventClasses forms share another.
 */
package norvora.util.internal.events.base;

/**
 * Abstract, so subclasses supply the instances; every DataAccess field is static and shared by all
 * of them.
 */
public abstract class EventClass implements norvora.util.internal.events.intf.EventClass {

  /**
   * The audit-trail flag is looked up in configuration once, during class initialization, with
   * false as the default, so a later change to the property does not reach this already-built
   * DataAccess.
   */
  private static final norvora.util.dataaccess.DataAccess insert$da = norvora.util.dataaccess.DataAccessFactory.newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.util.internal.events.struct.EventClassDtls.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class,
      "insert",
      "EventClass",
      "insert",
      norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.events.EventClass.insert", false),
      null, true, true));
  
  @Override
  public void insert(
      norvora.util.internal.events.struct.EventClassDtls details)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {

    // No not-found indicator is passed, and details are the only argument, matching kNoArg2Class
    // in the descriptor.
    insert$da.execute(null, details);
  }

  /**
   * Shared by all four read overloads; EventClassKey is the argument class and EventClassDtls the
   * result class.
   */
  private static final norvora.util.dataaccess.DataAccess read$da = norvora.util.dataaccess.DataAccessFactory.newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.internal.events.struct.EventClassDtls.class,
      norvora.util.internal.events.struct.EventClassKey.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class,
      "read",
      "EventClass",
      "read",
      norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.events.EventClass.read", false),
      null, false));

  /**
   * Passes null in place of a not-found indicator and forwards forUpdate unchanged.
   */
  @Override
  public norvora.util.internal.events.struct.EventClassDtls read(
      norvora.util.internal.events.struct.EventClassKey key,
      boolean forUpdate)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {
    // The cast relies on read$da having been built with EventClassDtls as its result class.
    norvora.util.internal.events.struct.EventClassDtls result = (norvora.util.internal.events.struct.EventClassDtls) read$da.execute(null,key,
        forUpdate);

    return result;
  }

  /**
   * Same as the previous overload except that the caller's nfIndicator goes to execute instead of
   * null.
   */
  @Override
  public norvora.util.internal.events.struct.EventClassDtls read(
      norvora.util.type.NotFoundIndicator nfIndicator,
      norvora.util.internal.events.struct.EventClassKey key,
      boolean forUpdate)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {
    norvora.util.internal.events.struct.EventClassDtls result = (norvora.util.internal.events.struct.EventClassDtls) read$da.execute(nfIndicator,key,
        forUpdate);

    return result;
  }

  /**
   * Fixes the indicator to null and forUpdate to false.
   */
  @Override
  public norvora.util.internal.events.struct.EventClassDtls read(
      norvora.util.internal.events.struct.EventClassKey key)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {
    norvora.util.internal.events.struct.EventClassDtls result = (norvora.util.internal.events.struct.EventClassDtls) read$da.execute(null, key,
        false);

    return result;
  }

  /**
   * Forwards nfIndicator with forUpdate fixed to false.
   */
  @Override
  public norvora.util.internal.events.struct.EventClassDtls read(
      norvora.util.type.NotFoundIndicator nfIndicator,
      norvora.util.internal.events.struct.EventClassKey key)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {
    norvora.util.internal.events.struct.EventClassDtls result = (norvora.util.internal.events.struct.EventClassDtls) read$da.execute(nfIndicator,key,
        false);

    return result;
  }

  /**
   * EventClassDtls is both the result class and the second argument class, matching modify's
   * key-then-details call.
   */
  private static final norvora.util.dataaccess.DataAccess modify$da = norvora.util.dataaccess.DataAccessFactory.newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.internal.events.struct.EventClassDtls.class,
      norvora.util.internal.events.struct.EventClassKey.class,
      norvora.util.internal.events.struct.EventClassDtls.class,
      "modify",
      "EventClass",
      "modify",
      norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.events.EventClass.modify", false),
      null, true, true));

  @Override
  public void modify(
      norvora.util.internal.events.struct.EventClassKey key,
      norvora.util.internal.events.struct.EventClassDtls details)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {

    modify$da.execute(null, key, details);
  }

  /**
   * Remove needs only the key, so the descriptor has no result class and no second argument class.
   */
  private static final norvora.util.dataaccess.DataAccess remove$da = norvora.util.dataaccess.DataAccessFactory.newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.util.internal.events.struct.EventClassKey.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class,
      "remove",
      "EventClass",
      "remove",
      norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.events.EventClass.remove", false),
      null, false));

  @Override
  public void remove(
      norvora.util.internal.events.struct.EventClassKey key)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {

    remove$da.execute(null, key);
  }

  /**
   * Built with no argument classes and with the kNoOrderClause and kNoWhereClause constants in
   * place of order and where clauses; both readAllEventClasses overloads use it.
   */
  private static final norvora.util.dataaccess.DataAccess readAllEventClasses$da = norvora.util.dataaccess.DataAccessFactory.newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.internal.events.struct.EventClassDtls.class,
      norvora.util.dataaccess.DataAccess.kNoArg1Class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class,
      "nkreadmulti",
      "EventClass",
      "readAllEventClasses",
      norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.events.EventClass.readAllEventClasses", false),
      norvora.util.dataaccess.DataAccess.kNoOrderClause,
      norvora.util.dataaccess.DataAccess.kNoWhereClause));

  /**
   * The caller's rmop receives the rows; the indicator and first argument are null because this
   * operation takes no key, and the trailing false matches the list overload.
   */
  @Override
  public void readAllEventClasses(
      norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.events.struct.EventClassDtls> rmop)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {

    readAllEventClasses$da.execute(null, null, rmop, false);
  }

  /**
   * Collects rows by wrapping a new list's dtls in a StandardReadmultiOperation, so after execute
   * result.dtls holds what was delivered; the returned object is never null, even when no rows
   * come back.
   */
  @Override
  public norvora.util.internal.events.struct.EventClassDtlsList readAllEventClasses()
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {
    norvora.util.internal.events.struct.EventClassDtlsList result = new norvora.util.internal.events.struct.EventClassDtlsList();

    readAllEventClasses$da.execute(
        null, null,
        new norvora.util.dataaccess.StandardReadmultiOperation<norvora.util.internal.events.struct.EventClassDtls>(
            0,
            result.dtls, false),
        false);

    return result;
  }

 }
