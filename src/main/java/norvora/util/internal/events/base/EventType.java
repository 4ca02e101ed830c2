/*
 * Gives database access to EventType records: keyed insert, read, modify and remove, plus three
 * operations that select rows by event class. Every operation owns a static DataAccess created
 * once at class load from a DatabaseMetaData descriptor, and the public methods only forward to
 * its execute. Most descriptors take their audit-trail flag from a configuration property named
 * after the method. modifyByEventClass instead carries its own SQL text and a fixed false flag.
 */
package norvora.util.internal.events.base;

/**
 * Abstract; the DataAccess fields are static, so all instances share them.
 */
public abstract class EventType implements norvora.util.internal.events.intf.EventType {

  /**
   * Unlike EventClass.modify, no result class is declared; the key is the first argument and the
   * details the second. Its audit flag is read from configuration only when the class initializes,
   * defaulting to false, so later property changes do not reach this object.
   */
  private static final norvora.util.dataaccess.DataAccess modify$da = norvora.util.dataaccess.DataAccessFactory.newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.util.internal.events.struct.EventTypeKey.class,
      norvora.util.internal.events.struct.EventTypeDtls.class,
      "modify",
      "EventType",
      "modify",
      norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.events.EventType.modify", false),
      null, false, true));

  /**
   * Forwards key and details in the order the descriptor declares its argument classes.
   */
  @Override
  public void modify(
      norvora.util.internal.events.struct.EventTypeKey key,
      norvora.util.internal.events.struct.EventTypeDtls details)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {

    modify$da.execute(null, key, details);
  }

  /**
   * Takes the details as its single argument, with no second argument class.
   */
  private static final norvora.util.dataaccess.DataAccess insert$da = norvora.util.dataaccess.DataAccessFactory.newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.util.internal.events.struct.EventTypeDtls.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class,
      "insert",
      "EventType",
      "insert",
      norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.events.EventType.insert", false),
      null, false, true));

  @Override
  public void insert(
      norvora.util.internal.events.struct.EventTypeDtls details)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {

    insert$da.execute(null, details);
  }

  /**
   * Shared by the four read overloads, which differ only in the indicator and forUpdate values
   * they pass.
   */
  private static final norvora.util.dataaccess.DataAccess read$da = norvora.util.dataaccess.DataAccessFactory.newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.internal.events.struct.EventTypeDtls.class,
      norvora.util.internal.events.struct.EventTypeKey.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class,
      "read",
      "EventType",
      "read",
      norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.events.EventType.read", false),
      null, false));

  /**
   * Passes null in place of a not-found indicator and forwards forUpdate unchanged.
   */
  @Override
  public norvora.util.internal.events.struct.EventTypeDtls read(
      norvora.util.internal.events.struct.EventTypeKey key,
      boolean forUpdate)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {
    // The cast depends on read$da's result class being EventTypeDtls; changing one without the
    // other fails at run time with a ClassCastException.
    norvora.util.internal.events.struct.EventTypeDtls result = (norvora.util.internal.events.struct.EventTypeDtls) read$da.execute(null,key,
        forUpdate);

    return result;
  }

  /**
   * Forwards the caller's nfIndicator instead of null and is otherwise identical to the
   * key-and-forUpdate overload.
   */
  @Override
  public norvora.util.internal.events.struct.EventTypeDtls read(
      norvora.util.type.NotFoundIndicator nfIndicator,
      norvora.util.internal.events.struct.EventTypeKey key,
      boolean forUpdate)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {
    norvora.util.internal.events.struct.EventTypeDtls result = (norvora.util.internal.events.struct.EventTypeDtls) read$da.execute(nfIndicator,key,
        forUpdate);

    return result;
  }

  /**
   * Fixes the indicator to null and forUpdate to false.
   */
  @Override
  public norvora.util.internal.events.struct.EventTypeDtls read(
      norvora.util.internal.events.struct.EventTypeKey key)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {
    norvora.util.internal.events.struct.EventTypeDtls result = (norvora.util.internal.events.struct.EventTypeDtls) read$da.execute(null, key,
        false);

    return result;
  }

  /**
   * Forwards nfIndicator with forUpdate fixed to false.
   */
  @Override
  public norvora.util.internal.events.struct.EventTypeDtls read(
      norvora.util.type.NotFoundIndicator nfIndicator,
      norvora.util.internal.events.struct.EventTypeKey key)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {
    norvora.util.internal.events.struct.EventTypeDtls result = (norvora.util.internal.events.struct.EventTypeDtls) read$da.execute(nfIndicator,key,
        false);

    return result;
  }

  /**
   * Removes by EventTypeKey, unlike removeByEventClass, which takes an EventClassKey.
   */
  private static final norvora.util.dataaccess.DataAccess remove$da = norvora.util.dataaccess.DataAccessFactory.newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.util.internal.events.struct.EventTypeKey.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class,
      "remove",
      "EventType",
      "remove",
      norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.events.EventType.remove", false),
      null, false));

  @Override
  public void remove(
      norvora.util.internal.events.struct.EventTypeKey key)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {

    remove$da.execute(null, key);
  }

  /**
   * Uses the nsremove operation kind with an EventClassKey argument, so the removal is driven by
   * an event class key rather than by an EventTypeKey.
   */
  private static final norvora.util.dataaccess.DataAccess removeByEventClass$da = norvora.util.dataaccess.DataAccessFactory.newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.util.internal.events.struct.EventClassKey.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class,
      "nsremove",
      "EventType",
      "removeByEventClass",
      norvora.util.resources.Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.events.EventType.removeByEventClass", false),
      null, false));

  @Override
  public void removeByEventClass(
      norvora.util.internal.events.struct.EventClassKey eventClassKey)
      throws
      norvora.util.exception.AppException, norvora.util.exception.InformationalException {

    removeByEventClass$da.execute(null, eventClassKey);
  }

  /**
   * The result class is EventTypeSearchDetails rather than EventTypeDtls, and the kNoOrderClause
   * and kNoWhereClause constants are passed as in EventClass.readAllEventClasses.
   */
  private static final norvora.util.dataaccess.DataAccess searchByEventClass$da = norvora.util.dataaccess.DataAccessFactory
    .newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.internal.events.struct.EventTypeSearchDetails.class,
      norvora.util.internal.events.struct.EventClassKey.class, 
      norvora.util.dataaccess.DataAccess.kNoArg2Class, 
      "nsreadmulti", 
      "EventType", 
      "searchByEventClass", 
      norvora.util.resources.Configuration.getBooleanProperty
          ("norvora.audit.audittrail.norvora.util.internal.events.EventType.searchByEventClass",
          false),
      norvora.util.dataaccess.DataAccess.kNoOrderClause,
      norvora.util.dataaccess.DataAccess.kNoWhereClause));
  /**
   * Sends matches to the caller's rmop; the event class key is the single argument, and the
   * trailing false mirrors the list overload.
   */
  @Override
  public void searchByEventClass(
    norvora.util.internal.events.struct.EventClassKey eventClassKey,
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.events.struct.EventTypeSearchDetails> rmop)
      throws norvora.util.exception.AppException, 
  norvora.util.exception.InformationalException {
    searchByEventClass$da.execute(null, eventClassKey, rmop, false);
  }
  /**
   * Builds an EventTypeSearchDetailsList, wraps its dtls in a StandardReadmultiOperation and
   * returns the list after execute fills it; the list returned is never null but may be empty.
   */
  @Override
  public norvora.util.internal.events.struct.EventTypeSearchDetailsList searchByEventClass(norvora.util.internal.events.struct.EventClassKey eventClassKey)
            throws norvora.util.exception.AppException, 
            norvora.util.exception.InformationalException 
  {
    
        norvora.util.internal.events.struct.EventTypeSearchDetailsList result 
            = new norvora.util.internal.events.struct.EventTypeSearchDetailsList();
        // Same argument order as the callback overload: null indicator, key, operation, false.
        searchByEventClass$da.execute(null, eventClassKey,
          new norvora.util.dataaccess.StandardReadmultiOperation<norvora.util.internal.events.struct.EventTypeSearchDetails>(
            0,
            result.dtls,false),
            false);

        return result;
  }
  /**
   * The named placeholders :modifiedEventClass and :originalEventClass take their values from
   * eventClassModifyDetails. For example, original A and modified B move every EventType row whose
   * EventClass is A to B. Rows with other classes are untouched, and nothing changes if no row has
   * class A.
   */
  private static final String modifyByEventClass$SQLString =
    "UPDATE EventType SET EventClass=:modifiedEventClass "+
    "WHERE EventClass=:originalEventClass";
  /**
   * Built from the SQL string above, with a fixed false audit flag instead of a configuration
   * lookup, the ns operation kind and an EventClassModifyDetails argument from the administration
   * struct package.
   */
  private static final norvora.util.dataaccess.DataAccess modifyByEventClass$da = norvora.util.dataaccess.DataAccessFactory
    .newInstance(new norvora.util.dataaccess.DatabaseMetaData(
      norvora.util.dataaccess.DataAccess.kNoResultClass,
      norvora.util.administration.struct.EventClassModifyDetails.class,
      norvora.util.dataaccess.DataAccess.kNoArg2Class,
      "ns", 
      "EventType", 
      "modifyByEventClass", 
      false, 
      modifyByEventClass$SQLString));
  /**
   * Modifies the event class associated with any event type.
   * 
   * @param eventClassModifyDetails The original and the modified event class.
   */
  @Override
  public void modifyByEventClass(
    norvora.util.administration.struct.EventClassModifyDetails eventClassModifyDetails)
      throws norvora.util.exception.AppException, 
    norvora.util.exception.InformationalException {
    // Passes the modify details as the single argument that supplies both placeholders.
    modifyByEventClass$da.execute(null, eventClassModifyDetails);
  }
 }
