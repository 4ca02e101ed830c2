/*
 * Maps each rule set meta data operation onto a database call through one static DataAccess per
 * operation, built when the class is loaded from a DatabaseMetaData that gives the result, key and
 * extra argument types, the operation kind and a flag read once from a configuration property,
 * false when unset. Every method only forwards its arguments to the matching execute and, for
 * single reads, casts what comes back. Read overloads vary only by whether a NotFoundIndicator is
 * supplied, with null sent otherwise, and whether forUpdate is given, with false sent otherwise.
 */
package norvora.util.internal.rules.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.rules.struct.RuleSetInformationDtls;
import norvora.util.internal.rules.struct.RuleSetInformationKey;
import norvora.util.internal.rules.struct.RuleSetInformationNoDefinitionDetails;
import norvora.util.internal.rules.struct.RuleSetInformationNoDefinitionDetailsList;
import norvora.util.internal.rules.struct.RuleSetInformationReadByTypeKey;
import norvora.util.internal.rules.struct.RuleSetInformationReadKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Business logic interface for managing rule set meta data.
 */
public abstract class RuleSetInformation implements norvora.util.internal.rules.intf.RuleSetInformation {

  /**
   * DataAccess object for operation <code>insert</code>, created once when the
   * class is loaded.
   */
  private final static DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, RuleSetInformationDtls.class,
    DataAccess.kNoArg2Class, "insert",
    "RuleSetInformation",
    "insert",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.rules.RuleSetInformation.insert",
      false),
    null, true, true));

  /**
   * Hands the details to insert$da after a null NotFoundIndicator; the method returns nothing, so
   * a failed insert can reach the caller only as a thrown exception.
   */
  @Override
  public void insert(RuleSetInformationDtls details)
    throws AppException, InformationalException {
    insert$da.execute(null, details);
  }
  /**
   * DataAccess object for operation <code>read</code>, created once when the
   * class is loaded.
   */
  private final static DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(RuleSetInformationDtls.class,
    RuleSetInformationKey.class, DataAccess.kNoArg2Class,
    "read",
    "RuleSetInformation",
    "read",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.rules.RuleSetInformation.read",
      false),
    null, false));

  /**
   * Reads one record by key using the caller's forUpdate choice; with no NotFoundIndicator, null
   * is passed and how a missing record is reported is up to read$da.
   */
  @Override
  public RuleSetInformationDtls read(RuleSetInformationKey key,
    boolean forUpdate) throws AppException, InformationalException {

    // This cast must agree with the result class, RuleSetInformationDtls, given to read$da;
    // changing one without the other fails here at runtime with a ClassCastException.
    RuleSetInformationDtls result = (RuleSetInformationDtls) read$da.execute(
      null, key, forUpdate);
    return result;
  }

  /**
   * Same read, but the caller's NotFoundIndicator is passed to read$da in place of null, so the
   * caller can inspect it after the call.
   */
  @Override
  public RuleSetInformationDtls read(
    NotFoundIndicator nfIndicator, RuleSetInformationKey key,
    boolean forUpdate) throws AppException, InformationalException {

    RuleSetInformationDtls result = (RuleSetInformationDtls) read$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Shorthand with neither indicator nor lock choice: read(key) sends the same arguments as
   * read(key, false), namely a null indicator, the key and false.
   */
  @Override
  public RuleSetInformationDtls read(RuleSetInformationKey key)
    throws AppException, InformationalException {
    RuleSetInformationDtls result = (RuleSetInformationDtls) read$da.execute(
      null, key, false);
    return result;
  }

  /**
   * Indicator overload without a lock choice; forUpdate is always sent as false.
   */
  @Override
  public RuleSetInformationDtls read(NotFoundIndicator nfIndicator,
    RuleSetInformationKey key) throws AppException, InformationalException {
    RuleSetInformationDtls result = (RuleSetInformationDtls) read$da.execute(
      nfIndicator, key, false);
    return result;
  }

  /**
   * DataAccess object for operation <code>modify</code>, created once when the
   * class is loaded.
   */
  private final static DataAccess modify$da = DataAccessFactory.newInstance(new DatabaseMetaData(RuleSetInformationDtls.class,
    RuleSetInformationKey.class, RuleSetInformationDtls.class,
    "modify",
    "RuleSetInformation",
    "modify",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.rules.RuleSetInformation.modify",
      false),
    null, true, true));

  /**
   * Passes the key that selects the record and the replacement details to modify$da; whatever
   * execute returns is ignored.
   */
  @Override
  public void modify(RuleSetInformationKey key, RuleSetInformationDtls details)
    throws AppException, InformationalException {
    modify$da.execute(null, key, details);
  }
  /**
   * DataAccess object for operation <code>remove</code>, created once when the
   * class is loaded.
   */
  private final static DataAccess remove$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, RuleSetInformationKey.class,
    DataAccess.kNoArg2Class, "remove",
    "RuleSetInformation",
    "remove",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.rules.RuleSetInformation.remove",
      false),
    null, false));

  /**
   * Deletes by key through remove$da with a null indicator and, like insert, returns nothing.
   */
  @Override
  public void remove(RuleSetInformationKey key)
    throws AppException, InformationalException {
    remove$da.execute(null, key);
  }
  /**
   * DataAccess object for operation <code>readDetailsWithoutDefinition</code>,
   * created once when the class is loaded.
   */
  private final static DataAccess readDetailsWithoutDefinition$da = DataAccessFactory.newInstance(new DatabaseMetaData(RuleSetInformationNoDefinitionDetails.class,
    RuleSetInformationReadKey.class,
    DataAccess.kNoArg2Class, "nsread",
    "RuleSetInformation",
    "readDetailsWithoutDefinition",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.rules.RuleSetInformation.readDetailsWithoutDefinition",
      false),
    null, false));

  /**
   * Reads through its own DataAccess, of kind nsread and keyed by RuleSetInformationReadKey,
   * yielding RuleSetInformationNoDefinitionDetails instead of the full RuleSetInformationDtls; the
   * caller chooses forUpdate and no indicator is sent.
   */
  @Override
  public RuleSetInformationNoDefinitionDetails readDetailsWithoutDefinition(
    RuleSetInformationReadKey key, boolean forUpdate)
    throws AppException, InformationalException {

    // The cast must match RuleSetInformationNoDefinitionDetails, the result class registered in
    // the metadata of readDetailsWithoutDefinition$da.
    RuleSetInformationNoDefinitionDetails result = (RuleSetInformationNoDefinitionDetails) readDetailsWithoutDefinition$da.execute(
      null, key, forUpdate);
    return result;
  }

  /**
   * As above, but the caller's NotFoundIndicator replaces the null.
   */
  @Override
  public RuleSetInformationNoDefinitionDetails readDetailsWithoutDefinition(
    NotFoundIndicator nfIndicator, RuleSetInformationReadKey key,
    boolean forUpdate) throws AppException, InformationalException {

    RuleSetInformationNoDefinitionDetails result = (RuleSetInformationNoDefinitionDetails) readDetailsWithoutDefinition$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Shorthand that sends a null indicator and forUpdate false.
   */
  @Override
  public RuleSetInformationNoDefinitionDetails readDetailsWithoutDefinition(
    RuleSetInformationReadKey key)
    throws AppException, InformationalException {
    RuleSetInformationNoDefinitionDetails result = (RuleSetInformationNoDefinitionDetails) readDetailsWithoutDefinition$da.execute(
      null, key, false);
    return result;
  }

  /**
   * Indicator overload with forUpdate fixed to false.
   */
  @Override
  public RuleSetInformationNoDefinitionDetails readDetailsWithoutDefinition(
    NotFoundIndicator nfIndicator, RuleSetInformationReadKey key)
    throws AppException, InformationalException {
    RuleSetInformationNoDefinitionDetails result = (RuleSetInformationNoDefinitionDetails) readDetailsWithoutDefinition$da.execute(
      nfIndicator, key, false);
    return result;
  }
  /**
   * DataAccess object for operation <code>listByType</code>, created once when
   * the class is loaded.
   */
  private final static DataAccess listByType$da = DataAccessFactory.newInstance(new DatabaseMetaData(RuleSetInformationNoDefinitionDetails.class,
    RuleSetInformationReadByTypeKey.class,
    DataAccess.kNoArg2Class, "nsreadmulti",
    "RuleSetInformation",
    "listByType",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.rules.RuleSetInformation.listByType",
      false),
    DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Passes the caller's ReadmultiOperation to listByType$da, so that operation rather than this
   * class receives the rows matching the type key; nothing is returned.
   */
  @Override
  public void listByType(RuleSetInformationReadByTypeKey key,
    ReadmultiOperation<RuleSetInformationNoDefinitionDetails> rmop)
    throws AppException, InformationalException {
    listByType$da.execute(null, key, rmop, false);
  }

  /**
   * Builds a fresh result and wraps its dtls list in a StandardReadmultiOperation, so rows the
   * operation adds land in the list that is returned; if none are added, an empty list comes back
   * rather than null.
   */
  @Override
  public RuleSetInformationNoDefinitionDetailsList listByType(
    RuleSetInformationReadByTypeKey key)
    throws AppException, InformationalException {
    // Made before the query so that its dtls list can be handed to the operation; a new object per
    // call keeps the results of separate calls apart.
    RuleSetInformationNoDefinitionDetailsList result = new RuleSetInformationNoDefinitionDetailsList();
    listByType$da.execute(null, key,
      new StandardReadmultiOperation<RuleSetInformationNoDefinitionDetails>(
        0, result.dtls, false), false);

    return result;
  }

}
