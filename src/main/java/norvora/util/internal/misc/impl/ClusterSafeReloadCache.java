package norvora.util.internal.misc.impl;

import norvora.util.cache.CacheInvalidationMessage;
import norvora.util.cache.internal.CacheInvalidationHelper;
import norvora.util.common.tab.TabConfigAccess;
import norvora.util.common.tab.TabConfigAccessFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.codetable.impl.CodeTableImpl;
import norvora.util.internal.ieg.dataaccess.impl.AnswerTypeListCache;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.misc.fact.CacheVersionFactory;
import norvora.util.internal.misc.intf.CacheVersion;
import norvora.util.internal.misc.struct.CacheVersionDtls;
import norvora.util.internal.misc.struct.CacheVersionKey;
import norvora.util.internal.tab.impl.DatabaseResourceStoreHandler;
import norvora.util.internal.userpreference.impl.UserPreferenceCache;
import norvora.util.jms.NorvoraDestination;
import norvora.util.jms.MessageType;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.resources.PropertyCache;
import norvora.util.resources.Trace;
import norvora.util.resources.impl.PropertiesResourceCache;
import norvora.util.rules.RuleSetCache;
import norvora.util.security.NorvoraSecurity;

import java.util.Properties;

/**
 * This is the main implementation of the reload of a cache in a clustered
 * environment.
 * When running in an application server, reloads are requested by
 * publishing a cache invalidation message to the cache invalidation topic;
 * otherwise the local caches are reloaded directly.
 */
public abstract class ClusterSafeReloadCache extends
    norvora.util.internal.misc.base.ClusterSafeReloadCache {

  /**
   * This is the reserved identifier (i.e. cache name) of the global cache
   * invalidation message.
   */
  public final static String kGlobalCache = "GlobalCache";

  /**
   * The name of the codetable cache.
   */
  public final static String kCodetableCache = "CodetableCache";

  /**
   * The name of the tab configuration cache.
   */
  public final static String kTabConfigCache = "TabConfigCache";

  /**
   * The name of the server side security cache.
   */
  public final static String kServerSecurityCache = "ServerSecurityCache";

  /**
   * The name of the server side property cache.
   */
  public final static String kServerPropertyCache = "ServerPropertyCache";

  /**
   * The name of the client side security cache.
   */
  public final static String kClientSecurityCache = "ClientSecurityCache";

  /**
   * The name of the server side property, resource cache.
   */
  public final static String kServerPropertiesResourceCache =
    "ServerPropertiesResourceCache";

  /**
   * The name of the client side resource cache.
   */
  public final static String kClientResourceCache = "ClientResourceCache";

  /**
   * The name of the Rule Set cache.
   */
  public final static String kRuleSetCache = "RuleSetCache";

  /**
   * The name of the IEG cache.
   */
  public final static String kIEGCache = "IEGCache";

  /**
   * The name of the IEG answer type list cache.
   */
  public final static String kIEGAnswerTypeListCache =
    "IEGAnswerTypeListCache";

  /**
   * The name of the User Preference cache.
   */
  public final static String kUserPreferenceEditorListCache =
    "UserPreferenceCache";

  /**
   * Receiving side of publishCacheInvalidationMessage: each server maps the cache name to a local
   * reload. The version number is used only for the code table cache. The scope is used only for
   * rule set, user preference and global messages.
   */
  @Override
  public void handleCacheInvalidationMessage(
      final String cacheName,
      final long cacheVersionNumber,
      final String invalidationScope) throws AppException,
      AppRuntimeException {

    // Names are compared by calling equals on the constants, so a null cacheName falls through to
    // the final else and fails as an unknown cache.
    if (kCodetableCache.equals(cacheName)) {
      reloadLocalCodeTableCache(cacheVersionNumber);
    } else if (kTabConfigCache.equals(cacheName)) {
      reloadLocalTabConfigCache();
    } else if (kServerSecurityCache.equals(cacheName)) {
      reloadLocalSecurityCache();
    } else if (kServerPropertyCache.equals(cacheName)) {
      reloadLocalPropertyCache();
    } else if (kClientSecurityCache.equals(cacheName)) {
      // Not implemented for server database cache.
    } else if (kRuleSetCache.equals(cacheName)) {
      reloadLocalRuleSetCache(invalidationScope);
    } else if (kIEGCache.equals(cacheName)) {
      reloadLocalIEGCaches();
    } else if (kIEGAnswerTypeListCache.equals(cacheName)) {
      clearIEGAnswerTypeListCache();
    } else if (kUserPreferenceEditorListCache.equals(cacheName)) {
      reloadLocalUserPreferenceCache(invalidationScope);
    } else if (kClientResourceCache.equals(cacheName)) {
      // Not implemented for server database cache.
    } else if (kServerPropertiesResourceCache.equals(cacheName)) {
      reloadLocalResourcePropertiesResourceCache();
    } else if (kGlobalCache.equals(cacheName)) {
      // For the global cache, the scope holds the text produced by msg.toString() in
      // invalidateAllCaches, and it is rebuilt into a message here.
      invalidateLocalCache(new CacheInvalidationMessage(invalidationScope));
    } else {
      // Error. No such cache
      final AppException ae = new AppException(
          INFRASTRUCTURE.RUN_ID_ERR_NO_SUCH_CACHE);
      ae.arg(cacheName);
      // An unknown cache name is wrapped in the unchecked AppRuntimeException and propagates to
      // the caller.
      throw (new AppRuntimeException(ae));
    }
  }

  /**
   * Sends a cache invalidation message to the local application cluster
   *
   * @param cacheName
   *          the name of the cache whose invalidation is being scheduled
   * @param cacheVersionNumber
   *          the version number of the cache being invalidated
   * @param invalidationScope
   *          the scope of the cache being invalidated
   * @throws AppRuntimeException
   */
  private void publishCacheInvalidationMessage(final String cacheName,
      final long cacheVersionNumber, final String invalidationScope)
      throws AppRuntimeException {

    // A null cacheName or invalidationScope throws NullPointerException here, because Properties
    // does not accept null values. This is why callers pass an empty string when there is no
    // scope.
    final Properties parameters = new Properties();
    parameters.setProperty("CacheName", cacheName);
    parameters.setProperty("CacheVersionNumber", Long
        .toString(cacheVersionNumber));
    parameters.setProperty("invalidationScope", invalidationScope);

    // Every cache name is published on this one topic.
    final String connectionFactoryName = "jms/NorvoraTopicConnectionFactory";
    final String destinationName = "jms/NorvoraCacheInvalidationTopic";

    final NorvoraDestination norvoraTopic = new NorvoraDestination(
        destinationName, connectionFactoryName);

    // A connection is opened and closed for each message. The finally block closes it even when
    // opening or sending fails.
    try {
      norvoraTopic.openConnection();
      norvoraTopic.sendParameterizedMessage(
          MessageType.kInvalidateCache, parameters);
    } finally {
      norvoraTopic.closeConnection();
    }
  }

  // <p>
  // Increments the code table cache version number in the database and
  // reloads all code table caches. In an application server an
  // invalidation message is published to the cluster; otherwise the local
  // cache is reloaded.
  // <p>
  @Override
  public void reloadAllCodeTableCaches() throws AppException,
      InformationalException, DatabaseException, AppRuntimeException {

    // The database version number is raised before anything is sent, so every server receives a
    // number above the one it last loaded.
    final long newCacheVersionNumber = incrementCacheVersionNumber(kCodetableCache);
    if (Configuration.runningInAppServer()) {
      publishCacheInvalidationMessage(kCodetableCache,
          newCacheVersionNumber, "");
      // A code table change invalidates the cached IEG answer type lists,
      // so the other servers in the cluster are told to clear them too.
      publishCacheInvalidationMessage(
        kIEGAnswerTypeListCache, 0, "");
    } else {
      // Outside an application server only this JVM is reloaded, using the same new number.
      reloadLocalCodeTableCache(newCacheVersionNumber);
    }
  } // end reloadAllCodeTableCaches

  // <p>
  // Tells the server to reload all the tab configuration caches by sending
  // a notification message to all servers in the cluster.
  // <p>
  @Override
  public void reloadAllTabConfigCaches() throws AppException,
      InformationalException, DatabaseException, AppRuntimeException {

    // Tab configuration caches are not versioned; the zero only fills the message field.
    final long newCacheVersionNumber = 0;
    if (Configuration.runningInAppServer()) {
      publishCacheInvalidationMessage(kTabConfigCache,
          newCacheVersionNumber, "");
    } else {
      reloadLocalTabConfigCache();
    }
  }

  /**
   * Increments the version number of the specified cache.
   *
   * @param cacheName
   *          the name of the cache whose version number must be incremented
   * @return the new version number
   */
  private long incrementCacheVersionNumber(final String cacheName)
      throws AppException, InformationalException, DatabaseException {
    // Reads the row and writes back the number plus one. For example, a stored 4 becomes 5, and 5
    // is returned.
    final CacheVersion cacheVersionObj = CacheVersionFactory.newInstance();
    CacheVersionDtls cacheVersionDtls;
    try {
      final CacheVersionKey cacheVersionKey = new CacheVersionKey();
      cacheVersionKey.cacheName = cacheName;
      cacheVersionDtls = cacheVersionObj.read(
          cacheVersionKey, true);
      cacheVersionDtls.cacheVersionNumber++;
      cacheVersionObj.modify(cacheVersionKey, cacheVersionDtls);

    } catch (final RecordNotFoundException rnfe) {
      // This is the first time a cache version has been entered into the
      // table for this cache
      cacheVersionDtls = new CacheVersionDtls();
      // No row exists yet for this cache name, so a new row is inserted with version 1, and 1 is
      // returned.
      cacheVersionDtls.cacheName = cacheName;
      cacheVersionDtls.cacheVersionNumber = 1;
      cacheVersionObj.insert(cacheVersionDtls);
    }

    return cacheVersionDtls.cacheVersionNumber;
  }

  // <p>
  // Tells the servers to reload the security cache by sending a notification
  // message to the cluster when running in an application server; otherwise
  // the local security cache is reloaded.
  // <p>
  @Override
  public void reloadAllServerSecurityCaches() throws AppRuntimeException {

    if (Configuration.runningInAppServer()) {
      publishCacheInvalidationMessage(
          kServerSecurityCache, 0, "");
    } else {
      reloadLocalSecurityCache();
    }
  }

  // <p>
  // Invalidates all system caches. In an application server the message is
  // broadcast to the cluster servers; messages that are not serializable
  // only invalidate the local cache.
  // Outside an application server the local cache is immediately
  // invalidated.
  // <p>
  @Override
  public void invalidateAllCaches(final String msgTxt) {
    final CacheInvalidationMessage msg =
      new CacheInvalidationMessage(msgTxt);
    if (Configuration.runningInAppServer()) {
      // Only serializable messages can be sent over a clustered environment.
      if (msg.isSerializable()) {
        // The message's string form travels as the scope, and handleCacheInvalidationMessage
        // rebuilds it into a CacheInvalidationMessage on each server.
        publishCacheInvalidationMessage(kGlobalCache, 0, msg.toString());
      } else {
        // This call does not reach the other servers in the cluster.
        invalidateLocalCache(msg);
        Trace.kTopLevelLogger.warn("Caches with non-serializable keys cannot "
            + "be invalidated cluster wide. Only the local cache was " +
            	"invalidated. Cache invalidation message: " + msg);
      }
    } else {
      invalidateLocalCache(msg);
    }
  }

  // <p>
  // Invalidates all system caches on this machine.
  // <p>
  private static void invalidateLocalCache(final CacheInvalidationMessage msg) {
    CacheInvalidationHelper.invalidate(msg);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void reloadAllServerPropertiesResourceCaches() throws
  AppRuntimeException{

    if(Configuration.runningInAppServer()) {
      publishCacheInvalidationMessage(
          kServerPropertiesResourceCache, 0, "");
    } else {
      reloadLocalResourcePropertiesResourceCache();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void reloadAllServerPropertyCaches()
    throws AppRuntimeException{

    if(Configuration.runningInAppServer()) {
      publishCacheInvalidationMessage(
          kServerPropertyCache, 0, "");
    } else {
      reloadLocalPropertyCache();
    }
  }

  // <p>
  // Sends a notification message to the cluster servers telling them to
  // reload the client security cache. Does nothing outside an application
  // server.
  // <p>
  @Override
  public void reloadAllClientSecurityCaches() throws AppRuntimeException {

    // handleCacheInvalidationMessage has an empty branch for this name, so receiving servers do
    // nothing with it. Outside an application server this method does nothing at all.
    if (Configuration.runningInAppServer()) {
      publishCacheInvalidationMessage(
          kClientSecurityCache, 0, "");
    }
  }

  // <p>
  // Sends a notification message to the cluster servers telling them to
  // reload the client resource cache. Does nothing outside an application
  // server.
  // <p>
  @Override
  public void reloadAllClientResourceCaches() throws AppRuntimeException {

    // As with the client security cache, the receiving branch is empty, and nothing happens
    // outside an application server.
    if (Configuration.runningInAppServer()) {
      publishCacheInvalidationMessage(
          kClientResourceCache, 0, "");
    }
  }
  
  /**
   * {@inheritDoc}
   */
  public void reloadSpecifiedRuleSetCache(String ruleSetID) throws AppRuntimeException{
	  
	  if (Configuration.runningInAppServer()) {
         // The rule set ID travels as the scope, so each server removes only that rule set.
         publishCacheInvalidationMessage(kRuleSetCache, 0, ruleSetID);
      } else {
         reloadLocalRuleSetCache(ruleSetID);
      }
  }

  /**
   * {@inheritDoc}
   */
  public void reloadAllIEGCaches() throws AppRuntimeException {
    if (Configuration.runningInAppServer()) {
      publishCacheInvalidationMessage(kIEGCache, 0, "");
    } else {
      reloadLocalIEGCaches();
    }
  }

  /**
   * {@inheritDoc}
   */
  public void reloadSpecifiedUserPreferenceCache(String userPreferenceSetID)
      throws AppRuntimeException {
    if (Configuration.runningInAppServer()) {
      // The preference set ID travels as the scope, so each server removes only that entry.
      publishCacheInvalidationMessage(kUserPreferenceEditorListCache, 0,
          userPreferenceSetID);
    } else {
      reloadLocalUserPreferenceCache(userPreferenceSetID);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void reloadLocalCodeTableCache(final long cacheVersionNumber) {

    // Reloads only when the incoming number is strictly newer, so a repeated or out-of-order
    // message does not reload twice. For example, holding 5, a message with 5 is skipped and a
    // message with 6 reloads.
    if (cacheVersionNumber > CodeTableImpl.getCacheVersionNumber()) {
      CodeTableImpl.reloadCache(cacheVersionNumber);
    }
    // Answer type lists are cleared even when the code table reload above is skipped.
    clearIEGAnswerTypeListCache();
  }

  /**
   * {@inheritDoc}
   */
  public void reloadLocalTabConfigCache() {

    final TabConfigAccess tabConfigAccess = TabConfigAccessFactory
        .getInstance(new DatabaseResourceStoreHandler());
    // Clears the cache of the tab configuration access backed by the database resource store.
    tabConfigAccess.clearCache();
  }

  private void reloadLocalUserPreferenceCache(String userPreferenceSetID) {
    // Removes only the one preference set rather than clearing the whole cache.
    UserPreferenceCache.getInstance().removeUserPreferenceFromCache(
        userPreferenceSetID);
  }

  /**
   * Note: Only reloads local server.
   *
   * @throws AppRuntimeException
   *           if a low level error occurs.
   */
  private void reloadLocalPropertyCache() throws AppRuntimeException {

    PropertyCache.resetCache();
  }

  // <p>
  // Note: Only reloads local server.
  // <p>
  private void reloadLocalSecurityCache() throws AppRuntimeException {

    NorvoraSecurity.reloadCache();
  }

  // <p>
  // Note: Only reloads local server.
  // <p>
  private void reloadLocalResourcePropertiesResourceCache() {
    PropertiesResourceCache.getInstance().resetCache();
  }
  /**
   * Removes the given rule set from the local rule set cache.
   */
  private void reloadLocalRuleSetCache(String ruleSetID) {
    RuleSetCache.removeRuleSetFromCache(ruleSetID);
  }

  /**
   * Note: Only reloads local server.
   */
  private void reloadLocalIEGCaches() {
    // A single IEG message clears both the script cache and the question group cache.
    IEGScriptCache.getInstance().clearCache();
    QuestionGroupCache.getInstance().clearCache();
  }

  /**
   * Clear any IEG related answer type list caches.
   */
  public void clearIEGAnswerTypeListCache() {
    AnswerTypeListCache.getInstance().clearAnswerTypesForDomainDefinitions();
    AnswerTypeListCache.getInstance().clearAnswerTypesForCodeTables();
  } // End of clearIEGAnswerTypeListCache()

}
