package norvora.util.internal.misc.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

@BizInterface(BizInterfaceType.FACADE)
public interface ClusterSafeReloadCache {

  /**
   * Method to reload all Code Table Caches
   *
   * Method to invalidate all Code Table Caches in the cluster
   */
  public void reloadAllCodeTableCaches()
    throws AppException, InformationalException;

  /**
   * Method to reload all Server Security Caches
   *
   * Method to invalidate all Server Security Caches in the cluster
   */
  public void reloadAllServerSecurityCaches()
    throws AppException, InformationalException;

  /**
   * Handles a cache invalidation message for the named cache.
   */
  @FacadeMethod(tx=false, audit=false, bizDate="")
  public void handleCacheInvalidationMessage(String cacheName, long cacheVersionNumber,String sourceId)

    throws AppException, InformationalException;

  /**
   * Method to reload the local Code Table Cache.
   *
   * Method to invalidate Code Table Cache in the server's local memory.
   */
  public void reloadLocalCodeTableCache(long cacheVersionNumber)
    throws AppException, InformationalException;

  /**
   * Method to reload all Client Security Caches
   *
   * Method to invalidate all Client Security Caches in the cluster
   */
  public void reloadAllClientSecurityCaches()
    throws AppException, InformationalException;

  /**
   * Method to reload Named RuleSet Cache
   *
   * Method to invalidate Specified Rule Set Cache in the cluster
   */
  public void reloadSpecifiedRuleSetCache(String ruleSetName)
    throws AppException, InformationalException;

  /**
   * Method to reload all Server Property Caches
   *
   * Method to invalidate all Server Property Caches in the cluster
   */
  public void reloadAllServerPropertyCaches()
    throws AppException, InformationalException;

  /**
   * Method to reload Named User Preference Cache
   *
   * Method to invalidate User Preference Cache in the cluster
   */
  public void reloadSpecifiedUserPreferenceCache(String tabPreferenceKey)
    throws AppException, InformationalException;

  /**
   * Method to reload all IEG Caches
   *
   * Method to invalidate all IEG Caches in the cluster
   */
  public void reloadAllIEGCaches()
    throws AppException, InformationalException;

  /**
   * Method to reload all Client Resource Caches
   *
   * Method to invalidate all Client Resource Caches in the cluster
   */
  public void reloadAllClientResourceCaches()
    throws AppException, InformationalException;

  /**
   * Method to reload all Server Property Resource Caches
   *
   * Method to invalidate all Server Property Resource Caches in the cluster
   */
  public void reloadAllServerPropertiesResourceCaches()
    throws AppException, InformationalException;

  /**
   * Method to invalidate all Caches in the cluster.
   */
  public void invalidateAllCaches(String includeMemberList)
    throws AppException, InformationalException;

  /**
   * Method to reload all Tab Configuration Cache
   *
   * Method to invalidate all Tab Configuration Cache in the cluster.
   */
  public void reloadAllTabConfigCaches()
    throws AppException, InformationalException;

  /**
   * Method to reload Tab Configuration Cache
   *
   * Method to invalidate the Tab Configuration Cache in the server's local
   * memory.
   */
  public void reloadLocalTabConfigCache()
    throws AppException, InformationalException;

}
