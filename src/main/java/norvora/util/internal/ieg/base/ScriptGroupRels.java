/*
 * Gives ScriptGroupRels rows database access by sending each public method to one of five static
 * DataAccess objects. Each object is built once when the class loads and is shared by every
 * instance. Each object is set up with a DatabaseMetaData naming its result class, key classes,
 * operation kind, entity and method name. All but dropGroupsForScript read their audit-trail flag
 * from a configuration property named after the entity and method, with false as the default
 * argument. The read and readmulti families are overloads that share one DataAccess each. They
 * differ only in whether a NotFoundIndicator, a forUpdate flag or a caller's ReadmultiOperation is
 * passed in or filled with null, false or a StandardReadmultiOperation. dropGroupsForScript runs a
 * fixed SQL DELETE string rather than a named operation kind.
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

public abstract class ScriptGroupRels implements
    norvora.util.internal.ieg.intf.ScriptGroupRels {

  // ___________________________________________________________________________

  /**
   * Default constructor for the class.
   */
  public ScriptGroupRels() {

    // The class extends nothing, so super() reaches Object's constructor. The DataAccess fields
    // need no per-instance setup because they are static and built when the class loads.
    super();
  }

  // ___________________________________________________________________________
  /**
   * DataAccess for method: insert
   */
  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.util.internal.ieg.struct.ScriptGroupRelsDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "ScriptGroupRels",
      "insert",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.ieg.ScriptGroupRels.insert",
      false),
      null,
      true, true));

  /**
   * @see norvora.util.internal.ieg.intf.ScriptGroupRels#insert(norvora.util.internal.ieg.struct.ScriptGroupRelsDtls)
   */
  public void insert(
    final norvora.util.internal.ieg.struct.ScriptGroupRelsDtls details)
    throws AppException, InformationalException {
    // Null goes in the first argument, the slot the read methods fill with a NotFoundIndicator.
    // The whole details struct is passed as the row to insert, so every field of
    // ScriptGroupRelsDtls should be set before calling.
    insert$da.execute(null, details);
  }

  // ___________________________________________________________________________
  /**
   * DataAccess for method: readmulti
   */
  private static final DataAccess readmulti$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.util.internal.ieg.struct.ScriptGroupRelsDtls.class,
      norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiKey.class,
      DataAccess.kNoArg2Class,
      "readmulti",
      "ScriptGroupRels",
      "readmulti",
      Configuration
      .getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.ieg.ScriptGroupRels.readmulti",
      false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * @see norvora.util.internal.ieg.intf.ScriptGroupRels#readmulti(norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiKey,
   *  norvora.util.dataaccess.ReadmultiOperation)
   */
  public void readmulti(
    final norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiKey rmkey,
    final ReadmultiOperation<
      norvora.util.internal.ieg.struct.ScriptGroupRelsDtls> rmop)
    throws AppException, InformationalException {
    // The caller's ReadmultiOperation receives the rows matched by rmkey. This overload and the
    // list-returning one below make the same execute call and differ only in who supplies that
    // operation.
    readmulti$da.execute(null, rmkey, rmop, false);
  }

  /**
   * @see norvora.util.internal.ieg.intf.ScriptGroupRels#readmulti(norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiKey)
   */
  public norvora.util.internal.ieg.struct.ScriptGroupRelsDtlsList readmulti(
    final norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiKey rmkey)
    throws AppException, InformationalException {
    // The list is created empty up front, so its dtls collection already exists when it is handed
    // to the operation below.
    final norvora.util.internal.ieg.struct.ScriptGroupRelsDtlsList result =
      new norvora.util.internal.ieg.struct.ScriptGroupRelsDtlsList();
    // Wraps result.dtls in a StandardReadmultiOperation so the rows read through readmulti$da are
    // gathered into the list this method returns. Callers get the rows in one call instead of
    // writing their own ReadmultiOperation.
    readmulti$da.execute(
      null,
      rmkey,
      (ReadmultiOperation<
        norvora.util.internal.ieg.struct.ScriptGroupRelsDtls>) new StandardReadmultiOperation<norvora.util.internal.ieg.struct.ScriptGroupRelsDtls>(
        0, result.dtls, false), false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * DataAccess for method: dropGroupsForScript
   */
  private static final String dropGroupsForScript$SQLString = "DELETE FROM "
    + "SCRIPTGROUPRELS WHERE SCRIPTID = :scriptID;";

  /**
   * Built from the SQL string above instead of an operation kind such as insert or read. The
   * :scriptID placeholder is supplied from the ScriptKey argument class. Unlike the other
   * DataAccess fields in this class, it passes a literal false where they read an audit-trail
   * configuration property.
   */
  private static final DataAccess dropGroupsForScript$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.util.internal.ieg.struct.ScriptKey.class, DataAccess.kNoArg2Class,
      "ns", "ScriptGroupRels", "dropGroupsForScript", false, dropGroupsForScript$SQLString));

  /**
   * @see norvora.util.internal.ieg.intf.ScriptGroupRels#dropGroupsForScript(norvora.util.internal.ieg.struct.ScriptKey)
   */
  public void dropGroupsForScript(
    final norvora.util.internal.ieg.struct.ScriptKey scriptKey)
    throws AppException, InformationalException {
    // One DELETE removes every SCRIPTGROUPRELS row whose SCRIPTID matches the key, however many
    // group relations the script has. No other DataAccess here offers a bulk removal, so callers
    // clearing a script's groups depend on this method.
    dropGroupsForScript$da.execute(null, scriptKey);
  }

  // ___________________________________________________________________________
  /**
   * DataAccess for method: read
   */
  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.util.internal.ieg.struct.ScriptGroupRelsDtls.class,
      norvora.util.internal.ieg.struct.ScriptGroupRelsKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "ScriptGroupRels",
      "read",
      Configuration
      .getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.ieg.ScriptGroupRels.read",
      false),
      null,
      false));

  /**
   * @see norvora.util.internal.ieg.intf.ScriptGroupRels#read(norvora.util.internal.ieg.struct.ScriptGroupRelsKey,
   *  boolean)
   */
  public norvora.util.internal.ieg.struct.ScriptGroupRelsDtls read(
    final norvora.util.internal.ieg.struct.ScriptGroupRelsKey key,
    final boolean forUpdate) throws AppException, InformationalException {
    // Passes the caller's forUpdate flag straight through, with null in the NotFoundIndicator
    // slot. The cast narrows what execute returns to ScriptGroupRelsDtls.
    final norvora.util.internal.ieg.struct.ScriptGroupRelsDtls result = (norvora.util.internal.ieg.struct.ScriptGroupRelsDtls) read$da.execute(
      null, key, forUpdate);
    return result;
  }

  /**
   * @see norvora.util.internal.ieg.intf.ScriptGroupRels#read(norvora.util.type.NotFoundIndicator,
   *  norvora.util.internal.ieg.struct.ScriptGroupRelsKey, boolean)
   */
  public norvora.util.internal.ieg.struct.ScriptGroupRelsDtls read(
    final NotFoundIndicator nfIndicator,
    final norvora.util.internal.ieg.struct.ScriptGroupRelsKey key,
    final boolean forUpdate) throws AppException, InformationalException {
    // The caller's NotFoundIndicator is handed to execute in place of null; otherwise this is the
    // same call as read(key, forUpdate). All four read overloads funnel into this one call shape
    // on read$da.
    final norvora.util.internal.ieg.struct.ScriptGroupRelsDtls result = (norvora.util.internal.ieg.struct.ScriptGroupRelsDtls) read$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * @see norvora.util.internal.ieg.intf.ScriptGroupRels#read(norvora.util.internal.ieg.struct.ScriptGroupRelsKey)
   */
  public norvora.util.internal.ieg.struct.ScriptGroupRelsDtls read(
    final norvora.util.internal.ieg.struct.ScriptGroupRelsKey key)
    throws AppException, InformationalException {
    // Fills in false for forUpdate, making this exactly read(key, false), with null still in the
    // NotFoundIndicator slot.
    final norvora.util.internal.ieg.struct.ScriptGroupRelsDtls result = (norvora.util.internal.ieg.struct.ScriptGroupRelsDtls) read$da.execute(
      null, key, false);
    return result;
  }

  /**
   * @see norvora.util.internal.ieg.intf.ScriptGroupRels#read(norvora.util.type.NotFoundIndicator,
   *  norvora.util.internal.ieg.struct.ScriptGroupRelsKey)
   */
  public norvora.util.internal.ieg.struct.ScriptGroupRelsDtls read(
    final NotFoundIndicator nfIndicator,
    final norvora.util.internal.ieg.struct.ScriptGroupRelsKey key)
    throws AppException, InformationalException {
    // Equivalent to read(nfIndicator, key, false): the indicator is kept and forUpdate is fixed at
    // false.
    final norvora.util.internal.ieg.struct.ScriptGroupRelsDtls result = (norvora.util.internal.ieg.struct.ScriptGroupRelsDtls) read$da.execute(
      nfIndicator, key, false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * DataAccess for method: readmultiForScript
   */
  private static final DataAccess readmultiForScript$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      norvora.util.internal.ieg.struct.ScriptGroupRelsDtls.class,
      norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiForScriptKey.class,
      DataAccess.kNoArg2Class,
      "readmulti",
      "ScriptGroupRels",
      "readmultiForScript",
      Configuration
      .getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.ieg.ScriptGroupRels.readmultiForScript",
      false),
      DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * @see norvora.util.internal.ieg.intf.ScriptGroupRels#readmultiForScript(norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiForScriptKey,
   *  norvora.util.dataaccess.ReadmultiOperation)
   */
  public void readmultiForScript(
    final norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiForScriptKey rmkey,
    final ReadmultiOperation<
      norvora.util.internal.ieg.struct.ScriptGroupRelsDtls> rmop)
    throws AppException, InformationalException {
    // Uses readmultiForScript$da, whose key class is ScriptGroupRelsReadmultiForScriptKey rather
    // than the readmulti key. Otherwise the call matches readmulti with a caller-supplied
    // operation, including the trailing false.
    readmultiForScript$da.execute(null, rmkey, rmop, false);
  }

  /**
   * @see norvora.util.internal.ieg.intf.ScriptGroupRels#readmultiForScript(norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiForScriptKey)
   */
  public norvora.util.internal.ieg.struct.ScriptGroupRelsDtlsList readmultiForScript(
    final norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiForScriptKey rmkey)
    throws AppException, InformationalException {
    // Starts empty; its dtls collection is the target of the operation built below.
    final norvora.util.internal.ieg.struct.ScriptGroupRelsDtlsList result =
      new norvora.util.internal.ieg.struct.ScriptGroupRelsDtlsList();
    // Same list-gathering pattern as the readmulti list overload, with the ForScript key and
    // DataAccess, so both list methods return ScriptGroupRelsDtlsList.
    readmultiForScript$da.execute(
      null,
      rmkey,
      (ReadmultiOperation<
        norvora.util.internal.ieg.struct.ScriptGroupRelsDtls>) new StandardReadmultiOperation<norvora.util.internal.ieg.struct.ScriptGroupRelsDtls>(
        0, result.dtls, false), false);
    return result;
  }
}
