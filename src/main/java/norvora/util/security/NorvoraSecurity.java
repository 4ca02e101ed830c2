package norvora.util.security;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.AuthorisationLogInterface;

/**
 * The authorisation cache: which role each user holds, which SIDs each role
 * holds through its groups, which SID secures each FID, which user each
 * alternate login ID names, and the application context of users and
 * applications. The security tables are read through the
 * {@link SecurityCacheLoader} on first use after start or
 * {@link #reloadCache()}, in the caller's transaction.
 */
public final class NorvoraSecurity {

  /** The loader of the cache, created by name. */
  private static final String kCacheLoaderClass =
    "norvora.util.internal.security.impl.SecurityCacheLoaderImpl";

  /** The authorisation failure log, created by name; it writes in its own transaction. */
  private static final String kFailureLogClass =
    "norvora.util.internal.misc.impl.AuthorisationLogEntityWrapper";

  /** User name to role name; null until loaded. */
  private static Map<String, String> stUserRoles;

  /** Role name to the SIDs the role holds. */
  private static Map<String, Set<String>> stRoleSids;

  /** Qualified FID name to the FID and the SID securing it. */
  private static Map<String, FIDSIDDetails> stFidSids;

  /** Alternate login ID to user name. */
  private static Map<String, String> stLoginIDs;

  /** User name to the user's application context. */
  private static final Map<String, String> stUserContexts =
    new ConcurrentHashMap<String, String>();

  /** Application code to the application's context. */
  private static final Map<String, String> stApplicationContexts =
    new ConcurrentHashMap<String, String>();

  private NorvoraSecurity() {
  }

  /**
   * Drops everything cached, so that the next use reads the security tables
   * again.
   */
  public static synchronized void reloadCache() {
    stUserRoles = null;
    stRoleSids = null;
    stFidSids = null;
    stLoginIDs = null;
    stUserContexts.clear();
    stApplicationContexts.clear();
  }

  /**
   * Records the role of a user who has just logged in, dropping the user's
   * alternate login IDs and context, and loads the role's SIDs when the cache
   * does not know the role.
   *
   * @param userName the user.
   * @param roleName the user's role.
   * @throws AppException when the security tables cannot be read.
   * @throws InformationalException when a read reports one.
   */
  public static synchronized void refreshUserInCache(final String userName,
    final String roleName) throws AppException, InformationalException {
    ensureLoaded();
    stUserRoles.put(userName, roleName);
    stLoginIDs.values().removeIf(userName::equals);
    stUserContexts.remove(userName);
    if (!stRoleSids.containsKey(roleName)) {
      final SecurityCacheLoader loader = loader();
      final Set<String> sids = new HashSet<String>();

      for (final String groupName : loader.readRoleGroups(roleName)) {
        for (final SecurityGroupAndSIDDetails sid : loader.joinGroupSid(groupName)) {
          sids.add(sid.getSidName());
        }
      }
      stRoleSids.put(roleName, sids);
    }
  }

  /**
   * Records the user an alternate login ID names; call it after
   * {@link #refreshUserInCache(String, String)}, which drops the user's IDs.
   *
   * @param loginID the login ID.
   * @param userName the user.
   * @throws AppException when the security tables cannot be read.
   * @throws InformationalException when a read reports one.
   */
  public static synchronized void refreshLoginIDInCache(final String loginID,
    final String userName) throws AppException, InformationalException {
    ensureLoaded();
    stLoginIDs.put(loginID, userName);
  }

  /**
   * Tells whether a user's role holds a SID. A refusal is written to the
   * authorisation log, in a transaction of its own, when asked.
   *
   * @param sidName the SID.
   * @param userName the user.
   * @param logFailures whether to log a refusal.
   * @return true when the user's role holds the SID.
   * @throws AppException when the tables cannot be read or the log written.
   * @throws InformationalException when a read reports one.
   */
  public static boolean authoriseSID(final String sidName,
    final String userName, final boolean logFailures)
    throws AppException, InformationalException {
    final boolean authorised;

    synchronized (NorvoraSecurity.class) {
      ensureLoaded();
      final Set<String> sids = stRoleSids.get(stUserRoles.get(userName));

      authorised = sids != null && sids.contains(sidName);
    }
    if (!authorised && logFailures) {
      NorvoraAuthenticatorFactory.createNamed(kFailureLogClass,
        AuthorisationLogInterface.class).logFailure(userName, sidName);
    }
    return authorised;
  }

  /**
   * @param userName the user.
   * @return the user's application context, or null when none is cached.
   */
  public static String getUserContext(final String userName) {
    return stUserContexts.get(userName);
  }

  /**
   * @param userName the user.
   * @param context the user's application context.
   */
  public static void addUserContext(final String userName,
    final String context) {
    stUserContexts.put(userName, context);
  }

  /**
   * @param applicationCode the application.
   * @return the application's context, or null when none is cached.
   */
  public static String getApplicationContext(final String applicationCode) {
    return stApplicationContexts.get(applicationCode);
  }

  /**
   * @param applicationCode the application.
   * @param context the application's context.
   */
  public static void addApplcationContext(final String applicationCode,
    final String context) {
    stApplicationContexts.put(applicationCode, context);
  }

  /** @return a new loader of the cache. */
  private static SecurityCacheLoader loader() {
    return NorvoraAuthenticatorFactory.createNamed(kCacheLoaderClass,
      SecurityCacheLoader.class);
  }

  /** Loads the cache from the security tables when it is not loaded. */
  private static void ensureLoaded() throws AppException, InformationalException {
    if (stUserRoles != null) {
      return;
    }
    final SecurityCacheLoader loader = loader();
    final Map<String, String> userRoles = new HashMap<String, String>();
    final Map<String, Set<String>> roleSids = new HashMap<String, Set<String>>();
    final Map<String, FIDSIDDetails> fidSids = new HashMap<String, FIDSIDDetails>();
    final Map<String, String> loginIDs = new HashMap<String, String>();

    for (final UserRoleDetails user : loader.readAllUsers()) {
      userRoles.put(user.getUserName(), user.getRoleName());
    }
    for (final UserRoleDetails role : loader.readAllNonUserRoles()) {
      roleSids.put(role.getRoleName(), new HashSet<String>());
    }
    for (final SecurityRoleSIDDetails sid : loader.joinRoleGroupSid()) {
      roleSids.computeIfAbsent(sid.getRoleName(), role -> new HashSet<String>())
        .add(sid.getSidName());
    }
    for (final FIDSIDDetails fid : loader.joinFidSidFunctionIdentifier()) {
      fidSids.put(fid.getFidName(), fid);
    }
    for (final ExtendedUserInfoDetails login : loader.readLoginIDsToUsers()) {
      loginIDs.put(login.getLoginID(), login.getUserName());
    }
    stUserRoles = userRoles;
    stRoleSids = roleSids;
    stFidSids = fidSids;
    stLoginIDs = loginIDs;
  }
}
