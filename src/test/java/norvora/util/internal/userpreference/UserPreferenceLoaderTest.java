/*
 * Tests the loader that fills the DefaultPreferences set. It reads DefaultPreferences.xml from
 * each component in the given order, then InfrastructurePreferences.xml under the infrastructure
 * lib folder, and stores each name once. The first file to define a name supplies its value. The
 * test then checks that removing unused sets drops a set no user names but keeps the default set.
 * A separate test checks that a run with no files fails with ID_NO_SUCH_FILE.
 */
package norvora.util.internal.userpreference;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.exception.AppException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.userpreference.fact.UserPreferenceInfoFactory;
import norvora.util.internal.userpreference.fact.UserPreferenceLoaderFactory;
import norvora.util.internal.userpreference.struct.InsertUserPreferenceKey;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoDtls;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoKey;
import norvora.util.message.USERPREFERENCE;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UserPreferenceLoaderTest {

  @TempDir
  Path dir;

  @Test
  void firstFileToDefineANameWinsAndTheInfrastructureFileComesLast() throws Exception {
    // ld.a is defined by custom and core, ld.b by core and infrastructure, and ld.c by
    // infrastructure only, so the expected winners are custom, core and infra.
    write("server/components/custom/userpreferences/DefaultPreferences.xml", pref("ld.a", "custom"));
    write("server/components/core/userpreferences/DefaultPreferences.xml",
      pref("ld.a", "core") + pref("ld.b", "core"));
    write("infra/lib/InfrastructurePreferences.xml", pref("ld.b", "infra") + pref("ld.c", "infra"));

    TestHost.begin("loader");
    // custom is listed before core, and the infrastructure file is read after both.
    UserPreferenceLoaderFactory.newInstance().insertUserPreferencesToDatabase(key("custom;core"));
    assertTrue(stored("ld.a").contains("<value>custom</value>"));
    assertTrue(stored("ld.b").contains("<value>core</value>"));
    assertTrue(stored("ld.c").contains("<value>infra</value>"));
    // No user names the default set, yet removing unused sets keeps it.
    final UserPreferenceInfoDtls unused = new UserPreferenceInfoDtls();
    unused.userPrefSetId = "unused";
    unused.userPrefName = "ld.a";
    // A row in another set, with no XML assigned, that no user refers to.
    UserPreferenceInfoFactory.newInstance().insertUserPreference(unused);
    UserPreferenceInfoFactory.newInstance().removeUnusedUserPreferences();
    assertTrue(stored("ld.a").contains("<value>custom</value>"));
    // The unused set's row is gone, so reading it raises RecordNotFoundException.
    assertThrows(RecordNotFoundException.class, () -> stored("unused", "ld.a"));
    TestHost.commit();
  }

  @Test
  void missingInfrastructureFileFails() {
    TestHost.begin("loader");
    // Each test gets its own empty temporary directory, so no preference files exist here and the
    // load fails.
    final AppException e = assertThrows(AppException.class, () -> UserPreferenceLoaderFactory
      .newInstance().insertUserPreferencesToDatabase(key("custom")));
    TestHost.rollback();
    assertEquals(USERPREFERENCE.ID_NO_SUCH_FILE, e.getCatEntry());
  }

  /**
   * Points the loader at the temporary server and infra folders with the given component list.
   */
  private InsertUserPreferenceKey key(final String components) {
    final InsertUserPreferenceKey key = new InsertUserPreferenceKey();
    key.serverDirectory = dir.resolve("server").toString();
    key.infrastructureDirectory = dir.resolve("infra").toString();
    key.componentList = components;
    return key;
  }

  private static String stored(final String name) throws Exception {
    return stored("DefaultPreferences", name);
  }

  private static String stored(final String set, final String name) throws Exception {
    final UserPreferenceInfoKey key = new UserPreferenceInfoKey();
    key.userPrefSetId = set;
    key.userPrefName = name;
    return UserPreferenceInfoFactory.newInstance().getUserPreference(key).userPrefXML;
  }

  private static String pref(final String name, final String value) {
    return "<Preference name=\"" + name + "\"><value>" + value + "</value></Preference>";
  }

  /**
   * Wraps the preference elements in a PreferenceSet root and creates parent folders first.
   */
  private void write(final String file, final String preferences) throws Exception {
    final File f = dir.resolve(file).toFile();
    f.getParentFile().mkdirs();
    Files.writeString(f.toPath(), "<PreferenceSet>" + preferences + "</PreferenceSet>");
  }
}
