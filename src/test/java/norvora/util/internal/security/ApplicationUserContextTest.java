/*
 * Imports an application definition from a directory and reads the user context it declares, both
 * through `ApplicationUserContext` and through the cached lookup in `NorvoraSecurity`. The
 * security cache is reloaded before the import, and every test is rolled back afterwards.
 */
package norvora.util.internal.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;

import norvora.util.TestHost;
import norvora.util.internal.security.impl.ApplicationUserContext;
import norvora.util.internal.tab.fact.ImportConfigurationFactory;
import norvora.util.internal.tab.struct.TabImportDetails;
import norvora.util.security.NorvoraSecurity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ApplicationUserContextTest {

  @TempDir
  Path dir;

  @AfterEach
  void end() {
    // Each test begins its own transaction and this rollback ends it, so the imported
    // configuration is not kept.
    TestHost.rollback();
  }

  @Test
  void contextComesFromTheApplicationView() throws Exception {
    TestHost.begin("admin");
    NorvoraSecurity.reloadCache();
    // Clerk.app declares the context "clerkctx" on its root element.
    Files.writeString(dir.resolve("Clerk.app"),
      "<ac:application xmlns:ac='urn:norvora:config:application' context='clerkctx'/>");
    final TabImportDetails details = new TabImportDetails();
    details.inputDirectory = dir.toString();
    // Imports every configuration file found in the temporary directory.
    ImportConfigurationFactory.newInstance().importConfig(details);

    assertEquals("clerkctx", ApplicationUserContext.getUserContext("clerk", "Clerk"));
    // The context found above is also returned by the per-user lookup, with no application named.
    assertEquals("clerkctx", NorvoraSecurity.getUserContext("clerk"), "kept for the user");
    // An application name that was never imported gives null.
    assertNull(ApplicationUserContext.getUserContext("admin", "NoSuchApp"));
  }
}
