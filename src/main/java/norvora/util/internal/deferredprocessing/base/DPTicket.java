/*
 * Gives deferred-processing ticket records their basic database operations: reads of one row by
 * key, insert, modify by key, and a read of every row with no key. Each operation has its own
 * static DataAccess, built once when the class initialises from a DatabaseMetaData that names the
 * result class, the argument classes, the operation and that operation's audit-trail flag. The
 * public methods only choose the arguments to pass, such as the not-found indicator, the lock flag
 * and the result holder, and then forward them to the matching DataAccess.execute.
 */
package norvora.util.internal.deferredprocessing.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

/**
 * Abstract, although every method here is complete; DPTicketFactory extends it to supply the
 * concrete object.
 */
public abstract class DPTicket implements norvora.util.internal.deferredprocessing.intf.DPTicket {

  /**
   * The read audit flag comes from Configuration once, at class initialisation, with false as the
   * fallback argument; because the field is static final, later changes to the property never
   * reach it. All four read overloads share this one object.
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(
      new norvora.util.dataaccess.DatabaseMetaData(
        norvora.util.internal.deferredprocessing.struct.DPTicketDtls.class,
        norvora.util.internal.deferredprocessing.struct.DPTicketKey.class,
        DataAccess.kNoArg2Class,
        "read", "DPTicket", "read",
        Configuration
          .getBooleanProperty( "norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPTicket.read", false),
        null, false));

  @Override
  public norvora.util.internal.deferredprocessing.struct.DPTicketDtls read(
    norvora.util.internal.deferredprocessing.struct.DPTicketKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // Passes null as the not-found indicator, so what happens on a missing row is left to
    // DataAccess's own handling; forUpdate is passed through unchanged.
    norvora.util.internal.deferredprocessing.struct.DPTicketDtls result = (norvora.util.internal.deferredprocessing.struct.DPTicketDtls) read$da
      .execute(null, key, forUpdate);
    return result;
  }

  @Override
  public norvora.util.internal.deferredprocessing.struct.DPTicketDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.util.internal.deferredprocessing.struct.DPTicketKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // Identical to the overload without an indicator, except that the caller's NotFoundIndicator
    // is passed through.
    norvora.util.internal.deferredprocessing.struct.DPTicketDtls result = (norvora.util.internal.deferredprocessing.struct.DPTicketDtls) read$da
      .execute(nfIndicator, key, forUpdate);
    return result;
  }

  @Override
  public norvora.util.internal.deferredprocessing.struct.DPTicketDtls read(
    norvora.util.internal.deferredprocessing.struct.DPTicketKey key)
    throws AppException, InformationalException {
    // Equivalent to read(key, false): no indicator is given and no update lock is requested.
    norvora.util.internal.deferredprocessing.struct.DPTicketDtls result = (norvora.util.internal.deferredprocessing.struct.DPTicketDtls) read$da
      .execute(null, key, false);
    return result;
  }

  @Override
  public norvora.util.internal.deferredprocessing.struct.DPTicketDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.util.internal.deferredprocessing.struct.DPTicketKey key)
    throws AppException, InformationalException {
    // Equivalent to read(nfIndicator, key, false).
    norvora.util.internal.deferredprocessing.struct.DPTicketDtls result = (norvora.util.internal.deferredprocessing.struct.DPTicketDtls) read$da
      .execute(nfIndicator, key, false);
    return result;
  }

  /**
   * The result class is kNoResultClass because insert returns nothing; the details struct is the
   * only argument class.
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(
      new norvora.util.dataaccess.DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.util.internal.deferredprocessing.struct.DPTicketDtls.class,
        DataAccess.kNoArg2Class,
        "insert", "DPTicket", "insert",
        Configuration
          .getBooleanProperty( "norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPTicket.insert", false),
        null, false, true));

  @Override
  public void insert(
    norvora.util.internal.deferredprocessing.struct.DPTicketDtls details)
    throws AppException, InformationalException {
    insert$da.execute(null, details);
  }

  /**
   * The key class is declared first and the details class second, matching the order modify passes
   * them to execute.
   */
  private static final DataAccess modify$da = DataAccessFactory
    .newInstance(
      new norvora.util.dataaccess.DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.util.internal.deferredprocessing.struct.DPTicketKey.class,
        norvora.util.internal.deferredprocessing.struct.DPTicketDtls.class,
        "modify", "DPTicket", "modify", Configuration
          .getBooleanProperty( "norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPTicket.modify", false),
        null, false, true));

  @Override
  public void modify(
    norvora.util.internal.deferredprocessing.struct.DPTicketKey key,
    norvora.util.internal.deferredprocessing.struct.DPTicketDtls details)
    throws AppException, InformationalException {
    modify$da.execute(null, key, details);
  }

  /**
   * No argument classes, no order clause and no where clause are configured, so this one object
   * serves both nkreadmulti overloads with no filtering key.
   */
  private static final DataAccess nkreadmulti$da = DataAccessFactory
    .newInstance(
      new norvora.util.dataaccess.DatabaseMetaData(
        norvora.util.internal.deferredprocessing.struct.DPTicketDtls.class,
        DataAccess.kNoArg1Class, DataAccess.kNoArg2Class,
        "nkreadmulti", "DPTicket", "nkreadmulti", Configuration
          .getBooleanProperty( "norvora.audit.audittrail.norvora.util.internal.deferredprocessing.DPTicket.nkreadmulti", false),
        DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  @Override
  public void nkreadmulti(
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.deferredprocessing.struct.DPTicketDtls> rmop)
    throws AppException, InformationalException {
    // The caller's operation is handed to execute; the trailing false matches the value the keyed
    // reads pass when no forUpdate is given.
    nkreadmulti$da.execute(null, null, rmop, false);
  }

  @Override
  public norvora.util.internal.deferredprocessing.struct.DPTicketDtlsList nkreadmulti()
    throws AppException, InformationalException {
    norvora.util.internal.deferredprocessing.struct.DPTicketDtlsList result = new norvora.util.internal.deferredprocessing.struct.DPTicketDtlsList();
    // Wraps result.dtls in a StandardReadmultiOperation and runs the same DataAccess. The list
    // starts empty, so it ends up holding only what that operation added, and an empty table gives
    // an empty list.
    nkreadmulti$da.execute(null, null,
      (norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.deferredprocessing.struct.DPTicketDtls>) new norvora.util.dataaccess.StandardReadmultiOperation<norvora.util.internal.deferredprocessing.struct.DPTicketDtls>(
        0, result.dtls, false), false);
    return result;
  }
}
