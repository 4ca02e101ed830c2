package norvora.util.internal.security.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.GroupNameWrapperStruct;
import norvora.util.internal.security.struct.RoleNameWrapperStruct;
import norvora.util.internal.security.struct.RoleNameWrapperStructList;
import norvora.util.internal.security.struct.SecurityGroupKey;
import norvora.util.internal.security.struct.SecurityRoleGroupDtls;
import norvora.util.internal.security.struct.SecurityRoleGroupKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Join table between roles(users) and groups.
 */
public abstract class SecurityRoleGroup implements
  norvora.util.internal.security.intf.SecurityRoleGroup {
  
  //___________________________________________________________________________
  private final static DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      SecurityRoleGroupDtls.class,
      SecurityRoleGroupKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "SecurityRoleGroup",
      "read",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.security.SecurityRoleGroup.read",
        false),
      null,
      false));
  
  /**
   * Read an instance of SecurityRoleGroup entity.
   * 
   * @param key key containing id of SecurityRoleGroup entity being read.
   * @param forUpdate true if a forUpdate lock should be taken out on the fetch.
   * 
   * @return SecurityRoleGroupDtls struct that contains key and non key attributes of SecurityRoleGroup
   * 
   * @see NotFoundIndicator
   */
  public SecurityRoleGroupDtls read(SecurityRoleGroupKey key, boolean forUpdate)
    throws AppException, InformationalException
  {
    // No NotFoundIndicator is passed here. Use the nfi overload to check for a missing link row.
    final SecurityRoleGroupDtls result = (SecurityRoleGroupDtls) read$da.execute((NotFoundIndicator) null, key, forUpdate);
    return result;
  }
  /**
   * Standard read.
   * @param nfi state variable of type NotFoundIndicator can be used to determine whether a record was not
   *        found and to avoid throwing an exception for a non existent record.
   * @param key key struct containing key attributes of type SecurityRoleGroupKey.
   * @param forUpdate indicates whether this method was called as a pre-read for a modify.
   * @return struct of type SecurityRoleGroupDtls containing the read instance.
   * @see NotFoundIndicator
   */
  public SecurityRoleGroupDtls read(NotFoundIndicator nfi, SecurityRoleGroupKey key, boolean forUpdate)
    throws AppException, InformationalException
  {
    final SecurityRoleGroupDtls result = (SecurityRoleGroupDtls) read$da.execute(nfi, key, forUpdate);
    return result;
  }
  /**
   * Standard read.
   * @param key key struct containing key attributes of type SecurityRoleGroupKey.
   * @return struct of type SecurityRoleGroupDtls containing the read instance.
   * @see NotFoundIndicator
   */
  public SecurityRoleGroupDtls read(SecurityRoleGroupKey key)
    throws AppException, InformationalException
  {
    // Reads without a forUpdate lock, the same as read(key, false).
    final SecurityRoleGroupDtls result = (SecurityRoleGroupDtls) read$da.execute((NotFoundIndicator) null, key, false);
    return result;
  }
  /**
   * Standard read.
   * @param nfi state variable of type NotFoundIndicator can be used to determine whether a record was not
   *        found and to avoid throwing an exception for a non existent record.
   * @param key key struct containing key attributes of type SecurityRoleGroupKey.
   * @return struct of type SecurityRoleGroupDtls containing the read instance.
   * @see NotFoundIndicator
   */
  public SecurityRoleGroupDtls read(NotFoundIndicator nfi, SecurityRoleGroupKey key)
    throws AppException, InformationalException
  {
    final SecurityRoleGroupDtls result = (SecurityRoleGroupDtls) read$da.execute(nfi, key, false);
    return result;
  }

  //___________________________________________________________________________
  private final static DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      SecurityRoleGroupKey.class,
      DataAccess.kNoArg2Class,
      "remove",
      "SecurityRoleGroup",
      "remove",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.security.SecurityRoleGroup.remove",
        true),
        null,
        false));
  
  /**
   * Remove an instance of SecurityRoleGroup entity.
   * 
   * @param key key containing id of SecurityRoleGroup entity being removed.
   * 
   */
  public void remove(final SecurityRoleGroupKey key)
    throws AppException, InformationalException
  {
    // Unlike SecurityRole.remove, this delete has no pre or post hook around it.
    remove$da.execute((NotFoundIndicator)null, key);
  }

  //___________________________________________________________________________
  protected abstract void preinsert(final SecurityRoleGroupDtls dtls)
    throws AppException, InformationalException;
    
  //___________________________________________________________________________
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      SecurityRoleGroupDtls.class,
      DataAccess.kNoArg2Class,
      "insert",
      "SecurityRoleGroup",
      "insert",
      Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.security.SecurityRoleGroup.insert",
        true),
        null,
        false,
        true));
  
  /**
   * Insert an instance of SecurityRoleGroup entity.
   * 
   * @param dtls struct containing detail and key attributes that SecurityRoleGroup entity
   *  is being inserted with.
   */
  public void insert(final SecurityRoleGroupDtls dtls)
    throws AppException, InformationalException
  {
    // preinsert runs first, so a subclass can check dtls before the row is written. If preinsert
    // throws, nothing is inserted.
    preinsert(dtls);
    insert$da.execute((NotFoundIndicator)null, dtls);
  }

    //___________________________________________________________________________
    private static final DataAccess removeRole$da = DataAccessFactory.newInstance(
        new DatabaseMetaData(
            DataAccess.kNoResultClass,
            RoleNameWrapperStruct.class,
            DataAccess.kNoArg2Class,
            "nsremove",
            "SecurityRoleGroup",
            "removeRole",
            Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.util.internal.security.SecurityRoleGroup.removeRole",
                true),
            null,
            false));
    
    /** 
    * Remove all group relationships for a given role  
    * 
    * @param userRole - struct containing the role name
    * @throws AppException, InformationalException
    */
    public void removeRole(
      final RoleNameWrapperStruct userRole)
      throws AppException, InformationalException
    {
      // Deletes every SecurityRoleGroup row with this role name across all groups, rather than one
      // row by key. Only this join table is touched; the SecurityRole row itself stays.
      removeRole$da.execute((NotFoundIndicator)null, 
        userRole);
    }

    //___________________________________________________________________________
    private final static DataAccess removeGroupName$da = DataAccessFactory.newInstance(
        new DatabaseMetaData(
            DataAccess.kNoResultClass,
            GroupNameWrapperStruct.class,
            DataAccess.kNoArg2Class,
            "nsremove",
            "SecurityRoleGroup",
            "removeGroupName",
            Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.util.internal.security.SecurityRoleGroup.removeGroupName",
                true),
            null,
            false));
    
    /** 
    * Remove all role relationships for a given group name   
    * 
    * @param groupName - struct containing the group name
    * @throws AppException, InformationalException
    */
    public void removeGroupName(
      final GroupNameWrapperStruct groupName)
      throws AppException, InformationalException
    {
      // Deletes every row for the group name, detaching all of its roles at once. No existence
      // check is made here before the delete.
      removeGroupName$da.execute((NotFoundIndicator)null, groupName);
    }

    //___________________________________________________________________________
    private final static DataAccess readRolesInGroup$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          RoleNameWrapperStruct.class,
          SecurityRoleGroupKey.class,
          DataAccess.kNoArg2Class,
          "nsreadmulti",
          "SecurityRoleGroup",
          "readRolesInGroup",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.security.SecurityRoleGroup.readRolesInGroup",
              false),
      "roleName, groupName",
      DataAccess.kNoWhereClause));
    
    /** 
    * Read all roles belonging to a group.
    * 
    * @param roleGroupKey - SecurityRoleGroupKey containing the group name
    * @param rmop - Operation class which handles readmulti results
    */
    public void readRolesInGroup(
        SecurityRoleGroupKey roleGroupKey,
        ReadmultiOperation<RoleNameWrapperStruct> rmop)
        throws AppException, InformationalException
    {
      // The key type is SecurityRoleGroupKey, yet only role names come back. Each matching row is
      // handed to rmop.
      readRolesInGroup$da.execute((NotFoundIndicator)null, roleGroupKey, rmop, false);
    }
    
    /** 
    * Read all roles belonging to a group.
    * 
    * @param roleGroupKey - SecurityRoleGroupKey containing the group name
    * 
    * @return a list containing roles that belong to group
    */
    public RoleNameWrapperStructList readRolesInGroup(
      SecurityRoleGroupKey roleGroupKey)
      throws AppException, InformationalException
    {
      // Rows are collected into result.dtls. A group with no roles gives an empty list, never
      // null.
      final RoleNameWrapperStructList result = new RoleNameWrapperStructList();
      readRolesInGroup$da.execute(
        (NotFoundIndicator)null, roleGroupKey,
        new StandardReadmultiOperation<RoleNameWrapperStruct>(0, result.dtls, false), false);
      return result;
    }

    //___________________________________________________________________________
    private final static DataAccess modifyGroup$da = DataAccessFactory.newInstance(
        new DatabaseMetaData(
            DataAccess.kNoResultClass,
            SecurityGroupKey.class,
            GroupNameWrapperStruct.class,
            "nsmodify",
            "SecurityRoleGroup",
            "modifyGroup",
            Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.util.internal.security.SecurityRoleGroup.modifyGroup",
                true),
            null,
            false,
            true));
    
    /** 
     * Update all instances of a group name.
     * 
     * @param groupName - key containing the old group name
     * @param groupNameDtls - struct containing the new group name
     * @throws AppException, InformationalException
     */
    public void modifyGroup(SecurityGroupKey groupName, GroupNameWrapperStruct groupNameDtls)
      throws AppException, InformationalException
    {
      // groupName holds the current name and groupNameDtls the replacement. Every row carrying the
      // old name is rewritten, so all role links follow the group to its new name.
      modifyGroup$da.execute((NotFoundIndicator)null, groupName, groupNameDtls);
    }

    //___________________________________________________________________________
    private final static DataAccess modifyAllOccurrencesOfARoleName$da = DataAccessFactory.newInstance(
        new DatabaseMetaData(
            DataAccess.kNoResultClass,
            RoleNameWrapperStruct.class,
            RoleNameWrapperStruct.class,
            "nsmodify",
            "SecurityRoleGroup",
            "modifyAllOccurrencesOfARoleName",
            Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.util.internal.security.SecurityRoleGroup.modifyAllOccurrencesOfARoleName",
                true),
            null,
            false,
            true));
    
    /** 
    * Change ALL occurrences of a role name to a new one.
    * 
    * @param oldRoleID - old role name that needs to be updated
    * @param newRoleID - new role name
    * @throws AppException, InformationalException
    */
    public void modifyAllOccurrencesOfARoleName(
        RoleNameWrapperStruct oldRoleID,
        RoleNameWrapperStruct newRoleID)
        throws AppException, InformationalException
    {
      // Renames a role in every group link at once. For role R in groups G1 and G2, passing old R
      // and new S leaves S in both groups. Argument order matters: swapping the two renames in the
      // opposite direction.
      modifyAllOccurrencesOfARoleName$da.execute(
          (NotFoundIndicator)null, oldRoleID, newRoleID);
    }
  }
