package norvora.util.internal.security.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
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
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * The Users table is a lookup which binds each user to a single Role.
 */
public abstract class Users implements norvora.util.internal.security.intf.Users {

  // Begin CRUD operations

  private final static DataAccess removeDataAccess =

  DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      UsersKey.class,
      DataAccess.kNoArg2Class,
      "remove",
      "Users",
      "remove",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.Users.remove",
        true),
      null,
      false));

  /**
   * remove operation parallel method. See the DataAccess class for details of
   * how to use the generated methods.
   */
  @Override
  public void remove(UsersKey key)
    throws AppException, InformationalException {

    // No NotFoundIndicator is passed here, unlike the read overloads that accept one.
    removeDataAccess.execute(null, key);
  }

  /**
   * Each operation's audit flag is read from Configuration once, when this class initialises, so
   * later property changes do not affect a loaded class. Writes default to audited (true) and
   * reads to not audited (false).
   */
  private final static DataAccess modifyDataAccess =

  DataAccessFactory.newInstance(
    new DatabaseMetaData(
      UsersDtls.class,
      UsersKey.class,
      UsersDtls.class,
      "modify",
      "Users",
      "modify",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.Users.modify",
        true),
      null,
      true,
      true));

  /**
   * modify operation parallel method. See the DataAccess class for details of
   * how to use the generated methods.
   */
  @Override
  public void modify(UsersKey key, UsersDtls details)
    throws AppException, InformationalException {

    modifyDataAccess.execute(null, key, details);
  }

  /**
   * All four read overloads share this one data access. They differ only in whether a
   * NotFoundIndicator and a forUpdate flag are passed through.
   */
  private final static DataAccess readDataAccess =

  DataAccessFactory.newInstance(
    new DatabaseMetaData(
      UsersDtls.class,
      UsersKey.class,
      DataAccess.kNoArg2Class,
      "read",
      "Users",
      "read",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.Users.read",
        false),
      null,
      false));

  /**
   * read operation parallel method. See the DataAccess class for details of how
   * to use the generated methods.
   */
  @Override
  public UsersDtls read(UsersKey key, boolean forUpdate)
    throws AppException, InformationalException {

    final UsersDtls result = (UsersDtls) readDataAccess.execute(
      null, key, forUpdate);

    return result;
  }

  /**
   * read operation parallel method. See the DataAccess class for details of how
   * to use the generated methods.
   */
  @Override
  public UsersDtls read(
    NotFoundIndicator nfIndicator,
    UsersKey key,
    boolean forUpdate)
    throws AppException, InformationalException {

    // The caller's NotFoundIndicator is passed in place of the null that the other overloads pass.
    final UsersDtls result = (UsersDtls) readDataAccess.execute(
      nfIndicator, key, forUpdate);

    return result;
  }

  /**
   * read operation parallel method. See the DataAccess class for details of how
   * to use the generated methods.
   */
  @Override
  public UsersDtls read(UsersKey key)
    throws AppException, InformationalException {

    // Always passes forUpdate as false. Use the three-argument form to request a read for update.
    final UsersDtls result = (UsersDtls) readDataAccess.execute(
      null, key, false);

    return result;
  }

  /**
   * read operation parallel method. See the DataAccess class for details of how
   * to use the generated methods.
   */
  @Override
  public UsersDtls read(NotFoundIndicator nfIndicator, UsersKey key)
    throws AppException, InformationalException {

    final UsersDtls result = (UsersDtls) readDataAccess.execute(
      nfIndicator, key, false);

    return result;
  }

  // Begin Readmulti operations

  private final static DataAccess readAllUsersDataAccess =

  DataAccessFactory.newInstance(
    new DatabaseMetaData(
      UsersDtls.class,
      DataAccess.kNoArg1Class,
      DataAccess.kNoArg2Class,
      "nkreadmulti",
      "Users",
      "readAllUsers",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.Users.readAllUsers",
        false),
      "userName",
      DataAccess.kNoWhereClause));

  /**
   * readAllUsers readmulti method
   *
   * Used to return details for all the different Users.
   */
  @Override
  public void readAllUsers(ReadmultiOperation<UsersDtls> rmop)
    throws AppException, InformationalException {

    readAllUsersDataAccess.execute(null, null, rmop, false);
  }

  /**
   * readAllUsers readmulti method
   *
   * Used to return details for all the different Users.
   */
  @Override
  public UsersDtlsList readAllUsers()
    throws AppException, InformationalException {

    // result.dtls is handed to the operation to be filled. The list is returned as it stands, so
    // when no rows match it is empty rather than null.
    final UsersDtlsList result = new UsersDtlsList();

    readAllUsersDataAccess.execute(null, null,
      new StandardReadmultiOperation(0, result.dtls, false),
      false);

    return result;
  }

  /**
   * Rows are selected by the role name in the struct passed in. Like the other reads, auditing
   * defaults to false.
   */
  private final static DataAccess readUsersByRoleDataAccess =

  DataAccessFactory.newInstance(
    new DatabaseMetaData(
      UsersDtls.class,
      RoleNameWrapperStruct.class,
      DataAccess.kNoArg2Class,
      "readmulti",
      "Users",
      "readUsersByRole",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.Users.readUsersByRole",
        false),
      "userName",
      DataAccess.kNoWhereClause));

  /**
   * readUsersByRole readmulti method
   *
   * Used to return the list of every User which is assigned to a particular
   * Role.
   */
  @Override
  public void readUsersByRole(
    RoleNameWrapperStruct roleName,
    ReadmultiOperation<UsersDtls> rmop)
    throws AppException, InformationalException {

    readUsersByRoleDataAccess.execute(null, roleName, rmop, false);
  }

  /**
   * readUsersByRole readmulti method
   *
   * Used to return the list of every User which is assigned to a particular
   * Role.
   */
  @Override
  public UsersDtlsList readUsersByRole(RoleNameWrapperStruct roleName)
    throws AppException, InformationalException {

    final UsersDtlsList result = new UsersDtlsList();

    readUsersByRoleDataAccess.execute(null, roleName,
      new StandardReadmultiOperation(0, result.dtls, false),
      false);

    return result;
  }

  // Begin Ns operations

  private final static String countOccurrencesOfRoleSQL =

  "select count(*) into :value " + "from Users " + "where  :roleName = Users.roleName;";

  /**
   * Auditing is fixed at false here rather than read from Configuration, the same as the other
   * statements built from literal SQL.
   */
  private final static DataAccess countOccurrencesOfRoleDataAccess =

  DataAccessFactory.newInstance(
    new DatabaseMetaData(
      LongWrapperStruct.class,
      RoleNameWrapperStruct.class,
      DataAccess.kNoArg2Class,
      "ns",
      "Users",
      "countOccurrencesOfRole",
      false,
      countOccurrencesOfRoleSQL));

  /**
   * countOccurrencesOfRole ns method
   *
   * Used to return the number of times that a particular Role is assigned to
   * the Users
   */
  @Override
  public LongWrapperStruct countOccurrencesOfRole(
    RoleNameWrapperStruct roleName)
    throws AppException, InformationalException {

    // count(*) always yields one row, so a role that no user holds gives zero rather than a
    // missing result.
    final LongWrapperStruct result =
      (LongWrapperStruct) countOccurrencesOfRoleDataAccess.execute(null,
        roleName);

    return result;
  }

  // Begin Nsmodify method

  private final static DataAccess modifyAllOccurrencesOfARoleNameDataAccess =

  DataAccessFactory.newInstance(
    new DatabaseMetaData(
      DataAccess.kNoResultClass,
      RoleNameWrapperStruct.class,
      RoleNameWrapperStruct.class,
      "nsmodify",
      "Users",
      "modifyAllOccurrencesOfARoleName",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.Users.modifyAllOccurrencesOfARoleName",
        true),
      null,
      false,
      true));

  /**
   * modifyAllOccurrencesOfARoleName nsmodify
   *
   * Used to modify all occurrences of oldRoleName in User table to newRoleName
   */
  @Override
  public void modifyAllOccurrencesOfARoleName(
    RoleNameWrapperStruct oldRoleName,
    RoleNameWrapperStruct newRoleName)
    throws AppException, InformationalException {

    // Argument order matters. Every Users row whose role equals the first struct is changed to the
    // second, so swapping them renames in the opposite direction.
    modifyAllOccurrencesOfARoleNameDataAccess.execute(null, oldRoleName,
      newRoleName);

    return;
  }

  // Begin NsmultiSet operations

  private final static String readUserAndRoleNamesSQL =

  "select userName, roleName INTO :userName,:roleName " + "FROM Users;";

  /**
   * Reads every Users row with no filter or ordering in the SQL, so rows come back in whatever
   * order the database returns them.
   */
  private final static DataAccess readUserAndRoleNamesDataAccess =

  DataAccessFactory.newInstance(
    new DatabaseMetaData(
      UserAndRoleName.class,
      DataAccess.kNoArg1Class,
      DataAccess.kNoArg2Class,
      "nsmulti",
      "Users",
      "readUserAndRoleNames",
      false,
      readUserAndRoleNamesSQL));

  /**
   * readUserAndRoleNames nsmulti method
   *
   * Used to return the user name and role name of every user.
   */
  @Override
  public void readUserAndRoleNames(ReadmultiOperation<UserAndRoleName> rmop)
    throws AppException, InformationalException {

    readUserAndRoleNamesDataAccess.execute(null, null, rmop, false);
  }

  /**
   * readUserAndRoleNames nsmulti method
   *
   * Used to return the user name and role name of every user.
   */
  @Override
  public UserAndRoleNameList readUserAndRoleNames()
    throws AppException, InformationalException {

    final UserAndRoleNameList result = new UserAndRoleNameList();

    readUserAndRoleNamesDataAccess.execute(null, null,
      new StandardReadmultiOperation(0, result.dtls, false),
      false);

    return result;
  }

  /**
   * Uses the same key and options as the read operation, but maps the row to UserLocale instead of
   * UsersDtls.
   */
  private final static DataAccess readLocaleDataAccess =

  DataAccessFactory.newInstance(
    new DatabaseMetaData(
      UserLocale.class,
      UsersKey.class,
      DataAccess.kNoArg2Class,
      "nsread",
      "Users",
      "readLocale",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.security.Users.readLocale",
        false),
      null,
      false));

  /**
   * readLocale operation parallel method. See the DataAccess class for details
   * of how to use the generated methods.
   */
  @Override
  public UserLocale readLocale(UsersKey key, boolean forUpdate)
    throws AppException, InformationalException {

    final UserLocale result = (UserLocale) readLocaleDataAccess.execute(
      null, key, forUpdate);

    return result;
  }

  /**
   * readLocale operation parallel method. See the DataAccess class for details
   * of how to use the generated methods.
   */
  @Override
  public UserLocale readLocale(
    NotFoundIndicator nfIndicator,
    UsersKey key,
    boolean forUpdate)
    throws AppException, InformationalException {

    final UserLocale result = (UserLocale) readLocaleDataAccess.execute(
      nfIndicator, key, forUpdate);

    return result;
  }

  /**
   * readLocale operation parallel method. See the DataAccess class for details
   * of how to use the generated methods.
   */
  @Override
  public UserLocale readLocale(UsersKey key)
    throws AppException, InformationalException {

    final UserLocale result = (UserLocale) readLocaleDataAccess.execute(
      null, key, false);

    return result;
  }

  /**
   * readLocale operation parallel method. See the DataAccess class for details
   * of how to use the generated methods.
   */
  @Override
  public UserLocale readLocale(NotFoundIndicator nfIndicator, UsersKey key)
    throws AppException, InformationalException {

    final UserLocale result = (UserLocale) readLocaleDataAccess.execute(
      nfIndicator, key, false);

    return result;
  }

  /**
   * Users.upperUserName is compared with the key's userName exactly as given. Nothing here
   * upper-cases the input, so the caller must pass an upper-case name for a match.
   */
  private final static String readCaseInsensitiveUserSQL =

  "SELECT userName, roleName  INTO :userName,:roleName "
      + " FROM Users WHERE Users.upperUserName=:userName;";

  /**
   * Runs as nsmulti because several rows may share the same upper-case name. Only userName and
   * roleName are selected into each UsersDtls.
   */
  private final static DataAccess readCaseInsensitiveUserDataAccess =

  DataAccessFactory.newInstance(
    new DatabaseMetaData(
      UsersDtls.class,
      UsersKey.class,
      DataAccess.kNoArg2Class,
      "nsmulti",
      "Users",
      "readCaseInsensitiveUser",
      false,
      readCaseInsensitiveUserSQL));

  /**
   * readCaseInsensitiveUser method is responsible for reading a user based on
   * their case insentive user id.
   *
   */
  @Override
  public void readCaseInsensitiveUser(
    UsersKey userKey,
    ReadmultiOperation<UsersDtls> rmop)
    throws AppException, InformationalException {

    // read user id via the case insensitive user name
    readCaseInsensitiveUserDataAccess.execute(null, userKey, rmop, false);

  }

  /**
   * readCaseInsensitiveUser method is responsible for reading a user based on
   * their case insentive user id.
   *
   */
  @Override
  public UsersDtlsList readCaseInsensitiveUser(UsersKey userKey)
    throws AppException, InformationalException {

    // When no user matches, the returned list is empty.
    final UsersDtlsList result = new UsersDtlsList();
    // read user id via the case insensitive user name
    readCaseInsensitiveUserDataAccess.execute(null, userKey,
      new StandardReadmultiOperation(0, result.dtls, false),
      false);

    return result;
  }

  /**
   * The login ID is looked up in EXTENDEDUSERSINFO, and the resulting userName must also exist in
   * USERS. Only userName is selected.
   */
  private final static String readUserByLoginIDSQL =

  "SELECT USERNAME INTO :userName  FROM USERS WHERE USERNAME IN "
      + "(SELECT USERNAME FROM EXTENDEDUSERSINFO WHERE LOGINID = :loginID);";

  /**
   * Runs as a single-row "ns" read, so the SQL is expected to find at most one user per login ID.
   */
  private final static DataAccess readUserByLoginIDDataAccess =

  DataAccessFactory.newInstance(new DatabaseMetaData(
    UserDetails.class,
    LoginIDStruct.class,
    DataAccess.kNoArg2Class,
    "ns",
    "Users",
    "readUserByLoginID",
    false,
    readUserByLoginIDSQL));

  /**
   * readUserByLoginID method is responsible for reading a user based on their
   * login id.
   *
   */
  @Override
  public UserDetails readUserByLoginID(LoginIDStruct loginID)
    throws AppException, InformationalException {

    final UserDetails userDetails = (UserDetails) readUserByLoginIDDataAccess
      .execute(null, loginID);

    return userDetails;
  }

}
