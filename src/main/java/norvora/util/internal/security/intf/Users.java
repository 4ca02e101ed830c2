package norvora.util.internal.security.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.LoginIDStruct;
import norvora.util.internal.security.struct.LongWrapperStruct;
import norvora.util.internal.security.struct.RoleNameWrapperStruct;
import norvora.util.internal.security.struct.UserAndRoleName;
import norvora.util.internal.security.struct.UserAndRoleNameList;
import norvora.util.internal.security.struct.UserDetails;
import norvora.util.internal.security.struct.UserLocale;
import norvora.util.internal.security.struct.UsersDtls;
import norvora.util.internal.security.struct.UsersDtlsList;
import norvora.util.internal.security.struct.UsersKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This interface allows the reading and manipulating of accounts.
 * 
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface Users {

  /**
   * Removes an account.
   * 
   * @param usersKey
   *          key of account to be removed {@linkplain UsersKey}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void remove(final UsersKey usersKey) throws AppException,
    InformationalException;

  /**
   * Modifies an account.
   * 
   * @param usersKey
   *          key of account to be modified {@linkplain UsersKey}
   * @param modifyDetails
   *          details to be changed {@linkplain UsersDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void modify(final UsersKey usersKey, final UsersDtls modifyDetails)
    throws AppException, InformationalException;

  /**
   * Reads the details of an account.
   * 
   * @param usersKey
   *          key of account to read {@linkplain UsersKey}
   * 
   * @return the account details {@linkplain UsersDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.UsersDtls read(
    final UsersKey usersKey) throws AppException, InformationalException;

  /**
   * Reads the details of an account.
   * 
   * @param usersKey
   *          key of account to read {@linkplain UsersKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return the account details {@linkplain UsersDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.UsersDtls read(
    final UsersKey usersKey, final boolean lock) throws AppException,
    InformationalException;

  /**
   * Reads the details of an account.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param usersKey
   *          key of account to read {@linkplain UsersKey}
   * 
   * @return the account details {@linkplain UsersDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.UsersDtls read(
    final NotFoundIndicator notFoundIndicator, final UsersKey usersKey)
    throws AppException, InformationalException;

  /**
   * Reads the details of an account.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param usersKey
   *          key of account to read {@linkplain UsersKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return the account details {@linkplain UsersDtls}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.UsersDtls read(
    final NotFoundIndicator notFoundIndicator, final UsersKey usersKey,
    final boolean lock) throws AppException, InformationalException;

  /**
   * Retrieves all user accounts.
   * 
   * @return list of all accounts {@linkplain UsersDtlsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.UsersDtlsList readAllUsers()
    throws AppException, InformationalException;

  /**
   * Retrieves all user accounts.
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readAllUsers(
    ReadmultiOperation<UsersDtls> readmultiOperation) throws AppException,
    InformationalException;

  /**
   * Retrieves all accounts who use the specified role.
   * 
   * @param roleName
   *          name of the role used by accounts {@linkplain RoleNameWrapperStruct}
   * 
   * @return list of accounts details {@linkplain UsersDtlsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.UsersDtlsList readUsersByRole(
    final RoleNameWrapperStruct roleName) throws AppException,
    InformationalException;

  /**
   * Retrieves all accounts who use the specified role.
   * 
   * @param roleName
   *          name of the role used by accounts {@linkplain RoleNameWrapperStruct}
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readUsersByRole(
    final RoleNameWrapperStruct roleName,
    ReadmultiOperation<UsersDtls> readmultiOperation) throws AppException,
    InformationalException;

  /**
   * Retrieves the number of accounts using the specified role.
   * 
   * @param roleName
   *          name of the role in use {@linkplain RoleNameWrapperStruct}
   * 
   * @return count of the number of accounts in use {@linkplain LongWrapperStruct}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public LongWrapperStruct countOccurrencesOfRole(
    final RoleNameWrapperStruct roleName) throws AppException,
    InformationalException;

  /**
   * Modifies all accounts that use the specified role. Changes the role to
   * a new role name.
   * 
   * @param oldRoleName
   *          name to replace {@linkplain RoleNameWrapperStruct}
   * @param newRoleName
   *          name which will be used in place of the old one
   *          {@linkplain RoleNameWrapperStruct}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void modifyAllOccurrencesOfARoleName(
    final RoleNameWrapperStruct oldRoleName,
    final RoleNameWrapperStruct newRoleName) throws AppException,
    InformationalException;

  /**
   * Retrieves all accounts and their associated roles..
   * 
   * @return list of accounts and role details {@linkplain UserAndRoleNameList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public UserAndRoleNameList readUserAndRoleNames() throws AppException,
    InformationalException;

  /**
   * Retrieves all accounts and their associated roles..
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readUserAndRoleNames(
    ReadmultiOperation<UserAndRoleName> readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Retrieves the locale of an account.
   * 
   * @param usersKey
   *          the key of the account to read {@linkplain UsersKey}
   * 
   * @return the user locale {@linkplain UserLocale}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.UserLocale readLocale(
    final UsersKey usersKey) throws AppException, InformationalException;

  /**
   * Retrieves the locale of an account.
   * 
   * @param usersKey
   *          the key of the account to read {@linkplain UsersKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return the user locale {@linkplain UserLocale}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.UserLocale readLocale(
    final UsersKey usersKey, final boolean lock) throws AppException,
    InformationalException;

  /**
   * Retrieves the locale of an account.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param usersKey
   *          the key of the account to read {@linkplain UsersKey}
   * 
   * @return the user locale {@linkplain UserLocale}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.UserLocale readLocale(
    final NotFoundIndicator notFoundIndicator, final UsersKey usersKey)
    throws AppException, InformationalException;

  /**
   * Retrieves the locale of an account.
   * 
   * @param notFoundIndicator
   *          indicator if read record not found
   * @param usersKey
   *          the key of the account to read {@linkplain UsersKey}
   * @param lock
   *          lock indicator for the read
   * 
   * @return the user locale {@linkplain UserLocale}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.UserLocale readLocale(
    final NotFoundIndicator notFoundIndicator, final UsersKey usersKey,
    final boolean lock) throws AppException, InformationalException;

  /**
   * Retrieves all accounts that contain the specified string.
   * 
   * @param key
   *          key with data to be used on search {@linkplain UsersKey}
   * 
   * @return list of accounts details {@linkplain UsersDtlsList}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.UsersDtlsList readCaseInsensitiveUser(
    final UsersKey key) throws AppException, InformationalException;

  /**
   * Retrieves all accounts that contain the specified string.
   * 
   * @param key
   *          key with data to be used on search {@linkplain UsersKey}
   * 
   * @param readmultiOperation
   *          used to call back method
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public void readCaseInsensitiveUser(final UsersKey key,
    ReadmultiOperation<UsersDtls> readmultiOperation) throws AppException,
    InformationalException;

  /**
   * Retrieves the details of an account using the user's login id.
   * 
   * @param loginIDStruct
   *          account login id associated with user {@linkplain LoginIDStruct}
   * 
   * @return details of user account {@linkplain UserDetails}
   * 
   * @throws AppException
   *           Generic Exception Signature.
   * @throws InformationalException
   *           Generic Exception Signature.
   */
  public norvora.util.internal.security.struct.UserDetails readUserByLoginID(
    final LoginIDStruct loginIDStruct) throws AppException,
    InformationalException;

}
