/*
 * Tests the tab configuration importer by writing component files under a temporary directory and
 * running importConfig. Import combines the same-named files in the given component order and
 * validates them if asked. It stores tabs, menus, navigations, applications, page-to-tab
 * associations, localized properties and images, which are then read back through the resource
 * access factories. A second importConfig call with only an extract directory writes the stored
 * files back out. Each test runs in a TestHost transaction begun as admin and rolled back
 * afterwards, so imported rows do not outlive the test.
 */
package norvora.util.internal.tab;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.exception.AppException;
import norvora.util.internal.resources.fact.ResourcesStoreFactory;
import norvora.util.internal.resources.struct.ResourceKey;
import norvora.util.internal.tab.fact.ImportConfigurationFactory;
import norvora.util.internal.tab.fact.TabResourceAccessFactory;
import norvora.util.internal.tab.intf.TabResourceAccess;
import norvora.util.internal.tab.struct.PageTabDetails;
import norvora.util.internal.tab.struct.TabImportDetails;
import norvora.util.internal.tab.struct.TabResourceKey;
import norvora.util.message.INFRASTRUCTURE;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TabConfigurationTest {

  /**
   * Binary content, compared byte for byte after extraction to show images are copied without text
   * decoding.
   */
  private static final byte[] kLogo = {(byte) 0x89, 'P', 'N', 'G', 0, 1};

  @TempDir
  Path dir;

  @BeforeEach
  void begin() {
    TestHost.begin("admin");
  }

  @AfterEach
  void end() {
    TestHost.rollback();
  }

  private void write(final String path, final String text) throws Exception {
    write(path, text.getBytes(StandardCharsets.UTF_8));
  }

  private void write(final String path, final byte[] content) throws Exception {
    final Path file = dir.resolve(path);

    // Component paths are nested several levels deep, so missing parent folders are created first.
    Files.createDirectories(file.getParent());
    Files.write(file, content);
  }

  private String read(final String path) throws Exception {
    return new String(Files.readAllBytes(dir.resolve(path)), StandardCharsets.UTF_8);
  }

  /**
   * Reads a stored configuration by type and ID and decodes it as UTF-8. It throws AppException
   * when nothing is stored under that key.
   */
  private static String config(final String type, final String id) throws Exception {
    final TabResourceKey key = new TabResourceKey();

    key.configType = type;
    key.configID = id;
    return new String(TabResourceAccessFactory.newInstance().getConfig(key).resourceContent
      .copyBytes(), StandardCharsets.UTF_8);
  }

  @Test
  void importComponentsReadBackAndExtract() throws Exception {
    write("server/components/core/tab/Home.tab",
      "<tab id='Home'><page id='p' name='Person_home'/><item id='a' label='core'/></tab>");
    write("server/components/custom/tab/Home.tab",
      "<tab id='Home'><item id='a' label='custom'/><item id='b' label='\u00e9t\u00e9'/></tab>");
    write("server/components/core/clientapps/Main.mnu", "<menubar><item id='m'/></menubar>");
    write("server/components/custom/tab/nav/Main.nav", "<navigation id='Main'/>");
    write("server/components/custom/tab/Home.app",
      "<ac:application xmlns:ac='urn:norvora:config:application' context='ctx'/>");
    write("server/components/core/tab/Home_en.properties", "title=Home\n");
    write("server/components/custom/tab/Home_fr.properties", "title=Accueil\n");
    write("server/components/core/tab/images/logo.png", kLogo);
    final TabImportDetails details = new TabImportDetails();

    details.serverDirectory = dir.resolve("server").toString();
    // Custom is listed before core, so custom's item a replaces core's while core-only content
    // such as the page element survives.
    details.serverComponentOrder = "custom;core";
    details.serverLocaleList = "en";
    details.enableValidations = true;
    ImportConfigurationFactory.newInstance().importConfig(details);

    final String home = config("TAB", "Home");
    // The merged tab keeps custom's label, core's page, and the non-ASCII label intact, and drops
    // core's label for item a.
    assertTrue(home.contains("label=\"custom\"") && home.contains("Person_home")
      && home.contains("\u00e9t\u00e9") && !home.contains("label=\"core\""), home);
    assertTrue(config("MNU", "Main").contains("<item id=\"m\"/>"));
    assertTrue(config("APP", "Home").contains("context=\"ctx\""));
    final TabResourceAccess access = TabResourceAccessFactory.newInstance();
    final PageTabDetails page = new PageTabDetails();
    page.pageID = "Person_home";
    // The page declared inside Home.tab becomes an association from Person_home to tab Home.
    assertTrue(new String(access.getPageAssociations(page).resourceContent.copyBytes(),
      StandardCharsets.UTF_8).contains("<tab id=\"Home\"/>"));
    final AppException notFound = assertThrows(AppException.class, () -> config("SEC", "Home"));
    // No section configuration named Home was imported, so the lookup fails with the not-found
    // message.
    assertTrue(notFound.equals(INFRASTRUCTURE.TAB_RESOURCE_NOT_FOUND));
    final ResourceKey fr = new ResourceKey();
    fr.name = "Home.properties";
    // Asking for fr_FR returns the content imported from the Home_fr file.
    fr.locale = "fr_FR";
    assertEquals("title=Accueil\n", new String(
      ResourcesStoreFactory.newInstance().getResource(fr).content.copyBytes(), "UTF-8"));

    // A details object with only extractDirectory set makes importConfig write stored files out
    // instead of importing.
    final TabImportDetails extract = new TabImportDetails();
    Files.createDirectories(dir.resolve("out"));
    extract.extractDirectory = dir.resolve("out").toString();
    ImportConfigurationFactory.newInstance().importConfig(extract);
    assertTrue(read("out/Home.tab").contains("label=\"\u00e9t\u00e9\""), "decoded as UTF-8");
    assertTrue(read("out/Main.nav").contains("navigation"));
    assertEquals("title=Home\n", read("out/Home_en.properties"));
    assertArrayEquals(kLogo, Files.readAllBytes(dir.resolve("out/images/logo.png")));
    // The 7 entries are Home.tab, Main.mnu, Main.nav, Home.app, Home_en.properties,
    // Home_fr.properties and the images folder.
    assertEquals(7, new File(dir.toFile(), "out").list().length, "6 files and images/");
  }

  @Test
  void fragmentBreakingItsSchemaFailsTheImport() throws Exception {
    write("in/Good.tab", "<tab/>");
    // A navigation file whose root is tab breaks the navigation schema, so with validations on the
    // whole import fails, including the valid Good.tab.
    write("in/Bad.nav", "<tab/>");
    final TabImportDetails details = new TabImportDetails();

    details.inputDirectory = dir.resolve("in").toString();
    details.enableValidations = true;
    final AppException e = assertThrows(AppException.class,
      () -> ImportConfigurationFactory.newInstance().importConfig(details));
    assertTrue(e.equals(INFRASTRUCTURE.TAB_CONFIG_IMPORT_FAILURE));
    TestHost.rollback();

    TestHost.begin("admin");
    // After rollback and a fresh transaction, Good is absent, so the failed import left nothing
    // stored.
    assertThrows(AppException.class, () -> config("TAB", "Good"), "nothing kept");
    // An input directory that does not exist fails with the same import-failure message.
    details.inputDirectory = dir.resolve("missing").toString();
    assertTrue(assertThrows(AppException.class,
      () -> ImportConfigurationFactory.newInstance().importConfig(details))
      .equals(INFRASTRUCTURE.TAB_CONFIG_IMPORT_FAILURE));
  }

  @Test
  void mergeDirectoryAndDuplicateProperties() throws Exception {
    write("server/components/a/tab/Home.tab", "<tab><item id='1'/></tab>");
    write("server/components/b/tab/Home.tab", "<tab><item id='2'/></tab>");
    write("server/components/a/tab/Home.properties", "k=a\n");
    write("server/components/b/tab/Home.properties", "k=b\n");
    write("server/components/b/tab/images/logo.small.png", kLogo);
    Files.createDirectories(dir.resolve("merged"));
    final TabImportDetails details = new TabImportDetails();

    details.serverDirectory = dir.resolve("server").toString();
    // Components are separated by a comma here and by a semicolon above; both forms are accepted.
    details.serverComponentOrder = "a,b";
    details.mergeDirectory = dir.resolve("merged").toString();
    ImportConfigurationFactory.newInstance().importConfig(details);
    // The item ids differ, so both are kept, in component order a then b.
    assertTrue(read("merged/Home.tab").contains("<item id=\"1\"/><item id=\"2\"/>"));
    // Same-named property files are joined in component order with a blank line between: "k=a\n",
    // then "\n", then "k=b\n".
    assertEquals("k=a\n\nk=b\n", read("merged/Home.properties"));
    assertTrue(Files.exists(dir.resolve("merged/images/logo.small.png")));

    // The same merge that passed without validation fails with it on, because both property files
    // define k.
    details.enableValidations = true;
    assertTrue(assertThrows(AppException.class,
      () -> ImportConfigurationFactory.newInstance().importConfig(details))
      .equals(INFRASTRUCTURE.TAB_CONFIG_IMPORT_FAILURE), "duplicate key k");
  }
}
