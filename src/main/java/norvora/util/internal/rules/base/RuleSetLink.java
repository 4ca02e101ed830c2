/*
 * Stores, reads, removes and lists links between rule sets, listing by either master or sub rule
 * set key. Each operation has one static DataAccess built when the class is loaded, from a
 * DatabaseMetaData carrying its types, its kind and a flag read once from a configuration
 * property, false when unset, and every method only forwards to that object's execute. Single
 * reads send null when no NotFoundIndicator is supplied and false when no forUpdate is given;
 * unlike RuleSetInformation, no modify operation is defined.
 */
package norvora.util.internal.rules.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.rules.struct.ListLinksByMasterRuleSetKey;
import norvora.util.internal.rules.struct.ListLinksBySubRuleSetKey;
import norvora.util.internal.rules.struct.RuleSetLinkDtls;
import norvora.util.internal.rules.struct.RuleSetLinkDtlsList;
import norvora.util.internal.rules.struct.RuleSetLinkKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Business logic interface for managing rule set meta data.
 */
public abstract class RuleSetLink implements norvora.util.internal.rules.intf.RuleSetLink {
  /**
   * DataAccess object for operation <code>insert</code>, created once when the
   * class is loaded.
   */
  private final static DataAccess insert$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, RuleSetLinkDtls.class, DataAccess.kNoArg2Class,
    "insert", "RuleSetLink", "insert",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.rules.RuleSetLink.insert",
      false),
    null, false, true));

  /**
   * Hands the link details to insert$da after a null indicator; returning nothing, it can report
   * failure only by throwing.
   */
  @Override
  public void insert(RuleSetLinkDtls details)
    throws AppException, InformationalException {
    insert$da.execute(null, details);
  }
  /**
   * DataAccess object for operation <code>read</code>, created once when the
   * class is loaded.
   */
  private final static DataAccess read$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    RuleSetLinkDtls.class, RuleSetLinkKey.class, DataAccess.kNoArg2Class,
    "read", "RuleSetLink", "read",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.rules.RuleSetLink.read",
      false),
    null, false));

  /**
   * Reads one link by key with the caller's forUpdate choice and a null indicator, leaving the
   * handling of a missing link to read$da.
   */
  @Override
  public RuleSetLinkDtls read(RuleSetLinkKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // The cast has to match RuleSetLinkDtls, the result class in the metadata of read$da, or this
    // line throws ClassCastException.
    RuleSetLinkDtls result = (RuleSetLinkDtls) read$da.execute(null, key,
      forUpdate);
    return result;
  }

  /**
   * Same read, with the caller's NotFoundIndicator sent in place of null.
   */
  @Override
  public RuleSetLinkDtls read(NotFoundIndicator nfIndicator,
    RuleSetLinkKey key, boolean forUpdate)
    throws AppException, InformationalException {
    RuleSetLinkDtls result = (RuleSetLinkDtls) read$da.execute(nfIndicator,
      key, forUpdate);
    return result;
  }

  /**
   * Shorthand sending a null indicator and forUpdate false, so read(key) sends the same arguments
   * as read(key, false).
   */
  @Override
  public RuleSetLinkDtls read(RuleSetLinkKey key)
    throws AppException, InformationalException {
    RuleSetLinkDtls result = (RuleSetLinkDtls) read$da.execute(null, key,
      false);
    return result;
  }

  /**
   * Indicator overload whose forUpdate is always false.
   */
  @Override
  public RuleSetLinkDtls read(NotFoundIndicator nfIndicator,
    RuleSetLinkKey key)
    throws AppException, InformationalException {
    RuleSetLinkDtls result = (RuleSetLinkDtls) read$da.execute(nfIndicator,
      key, false);
    return result;
  }

  /**
   * DataAccess object for operation <code>remove</code>, created once when the
   * class is loaded.
   */
  private final static DataAccess remove$da = DataAccessFactory.newInstance(new DatabaseMetaData(
    DataAccess.kNoResultClass, RuleSetLinkKey.class, DataAccess.kNoArg2Class,
    "remove", "RuleSetLink", "remove",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.rules.RuleSetLink.remove",
      false),
    null, false));

  /**
   * Removes the link selected by the key through remove$da, sending a null indicator; nothing is
   * returned.
   */
  @Override
  public void remove(RuleSetLinkKey key)
    throws AppException, InformationalException {
    remove$da.execute(null, key);
  }
  /**
   * DataAccess object for operation <code>readmultiByMasterRuleSet</code>,
   * created once when the class is loaded.
   */
  private final static DataAccess readmultiByMasterRuleSet$da = DataAccessFactory.newInstance(new DatabaseMetaData(RuleSetLinkDtls.class,
    ListLinksByMasterRuleSetKey.class, DataAccess.kNoArg2Class, "readmulti",
    "RuleSetLink", "readmultiByMasterRuleSet",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.rules.RuleSetLink.readmultiByMasterRuleSet",
      false),
    DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Gives the caller's ReadmultiOperation to readmultiByMasterRuleSet$da, so that operation
   * receives each link matching the master rule set key instead of this method returning a list.
   */
  @Override
  public void readmultiByMasterRuleSet(ListLinksByMasterRuleSetKey rmkey,
    ReadmultiOperation<RuleSetLinkDtls> rmop)
    throws AppException, InformationalException {
    readmultiByMasterRuleSet$da.execute(null, rmkey, rmop, false);
  }

  /**
   * Collects the links for a master rule set key into a new RuleSetLinkDtlsList by wrapping its
   * dtls list in a StandardReadmultiOperation; the returned list holds whatever the operation
   * adds, empty rather than null when nothing is added.
   */
  @Override
  public RuleSetLinkDtlsList readmultiByMasterRuleSet(
    ListLinksByMasterRuleSetKey rmkey)
    throws AppException, InformationalException {
    // Created first because its dtls list must exist before it can be passed to the operation, and
    // a new one per call keeps separate calls' results apart.
    RuleSetLinkDtlsList result = new RuleSetLinkDtlsList();
    readmultiByMasterRuleSet$da.execute(null, rmkey,
      new StandardReadmultiOperation<RuleSetLinkDtls>(0, result.dtls, false), false);

    return result;
  }
  /**
   * DataAccess object for operation <code>readmultiBySubRuleSet</code>,
   * created once when the class is loaded.
   */
  private final static DataAccess readmultiBySubRuleSet$da = DataAccessFactory.newInstance(new DatabaseMetaData(RuleSetLinkDtls.class,
    ListLinksBySubRuleSetKey.class, DataAccess.kNoArg2Class, "readmulti",
    "RuleSetLink", "readmultiBySubRuleSet",
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.rules.RuleSetLink.readmultiBySubRuleSet",
      false),
    DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Same caller-supplied operation form as the master variant, but through
   * readmultiBySubRuleSet$da and keyed by the sub rule set.
   */
  @Override
  public void readmultiBySubRuleSet(ListLinksBySubRuleSetKey key,
    ReadmultiOperation<RuleSetLinkDtls> rmop)
    throws AppException, InformationalException {
    readmultiBySubRuleSet$da.execute(null, key, rmop, false);
  }

  /**
   * List-returning form for a sub rule set key, built exactly like the master version: a fresh
   * list is filled through a StandardReadmultiOperation and returned.
   */
  @Override
  public RuleSetLinkDtlsList readmultiBySubRuleSet(
    ListLinksBySubRuleSetKey key)
    throws AppException, InformationalException {
    RuleSetLinkDtlsList result = new RuleSetLinkDtlsList();
    readmultiBySubRuleSet$da.execute(null, key,
      new StandardReadmultiOperation<RuleSetLinkDtls>(0, result.dtls, false), false);

    return result;
  }

}
