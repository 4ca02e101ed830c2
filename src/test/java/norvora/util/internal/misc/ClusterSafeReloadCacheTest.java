/*
 * Tests that cached code tables, server properties, user preferences and named caches show changed
 * data only after an explicit reload or invalidation. A code table CRCTemp is committed once for
 * the whole class. Each test then works in an admin transaction that is rolled back, and the code
 * table cache version is reset first, because the cache lives outside the transaction. Tests
 * compare what CodeTable, Configuration or the preference editor return before and after a change,
 * and check the stored and in-memory cache version numbers.
 */
package norvora.util.internal.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import norvora.util.TestHost;
import norvora.util.administration.fact.CacheAdminFactory;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.fact.PropertyAdminFactory;
import norvora.util.administration.intf.PropertyAdmin;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.administration.struct.CodeTableItemUniqueKey;
import norvora.util.administration.struct.NewPropertyDetails;
import norvora.util.administration.struct.PropertyDetails;
import norvora.util.cache.CacheInvalidationMessage;
import norvora.util.cache.CacheListenerAdapter;
import norvora.util.cache.CacheManager;
import norvora.util.exception.AppRuntimeException;
import norvora.util.internal.codetable.fact.CodeTableHeaderFactory;
import norvora.util.internal.codetable.impl.CodeTableImpl;
import norvora.util.internal.codetable.struct.CodeTableHeaderDtls;
import norvora.util.internal.misc.fact.CacheVersionFactory;
import norvora.util.internal.misc.fact.ClusterSafeReloadCacheFactory;
import norvora.util.internal.misc.intf.ClusterSafeReloadCache;
import norvora.util.internal.misc.struct.CacheVersionKey;
import norvora.util.internal.properties.struct.PropertyNameDetails;
import norvora.util.internal.userpreference.fact.UserPreferenceEditorFactory;
import norvora.util.internal.userpreference.fact.UserPreferenceInfoFactory;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoDtls;
import norvora.util.internal.userpreference.struct.UserPreferenceName;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.type.CodeTable;
import norvora.util.transaction.TransactionInfo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Fixture: code table CRCTemp with item COLD ("Cold", en) at version 1; each
 * test starts with the code table cache and its CacheVersion row at version 0.
 */
class ClusterSafeReloadCacheTest {

  /**
   * Runs once and commits, so the table and its item outlive every rolled-back test. Later
   * changeItem calls pass version 1, the item's version after this add according to the fixture
   * note.
   */
  @BeforeAll
  static void codeTable() throws Exception {
    TestHost.begin("admin");
    final CodeTableHeaderDtls header = new CodeTableHeaderDtls();
    header.tableName = "CRCTemp";
    header.versionNo = 1;
    CodeTableHeaderFactory.newInstance().insert(header);
    final CodeTableItemDetails item = item("Cold", 0);
    CodeTableAdminFactory.newInstance().addItem(item);
    TestHost.commit();
  }

  /** The code table cache outlives a rolled-back test, so each test starts it afresh. */
  @BeforeEach
  void begin() throws Exception {
    TestHost.begin("admin");
    // Without this reset, a local version raised by one test, such as the 4 reached in
    // codeTableMessageReloadsOnlyForANewerVersion, would carry over into the next test.
    CodeTableImpl.resetCacheVersion();
  }

  @AfterEach
  void end() {
    TestHost.rollback();
  }

  private static CodeTableItemDetails item(final String description, final int versionNo) {
    final CodeTableItemDetails item = new CodeTableItemDetails();
    item.tableName = "CRCTemp";
    item.code = "COLD";
    item.locale = "en";
    item.description = description;
    item.isEnabled = true;
    item.versionNo = versionNo;
    return item;
  }

  /** Changes the item through the administration facade, from the given version. */
  private static void changeItem(final String description, final int versionNo)
    throws Exception {
    // The key names the row to change; item supplies the new text and the version the change
    // starts from.
    final CodeTableItemUniqueKey key = new CodeTableItemUniqueKey();
    key.tableName = "CRCTemp";
    key.code = "COLD";
    key.locale = "en";
    CodeTableAdminFactory.newInstance().changeItem(key, item(description, versionNo));
  }

  private static long storedVersion() throws Exception {
    final CacheVersionKey key = new CacheVersionKey();
    key.cacheName = "CodetableCache";
    return CacheVersionFactory.newInstance().read(key).cacheVersionNumber;
  }

  @Test
  void codeTableChangeIsReadAfterReload() throws Exception {
    assertEquals("Cold", CodeTable.getOneItem("CRCTemp", "COLD", "en"));
    changeItem("Chilly", 1);
    // The cached table keeps the old text until the cache is reloaded.
    assertEquals("Cold", CodeTable.getOneItem("CRCTemp", "COLD", "en"));

    // After the reload the stored version has gone from 0 to 1 and the local version matches it.
    // The table is also read again, so the changed text appears.
    ClusterSafeReloadCacheFactory.newInstance().reloadAllCodeTableCaches();
    assertEquals("Chilly", CodeTable.getOneItem("CRCTemp", "COLD", "en"));
    assertEquals(1, storedVersion());
    assertEquals(1, CodeTableImpl.getCacheVersionNumber());
  }

  @Test
  void codeTableMessageReloadsOnlyForANewerVersion() throws Exception {
    final ClusterSafeReloadCache reload = ClusterSafeReloadCacheFactory.newInstance();
    // Sets the local cache version to 3, so the two messages below can be compared against it.
    CodeTableImpl.reloadCache(3);
    assertEquals("Cold", CodeTable.getOneItem("CRCTemp", "COLD", "en"));
    changeItem("Icy", 1);

    // A message with version 3, equal to the local version, is expected to leave the cache alone.
    // A message with version 4 is newer, so it reloads the table and makes 4 the local version.
    reload.handleCacheInvalidationMessage("CodetableCache", 3, "");
    assertEquals("Cold", CodeTable.getOneItem("CRCTemp", "COLD", "en"));
    reload.handleCacheInvalidationMessage("CodetableCache", 4, "");
    assertEquals("Icy", CodeTable.getOneItem("CRCTemp", "COLD", "en"));
    assertEquals(4, CodeTableImpl.getCacheVersionNumber());
  }

  @Test
  void propertyChangeIsReadAfterReload() throws Exception {
    final PropertyAdmin admin = PropertyAdminFactory.newInstance();
    final NewPropertyDetails added = new NewPropertyDetails();
    added.name = "crc.colour";
    added.type = "STRING";
    added.category = "Test";
    added.value = "red";
    admin.addProperty(added);
    // Committed so that the property reload can read the new row. Configuration serves the cached
    // values, which is why the reload runs before the property is read.
    TestHost.commit();
    final ClusterSafeReloadCache reload = ClusterSafeReloadCacheFactory.newInstance();
    reload.reloadAllServerPropertyCaches();
    assertEquals("red", Configuration.getProperty("crc.colour"));

    TestHost.begin("admin");
    final PropertyNameDetails name = new PropertyNameDetails();
    name.name = "crc.colour";
    final PropertyDetails property = admin.readPropertybyName(name);
    property.value = "blue";
    admin.modifyProperty(property);
    TestHost.commit();
    // The modification is committed, but the old value is still served until
    // reloadAllServerPropertyCaches runs.
    assertEquals("red", Configuration.getProperty("crc.colour"));
    reload.reloadAllServerPropertyCaches();
    assertEquals("blue", Configuration.getProperty("crc.colour"));
    // The commit above ended the transaction, and end() rolls back after every test, so a new one
    // is begun here.
    TestHost.begin("admin");
  }

  @Test
  void unknownCacheNameFails() {
    final ClusterSafeReloadCache reload = ClusterSafeReloadCacheFactory.newInstance();
    // null is tried as well as an unknown name. String.valueOf turns null into the text null,
    // which the error message must contain.
    for (final String name : new String[] {"NoSuchCache", null}) {
      final AppRuntimeException e = assertThrows(AppRuntimeException.class,
        () -> reload.handleCacheInvalidationMessage(name, 0, ""));
      assertEquals(INFRASTRUCTURE.RUN_ID_ERR_NO_SUCH_CACHE, e.getCatEntry());
      assertTrue(e.getMessage().contains(String.valueOf(name)), e.getMessage());
    }
  }

  @Test
  void everyMappedNameAndReloadRunsLocally() throws Exception {
    final ClusterSafeReloadCache reload = ClusterSafeReloadCacheFactory.newInstance();
    // Each name is passed with version 0 and scope CRCScope and must not throw. The only
    // assertion, after all these reloads, is that the code table still reads Cold.
    for (final String name : new String[] {"TabConfigCache", "ServerSecurityCache",
      "ServerPropertyCache", "ClientSecurityCache", "RuleSetCache", "IEGCache",
      "IEGAnswerTypeListCache", "UserPreferenceCache", "ClientResourceCache",
      "ServerPropertiesResourceCache", "GlobalCache"}) {
      reload.handleCacheInvalidationMessage(name, 0, "CRCScope");
    }
    reload.reloadAllServerSecurityCaches();
    reload.reloadLocalCodeTableCache(0);
    reload.reloadAllClientSecurityCaches();
    reload.reloadSpecifiedRuleSetCache("CRCRules");
    reload.reloadAllIEGCaches();
    reload.reloadAllClientResourceCaches();
    reload.reloadAllServerPropertiesResourceCaches();
    reload.reloadAllTabConfigCaches();
    reload.reloadLocalTabConfigCache();
    assertEquals("Cold", CodeTable.getOneItem("CRCTemp", "COLD", "en"));
  }

  @Test
  void userPreferenceSetIsDroppedThroughCacheAdmin() throws Exception {
    // A USERS row for crc is inserted directly so that crc can act as the current user; the
    // rollback removes it.
    try (PreparedStatement s = TransactionInfo.getInfo().getConnection().prepareStatement(
      "INSERT INTO USERS (USERNAME, UPPERUSERNAME, VERSIONNO) VALUES ('crc', 'CRC', 1)")) {
      s.executeUpdate();
    }
    final UserPreferenceInfoDtls dtls = new UserPreferenceInfoDtls();
    dtls.userPrefSetId = "DefaultPreferences";
    dtls.userPrefName = "crc.shade";
    dtls.userPrefXML = "<Preference name=\"crc.shade\" clientCached=\"true\">"
      + "<value>light</value></Preference>";
    UserPreferenceInfoFactory.newInstance().insertUserPreference(dtls);
    // Makes crc the program user, so shade() reads the preference as crc.
    TransactionInfo.getInfo().setProgramUser("crc");
    assertEquals("light", shade());

    // Changes the stored XML without going through the cache. The next read still returns light;
    // dark appears only after removeUserPreferenceFromCache drops the DefaultPreferences set.
    try (PreparedStatement s = TransactionInfo.getInfo().getConnection().prepareStatement(
      "UPDATE USERPREFERENCEINFO SET USERPREFXML = REPLACE(USERPREFXML, 'light', 'dark')")) {
      s.executeUpdate();
    }
    assertEquals("light", shade());
    CacheAdminFactory.newInstance().removeUserPreferenceFromCache("DefaultPreferences");
    assertEquals("dark", shade());
  }

  private static String shade() throws Exception {
    final UserPreferenceName name = new UserPreferenceName();
    name.name = "crc.shade";
    return UserPreferenceEditorFactory.newInstance().getUserPreferenceForCurrentUser(name).value;
  }

  @Test
  void globalInvalidationClearsTheNamedCacheOrAll() throws Exception {
    // Each listener adds its cache's name when that cache is cleared, so the list shows which
    // caches an invalidation reached, and in what order.
    final List<String> cleared = new ArrayList<String>();
    for (final String name : new String[] {"crc.one", "crc.two"}) {
      CacheManager.getDefaultCacheGroup().<String, String>getCache(name).addListener(
        new CacheListenerAdapter<String>() {
          @Override
          public void onClear() {
            cleared.add(name);
          }
        });
    }
    final ClusterSafeReloadCache reload = ClusterSafeReloadCacheFactory.newInstance();
    // A named invalidation is expected to clear only that cache.
    reload.invalidateAllCaches("crc.one");
    assertEquals(List.of("crc.one"), cleared);
    // The text form travels as the scope of a GlobalCache message and is read back.
    reload.handleCacheInvalidationMessage("GlobalCache", 0,
      new CacheInvalidationMessage("crc.two", "k1").toString());
    assertEquals(List.of("crc.one", "crc.two"), cleared);
    cleared.clear();
    // An empty name clears the caches of the group. containsAll leaves the order of the two clears
    // unchecked.
    reload.invalidateAllCaches("");
    assertTrue(cleared.containsAll(List.of("crc.one", "crc.two")), cleared.toString());

    // The one-argument constructor reads the text form back, so crc.two:k1 comes out unchanged. A
    // message is expected to be serializable with the Integer 7 as key and not with a plain
    // Object.
    assertEquals("crc.two:k1", new CacheInvalidationMessage("crc.two:k1").toString());
    assertTrue(new CacheInvalidationMessage("crc.two", 7).isSerializable());
    assertFalse(new CacheInvalidationMessage("crc.two", new Object()).isSerializable());
  }
}
