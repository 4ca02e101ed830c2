/*
 * Tests the user locale and the preference set that other areas read from the Users row. The clerk
 * row is changed directly, inside a transaction begun as host and rolled back afterwards.
 */
package norvora.util.internal.security;

import static norvora.util.internal.security.SecurityTestData.setUser;
import static org.junit.jupiter.api.Assertions.assertEquals;

import norvora.util.TestHost;
import norvora.util.internal.misc.impl.UsersDataAccess;
import norvora.util.resources.ProgramLocale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Users row services other areas use: locale and preference set. */
public class UserServicesTest {

  @AfterEach
  void end() {
    TestHost.rollback();
  }

  @Test
  void localeAndPreferenceSet() throws Exception {
    TestHost.begin("host");
    setUser("clerk", "defaultLocale = 'fr_CA'");
    assertEquals("fr_CA", ProgramLocale.getDefaultUserLocale("clerk"));
    setUser("clerk", "defaultLocale = NULL");
    // With the column NULL, the user locale falls back to the server default.
    assertEquals(ProgramLocale.getDefaultServerLocale(),
      ProgramLocale.getDefaultUserLocale("clerk"));

    assertEquals("DefaultPreferences", UsersDataAccess.getUserPreferenceSet("clerk"));
    UsersDataAccess.modifyUserPreferenceSet("clerk", "Compact");
    assertEquals("Compact", UsersDataAccess.getUserPreferenceSet("clerk"));
    // Users the table does not hold, with no external access security configured.
    UsersDataAccess.modifyUserPreferenceSet("nobody", "Compact");
    // Modifying the set of an unknown user throws nothing, and reading it back gives the default
    // set.
    assertEquals("DefaultPreferences", UsersDataAccess.getUserPreferenceSet("nobody"));
  }
}
