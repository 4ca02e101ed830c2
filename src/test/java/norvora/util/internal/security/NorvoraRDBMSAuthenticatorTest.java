/*
 * Drives the internal password authenticator through `NorvoraAuthenticatorFactory` and checks the
 * result, the user's row and the status of the last authentication log row. Each test runs as
 * "host" on a freshly reloaded security cache, and `end` clears every security property set and
 * commits. The tests cover lockout after failed attempts, the order of the account checks, day and
 * time limits, case and alternate login IDs, rewriting a superseded hash, and the custom
 * authenticator.
 */
package norvora.util.internal.security;

import static norvora.util.internal.security.SecurityTestData.lastStatus;
import static norvora.util.internal.security.SecurityTestData.newUser;
import static norvora.util.internal.security.SecurityTestData.setUser;
import static norvora.util.internal.security.SecurityTestData.todayColumn;
import static norvora.util.internal.security.SecurityTestData.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.internal.security.fact.UsersFactory;
import norvora.util.internal.security.struct.UsersDtls;
import norvora.util.internal.security.struct.UsersKey;
import norvora.util.security.CustomAuthenticator;
import norvora.util.security.EncryptionAdmin;
import norvora.util.security.NorvoraAuthenticatorFactory;
import norvora.util.security.NorvoraSecurity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Password login of internal users. */
public class NorvoraRDBMSAuthenticatorTest {

  @BeforeEach
  void begin() {
    TestHost.begin("host");
    // Reloaded so that each test starts with the users as currently stored.
    NorvoraSecurity.reloadCache();
  }

  @AfterEach
  void end() {
    // The properties are read during login, so they are cleared to keep one test's settings out of
    // the next.
    System.clearProperty("norvora.security.casesensitive");
    System.clearProperty("norvora.security.altlogin.enabled");
    System.clearProperty("norvora.security.hash.upgrade");
    System.clearProperty(NorvoraAuthenticatorFactory.kCustomAuthenticatorProperty);
    TestHost.commit();
  }

  /**
   * Authenticates through the authenticator for internal users and returns its yes or no.
   */
  private static boolean login(final String user, final String password)
    throws Exception {
    return NorvoraAuthenticatorFactory.getAuthenticator("INTERNAL")
      .authenticateUser(user, password, "INTERNAL");
  }

  private static UsersDtls read(final String user) throws Exception {
    final UsersKey key = new UsersKey();

    key.userName = user;
    return UsersFactory.newInstance().read(key);
  }

  @Test
  void goodLogin() throws Exception {
    assertTrue(login("admin", "admin-pass"));
    assertEquals("LOGIN", lastStatus("admin"));
    // A successful login records when it happened.
    assertFalse(read("admin").lastSuccessLogin.isZero());
    // A login with the user name itself is logged with altLogin '0'.
    assertEquals(Boolean.TRUE, value("SELECT altLogin = '0' FROM AuthenticationLog"
      + " WHERE userName = 'admin'"));
  }

  @Test
  void threeWrongPasswordsLockTheAccountAndTheCountersAreCommitted()
    throws Exception {
    newUser("lock", "password = 'right'");
    assertFalse(login("lock", "wrong"));
    assertEquals("BADPWD", lastStatus("lock"));
    assertFalse(login("lock", "wrong"));
    // Each attempt commits the counters (and the work before it); the last log row is the
    // caller's to commit, and rolls back here.
    TestHost.rollback();
    TestHost.begin("host");
    assertEquals(2, read("lock").loginFailures);
    assertEquals(1L, value("SELECT COUNT(*) FROM AuthenticationLog WHERE userName = 'lock'"));

    // The third wrong password gives BREAKIN and disables the account.
    assertFalse(login("lock", "wrong"));
    assertEquals("BREAKIN", lastStatus("lock"));
    assertFalse(read("lock").accountEnabled);
    // The right password no longer helps: disabled, and still over the threshold.
    assertFalse(login("lock", "right"));
    assertEquals("BREAKIN", lastStatus("lock"));
  }

  @Test
  void accountChecksComeFirstAndInOrder() throws Exception {
    // The account is both disabled and expired; the disabled check runs first and is the one
    // reported.
    newUser("chk", "accountEnabled = '0', passwordExpiryDate = CURRENT_DATE");
    assertFalse(login("chk", "admin-pass"));
    assertEquals("ACCDISABLE", lastStatus("chk"));
    // Failures are reset each time so that earlier failed checks do not add up to a lockout.
    setUser("chk", "accountEnabled = '1', loginFailures = 0");
    assertFalse(login("chk", "admin-pass"));
    assertEquals("ACCEXPIRED", lastStatus("chk"));
    // A password changed 10 days ago on a 10-day cycle counts as expired.
    setUser("chk", "passwordExpiryDate = NULL, pwdChangeEveryXDay = 10,"
      + " passwordChanged = DATEADD(DAY, -10, CURRENT_DATE), loginFailures = 0");
    assertFalse(login("chk", "admin-pass"));
    assertEquals("PWDEXPIRED", lastStatus("chk"));
    // The attempt is counted before the check: 2 + 1 > 2.
    setUser("chk", "pwdChangeEveryXDay = 0, pwdChangeAfterXLog = 2,"
      + " logsSincePWDChange = 2, loginFailures = 0");
    assertFalse(login("chk", "admin-pass"));
    assertEquals("LOGEXPR", lastStatus("chk"));
    assertEquals(3, read("chk").logsSincePWDChange);
  }

  @Test
  void dayAndTimeRestrictions() throws Exception {
    // With restrictions on, a '0' in the column for today's weekday refuses login.
    newUser("days", "loginRestrictions = '1', " + todayColumn() + " = '0'");
    assertFalse(login("days", "admin-pass"));
    assertEquals("RESTRICTED", lastStatus("days"));
    // From midnight with no end: allowed all day.
    setUser("days", todayColumn() + " = '1', loginFailures = 0,"
      + " loginTimeFrom = CAST(CURRENT_DATE AS TIMESTAMP)");
    // A start time set and no end time allows the whole day.
    assertTrue(login("days", "admin-pass"));
    // Up to midnight, exclusive: allowed at no time.
    setUser("days", "loginTimeTo = CAST(CURRENT_DATE AS TIMESTAMP)");
    // An end time of midnight allows no time of day.
    assertFalse(login("days", "admin-pass"));
    assertEquals("RESTRICTED", lastStatus("days"));
  }

  @Test
  void caseInsensitiveNamesAndAlternateLoginIDs() throws Exception {
    // By default names are case sensitive, so "ADMIN" is an unknown user.
    assertFalse(login("ADMIN", "admin-pass"));
    assertEquals("BADUSER", lastStatus("ADMIN"));
    System.setProperty("norvora.security.casesensitive", "false");
    // With case sensitivity off, "ADMIN" matches and the log records the stored name "admin".
    assertTrue(login("ADMIN", "admin-pass"));
    assertEquals("LOGIN", lastStatus("admin"));

    System.setProperty("norvora.security.altlogin.enabled", "true");
    // With alternate IDs on, c.clerk logs in as the user whose alternate ID it matches.
    assertTrue(login("c.clerk", "clerk-pass"));
    assertEquals("LOGIN", lastStatus("c.clerk"));
    System.setProperty("norvora.security.casesensitive", "true");
    // With case sensitivity back on, the alternate ID must match exactly: "c.clerk" fails and
    // "C.Clerk" works.
    assertFalse(login("c.clerk", "clerk-pass"));
    assertEquals("BADUSER", lastStatus("c.clerk"));
    assertTrue(login("C.Clerk", "clerk-pass"));
  }

  @Test
  void hashUpgradeRewritesASupersededHash() throws Exception {
    // With upgrade on, a login that succeeds against an old-form hash stores the password again in
    // the current form.
    System.setProperty("norvora.security.hash.upgrade", "true");
    newUser("old", "password = '" + EncryptionAdmin.encryptSupersededPassword("pw")
      + "', passwordChanged = DATE '2000-01-01'");
    assertTrue(login("old", "pw"));
    // The stored value now equals the current hash of "pw", and passwordChanged has been set.
    assertEquals(EncryptionAdmin.encryptPassword("pw"), read("old").password);
    assertFalse(read("old").passwordChanged.isZero());
    assertTrue(login("old", "pw"));
    // The password comparison is case sensitive.
    assertFalse(login("old", "pW"));
    assertEquals("BADPWD", lastStatus("old"));
  }

  @Test
  void customAuthenticatorHasTheLastWord() throws Exception {
    // The custom authenticator runs even after the password checks pass, and its string becomes
    // the log status.
    System.setProperty(NorvoraAuthenticatorFactory.kCustomAuthenticatorProperty,
      Refuser.class.getName());
    newUser("custom", "loginFailures = 0");
    assertFalse(login("custom", "admin-pass"));
    assertEquals("REFUSED admin-pass", lastStatus("custom"));
    // A refusal from the custom authenticator counts as a failed login.
    assertEquals(1, read("custom").loginFailures);
  }

  /** Refuses everyone, naming the password it was given. */
  public static final class Refuser implements CustomAuthenticator {

    /**
     * Returns a status that is not "LOGIN", so every login it sees is refused.
     */
    @Override
    public String authenticateUser(final String userName, final String password) {
      return "REFUSED " + password;
    }
  }
}
