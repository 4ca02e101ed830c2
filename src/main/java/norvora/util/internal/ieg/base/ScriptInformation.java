/*
 * Supports ScriptInformation rows with insert, read, modify, remove and a key-less multi-row read.
 * Each public method is sent to one of five static DataAccess objects, created once at class load
 * and shared by all instances. Every one of them reads its audit-trail flag from a configuration
 * property named after the entity and method, with false as the default argument. The four read
 * overloads share read$da and differ only in whether a NotFoundIndicator and a forUpdate flag are
 * passed in or filled with null and false. nkreadmulti comes in two forms: one feeds the caller's
 * ReadmultiOperation, and one gathers the rows into a ScriptInformationDtlsList.
 */
package norvora.util.internal.ieg.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

public abstract class ScriptInformation implements
    norvora.util.internal.ieg.intf.ScriptInformation {

  // ___________________________________________________________________________

  /**
   * Default constructor for the class.
   */
  public ScriptInformation() {

    // The class extends nothing, so super() reaches Object's constructor. All DataAccess state is
    // static, so constructing an instance builds nothing new.
    super();
  }

  // ___________________________________________________________________________
  /**
   * DataAccess for method: insert
   */
  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.util.internal.ieg.struct.ScriptInformationDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "ScriptInformation",
      "insert",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.ieg.ScriptInformation.insert",
      false),
      null,
      true, true));

  /**
   * @see norvora.util.internal.ieg.intf.ScriptInformation#insert(norvora.util.internal.ieg.struct.ScriptInformationDtls)
   */
  public void insert(
    final norvora.util.internal.ieg.struct.ScriptInformationDtls details)
    throws AppException, InformationalException {
    // Null fills the slot the read methods use for a NotFoundIndicator. The whole details struct
    // is passed as the row to insert.
    insert$da.execute(null, details);
  }

  // ___________________________________________________________________________
  /**
   * DataAccess for method: read
   */
  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.util.internal.ieg.struct.ScriptInformationDtls.class,
      norvora.util.internal.ieg.struct.ScriptInformationKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "ScriptInformation",
      "read",
      Configuration
      .getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.ieg.ScriptInformation.read",
      false),
      null,
      false));

  /**
   * @see norvora.util.internal.ieg.intf.ScriptInformation#read(norvora.util.internal.ieg.struct.ScriptInformationKey,
   *  boolean)
   */
  public norvora.util.internal.ieg.struct.ScriptInformationDtls read(
    final norvora.util.internal.ieg.struct.ScriptInformationKey key,
    final boolean forUpdate) throws AppException, InformationalException {
    // Hands forUpdate through unchanged, with a null NotFoundIndicator. The object that execute
    // returns is cast to ScriptInformationDtls.
    final norvora.util.internal.ieg.struct.ScriptInformationDtls result = (norvora.util.internal.ieg.struct.ScriptInformationDtls) read$da.execute(
      null, key, forUpdate);
    return result;
  }

  /**
   * @see norvora.util.internal.ieg.intf.ScriptInformation#read(norvora.util.type.NotFoundIndicator,
   *  norvora.util.internal.ieg.struct.ScriptInformationKey, boolean)
   */
  public norvora.util.internal.ieg.struct.ScriptInformationDtls read(
    final NotFoundIndicator nfIndicator,
    final norvora.util.internal.ieg.struct.ScriptInformationKey key,
    final boolean forUpdate) throws AppException, InformationalException {
    // The caller's NotFoundIndicator replaces null; otherwise this is identical to read(key,
    // forUpdate).
    final norvora.util.internal.ieg.struct.ScriptInformationDtls result = (norvora.util.internal.ieg.struct.ScriptInformationDtls) read$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * @see norvora.util.internal.ieg.intf.ScriptInformation#read(norvora.util.internal.ieg.struct.ScriptInformationKey)
   */
  public norvora.util.internal.ieg.struct.ScriptInformationDtls read(
    final norvora.util.internal.ieg.struct.ScriptInformationKey key)
    throws AppException, InformationalException {
    // Equivalent to read(key, false): no indicator and forUpdate fixed at false.
    final norvora.util.internal.ieg.struct.ScriptInformationDtls result = (norvora.util.internal.ieg.struct.ScriptInformationDtls) read$da.execute(
      null, key, false);
    return result;
  }

  /**
   * @see norvora.util.internal.ieg.intf.ScriptInformation#read(norvora.util.type.NotFoundIndicator,
   *  norvora.util.internal.ieg.struct.ScriptInformationKey)
   */
  public norvora.util.internal.ieg.struct.ScriptInformationDtls read(
    final NotFoundIndicator nfIndicator,
    final norvora.util.internal.ieg.struct.ScriptInformationKey key)
    throws AppException, InformationalException {
    // Equivalent to read(nfIndicator, key, false).
    final norvora.util.internal.ieg.struct.ScriptInformationDtls result = (norvora.util.internal.ieg.struct.ScriptInformationDtls) read$da.execute(
      nfIndicator, key, false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * DataAccess for method: modify
   */
  private static final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.util.internal.ieg.struct.ScriptInformationDtls.class,
      norvora.util.internal.ieg.struct.ScriptInformationKey.class,
      norvora.util.internal.ieg.struct.ScriptInformationDtls.class,
      "modify",
      "ScriptInformation",
      "modify",
      Configuration
      .getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.ieg.ScriptInformation.modify",
      false),
      null,
      true, true));

  /**
   * @see norvora.util.internal.ieg.intf.ScriptInformation#modify(norvora.util.internal.ieg.struct.ScriptInformationKey,
   *  norvora.util.internal.ieg.struct.ScriptInformationDtls)
   */
  public void modify(
    final norvora.util.internal.ieg.struct.ScriptInformationKey key,
    final norvora.util.internal.ieg.struct.ScriptInformationDtls details)
    throws AppException, InformationalException {
    // modify$da is the only DataAccess in this class with a second argument class,
    // ScriptInformationDtls. The order of the execute arguments must therefore match its metadata:
    // the key that selects the row first, then the details to write.
    modify$da.execute(null, key, details);
  }

  // ___________________________________________________________________________
  /**
   * DataAccess for method: remove
   */
  private static final DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.util.internal.ieg.struct.ScriptInformationKey.class,
      DataAccess.kNoArg2Class,
      "remove",
      "ScriptInformation",
      "remove",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.ieg.ScriptInformation.remove",
      false),
      null,
      false));

  /**
   * @see norvora.util.internal.ieg.intf.ScriptInformation#remove(norvora.util.internal.ieg.struct.ScriptInformationKey)
   */
  public void remove(
    final norvora.util.internal.ieg.struct.ScriptInformationKey key)
    throws AppException, InformationalException {
    // Removal takes only the key, matching remove$da's kNoResultClass and single
    // ScriptInformationKey argument class. Nothing is read back or returned.
    remove$da.execute(null, key);
  }

  // ___________________________________________________________________________
  /**
   * DataAccess for method: nkreadmulti
   */
  private static final DataAccess nkreadmulti$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.util.internal.ieg.struct.ScriptInformationDtls.class,
      DataAccess.kNoArg1Class,
      DataAccess.kNoArg2Class,
      "nkreadmulti",
      "ScriptInformation",
      "nkreadmulti",
      Configuration
      .getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.ieg.ScriptInformation.nkreadmulti",
      false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * @see norvora.util.internal.ieg.intf.ScriptInformation#nkreadmulti(norvora.util.dataaccess.ReadmultiOperation)
   */
  public void nkreadmulti(
    final ReadmultiOperation<norvora.util.internal.ieg.struct.ScriptInformationDtls> rmop)
    throws AppException, InformationalException {
    // Passes null for the key because nkreadmulti$da declares kNoArg1Class and kNoWhereClause, so
    // execute is given no key at all. The caller's operation receives whatever rows that read
    // yields.
    nkreadmulti$da.execute(null, null, rmop, false);
  }

  /**
   * @see norvora.util.internal.ieg.intf.ScriptInformation#nkreadmulti()
   */
  public norvora.util.internal.ieg.struct.ScriptInformationDtlsList nkreadmulti()
    throws AppException, InformationalException {
    // Starts empty; its dtls collection receives the rows through the operation built below.
    final norvora.util.internal.ieg.struct.ScriptInformationDtlsList result =
      new norvora.util.internal.ieg.struct.ScriptInformationDtlsList();
    // Same read as the other nkreadmulti overload, with the same null key. The difference is that
    // a StandardReadmultiOperation over result.dtls stands in for a caller-supplied operation, so
    // the rows come back as a list in one call.
    nkreadmulti$da.execute(
      null,
      null,
      (ReadmultiOperation<
        norvora.util.internal.ieg.struct.ScriptInformationDtls>) new StandardReadmultiOperation<norvora.util.internal.ieg.struct.ScriptInformationDtls>(
        0, result.dtls, false), false);
    return result;
  }
}
