package norvora.util.security;

import java.util.ArrayList;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.StringList;

/**
 * Reads what the security cache ({@link NorvoraSecurity}) holds from the
 * security tables. Each method returns a new list, in the order read.
 */
public interface SecurityCacheLoader {

  /**
   * @return every SID each role holds through its groups, with the SID's
   * type.
   */
  ArrayList<SecurityRoleSIDDetails> joinRoleGroupSid()
    throws AppException, InformationalException;

  /**
   * @return every FID linked to a SID, qualified by its packages.
   */
  ArrayList<FIDSIDDetails> joinFidSidFunctionIdentifier()
    throws AppException, InformationalException;

  /**
   * @return every user of the Users table with the user's role.
   */
  ArrayList<UserRoleDetails> readAllUsers()
    throws AppException, InformationalException;

  /**
   * @param type a SID type.
   * @return the SIDs of that type.
   */
  StringList readSIDsByType(String type)
    throws AppException, InformationalException;

  /**
   * @param userName a user name.
   * @return whether the Users table holds the user.
   */
  boolean isUserOnTable(String userName)
    throws AppException, InformationalException;

  /**
   * @param roleName a role.
   * @return the names of the role's groups.
   */
  StringList readRoleGroups(String roleName)
    throws AppException, InformationalException;

  /**
   * @param groupName a group.
   * @return the SIDs the group holds.
   */
  ArrayList<SecurityGroupAndSIDDetails> joinGroupSid(String groupName)
    throws AppException, InformationalException;

  /**
   * @return the roles no user holds, each with an empty user name.
   */
  ArrayList<UserRoleDetails> readAllNonUserRoles()
    throws AppException, InformationalException;

  /**
   * @return every alternate login ID with its user.
   */
  ArrayList<ExtendedUserInfoDetails> readLoginIDsToUsers()
    throws AppException, InformationalException;
}
