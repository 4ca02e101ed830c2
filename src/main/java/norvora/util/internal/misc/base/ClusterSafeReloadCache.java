package norvora.util.internal.misc.base;

/** This class depicts the common behavior of all cluster safe reload
 * caches.
 */
public abstract class ClusterSafeReloadCache implements norvora.util.internal.misc.intf.ClusterSafeReloadCache {

}
