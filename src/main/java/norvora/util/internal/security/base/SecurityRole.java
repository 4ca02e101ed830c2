package norvora.util.internal.security.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.ExtendedSidDetails;
import norvora.util.internal.security.struct.ExtendedSidDetailsList;
import norvora.util.internal.security.struct.GroupNameWrapperStruct;
import norvora.util.internal.security.struct.RoleNameWrapperStruct;
import norvora.util.internal.security.struct.RoleNameWrapperStructList;
import norvora.util.internal.security.struct.SecurityRoleDtls;
import norvora.util.internal.security.struct.SecurityRoleDtlsList;
import norvora.util.internal.security.struct.SecurityRoleKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Data access base class for the SecurityRole entity.
 */
public abstract class SecurityRole implements
  norvora.util.internal.security.intf.SecurityRole {
  
  //___________________________________________________________________________
  private final static DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      SecurityRoleDtls.class,
      SecurityRoleKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "SecurityRole",
      "read",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.security.SecurityRole.read",
        false),
      null,
      false));
  
  /**
   * Read an instance of SecurityRole entity.
   * 
   * @param key key containing id of SecurityRole entity being read.
   * @param forUpdate true if a forUpdate lock should be taken out on the fetch.
   * 
   * @return SecurityRoleDtls struct that contains key and non key attributes of SecurityRole
   * 
   * @see NotFoundIndicator
   */
  public SecurityRoleDtls read(SecurityRoleKey key, boolean forUpdate)
    throws AppException, InformationalException
  {
    // No NotFoundIndicator is passed, so a caller of this overload cannot learn of a missing row
    // through one. Use the nfi overload for that.
    final SecurityRoleDtls result = (SecurityRoleDtls) read$da.execute((NotFoundIndicator) null, key, forUpdate);
    return result;
  }
  /**
   * Standard read.
   * @param nfi state variable of type NotFoundIndicator can be used to determine whether a record was not
   *        found and to avoid throwing an exception for a non existent record.
   * @param key key struct containing key attributes of type SecurityRoleKey.
   * @param forUpdate indicates whether this method was called as a pre-read for a modify.
   * @return struct of type SecurityRoleDtls containing the read instance.
   * @see NotFoundIndicator
   */
  public SecurityRoleDtls read(NotFoundIndicator nfi, SecurityRoleKey key, boolean forUpdate)
    throws AppException, InformationalException
  {
    final SecurityRoleDtls result = (SecurityRoleDtls) read$da.execute(nfi, key, forUpdate);
    return result;
  }
  /**
   * Standard read.
   * @param key key struct containing key attributes of type SecurityRoleKey.
   * @return struct of type SecurityRoleDtls containing the read instance.
   * @see NotFoundIndicator
   */
  public SecurityRoleDtls read(SecurityRoleKey key)
    throws AppException, InformationalException
  {
    // Reads without a forUpdate lock, the same as read(key, false).
    final SecurityRoleDtls result = (SecurityRoleDtls) read$da.execute((NotFoundIndicator) null, key, false);
    return result;
  }
  /**
   * Standard read.
   * @param nfi state variable of type NotFoundIndicator can be used to determine whether a record was not
   *        found and to avoid throwing an exception for a non existent record.
   * @param key key struct containing key attributes of type SecurityRoleKey.
   * @return struct of type SecurityRoleDtls containing the read instance.
   * @see NotFoundIndicator
   */
  public SecurityRoleDtls read(NotFoundIndicator nfi, SecurityRoleKey key)
    throws AppException, InformationalException
  {
    final SecurityRoleDtls result = (SecurityRoleDtls) read$da.execute(nfi, key, false);
    return result;
  }
               
  //___________________________________________________________________________
  protected abstract void postremove(final SecurityRoleKey key)
    throws AppException, InformationalException;
  protected abstract void preremove(final SecurityRoleKey key)
    throws AppException, InformationalException;

  //___________________________________________________________________________
  private final static DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      SecurityRoleKey.class,
      DataAccess.kNoArg2Class,
      "remove",
      "SecurityRole",
      "remove",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.security.SecurityRole.remove",
        true),
      null,
      false));
  
  /**
   * Remove an instance of SecurityRole entity.
   * 
   * @param key key containing id of SecurityRole entity being removed.
   * 
   */
  public void remove(final SecurityRoleKey key)
    throws AppException, InformationalException
  {
    // preremove runs before the row is deleted, and postremove runs only after the delete returns.
    // If preremove or the delete throws, postremove is never called. Reordering these calls would
    // let preremove see a row already gone, or postremove see one that still exists.
    preremove(key);
    remove$da.execute((NotFoundIndicator)null, key);
    postremove(key);
  }

  //___________________________________________________________________________
  private final static DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      SecurityRoleDtls.class,
      SecurityRoleKey.class,
      SecurityRoleDtls.class,
      "modify",
      "SecurityRole",
      "modify",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.security.SecurityRole.modify",
        true),
      null,
      true,
      true));
  
  /**
   * Modify an instance of SecurityRole entity.
   * 
   * @param key key containing old id of SecurityRole entity being modified.
   * @param dtls struct containing detail and optionally key attributes that SecurityRole entity
   *  is being modified with. If the struct contains a key attribute  the id of the entity being
   *  updated is changed.
   */
  public void modify(final SecurityRoleKey key, 
        final SecurityRoleDtls dtls)
    throws AppException, InformationalException
  {
    // The key names the row as it is now, and dtls carries the new values. A key attribute in dtls
    // changes the row's id, so key and dtls may legitimately differ.
    modify$da.execute((NotFoundIndicator)null, key, dtls);
  }

  //___________________________________________________________________________
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      SecurityRoleDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "SecurityRole",
      "insert",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.security.SecurityRole.insert",
        true),
      null,
      true,
      true));
  
  /**
   * Insert an instance of SecurityRole entity.
   * 
   * @param dtls struct containing detail and key attributes that SecurityRole entity
   *  is being inserted with.
   */
  public void insert(final SecurityRoleDtls dtls)
    throws AppException, InformationalException
  {
    insert$da.execute((NotFoundIndicator)null, dtls);
  }

  //___________________________________________________________________________
  private final static DataAccess readAllRoles$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      SecurityRoleDtls.class,
      DataAccess.kNoArg1Class,
      DataAccess.kNoArg2Class,
      "nkreadmulti",
      "SecurityRole",
      "readAllRoles",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.security.SecurityRole.readAllRoles",
        false),
      "roleName",
      DataAccess.kNoWhereClause));
  
  /**
   * Returns every role that has no SecurityRoleGroup row for the given group, sorted by roleName.
   * Membership in other groups does not matter. For roles A, B and C with only B linked to group
   * G, asking for G yields A and C. A group name with no rows matches nothing in the subquery, so
   * every role comes back.
   */
  private final static String readRolesNotInGroup$SQLString = "select roleName into :roleName from SecurityRole where not exists ( select roleName from SecurityRoleGroup where SecurityRoleGroup.groupName = :groupName AND SecurityRole.roleName = SecurityRoleGroup.roleName) order by roleName";
  /** 
  * Read all instances of SecurityRole entity.
  * 
  * @param rmop - Operation class which handles readmulti results
  */
  public void readAllRoles(ReadmultiOperation<SecurityRoleDtls> rmop
      )
    throws AppException, InformationalException
  {
    // No key is needed here; every SecurityRole row is handed to rmop.
    readAllRoles$da.execute((NotFoundIndicator)null, null, rmop, false);
  }
  
  /** 
  * Read all instances of SecurityRole entity.
  * @return a list containing all the read instances.
  */
  public SecurityRoleDtlsList readAllRoles()
    throws AppException, InformationalException
  {
    final SecurityRoleDtlsList result = new SecurityRoleDtlsList();
    // Rows are collected into result.dtls. A table with no rows gives an empty list, never null.
    readAllRoles$da.execute(
    (NotFoundIndicator)null, null,
    new StandardReadmultiOperation<SecurityRoleDtls>(0, result.dtls, false),
    
    false);
    return result;
  }

  //___________________________________________________________________________
  private static final DataAccess readRolesNotInGroup$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      RoleNameWrapperStruct.class,
      GroupNameWrapperStruct.class,
      DataAccess.kNoArg2Class,
      "nsmulti",
      "SecurityRole",
      "readRolesNotInGroup",
      false,
      readRolesNotInGroup$SQLString));
  
  /** 
  * Read all roles not belonging to a specific group name.
  * 
  * @param groupName - Struct containing group name to look up roles not 
  *   in that group
  * @param rmop - Operation class which handles readmulti results
  */
  public void readRolesNotInGroup(
    GroupNameWrapperStruct groupName,
    ReadmultiOperation<RoleNameWrapperStruct> rmop
      )
    throws AppException, InformationalException
  {
    // groupName supplies :groupName in the query. rmop receives one RoleNameWrapperStruct per
    // matching role, in roleName order.
    readRolesNotInGroup$da.execute((NotFoundIndicator)null, groupName, rmop, false);
  }
  /** 
  * Read all roles not belonging to a specific group.
  * @return a list with the roles
  */
  public RoleNameWrapperStructList readRolesNotInGroup(
      GroupNameWrapperStruct groupName)
    throws AppException, InformationalException
  {
    final RoleNameWrapperStructList result = new RoleNameWrapperStructList();
    readRolesNotInGroup$da.execute(
            (NotFoundIndicator)null, groupName, 
            new StandardReadmultiOperation<RoleNameWrapperStruct>(
              0, result.dtls, false), false);
    return result;
  }
  //___________________________________________________________________________
  private final static String getRolesAndFunctionSIDs$SQLString = "SELECT roleName, SecurityIdentifier.sidName, sidType, FunctionIdentifier.projectPackage, FunctionIdentifier.codePackage  INTO  :roleName,  :sidName, :sidType, :projectPackage, :codePackage  FROM SecurityRoleGroup, SecurityGroupSid, SecurityIdentifier, SecurityFidSid, FunctionIdentifier  WHERE SecurityRoleGroup.groupName =  SecurityGroupSid.groupName    AND SecurityIdentifier.sidName = SecurityGroupSID.sidName    AND SecurityIdentifier.sidType = 'FUNCTION'    AND SecurityFidSid.sidName = SecurityIdentifier.sidName    AND FunctionIdentifier.fidName = SecurityFidSid.fidName  ORDER BY roleName, SecurityIdentifier.sidName;";

  /**
   * The query uses only inner joins. A function SID with no SecurityFidSid row, or whose fidName
   * has no FunctionIdentifier row, is left out; getUnlinkedFunctionSIDs reports those. There is no
   * DISTINCT, so a role reaching the same SID through two groups, or a SID mapped to two
   * functions, gives one row per path. Rows are sorted by roleName, then sidName.
   */
  private static final DataAccess getRolesAndFunctionSIDs$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          ExtendedSidDetails.class,
          DataAccess.kNoArg1Class,
          DataAccess.kNoArg2Class,
          "nsmulti",
          "SecurityRole",
          "getRolesAndFunctionSIDs",
          false,
          getRolesAndFunctionSIDs$SQLString));
  
  /**
   * Get all role-SID associations for role-function SIDs
   * 
   * @param rmop
   * @throws AppException, InformationalException
   */
  public void getRolesAndFunctionSIDs(
      ReadmultiOperation<ExtendedSidDetails> rmop) 
      throws AppException, InformationalException {
    getRolesAndFunctionSIDs$da.execute(
        (NotFoundIndicator)null, null, rmop, false);
  }
  
  /**
   * Get all role-SID associations for role-function SIDs
   * @return A list of SIDs
   * @throws AppException, InformationalException
   */
  public ExtendedSidDetailsList getRolesAndFunctionSIDs() 
      throws AppException, InformationalException {
    // Rows land in result.dtls in the query's roleName, sidName order. A store with no matching
    // links gives an empty list, never null.
    ExtendedSidDetailsList result = new ExtendedSidDetailsList();
    getRolesAndFunctionSIDs$da.execute(
        (NotFoundIndicator)null, null, 
        new StandardReadmultiOperation<ExtendedSidDetails>(0, result.dtls, false), false);
    return result;
  }

  //___________________________________________________________________________
  private final static String getRolesAndNonFunctionSIDs$SQLString = " SELECT roleName, SecurityIdentifier.sidName, sidType INTO  :roleName,  :sidName, :sidType FROM SecurityRoleGroup, SecurityGroupSid, SecurityIdentifier WHERE SecurityRoleGroup.groupName =  SecurityGroupSid.groupName   AND SecurityIdentifier.sidName = SecurityGroupSID.sidName   AND SecurityIdentifier.sidType <> 'FUNCTION' ORDER BY roleName, SecurityIdentifier.sidName;";

  /**
   * The query selects SIDs whose sidType differs from 'FUNCTION' and does not select the
   * projectPackage and codePackage columns. Under SQL comparison rules, a row whose sidType is
   * NULL matches neither this query nor the function query. Rows are sorted by roleName, then
   * sidName.
   */
  private final static DataAccess getRolesAndNonFunctionSIDs$da = 
      DataAccessFactory.newInstance(
          new DatabaseMetaData(
            ExtendedSidDetails.class,
            DataAccess.kNoArg1Class,
            DataAccess.kNoArg2Class,
            "nsmulti",
            "SecurityRole",
            "getRolesAndNonFunctionSIDs",
            false, 
            getRolesAndNonFunctionSIDs$SQLString));

  /**
   * Get all role-SID associations for role-non-function SIDs
   * 
   * @param rmop
   * @throws AppException, InformationalException
   */
  public void getRolesAndNonFunctionSIDs(
      ReadmultiOperation<ExtendedSidDetails> rmop) 
      throws AppException, InformationalException {
    getRolesAndNonFunctionSIDs$da.execute(
        (NotFoundIndicator)null, null, rmop, false);
  }
  
  /**
   * Get all role-SID associations for role-non-function SIDs
   * @return A list containing the role-SID associations
   * @throws AppException, InformationalException
   */
  public ExtendedSidDetailsList getRolesAndNonFunctionSIDs() 
      throws AppException, InformationalException {
    ExtendedSidDetailsList result = new ExtendedSidDetailsList();
    getRolesAndNonFunctionSIDs$da.execute(
        (NotFoundIndicator)null, null, 
        new StandardReadmultiOperation<ExtendedSidDetails>(0, result.dtls, false), false);
    return result;
  }

  //___________________________________________________________________________
  private final static String getUnlinkedFunctionSIDs$SQLString = "  SELECT ROLENAME, SECURITYIDENTIFIER.SIDNAME, SIDTYPE  INTO :roleName, :sidName, :sidType FROM SECURITYROLEGROUP, SECURITYGROUPSID, SECURITYIDENTIFIER  WHERE SECURITYROLEGROUP.GROUPNAME= SECURITYGROUPSID.GROUPNAME  AND SECURITYIDENTIFIER.SIDNAME= SECURITYGROUPSID.SIDNAME  AND SIDTYPE= 'FUNCTION' AND ( ( NOT EXISTS (  SELECT SIDNAME FROM SECURITYFIDSID  WHERE SECURITYFIDSID.SIDNAME = SECURITYIDENTIFIER.SIDNAME ) )  OR EXISTS (SELECT SFS.SIDNAME FROM SECURITYFIDSID SFS  WHERE SFS.SIDNAME = SECURITYIDENTIFIER.SIDNAME  AND NOT EXISTS (  SELECT FI.FIDNAME  FROM FUNCTIONIDENTIFIER FI  WHERE FI.FIDNAME = SFS.FIDNAME ) ) )  ";

  /**
   * A function SID is returned when it has no SecurityFidSid row at all, or when at least one of
   * its SecurityFidSid rows names a fidName missing from FunctionIdentifier. A SID with one
   * resolvable and one dangling function therefore shows up here and also in
   * getRolesAndFunctionSIDs. The query has no ORDER BY, so row order is not fixed. A role linked
   * to the SID through several groups repeats.
   */
  private final static DataAccess getUnlinkedFunctionSIDs$da = 
      DataAccessFactory.newInstance(
          new DatabaseMetaData(
            ExtendedSidDetails.class,
            DataAccess.kNoArg1Class,
            DataAccess.kNoArg2Class,
            "nsmulti",
            "SecurityRole",
            "getUnlinkedFunctionSIDs",
            false,
            getUnlinkedFunctionSIDs$SQLString));

  
  /**
   * Get all role-SID associations for role function SIDs that are
   * not linked to an existing function.
   * 
   * @param rmop
   * @throws AppException, InformationalException
   */
  public void getUnlinkedFunctionSIDs(ReadmultiOperation<ExtendedSidDetails> rmop) throws AppException, InformationalException {
    getUnlinkedFunctionSIDs$da.execute(
        (NotFoundIndicator)null, null, rmop, false);
  }

  /**
   * Get all role-SID associations for role function SIDs that are
   * not linked to an existing function.
   * 
   * @return a list of role-SID associations
   * @throws AppException, InformationalException
   */
  public ExtendedSidDetailsList getUnlinkedFunctionSIDs() throws AppException, InformationalException {
    final ExtendedSidDetailsList result = new ExtendedSidDetailsList();
    getUnlinkedFunctionSIDs$da.execute(
        (NotFoundIndicator)null, null, 
        new StandardReadmultiOperation<ExtendedSidDetails>(0, result.dtls, false) , false);
    return result;
  }
  
  //___________________________________________________________________________
  private final static String getNonUsersRoles$SQLString = "SELECT ROLENAME INTO :roleName FROM SECURITYROLE WHERE ROLENAME NOT IN (SELECT ROLENAME FROM USERS);";

  /**
   * Returns roles whose name never appears in USERS.ROLENAME, and only roleName is selected into
   * each SecurityRoleDtls. Under SQL NOT IN rules, a single NULL ROLENAME in USERS makes the
   * condition unknown for every role, and the result is then empty.
   */
  private final static DataAccess getNonUsersRoles$da = 
      DataAccessFactory.newInstance(new DatabaseMetaData(
          SecurityRoleDtls.class, 
          DataAccess.kNoArg1Class,
          DataAccess.kNoArg2Class,
          "nsmulti", 
          "SecurityRole",
          "getNonUsersRoles", 
          false, 
          getNonUsersRoles$SQLString));
  
  /**
   * Read SecurityRole entities without a user.
   * 
   * @param rmop
   * @throws AppException, InformationalException
   */
  public void getNonUsersRoles(ReadmultiOperation<SecurityRoleDtls> rmop) throws AppException, InformationalException {
    getNonUsersRoles$da.execute(
        (NotFoundIndicator)null, null, rmop, false);
  }

  /**
   * Read SecurityRole entities without a user.
   * 
   * @return a list containing SecurityRole
   * @throws AppException, InformationalException
   */
  public SecurityRoleDtlsList getNonUsersRoles() throws AppException, InformationalException {
    final SecurityRoleDtlsList result = new SecurityRoleDtlsList();
    getNonUsersRoles$da.execute(
        (NotFoundIndicator)null, null, 
        new StandardReadmultiOperation<SecurityRoleDtls>(0, result.dtls, false), false);
    return result;
  }
}
