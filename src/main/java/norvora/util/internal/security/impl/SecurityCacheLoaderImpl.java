package norvora.util.internal.security.impl;

import norvora.util.administration.fact.SecurityAdminFactory;
import norvora.util.administration.intf.SecurityAdmin;
import norvora.util.administration.struct.SecurityGroupDetails;
import norvora.util.administration.struct.SecurityGroupDetailsList;
import norvora.util.administration.struct.SecurityRoleGroupDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.fact.ExtendedUsersInfoFactory;
import norvora.util.internal.security.fact.SecurityFidSidFactory;
import norvora.util.internal.security.fact.SecurityGroupSidFactory;
import norvora.util.internal.security.fact.SecurityIdentifierFactory;
import norvora.util.internal.security.fact.SecurityRoleFactory;
import norvora.util.internal.security.fact.UsersFactory;
import norvora.util.internal.security.intf.Users;
import norvora.util.internal.security.struct.ExtendedGroupSidDetails;
import norvora.util.internal.security.struct.ExtendedGroupSidDetailsList;
import norvora.util.internal.security.struct.ExtendedSidDetails;
import norvora.util.internal.security.struct.ExtendedSidDetailsList;
import norvora.util.internal.security.struct.ExtendedUsersInfoDtls;
import norvora.util.internal.security.struct.ExtendedUsersInfoDtlsList;
import norvora.util.internal.security.struct.FidSidFunctionIdentifierDtls;
import norvora.util.internal.security.struct.FidSidFunctionIdentifierDtlsList;
import norvora.util.internal.security.struct.OptimizedExtendedGroupSidDetails;
import norvora.util.internal.security.struct.OptimizedExtendedGroupSidDetailsList;
import norvora.util.internal.security.struct.SecurityGroupSidKey;
import norvora.util.internal.security.struct.SecurityIdentifierDtls;
import norvora.util.internal.security.struct.SecurityIdentifierDtlsList;
import norvora.util.internal.security.struct.SecurityRoleDtls;
import norvora.util.internal.security.struct.SecurityRoleDtlsList;
import norvora.util.internal.security.struct.UserAndRoleName;
import norvora.util.internal.security.struct.UserAndRoleNameList;
import norvora.util.internal.security.struct.UsersKey;
import norvora.util.resources.Configuration;
import norvora.util.security.ExtendedUserInfoDetails;
import norvora.util.security.FIDSIDDetails;
import norvora.util.security.SecurityCacheLoader;
import norvora.util.security.SecurityGroupAndSIDDetails;
import norvora.util.security.SecurityRoleSIDDetails;
import norvora.util.security.UserRoleDetails;
import norvora.util.type.NotFoundIndicator;
import norvora.util.type.StringList;

import java.util.ArrayList;

/**
 * Default implementation that performs the queries required to
 * populate the shared SecurityCacheFactory object.
 */
public class SecurityCacheLoaderImpl implements SecurityCacheLoader {

  /**
   * Gets SID and roles details from the database.
   *
   * @throws AppException if a generic exception occurs.
   * @throws InformationalException if an informational exception occurs.
   * @throws DatabaseException if any other exception or problem occurs.
   *
   * @return ArrayList Contains roles and SIDs details.
   */
  public ArrayList<SecurityRoleSIDDetails> joinRoleGroupSid()
    throws AppException,
      InformationalException,
      DatabaseException{
    // Builds one list from three queries, in this order: role/function SID rows, then
    // role/non-function SID rows, then function SIDs not linked to any role.
    norvora.util.internal.security.intf.SecurityRole securityRoleObj =
      SecurityRoleFactory.newInstance();

    ExtendedSidDetailsList extendedFunctionSidDetailsList =
      securityRoleObj.getRolesAndFunctionSIDs();
    ExtendedSidDetailsList extendedNonFunctionSidDetailsList =
      securityRoleObj.getRolesAndNonFunctionSIDs();
    
    ExtendedSidDetailsList extendedNonLinkedFunctionSidDetailsList=
        securityRoleObj.getUnlinkedFunctionSIDs();
    
    // This is the same list object, not a copy, so the appends below also grow the list returned
    // by getRolesAndFunctionSIDs.
    ExtendedSidDetailsList extendedSidDetailsList =
        extendedFunctionSidDetailsList;
    
    // Appends rows by reference, so both lists share the same row objects.
    for (int i=0; i<extendedNonFunctionSidDetailsList.dtls.size(); i++) {
      extendedSidDetailsList.dtls.addRef(extendedNonFunctionSidDetailsList
          .dtls.item(i));
    }
    
    for (int i = 0; i<extendedNonLinkedFunctionSidDetailsList.dtls.size();
        i++) {
      extendedSidDetailsList.dtls.addRef(
          extendedNonLinkedFunctionSidDetailsList.dtls.item(i));
    }
    
    // Taken after both appends, so the size counts all three queries.
    int size = extendedSidDetailsList.dtls.size();
    ArrayList<SecurityRoleSIDDetails>
      list = new ArrayList<SecurityRoleSIDDetails>(size);
    for (int i=0; i<size; i++){
      ExtendedSidDetails extendedSidDetails =
        extendedSidDetailsList.dtls.item(i);
      // Only the SID name, role name and SID type go into the cache entry; order follows the
      // merged list.
      SecurityRoleSIDDetails roleSidDetails =
        new SecurityRoleSIDDetails(extendedSidDetails.sidName,
          extendedSidDetails.roleName, extendedSidDetails.sidType);
      list.add(roleSidDetails);
    }

    return(list);
  }

  /**
   * Gets FID and SID details from the database.
   *
   * @throws AppException if a generic exception occurs.
   * @throws InformationalException if an informational exception occurs.
   * @throws DatabaseException if any other exception or problem occurs.
   *
   * @return ArrayList Contains FID and SID details.
   */
  public ArrayList<FIDSIDDetails> joinFidSidFunctionIdentifier()
    throws AppException,
      InformationalException,
      DatabaseException {

    // Each FID name goes into the cache fully qualified by its project and code packages.
    norvora.util.internal.security.intf.SecurityFidSid securityFidSidObj =
      SecurityFidSidFactory.newInstance();

    FidSidFunctionIdentifierDtlsList fidSidList =
      securityFidSidObj.joinFidSidFunctionIdentifier();
    int size = fidSidList.dtls.size();
    ArrayList<FIDSIDDetails> list = new ArrayList<FIDSIDDetails>(size);

    for (int i=0; i<size; i++) {
      FidSidFunctionIdentifierDtls fidSidDtls =
        fidSidList.dtls.item(i);

      // A package becomes a dotted prefix only when it is non-empty. Project "a", code "b", fid
      // "F" gives "a.b.F"; both empty gives "F"; only code "b" gives "b.F". Both fields must be
      // non-null because length() is called on them.
      String projectPackage = 
        (fidSidDtls.projectPackage.length() ==0) ? "" : fidSidDtls.projectPackage+ "."; //$NON-NLS-1$ //$NON-NLS-2$
      String codePackage = 
        (fidSidDtls.codePackage.length() == 0) ? "" : fidSidDtls.codePackage + "."; //$NON-NLS-1$ //$NON-NLS-2$
 
      // The SID name and enabled flag pass through unchanged; only the FID name is rebuilt.
      FIDSIDDetails fidSidDetails = new FIDSIDDetails(fidSidDtls.sidName,
        projectPackage + codePackage + fidSidDtls.fidName, fidSidDtls.fidEnabled);

      list.add(fidSidDetails);
    }

    return list;
  }

  /**
   * Gets username and role details from the database.
   *
   * @throws AppException if a generic exception occurs.
   * @throws InformationalException if an informational exception occurs.
   * @throws DatabaseException if any other exception or problem occurs.
   *
   * @return ArrayList Contains username & role details.
   */
  public ArrayList<UserRoleDetails> readAllUsers()
    throws AppException,
      InformationalException,
      DatabaseException {

    Users usersObj = UsersFactory.newInstance();
    UserAndRoleNameList usersList = usersObj.readUserAndRoleNames();
    int size = usersList.dtls.size();
    ArrayList<UserRoleDetails> list = new ArrayList<UserRoleDetails>(size);

    // Produces one entry per row from readUserAndRoleNames, in the order the query returns them.
    for (int i=0; i<size; i++) {
      UserAndRoleName usersDtls = usersList.dtls.item(i);
      UserRoleDetails userRoleDetails =
        new UserRoleDetails(usersDtls.userName, usersDtls.roleName);
      list.add(userRoleDetails);
    }

    return list;
  }

  /**
   * Gets SID details based upon the SID Type from the database.
   *
   * @throws AppException if a generic exception occurs.
   * @throws InformationalException if an informational exception occurs.
   * @throws DatabaseException if any other exception or problem occurs.
   *
   * @return StringList Contains SID names.
   */
  public StringList readSIDsByType(String type)
    throws AppException,
      InformationalException,
      DatabaseException {

    norvora.util.internal.security.intf.SecurityIdentifier sidObj =
      SecurityIdentifierFactory.newInstance();

    StringList resultList = new StringList();
    SecurityIdentifierDtlsList list = new SecurityIdentifierDtlsList();
    SecurityIdentifierDtls dtls = new SecurityIdentifierDtls();

    // Reads every SID and filters in memory rather than querying by type.
    list = sidObj.readAllSids();
    int size = list.dtls.size();

    for(int i=0; i<size; i++) {
      dtls = list.dtls.item(i);
      // Exact, case-sensitive match. A type that matches no row gives an empty list, not an
      // exception. A null type matches nothing.
      if (dtls.sidType.equals(type)) {
        resultList.add(dtls.sidName);
      }
    }

    return resultList;
  }

  /**
   * Method to check if user exists on the Users table.
   *
   * @param userName the username.
   *
   * @throws AppException if a generic exception occurs.
   * @throws InformationalException if an informational exception occurs.
   * @throws DatabaseException if any other exception or problem occurs.
   *
   * @return true if user is present in the Users table else false.
   */
  public boolean isUserOnTable(String userName)
    throws AppException,
      InformationalException,
      DatabaseException {

    // Starts as true and turns false only when the read reports not-found.
    boolean isUserOnTable = true;
    Users usersObj = UsersFactory.newInstance();
    UsersKey usersKey = new UsersKey();

    usersKey.userName = userName;
    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    // The NotFoundIndicator form reports a missing user through the indicator instead of throwing,
    // so an unknown name returns false.
    usersObj.readLocale(nfIndicator, usersKey);
    if (nfIndicator.isNotFound()==true) {
      isUserOnTable = false;
    }

    return isUserOnTable;
  }

  /**
   * Gets single/multiple role group details based upon the Role name.
   *
   * @param roleName the role name.
   *
   * @throws AppException if a generic exception occurs.
   * @throws InformationalException if an informational exception occurs.
   *
   * @return StringList Contains role group details.
   */
  public StringList readRoleGroups(String roleName)
    throws AppException,
      InformationalException {

    // Returns only the group names of the role's groups, in the order held in the role details.
    SecurityAdmin secAdminObj = SecurityAdminFactory.newInstance();
    SecurityRoleGroupDetails securityRoleGroupDetails =
      secAdminObj.readSecurityRoleDetails(roleName);

    StringList resultList = new StringList();
    SecurityGroupDetailsList list =
      securityRoleGroupDetails.securityGroupDetailsList;
    SecurityGroupDetails dtls = null;
    int size = list.dtls.size();

    for (int i=0; i<size; i++) {
      dtls = list.dtls.item(i);
      resultList.add(dtls.groupName);
    }

    return resultList;
  }

  /**
   * Gets the group and SID details based upon the Group name from the database.
   *
   * @param groupName the group name.
   *
   * @throws AppException if a generic exception occurs.
   * @throws InformationalException if an informational exception occurs.
   * @throws DatabaseException if any other exception or problem occurs.
   *
   * @return ArrayList Contains group and SID details.
   */
  public ArrayList<SecurityGroupAndSIDDetails> joinGroupSid(String groupName)
    throws AppException,
      InformationalException,
      DatabaseException {

    // Output order is fixed. Optimized function SIDs come first, then non-function SIDs. Unlinked
    // function SIDs follow only when the optimize property is false. Optimized function SIDs are
    // included whatever the property says.
    norvora.util.internal.security.intf.SecurityGroupSid securityGroupSidObj =
      SecurityGroupSidFactory.newInstance();
    SecurityGroupSidKey securityGroupSidKey = new SecurityGroupSidKey();
    securityGroupSidKey.groupName = groupName;

    OptimizedExtendedGroupSidDetailsList opFunctionSIDsList = 
        securityGroupSidObj.getFunctionSIDsForGroup(securityGroupSidKey);
    
    ExtendedGroupSidDetailsList nonFunctionSIDsList =
      securityGroupSidObj.getNonFunctionSIDsForGroup(securityGroupSidKey);

    ExtendedGroupSidDetailsList extendedGroupSidDetailsList =
        new ExtendedGroupSidDetailsList();
    // Copies the non-function rows into a new list, so the list returned by the query is not
    // extended below.
    for (int i=0; i<nonFunctionSIDsList.dtls.size(); i++) {
      extendedGroupSidDetailsList.dtls
          .add(nonFunctionSIDsList.dtls.item(i));
    }
    // Read on every call. When the property is unset the optimized path is used.
    boolean useOptimize = Configuration.getBooleanProperty(
        "norvora.security.cache.optimize.query", true);
    
    //Less optimal way of getting fids from groups splitting nonFunctionSid detail in two classes
    if(!useOptimize){
      ExtendedGroupSidDetailsList nonLinkedFunctionSIDsList = 
          securityGroupSidObj.getUnlinkedFunctionSIDsForGroupOptim(securityGroupSidKey);
      for (int i=0; i<nonLinkedFunctionSIDsList.dtls.size(); i++) {
        // These rows are changed in place and added by reference, so the returned query rows carry
        // the forced type and group name as well.
        ExtendedGroupSidDetails data = nonLinkedFunctionSIDsList.dtls.item(i);
        data.sidType = "FUNCTION"; //sid type is not linked to a fid
        // Set from the argument, so every entry in the result names the requested group.
        data.groupName = groupName;
        extendedGroupSidDetailsList.dtls
        .addRef(data);
      }
    }
    
    int size = extendedGroupSidDetailsList.dtls.size();

    
    int optimizedListSize = opFunctionSIDsList.dtls.size();
    
    // Capacity covers both the optimized rows and the merged rows.
    ArrayList<SecurityGroupAndSIDDetails> list =
      new ArrayList<SecurityGroupAndSIDDetails>(size + optimizedListSize);

    for(int i=0; i<optimizedListSize; i++){
       OptimizedExtendedGroupSidDetails data = opFunctionSIDsList.dtls.get(i);
       SecurityGroupAndSIDDetails groupSIDDetails = 
          new SecurityGroupAndSIDDetails(groupName, data.sidName, "FUNCTION", null, null);
       list.add(groupSIDDetails);
    }
    
    for (int i=0; i<size; i++) {
      ExtendedGroupSidDetails extendedGroupSidDetails =
        extendedGroupSidDetailsList.dtls.item(i);

      // The constructor takes codePackage before projectPackage; keep that order when editing.
      SecurityGroupAndSIDDetails groupSIDDetails =
        new SecurityGroupAndSIDDetails(extendedGroupSidDetails.groupName,
          extendedGroupSidDetails.sidName, extendedGroupSidDetails.sidType,
          extendedGroupSidDetails.codePackage, extendedGroupSidDetails.projectPackage);

      list.add(groupSIDDetails);
    }

    return list;
  }

  /**
   * Gets roles that have no users assigned to them.
   *
   * @throws AppException if a generic exception occurs.
   * @throws InformationalException if an informational exception occurs.
   *
   * @return ArrayList Contains role details.
   */
  @SuppressWarnings("unused")
  public ArrayList<UserRoleDetails> readAllNonUserRoles()
    throws AppException,
      InformationalException {

    norvora.util.internal.security.intf.SecurityRole roleObj =
      SecurityRoleFactory.newInstance();
    // Roles with no users come back from a single query.
    SecurityRoleDtlsList securityRoleDtlsList = roleObj.getNonUsersRoles();
    int size = securityRoleDtlsList.dtls.size();
    ArrayList<UserRoleDetails> list = new ArrayList<UserRoleDetails>(size);

    for (int i=0; i<size; i++) {
      SecurityRoleDtls roleDtls = securityRoleDtlsList.dtls.item(i);
      // Uses the same UserRoleDetails shape as readAllUsers, with the user name left empty.
      UserRoleDetails userRoleDetails =
        new UserRoleDetails("", roleDtls.roleName);
      list.add(userRoleDetails);
    }

    return list;
  }

  /**
   * Gets details from all loginID's on the Extended Users Info table.
   *
   * @throws AppException if a generic exception occurs.
   * @throws InformationalException if an informational exception occurs.
   *
   * @return ArrayList Contains Extended Users Info details.
   */
  public ArrayList<ExtendedUserInfoDetails> readLoginIDsToUsers()
    throws AppException,
      InformationalException {

    norvora.util.internal.security.intf.ExtendedUsersInfo extendedObj =
      ExtendedUsersInfoFactory.newInstance();
    ExtendedUsersInfoDtlsList extendedUsersInfoList =
      new ExtendedUsersInfoDtlsList();
    // The list created above is replaced by the query result.
    extendedUsersInfoList = extendedObj.readAllLoginIDs();
    int size = extendedUsersInfoList.dtls.size();
    ArrayList<ExtendedUserInfoDetails> list =
      new ArrayList<ExtendedUserInfoDetails>(size);

    for (int i=0; i<size; i++) {
      ExtendedUsersInfoDtls loginID =
        extendedUsersInfoList.dtls.item(i);
      // upperLoginID is taken from the stored row, not computed from loginID here.
      ExtendedUserInfoDetails internalData = new ExtendedUserInfoDetails(
        loginID.loginID, loginID.userName, loginID.upperLoginID);
      list.add(internalData);
    }

    return list;
  }

}
