/*
 * Abstract base that gives the SecurityIdentifier entity its database operations, with each public
 * method handing its arguments to one static DataAccess built once, when the class loads, from a
 * DatabaseMetaData. That metadata names the result class, the argument classes, an operation kind,
 * the entity and operation names, and an audit flag. Most audit flags come from a Configuration
 * property keyed by the operation name. Subclasses supply the preremove, postremove and
 * premodifyNameAndDescription hooks, which remove and modifyNameAndDescription call around the
 * database step. Multi-row queries come in pairs: one feeds a caller's ReadmultiOperation, the
 * other collects into a new list.
 */
package norvora.util.internal.security.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Held by parties. Managed by the roles.
 */
abstract public class SecurityIdentifier
  implements norvora.util.internal.security.intf.SecurityIdentifier {

  /**
   * Creates an entity
   */

  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.util.internal.security.struct.SecurityIdentifierDtls.class,
    DataAccess.kNoArg2Class, "insert", "SecurityIdentifier", "insert",
      Configuration.getBooleanProperty(
    "norvora.audit.audittrail.norvora.util.internal.security.SecurityIdentifier.insert", true),
      null, true, true));

  /**
   * Inserts one row from details; its audit flag defaults to true unless the matching property
   * says otherwise.
   */
  @Override
  public void insert(norvora.util.internal.security.struct.SecurityIdentifierDtls details)
    throws AppException, InformationalException {

    // No NotFoundIndicator is passed, so null goes in the first slot, as in every write here.
    insert$da.execute(null, details);
  }

  /**
   * Perform some post-removal processing after deletion
   * 
   * @param key - key for SecurityIdentifier entity
   */
  abstract protected void postremove(
    norvora.util.internal.security.struct.SecurityIdentifierKey key)
    throws AppException, InformationalException;

  /**
   * Perform some pre-removal checks before deletion
   * 
   * @param key - key for SecurityIdentifier entity
   */
  abstract protected void preremove(
    norvora.util.internal.security.struct.SecurityIdentifierKey key)
    throws AppException, InformationalException;

  /**
   * Removes an entity.
   */

  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.util.internal.security.struct.SecurityIdentifierKey.class,
    DataAccess.kNoArg2Class, "remove", "SecurityIdentifier", "remove",
      Configuration.getBooleanProperty(
    "norvora.audit.audittrail.norvora.util.internal.security.SecurityIdentifier.remove", true),
      null, false));

  /**
   * Deletes the row for key, wrapped by the subclass hooks.
   */
  @Override
  public void remove(norvora.util.internal.security.struct.SecurityIdentifierKey key)
    throws AppException, InformationalException {

    // Runs first so that an exception thrown by the subclass check propagates before the delete
    // and leaves the row in place.
    preremove(key);
    remove$da.execute(null, key);
    // Reached only when the delete returned without throwing, so post-processing never runs for a
    // failed removal.
    postremove(key);
  }

  /**
   * Modifies the entity.
   */

  private static final DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(norvora.util.internal.security.struct.SecurityIdentifierDtls.class,
      norvora.util.internal.security.struct.SecurityIdentifierKey.class,
      norvora.util.internal.security.struct.SecurityIdentifierDtls.class,
    "modify", "SecurityIdentifier", "modify",
      Configuration.getBooleanProperty(
    "norvora.audit.audittrail.norvora.util.internal.security.SecurityIdentifier.modify", true),
      null, true, true));

  /**
   * Updates the row named by key with details; the metadata uses SecurityIdentifierDtls as both
   * the result class and the second argument class.
   */
  @Override
  public void modify(norvora.util.internal.security.struct.SecurityIdentifierKey key,
    norvora.util.internal.security.struct.SecurityIdentifierDtls details)
    throws AppException, InformationalException {

    // Unlike remove and modifyNameAndDescription, no subclass hook runs here, so any validation
    // must happen before this call.
    modify$da.execute(null, key, details);
  }

  /**
   * Reads the entity
   */

  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(norvora.util.internal.security.struct.SecurityIdentifierDtls.class,
      norvora.util.internal.security.struct.SecurityIdentifierKey.class,
    DataAccess.kNoArg2Class, "read", "SecurityIdentifier", "read",
      Configuration.getBooleanProperty(
    "norvora.audit.audittrail.norvora.util.internal.security.SecurityIdentifier.read", false),
      null, false));

  /**
   * Reads one row, with forUpdate passed straight through to the DataAccess; the read audit flag
   * defaults to false.
   */
  @Override
  public norvora.util.internal.security.struct.SecurityIdentifierDtls read(
    norvora.util.internal.security.struct.SecurityIdentifierKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // The cast relies on read$da being built with SecurityIdentifierDtls as its result class.
    norvora.util.internal.security.struct.SecurityIdentifierDtls result = (norvora.util.internal.security.struct.SecurityIdentifierDtls) read$da
      .execute(null, key, forUpdate);

    return result;
  }

  /**
   * Same read, but the caller's NotFoundIndicator is passed instead of null.
   */
  @Override
  public norvora.util.internal.security.struct.SecurityIdentifierDtls read(
    final NotFoundIndicator nfIndicator,
    norvora.util.internal.security.struct.SecurityIdentifierKey key, boolean forUpdate)
    throws AppException, InformationalException {
    norvora.util.internal.security.struct.SecurityIdentifierDtls result = (norvora.util.internal.security.struct.SecurityIdentifierDtls) read$da
      .execute(nfIndicator, key, forUpdate);

    return result;
  }

  /**
   * Shorthand for read(key, false): no NotFoundIndicator and no update intent.
   */
  @Override
  public norvora.util.internal.security.struct.SecurityIdentifierDtls read(
    norvora.util.internal.security.struct.SecurityIdentifierKey key)
    throws AppException, InformationalException {
    norvora.util.internal.security.struct.SecurityIdentifierDtls result = (norvora.util.internal.security.struct.SecurityIdentifierDtls) read$da
      .execute(null, key, false);

    return result;
  }

  /**
   * Shorthand for read(nfIndicator, key, false).
   */
  @Override
  public norvora.util.internal.security.struct.SecurityIdentifierDtls read(
    final NotFoundIndicator nfIndicator,
    norvora.util.internal.security.struct.SecurityIdentifierKey key)
    throws AppException, InformationalException {
    norvora.util.internal.security.struct.SecurityIdentifierDtls result = (norvora.util.internal.security.struct.SecurityIdentifierDtls) read$da
      .execute(nfIndicator, key, false);

    return result;
  }

  /**
   * Reads all security identifiers, ordered by name and type.
   */

  private static final DataAccess readAllSids$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(norvora.util.internal.security.struct.SecurityIdentifierDtls.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
    "SecurityIdentifier", "readAllSids",
      Configuration.getBooleanProperty(
    "norvora.audit.audittrail.norvora.util.internal.security.SecurityIdentifier.readAllSids", false),
      "sidName,sidType", DataAccess.kNoWhereClause));

  /**
   * Selects every identifier that has no SecurityGroupSid row linking its sidName to the given
   * groupName, ordered by sidName; the :name markers are bound from the SecurityGroupKey argument
   * and the SidDetailsWrapperStruct result.
   */
  private static final String readSidsNotInGroupSid$SQLString = "select sidName, sidType, description, versionNo into :sidName, :sidType, :description, :versionNo from SecurityIdentifier where not exists ( select sidName from SecurityGroupSid where SecurityGroupSid.groupName = :groupName and SecurityGroupSid.sidName = SecurityIdentifier.sidName ) ORDER BY sidName;";

  /**
   * Streams all identifiers into rmop, with no argument classes and no where clause, in the
   * "sidName,sidType" order given in the metadata.
   */
  @Override
  public void readAllSids(
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.security.struct.SecurityIdentifierDtls> rmop)
    throws AppException, InformationalException {
    // Both argument slots are null because readAllSids$da declares no argument classes.
    readAllSids$da.execute(null, null, rmop, false);
  }

  /**
   * List form of readAllSids: builds an empty list and lets a StandardReadmultiOperation fill its
   * dtls.
   */
  @Override
  public norvora.util.internal.security.struct.SecurityIdentifierDtlsList readAllSids()
    throws AppException, InformationalException {
    norvora.util.internal.security.struct.SecurityIdentifierDtlsList result = new norvora.util.internal.security.struct.SecurityIdentifierDtlsList();
    // The StandardReadmultiOperation writes straight into result.dtls, so the returned list holds
    // whatever rows the execute call delivered.
    readAllSids$da.execute(null, null,
      new StandardReadmultiOperation<norvora.util.internal.security.struct.SecurityIdentifierDtls>(0,
      result.dtls, false), false);

    return result;
  }

  /**
   * Built with a literal false audit flag instead of a Configuration property, and with inline SQL
   * in place of a generated query.
   */
  private static final DataAccess readSidsNotInGroupSid$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(norvora.util.internal.security.struct.SidDetailsWrapperStruct.class,
      norvora.util.internal.security.struct.SecurityGroupKey.class,
    DataAccess.kNoArg2Class, "nsmulti", "SecurityIdentifier",
    "readSidsNotInGroupSid",
      false, readSidsNotInGroupSid$SQLString));

  /**
   * For groupKey naming group G, passes each identifier not yet in G to rmop, in sidName order.
   */
  @Override
  public void readSidsNotInGroupSid(
    norvora.util.internal.security.struct.SecurityGroupKey groupKey,
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.security.struct.SidDetailsWrapperStruct> rmop)
    throws AppException, InformationalException {
    readSidsNotInGroupSid$da.execute(null, groupKey, rmop, false);
  }

  /**
   * List form of readSidsNotInGroupSid: gathers the same rows into a new
   * SidDetailsWrapperStructList.
   */
  @Override
  public norvora.util.internal.security.struct.SidDetailsWrapperStructList readSidsNotInGroupSid(
    norvora.util.internal.security.struct.SecurityGroupKey groupKey)
    throws AppException, InformationalException {
    norvora.util.internal.security.struct.SidDetailsWrapperStructList result = new norvora.util.internal.security.struct.SidDetailsWrapperStructList();
    // The first constructor argument is 0 here, while readMatchSid passes
    // Configuration.getReadMultiMax() in that position.
    readSidsNotInGroupSid$da.execute(null, groupKey,
      new StandardReadmultiOperation<norvora.util.internal.security.struct.SidDetailsWrapperStruct>(0,
      result.dtls, false), false);

    return result;
  }

  /**
   * Inner join of SecurityIdentifier to SecurityGroupSid on sidName, kept to rows whose groupName
   * equals the key's, so it yields the identifiers already in the group; sidName is qualified in
   * the select list because both tables have that column.
   */
  private static final String readSidsInGroupSid$SQLString = "select SecurityIdentifier.sidName, sidType, description, versionNo into :sidName, :sidType, :description, :versionNo from SecurityIdentifier, SecurityGroupSid where securityIdentifier.sidName = SecurityGroupSid.sidName and SecurityGroupSid.groupName = :groupName ORDER BY sidName";

  /**
   * Like readSidsNotInGroupSid$da, it has a fixed false audit flag and the same argument and
   * result classes.
   */
  private static final DataAccess readSidsInGroupSid$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(norvora.util.internal.security.struct.SidDetailsWrapperStruct.class,
      norvora.util.internal.security.struct.SecurityGroupKey.class,
    DataAccess.kNoArg2Class, "nsmulti", "SecurityIdentifier",
    "readSidsInGroupSid",
      false, readSidsInGroupSid$SQLString));

  /**
   * Passes each identifier that belongs to the group in groupKey to rmop, ordered by sidName.
   */
  @Override
  public void readSidsInGroupSid(
    norvora.util.internal.security.struct.SecurityGroupKey groupKey,
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.security.struct.SidDetailsWrapperStruct> rmop)
    throws AppException, InformationalException {
    readSidsInGroupSid$da.execute(null, groupKey, rmop, false);
  }

  /**
   * List form of readSidsInGroupSid, filled through result.dtls as in the other list methods.
   */
  @Override
  public norvora.util.internal.security.struct.SidDetailsWrapperStructList readSidsInGroupSid(
    norvora.util.internal.security.struct.SecurityGroupKey groupKey)
    throws AppException, InformationalException {
    norvora.util.internal.security.struct.SidDetailsWrapperStructList result = new norvora.util.internal.security.struct.SidDetailsWrapperStructList();
    readSidsInGroupSid$da.execute(null, groupKey,
      new StandardReadmultiOperation<norvora.util.internal.security.struct.SidDetailsWrapperStruct>(0,
      result.dtls, false), false);

    return result;
  }

  /**
   * Perform some validations before modify name and Description
   * 
   * @param key - key for SecurityIdentifier entity
   * 
   * @param details - details for the entity
   */
  abstract protected void premodifyNameAndDescription(
    norvora.util.internal.security.struct.SecurityIdentifierKey key,
    norvora.util.internal.security.struct.SIDNameDescriptionStruct details)
    throws AppException, InformationalException;

  /**
   * Update that takes only a SIDNameDescriptionStruct as its second argument and declares no
   * result class; its audit flag defaults to true.
   */
  private static final DataAccess modifyNameAndDescription$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      norvora.util.internal.security.struct.SecurityIdentifierKey.class,
      norvora.util.internal.security.struct.SIDNameDescriptionStruct.class,
    "nsmodify", "SecurityIdentifier", "modifyNameAndDescription",
      Configuration.getBooleanProperty(
    "norvora.audit.audittrail.norvora.util.internal.security.SecurityIdentifier.modifyNameAndDescription", true),
      null, true, true));

  /**
   * Modifies a security identifier's name and description
   */
  @Override
  public void modifyNameAndDescription(
    norvora.util.internal.security.struct.SecurityIdentifierKey key,
    norvora.util.internal.security.struct.SIDNameDescriptionStruct details)
    throws AppException, InformationalException {
    // The subclass check runs before the update, so an exception from it stops the write.
    premodifyNameAndDescription(key, details);
    modifyNameAndDescription$da.execute(null, key, details);
  }

  /**
   * Single-row read whose result is a SecurityIdentifierType rather than the full details, found
   * by the same SecurityIdentifierKey.
   */
  private static final DataAccess readSidType$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(norvora.util.internal.security.struct.SecurityIdentifierType.class,
      norvora.util.internal.security.struct.SecurityIdentifierKey.class,
    DataAccess.kNoArg2Class, "nsread", "SecurityIdentifier", "readSidType",
      Configuration.getBooleanProperty(
    "norvora.audit.audittrail.norvora.util.internal.security.SecurityIdentifier.readSidType", false),
      null, false));

  /**
   * Returns the type part of the row for key, with forUpdate passed through.
   */
  @Override
  public norvora.util.internal.security.struct.SecurityIdentifierType readSidType(
    norvora.util.internal.security.struct.SecurityIdentifierKey key, boolean forUpdate)
    throws AppException, InformationalException {
    norvora.util.internal.security.struct.SecurityIdentifierType result = (norvora.util.internal.security.struct.SecurityIdentifierType) readSidType$da
      .execute(null, key, forUpdate);

    return result;
  }

  /**
   * Same as the previous form, but with the caller's NotFoundIndicator.
   */
  @Override
  public norvora.util.internal.security.struct.SecurityIdentifierType readSidType(
    final NotFoundIndicator nfIndicator,
    norvora.util.internal.security.struct.SecurityIdentifierKey key, boolean forUpdate)
    throws AppException, InformationalException {
    norvora.util.internal.security.struct.SecurityIdentifierType result = (norvora.util.internal.security.struct.SecurityIdentifierType) readSidType$da
      .execute(nfIndicator, key, forUpdate);

    return result;
  }

  /**
   * Shorthand for readSidType(key, false).
   */
  @Override
  public norvora.util.internal.security.struct.SecurityIdentifierType readSidType(
    norvora.util.internal.security.struct.SecurityIdentifierKey key)
    throws AppException, InformationalException {
    norvora.util.internal.security.struct.SecurityIdentifierType result = (norvora.util.internal.security.struct.SecurityIdentifierType) readSidType$da
      .execute(null, key, false);

    return result;
  }

  /**
   * Shorthand for readSidType(nfIndicator, key, false).
   */
  @Override
  public norvora.util.internal.security.struct.SecurityIdentifierType readSidType(
    final NotFoundIndicator nfIndicator,
    norvora.util.internal.security.struct.SecurityIdentifierKey key)
    throws AppException, InformationalException {
    norvora.util.internal.security.struct.SecurityIdentifierType result = (norvora.util.internal.security.struct.SecurityIdentifierType) readSidType$da
      .execute(nfIndicator, key, false);

    return result;
  }

  /**
   * Where clause using SQL LIKE, with the key's sidName as the pattern; for example, a sidName of
   * "ADMIN%" matches every name beginning with ADMIN, and a sidName with no wildcard matches only
   * that exact name.
   */
  private static final String readMatchSid$SQLString = "SIDNAME Like :sidName";

  /**
   * Passes kNoOrderClause, so no ordering is set for the matched rows, unlike readAllSids.
   */
  private static final DataAccess readMatchSid$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(norvora.util.internal.security.struct.SecurityIdentifierDtls.class,
      norvora.util.internal.security.struct.SecurityIdentifierKey.class,
    DataAccess.kNoArg2Class, "nsreadmulti", "SecurityIdentifier",
    "readMatchSid",
      Configuration.getBooleanProperty(
    "norvora.audit.audittrail.norvora.util.internal.security.SecurityIdentifier.readMatchSid", false),
      DataAccess.kNoOrderClause, readMatchSid$SQLString));

  /**
   * Streams each identifier whose name matches the pattern in key into rmop.
   */
  @Override
  public void readMatchSid(
    norvora.util.internal.security.struct.SecurityIdentifierKey key,
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.security.struct.SecurityIdentifierDtls> rmop)
    throws AppException, InformationalException {
    readMatchSid$da.execute(null, key, rmop, false);
  }

  @Override
  public norvora.util.internal.security.struct.SecurityIdentifierDtlsList readMatchSid(
    norvora.util.internal.security.struct.SecurityIdentifierKey key)
    throws AppException, InformationalException {
    norvora.util.internal.security.struct.SecurityIdentifierDtlsList result = new norvora.util.internal.security.struct.SecurityIdentifierDtlsList();
    // Configuration.getReadMultiMax() takes the first constructor argument, which the other list
    // methods set to 0.
    readMatchSid$da.execute(null, key,
      new StandardReadmultiOperation<norvora.util.internal.security.struct.SecurityIdentifierDtls>(
      Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

}
