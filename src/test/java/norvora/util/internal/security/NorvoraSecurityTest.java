/*
 * Tests SID authorisation through the security cache and the field-level security runtime, using
 * the seeded clerk user. Each test opens a transaction as clerk and reloads the cache first, so
 * cache changes left by an earlier test are discarded, and the transaction is rolled back
 * afterwards. The tests show which table changes the cache sees at once, which only after a
 * per-user refresh, which only after a full reload, and when refusals are logged.
 */
package norvora.util.internal.security;

import static norvora.util.internal.security.SecurityTestData.newUser;
import static norvora.util.internal.security.SecurityTestData.sql;
import static norvora.util.internal.security.SecurityTestData.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.administration.struct.FieldLevelSecurityDetailsList;
import norvora.util.administration.struct.SidWrapperStruct;
import norvora.util.internal.security.fact.FieldLevelSecurityRuntimeFactory;
import norvora.util.security.NorvoraSecurity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Authorisation through the security cache, and field-level security at run time. */
public class NorvoraSecurityTest {

  @BeforeEach
  void begin() {
    TestHost.begin("clerk");
    NorvoraSecurity.reloadCache();
  }

  @AfterEach
  void end() {
    // Cleared here too, so a test that fails before its own clear does not leave refusal logging
    // on for later tests.
    System.clearProperty("norvora.enable.logging.client.authcheck");
    TestHost.rollback();
  }

  private static boolean authorised(final String sid) throws Exception {
    final SidWrapperStruct key = new SidWrapperStruct();

    key.sidName = sid;
    // The runtime is given only the SID, and the logged refusal carries userName clerk, so the
    // user checked is the one the transaction was begun with.
    return FieldLevelSecurityRuntimeFactory.newInstance().isSIDAuthorised(key).value;
  }

  private static Object failures(final String user) throws Exception {
    return value("SELECT COUNT(*) FROM AuthorisationLog WHERE userName = ?", user);
  }

  @Test
  void sidTheRoleHasAndOneItLacksWithLoggingOn() throws Exception {
    System.setProperty("norvora.enable.logging.client.authcheck", "TRUE");
    assertTrue(authorised("Person.viewIncome"));
    assertFalse(authorised("UserAdmin.maintain"));
    // The failure was committed in its own transaction.
    TestHost.rollback();
    // A new transaction is needed because the queries in SecurityTestData run on the current
    // transaction's connection.
    TestHost.begin("clerk");
    assertEquals(1L, failures("clerk"));
    assertEquals("UserAdmin.maintain",
      value("SELECT identifierName FROM AuthorisationLog WHERE userName = 'clerk'"));

    System.clearProperty("norvora.enable.logging.client.authcheck");
    // With the property cleared the refusal is not logged, so the count stays at one.
    assertFalse(authorised("UserAdmin.maintain"));
    assertEquals(1L, failures("clerk"));
  }

  @Test
  void securedFields() throws Exception {
    final FieldLevelSecurityDetailsList fields =
      FieldLevelSecurityRuntimeFactory.newInstance().getAllSecuredFields();

    // The seeded data secures exactly one field.
    assertEquals(1, fields.dtls.size());
    assertEquals("income", fields.dtls.get(0).fieldName);
    assertEquals("Person.viewIncome", fields.dtls.get(0).sidName);
  }

  @Test
  void refreshAndReload() throws Exception {
    // For a user the cache does not know, authoriseSID returns false rather than throwing.
    assertFalse(NorvoraSecurity.authoriseSID("Person.viewIncome", "late", false));
    // A user and a role added after the cache was loaded are known once refreshed.
    newUser("late", "roleName = 'LATEROLE'");
    sql("INSERT INTO SecurityRole (roleName, versionNo) VALUES ('LATEROLE', 1)");
    sql("INSERT INTO SecurityRoleGroup (roleName, groupName) VALUES ('LATEROLE', 'CLERKGROUP')");
    NorvoraSecurity.addUserContext("late", "old context");
    // Refreshing one user loads its new role and that role's groups, and the test expects the
    // context added just before to be dropped as well.
    NorvoraSecurity.refreshUserInCache("late", "LATEROLE");
    assertTrue(NorvoraSecurity.authoriseSID("Person.viewIncome", "late", false));
    assertNull(NorvoraSecurity.getUserContext("late"));

    // Links added later count only after a reload.
    sql("INSERT INTO SecurityGroupSid (groupName, sidName) VALUES ('CLERKGROUP',"
      + " 'UserAdmin.maintain')");
    // Still refused, because the new group-SID row is not in the cache until a reload.
    assertFalse(NorvoraSecurity.authoriseSID("UserAdmin.maintain", "clerk", false));
    NorvoraSecurity.reloadCache();
    assertTrue(NorvoraSecurity.authoriseSID("UserAdmin.maintain", "clerk", false));
    // Both users now gain the SID through CLERKGROUP, which is linked to both their roles.
    assertTrue(NorvoraSecurity.authoriseSID("UserAdmin.maintain", "late", false));
  }
}
