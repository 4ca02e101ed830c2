/*
 * Tests importing UIM pages and property files from a directory into the resource store. It writes
 * files into a JUnit temporary directory, runs the import as admin and reads the stored resources
 * back; the transaction is rolled back afterwards.
 */
package norvora.util.internal.tab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.exception.AppException;
import norvora.util.internal.resources.fact.ResourcesStoreFactory;
import norvora.util.internal.resources.struct.ResourceDetails;
import norvora.util.internal.resources.struct.ResourceKey;
import norvora.util.internal.tab.fact.ImportDynamicUimFactory;
import norvora.util.internal.tab.struct.DuimImportDetails;
import norvora.util.message.INFRASTRUCTURE;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImportDynamicUimTest {

  @TempDir
  Path dir;

  @AfterEach
  void end() {
    TestHost.rollback();
  }

  /**
   * Looks up a stored resource by name and locale; the test expects an AppException when nothing
   * is stored under that pair.
   */
  private static ResourceDetails get(final String name, final String locale) throws Exception {
    final ResourceKey key = new ResourceKey();

    key.name = name;
    key.locale = locale;
    return ResourcesStoreFactory.newInstance().getResource(key);
  }

  @Test
  void importPagesAndProperties() throws Exception {
    TestHost.begin("admin");
    // The page sits in a subdirectory, which shows that the import looks below the input
    // directory.
    Files.createDirectories(dir.resolve("sub"));
    Files.write(dir.resolve("sub/Person_home.uim"), "<PAGE/>".getBytes(StandardCharsets.UTF_8));
    Files.write(dir.resolve("Person_home_en_US.properties"), "a=1".getBytes(StandardCharsets.UTF_8));
    Files.write(dir.resolve("notes.txt"), "skipped".getBytes(StandardCharsets.UTF_8));
    final DuimImportDetails details = new DuimImportDetails();

    details.inputDirectory = dir.toString();
    ImportDynamicUimFactory.newInstance().importDuim(details);

    // Pages are stored without the .uim suffix, with a null locale and the content type
    // text/plain.
    final ResourceDetails page = get("Person_home", null);
    assertEquals("<PAGE/>", new String(page.content.copyBytes(), StandardCharsets.UTF_8));
    assertEquals("text/plain", page.contentType);
    // The property file is stored under Person_home.properties, with the locale en_US taken from
    // its name suffix.
    assertEquals("en_US", get("Person_home.properties", "en_US").locale);
    // Files with other suffixes, such as notes.txt, are not imported.
    assertThrows(AppException.class, () -> get("notes", null));

    details.inputDirectory = dir.resolve("missing").toString();
    // A missing input directory is refused with UIM_IMPORT_CONFIG_ERROR.
    assertTrue(assertThrows(AppException.class,
      () -> ImportDynamicUimFactory.newInstance().importDuim(details))
      .equals(INFRASTRUCTURE.UIM_IMPORT_CONFIG_ERROR));
  }
}
