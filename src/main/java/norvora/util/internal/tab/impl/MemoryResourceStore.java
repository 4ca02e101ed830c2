/*
 * Keeps resource records in a static sorted map, so every instance reads and writes the same
 * entries until reset clears them. Insert, modify and read all build the map key from name and
 * locale through getKey. A record is therefore found only with the same name and trimmed locale it
 * was stored under. None of the overrides here uses the appResource argument passed by the base
 * class.
 */
package norvora.util.internal.tab.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.resources.impl.ResourcesStore;
import norvora.util.internal.resources.intf.AppResource;
import norvora.util.internal.resources.struct.AppResourceDtls;
import norvora.util.internal.resources.struct.AppResourceKey;
import norvora.util.internal.resources.struct.NSResourceDetails;
import norvora.util.internal.resources.struct.NSResourceKey;
import norvora.util.internal.resources.struct.ResourceKey;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class MemoryResourceStore extends ResourcesStore {

  /**
   * Keyed by the string getKey builds; because the map is static, records outlive the instance
   * that stored them.
   */
  final static private Map<String, AppResourceDtls> kAppResourceStoreMap = new TreeMap<String, AppResourceDtls>();

  private final static String kDotRuntime = ".runtime";

  @Override
  protected AppResource getAppResourceEntity() {

    // No entity backs this store, and the overrides below ignore the appResource they receive.
    return null;
  }

  @Override
  protected NSResourceDetails appResourceReadByNameAndLocale(
    final AppResource appResource, final NSResourceKey key)
    throws AppException, InformationalException {

    final AppResourceDtls keyTmp = new AppResourceDtls();

    keyTmp.localeIdentifier = key.localeIdentifier;
    // A trailing ".runtime" is dropped before lookup, so "menu.runtime" reads the record stored as
    // "menu".
    if (key.name.endsWith(kDotRuntime)) {
      keyTmp.name = key.name.substring(0, key.name.length()
        - kDotRuntime.length());
    } else {
      keyTmp.name = key.name;
    }
    final String keyString = getKey(keyTmp);

    if (!kAppResourceStoreMap.containsKey(keyString)) {
      throw new RecordNotFoundException(null, key, null);
    }
    final AppResourceDtls dtls = kAppResourceStoreMap.get(keyString);
    // Fields are copied one by one into the result type the base class expects.
    final NSResourceDetails result = new NSResourceDetails();
    result.name = dtls.name;
    result.localeIdentifier = dtls.localeIdentifier;
    result.content = dtls.content;
    result.category = dtls.category;
    result.contentDisposition = dtls.contentDisposition;
    result.contentType = dtls.contentType;
    result.description = dtls.description;
    result.internal = dtls.internal;
    result.resourceID = dtls.resourceID;
    result.versionNo = dtls.versionNo;

    return result;
  }

  @Override
  protected void appResourceInsert(final AppResource appResource,
    final AppResourceDtls details) throws AppException,
    InformationalException {

    final String key = getKey(details);
    // put replaces any record already stored under the same key.
    kAppResourceStoreMap.put(key, details);
  }

  /**
   * Joins the name and the trimmed locale: name "default.properties" with " en_US " gives
   * "default.properties_en_US", while a null or blank locale gives "default.properties<null>".
   */
  private String getKey(final AppResourceDtls details) {

    final String localeCode;
    if ((details.localeIdentifier != null)
      && (details.localeIdentifier.trim().length() > 0)) {
      localeCode = "_" + details.localeIdentifier.trim();
    } else {
      localeCode = "<null>";
    }
    final String result = details.name + localeCode;
    return result;
  }

  /**
   * Does not support updating the locale identifier.
   */
  @Override
  protected void appResourceModify(final AppResource appResource,
    final AppResourceKey key, final AppResourceDtls details)
    throws AppException, InformationalException {

    // The key comes from the new details, so a record is found, and then overwritten, only when
    // its name and locale are unchanged.
    final String keyString = getKey(details);
    if (!kAppResourceStoreMap.containsKey(keyString)) {
      throw new RecordNotFoundException(null, key, details);
    }
    // update by inserting an existing record will cause the old entry
    // to be replaced in the map.
    appResourceInsert(appResource, details);
  }

  /**
   * Looks only at the entry stored without a locale and returns 0 when there is none.
   */
  long getIDForResourceByName(final ResourceKey key) {

    final AppResourceDtls keyTmp = new AppResourceDtls();
    keyTmp.name = key.name;
    keyTmp.localeIdentifier = null;

    final String keyString = getKey(keyTmp);

    final AppResourceDtls appResourceDtls = kAppResourceStoreMap
      .get(keyString);
    if (appResourceDtls != null) {
      return appResourceDtls.resourceID;
    }
    return 0;
  }

  /**
   * Removes the resource with the given ID from the store.
   *
   * @param resourceID
   *          ID of the resource to remove.
   */
  public void removeAppResourceByID(final long resourceID) throws AppException {

    // Values are scanned in key order, and the first record with a matching ID is removed.
    final Iterator<AppResourceDtls> it = kAppResourceStoreMap.values()
      .iterator();
    while (it.hasNext()) {
      final AppResourceDtls dtls = it.next();
      if (dtls.resourceID == resourceID) {
        final String keyString = getKey(dtls);
        // The entry is removed through the map rather than the iterator, and the method returns at
        // once, so the iterator is never advanced after the change.
        kAppResourceStoreMap.remove(keyString);
        return;
      }
    }
    throw new RecordNotFoundException(null, resourceID, null);
  }

  public static void reset() {

    kAppResourceStoreMap.clear();
  }

}
