/*
 * Maps operations on the table linking security groups to the SIDs they contain onto DataAccess
 * instances built once, as static fields, from a DatabaseMetaData that names the result type, one
 * or two argument types, the operation kind, the table, the method and, for custom queries, an SQL
 * string. Each public method only forwards its arguments to the matching instance, so what it does
 * is set by that metadata rather than by code here. Audit flags are read from Configuration keyed
 * by method name, defaulting to false for read and to true for insert, remove and modify; the four
 * custom queries pass false directly. Insert always runs the subclass's preinsert before writing.
 * Each multi-row query has a callback form that takes the caller's ReadmultiOperation and a
 * convenience form that builds and returns a list.
 */
package norvora.util.internal.security.base;

import norvora.util.administration.struct.SidWrapperStruct;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.ExtendedGroupSidDetails;
import norvora.util.internal.security.struct.ExtendedGroupSidDetailsList;
import norvora.util.internal.security.struct.GroupNameWrapperStruct;
import norvora.util.internal.security.struct.OptimizedExtendedGroupSidDetails;
import norvora.util.internal.security.struct.OptimizedExtendedGroupSidDetailsList;
import norvora.util.internal.security.struct.SecurityGroupKey;
import norvora.util.internal.security.struct.SecurityGroupSidDtls;
import norvora.util.internal.security.struct.SecurityGroupSidKey;
import norvora.util.internal.security.struct.SecurityIdentifierKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Each row in this table represents an association between a group and sid. It indicates that the group contains the sid.
 */
public abstract class SecurityGroupSid implements norvora.util.internal.security.intf.SecurityGroupSid {

  // ___________________________________________________________________________
  /**
   * Retrieve query to read from a single database table.
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        SecurityGroupSidDtls.class,
        SecurityGroupSidKey.class,
        DataAccess.kNoArg2Class,
        "read",
        "SecurityGroupSid",
        "read",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.SecurityGroupSid.read",
            false),
        null,
        false));

  // ___________________________________________________________________________
  /**
   * Retrieve query to read from a single database table.
   */
  @Override
  public SecurityGroupSidDtls read(SecurityGroupSidKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // Passes null in place of a NotFoundIndicator and forwards forUpdate unchanged to read$da; all
    // four read overloads share that one instance, so editing its metadata changes every one of
    // them.
    final SecurityGroupSidDtls result = (SecurityGroupSidDtls) read$da.execute(
      null, key, forUpdate);
    // The cast targets SecurityGroupSidDtls because read$da was built with that class as its
    // result class; the two must be kept in step.
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieve query to read from a single database table.
   */
  @Override
  public SecurityGroupSidDtls read(NotFoundIndicator nfIndicator,
    SecurityGroupSidKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // Differs from the previous overload only in handing the caller's NotFoundIndicator to execute
    // instead of null, with the key and forUpdate flag forwarded as given.
    final SecurityGroupSidDtls result = (SecurityGroupSidDtls) read$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieve query to read from a single database table.
   */
  @Override
  public SecurityGroupSidDtls read(SecurityGroupSidKey key) throws AppException,
    InformationalException {
    // The same as read(key, false): the indicator is null and forUpdate is fixed at false.
    final SecurityGroupSidDtls result = (SecurityGroupSidDtls) read$da.execute(
      null, key, false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieve query to read from a single database table.
   */
  @Override
  public SecurityGroupSidDtls read(NotFoundIndicator nfIndicator,
    SecurityGroupSidKey key) throws AppException, InformationalException {
    // The same as read(nfIndicator, key, false): the caller's indicator is forwarded and forUpdate
    // is fixed at false.
    final SecurityGroupSidDtls result = (SecurityGroupSidDtls) read$da.execute(
      nfIndicator, key, false);
    return result;
  }

  // ___________________________________________________________________________
  /**
   * Validation that is driven by the presence of non persistent fields in the details.
   */
  protected abstract void preinsert(SecurityGroupSidDtls details)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Insert query.
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        SecurityGroupSidDtls.class,
        DataAccess.kNoArg2Class,
        "insert",
        "SecurityGroupSid",
        "insert",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.SecurityGroupSid.insert",
            true),
        null,
        false, true));

  // ___________________________________________________________________________
  /**
   * Insert query.
   */
  @Override
  public void insert(SecurityGroupSidDtls details) throws AppException,
    InformationalException {
    // The validation hook runs first; if it throws AppException or InformationalException, control
    // never reaches insert$da, so no row is written for those details.
    preinsert(details);
    // The details object is the only argument, matching the SecurityGroupSidDtls argument class in
    // insert$da's metadata; insert$da declares no result class, and insert returns nothing.
    insert$da.execute(null, details);
  }

  // ___________________________________________________________________________
  /**
   * Remove query.
   */
  private static final DataAccess remove$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        SecurityGroupSidKey.class,
        DataAccess.kNoArg2Class,
        "remove",
        "SecurityGroupSid",
        "remove",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.SecurityGroupSid.remove",
            true),
        null,
        false));

  // ___________________________________________________________________________
  /**
   * Remove query.
   */
  @Override
  public void remove(SecurityGroupSidKey key) throws AppException,
    InformationalException {
    // Removes one association by its full SecurityGroupSidKey through remove$da, whose operation
    // kind is "remove", unlike removeSid and removeGroupName, which use "nsremove" with a wrapper
    // struct as the argument.
    remove$da.execute(null, key);
  }

  // ___________________________________________________________________________
  /**
   * Remove query.
   */
  private static final DataAccess removeSid$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        SidWrapperStruct.class,
        DataAccess.kNoArg2Class,
        "nsremove",
        "SecurityGroupSid",
        "removeSid",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.SecurityGroupSid.removeSid",
            true),
        null,
        false));

  // ___________________________________________________________________________
  /**
   * Remove query.
   */
  @Override
  public void removeSid(SidWrapperStruct SidName) throws AppException,
    InformationalException {
    // The SidWrapperStruct is passed whole to removeSid$da, declared as an "nsremove" operation on
    // SecurityGroupSid whose argument class is SidWrapperStruct, so the struct type here must
    // match that declaration.
    removeSid$da.execute(null, SidName);
  }

  // ___________________________________________________________________________
  /**
   * Remove query.
   */
  private static final DataAccess removeGroupName$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        GroupNameWrapperStruct.class,
        DataAccess.kNoArg2Class,
        "nsremove",
        "SecurityGroupSid",
        "removeGroupName",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.SecurityGroupSid.removeGroupName",
            true),
        null,
        false));

  // ___________________________________________________________________________
  /**
   * Remove query.
   */
  @Override
  public void removeGroupName(GroupNameWrapperStruct groupName)
    throws AppException, InformationalException {
    // Follows the same pattern as removeSid, but the instance is declared with
    // GroupNameWrapperStruct as its argument class and the method name removeGroupName.
    removeGroupName$da.execute(null, groupName);
  }

  // ___________________________________________________________________________
  /**
   * Modify query.  Employs data access base class for processing.
   */
  private static final DataAccess modifySid$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        SecurityIdentifierKey.class,
        SidWrapperStruct.class,
        "nsmodify",
        "SecurityGroupSid",
        "modifySid",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.SecurityGroupSid.modifySid",
            true),
        null,
        false, true));

  // ___________________________________________________________________________
  /**
   * Modify query.
   */
  @Override
  public void modifySid(SecurityIdentifierKey sidKey,
    SidWrapperStruct sidNameDtls) throws AppException, InformationalException {
    // The argument order matches the classes declared in modifySid$da, SecurityIdentifierKey first
    // and SidWrapperStruct second, so sidKey must come before sidNameDtls.
    modifySid$da.execute(null, sidKey, sidNameDtls);
  }

  // ___________________________________________________________________________
  /**
   * Modify query.  Employs data access base class for processing.
   */
  private static final DataAccess modifyGroup$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        SecurityGroupKey.class,
        SecurityGroupKey.class,
        "nsmodify",
        "SecurityGroupSid",
        "modifyGroup",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.security.SecurityGroupSid.modifyGroup",
            true),
        null,
        false, true));

  // ___________________________________________________________________________
  /**
   * Modify query.
   */
  @Override
  public void modifyGroup(SecurityGroupKey groupID, SecurityGroupKey newGroupID)
    throws AppException, InformationalException {
    // Both arguments share the SecurityGroupKey type, so the types cannot catch a swap; groupID
    // must stay first and newGroupID second, the order in which modifyGroup$da receives them.
    modifyGroup$da.execute(null, groupID, newGroupID);
  }

  // ___________________________________________________________________________
  /**
   * SQL string for getNonFunctionSIDsForGroup
   */
  private static final String getNonFunctionSIDsForGroup$SQLString = "SELECT " //$NON-NLS-N$
    + "securitygroupsid.groupname, " //$NON-NLS-N$
    + "SecurityIdentifier.sidName, " //$NON-NLS-N$
    + "sidType   INTO  :groupName,  :sidName, :sidType " //$NON-NLS-N$
    + " FROM SecurityGroupSid, SecurityIdentifier " //$NON-NLS-N$
    + " WHERE SECURITYGROUPSID.GROUPNAME = :groupName " //$NON-NLS-N$
    + " AND SecurityIdentifier.sidName = SecurityGroupSID.sidName  " //$NON-NLS-N$
    + "  AND SecurityIdentifier.sidType <> 'FUNCTION'  "
    + " ORDER BY securitygroupsid.groupname, SecurityIdentifier.sidName;";

  // ___________________________________________________________________________
  /**
   * SQL query.
   */
  private static final DataAccess getNonFunctionSIDsForGroup$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(ExtendedGroupSidDetails.class,
        SecurityGroupSidKey.class, DataAccess.kNoArg2Class, "nsmulti",
        "SecurityGroupSid", "getNonFunctionSIDsForGroup", false,
        getNonFunctionSIDsForGroup$SQLString));

  // ___________________________________________________________________________
  /**
   * SQL query.
   */
  @Override
  public void getNonFunctionSIDsForGroup(SecurityGroupSidKey groupName,
    ReadmultiOperation<ExtendedGroupSidDetails> rmop) throws AppException,
    InformationalException {
    // The SQL joins SecurityGroupSid to SecurityIdentifier on sidName, keeps the key's group,
    // drops SIDs whose type is 'FUNCTION', and puts group name, SID name and type into each
    // ExtendedGroupSidDetails, ordered by group then SID name; every row goes to the caller's
    // rmop.
    getNonFunctionSIDsForGroup$da.execute(null, groupName, rmop, false);
  }

  // ___________________________________________________________________________
  /**
   * SQL query.  Calls execute() on data access instance.
   */
  @Override
  public ExtendedGroupSidDetailsList getNonFunctionSIDsForGroup(
    SecurityGroupSidKey groupName) throws AppException, InformationalException {
    // A new list is made on each call, so rows from earlier calls never mix into this result.
    final ExtendedGroupSidDetailsList result = new ExtendedGroupSidDetailsList();
    // Reuses the instance behind the callback form, with a StandardReadmultiOperation given
    // result.dtls as the collection to fill; result is returned even when the query matches no
    // rows.
    getNonFunctionSIDsForGroup$da.execute(null, groupName,
      new StandardReadmultiOperation<ExtendedGroupSidDetails>(0,
        result.dtls, false), false);
    // The list holds whatever rows the query put into result.dtls, in the order of the query's
    // ORDER BY.
    return result;
  }

  // ___________________________________________________________________________
  /**
   * SQL string for getFunctionSIDsForGroup
   */
  private static final String getFunctionSIDsForGroup$SQLString = "SELECT   " //$NON-NLS-N$
    + "SecurityIdentifier.sidName  " //$NON-NLS-N$
    + "INTO  :sidName   " //$NON-NLS-N$
    + "FROM SecurityGroupSid, SecurityIdentifier  " //$NON-NLS-N$
    + "WHERE SECURITYGROUPSID.GROUPNAME = :groupName  " //$NON-NLS-N$
    + "AND SecurityIdentifier.sidName = SecurityGroupSID.sidName  " //$NON-NLS-N$
    + "AND SecurityIdentifier.sidType = 'FUNCTION' ;"; //$NON-NLS-N$

  // ___________________________________________________________________________
  /**
   * SQL query.
   */
  private static final DataAccess getFunctionSIDsForGroup$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(OptimizedExtendedGroupSidDetails.class,
        SecurityGroupSidKey.class, DataAccess.kNoArg2Class, "nsmulti",
        "SecurityGroupSid", "getFunctionSIDsForGroup", false,
        getFunctionSIDsForGroup$SQLString));

  // ___________________________________________________________________________
  /**
   * SQL query.
   */
  @Override
  public void getFunctionSIDsForGroup(SecurityGroupSidKey groupName,
    ReadmultiOperation<OptimizedExtendedGroupSidDetails> rmop)
    throws AppException, InformationalException {
    // The SQL keeps only SIDs linked to the key's group whose type equals 'FUNCTION' and puts just
    // sidName into each OptimizedExtendedGroupSidDetails; with no ORDER BY, the query does not fix
    // the row order, unlike the non-function query.
    getFunctionSIDsForGroup$da.execute(null, groupName, rmop, false);
  }

  // ___________________________________________________________________________
  /**
   * SQL query.  Calls execute() on data access instance.
   */
  @Override
  public OptimizedExtendedGroupSidDetailsList getFunctionSIDsForGroup(
    SecurityGroupSidKey groupName) throws AppException, InformationalException {
    // A new list per call keeps results from earlier calls apart.
    final OptimizedExtendedGroupSidDetailsList result = new OptimizedExtendedGroupSidDetailsList();
    // Uses the same instance as the callback form, filling result.dtls through a
    // StandardReadmultiOperation built in the same way as in the other list-returning queries.
    getFunctionSIDsForGroup$da.execute(null, groupName,
      new StandardReadmultiOperation<OptimizedExtendedGroupSidDetails>(0,
        result.dtls, false), false);
    // The caller gets the list even when the group has no function SIDs.
    return result;
  }
  
  // ___________________________________________________________________________
  /**
   * SQL string for getUnlinkedFunctionSIDsForGroup 
   */
  private static final String getUnlinkedFunctionSIDsForGroup$SQLString 
  = "SELECT securitygroupsid.groupname, SECURITYIDENTIFIER.SIDNAME, SIDTYPE"   //$NON-NLS-N$
  + "   INTO :groupName, :sidName, :sidType " //$NON-NLS-N$
  + "   FROM SECURITYGROUPSID, SECURITYIDENTIFIER "  //$NON-NLS-N$
  + "  WHERE "  //$NON-NLS-N$
  + " SECURITYGROUPSID.GROUPNAME = :groupName " //$NON-NLS-N$
  + "  AND SECURITYIDENTIFIER.SIDNAME= SECURITYGROUPSID.SIDNAME "  //$NON-NLS-N$
  + "    AND SIDTYPE= 'FUNCTION' "  //$NON-NLS-N$
  + "  AND ( ( NOT EXISTS ( SELECT SIDNAME FROM SECURITYFIDSID" //$NON-NLS-N$
  + " WHERE SECURITYFIDSID.SIDNAME = " //$NON-NLS-N$
  + "   SECURITYIDENTIFIER.SIDNAME ) ) " //$NON-NLS-N$
  + "   OR EXISTS ( ( SELECT SFS.SIDNAME FROM SECURITYFIDSID SFS " //$NON-NLS-N$
  + "  WHERE SFS.SIDNAME=SECURITYIDENTIFIER.SIDNAME AND NOT EXISTS"  //$NON-NLS-N$
  + " ( SELECT FI.FIDNAME FROM FUNCTIONIDENTIFIER FI " //$NON-NLS-N$
  + " WHERE FI.FIDNAME = SFS.FIDNAME " //$NON-NLS-N$
  + "   ) ) ) );"; //$NON-NLS-N$

  // ___________________________________________________________________________
  /**
   * SQL string for getUnlinkedFunctionSIDsForGroupOptim 
   */
  private static final String getUnlinkedFunctionSIDsForGroupOptim$SQLString 
  = "SELECT SECURITYIDENTIFIER.SIDNAME " //$NON-NLS-N$
  + " INTO :sidName "//$NON-NLS-N$ 
  + " FROM SECURITYGROUPSID, SECURITYIDENTIFIER " //$NON-NLS-N$
  + " WHERE"//$NON-NLS-N$
  + " SECURITYGROUPSID.GROUPNAME = :groupName "  //$NON-NLS-N$
  + " AND SECURITYIDENTIFIER.SIDNAME= SECURITYGROUPSID.SIDNAME "//$NON-NLS-N$ 
  + " AND SIDTYPE= 'FUNCTION' "//$NON-NLS-N$ 
  + " AND ( EXISTS ( ( SELECT SFS.SIDNAME FROM SECURITYFIDSID SFS " //$NON-NLS-N$
  + " WHERE SFS.SIDNAME=SECURITYIDENTIFIER.SIDNAME AND NOT EXISTS"//$NON-NLS-N$
  + " ( SELECT FI.FIDNAME FROM FUNCTIONIDENTIFIER FI"//$NON-NLS-N$ 
  + " WHERE FI.FIDNAME = SFS.FIDNAME "//$NON-NLS-N$
  + " ) ) ) );"; //$NON-NLS-N$

  // ___________________________________________________________________________
  /**
   * SQL query.
   */
  private static final DataAccess getUnlinkedFunctionSIDsForGroup$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(ExtendedGroupSidDetails.class,
        SecurityGroupSidKey.class, DataAccess.kNoArg2Class, "nsmulti",
        "SecurityGroupSid", "getUnlinkedFunctionSIDsForGroup", false,
        getUnlinkedFunctionSIDsForGroup$SQLString));

  // ___________________________________________________________________________
  /**
   * SQL query.
   */
  @Override
  public void getUnlinkedFunctionSIDsForGroup(SecurityGroupSidKey groupName,
    ReadmultiOperation<ExtendedGroupSidDetails> rmop) throws AppException,
    InformationalException {
    // Among the group's 'FUNCTION' SIDs, the SQL keeps those with no SECURITYFIDSID row at all, or
    // with at least one SECURITYFIDSID row whose FIDNAME has no FUNCTIONIDENTIFIER row. For
    // example, SID A with no FID rows is returned; SID B mapped to FID X, which exists, and FID Y,
    // which does not, is returned because of Y; SID C mapped only to X is left out.
    getUnlinkedFunctionSIDsForGroup$da.execute(null, groupName, rmop, false);
  }

  // ___________________________________________________________________________
  /**
   * SQL query.  Calls execute() on data access instance.
   */
  @Override
  public ExtendedGroupSidDetailsList getUnlinkedFunctionSIDsForGroup(
    SecurityGroupSidKey groupName) throws AppException, InformationalException {
    // A fresh list per call means no rows carry over from an earlier call.
    final ExtendedGroupSidDetailsList result = new ExtendedGroupSidDetailsList();
    // Runs the same unlinked-SID query as the callback form, collecting each
    // ExtendedGroupSidDetails row into result.dtls.
    getUnlinkedFunctionSIDsForGroup$da.execute(null, groupName,
      new StandardReadmultiOperation<ExtendedGroupSidDetails>(0,
        result.dtls, false), false);
    // Returned whether or not any unlinked SIDs were found.
    return result;
  }

  // ___________________________________________________________________________
  /**
   * SQL query.
   */
  private static final DataAccess getUnlinkedFunctionSIDsForGroupOptim$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(ExtendedGroupSidDetails.class,
        SecurityGroupSidKey.class, DataAccess.kNoArg2Class, "nsmulti",
        "SecurityGroupSid", "getUnlinkedFunctionSIDsForGroupOptim", false,
        getUnlinkedFunctionSIDsForGroupOptim$SQLString));

  // ___________________________________________________________________________
  /**
   * SQL query.
   */
  @Override
  public void getUnlinkedFunctionSIDsForGroupOptim(SecurityGroupSidKey groupName,
    ReadmultiOperation<ExtendedGroupSidDetails> rmop) throws AppException,
    InformationalException {
    // This SQL keeps only the second branch of the unlinked query: SIDs with no SECURITYFIDSID row
    // are not returned, so with the earlier example B is returned but A and C are not. Only
    // sidName is named in INTO, though the row class is ExtendedGroupSidDetails.
    getUnlinkedFunctionSIDsForGroupOptim$da.execute(null, groupName, rmop, false);
  }

  // ___________________________________________________________________________
  /**
   * SQL query.  Calls execute() on data access instance.
   */
  @Override
  public ExtendedGroupSidDetailsList getUnlinkedFunctionSIDsForGroupOptim(
    SecurityGroupSidKey groupName) throws AppException, InformationalException {
    // A new list per call, so results from earlier calls never mix into this one.
    final ExtendedGroupSidDetailsList result = new ExtendedGroupSidDetailsList();
    // Drives getUnlinkedFunctionSIDsForGroupOptim$da with a StandardReadmultiOperation that fills
    // result.dtls, in the same way as the other list-returning queries.
    getUnlinkedFunctionSIDsForGroupOptim$da.execute(null, groupName,
      new StandardReadmultiOperation<ExtendedGroupSidDetails>(0,
        result.dtls, false), false);
    // Returned whether or not the query matched any rows.
    return result;
  }

}
