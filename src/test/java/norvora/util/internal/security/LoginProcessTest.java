/*
 * Checks the session details that `LoginProcessFactory` returns on login, in transactions opened
 * for a named user. Covered are the application and home page chosen for internal and external
 * users, the warnings for a password nearing expiry, the messages from an external directory, and
 * the errors when no application can be found. Each test leaves the property for external security
 * cleared and its work rolled back.
 */
package norvora.util.internal.security;

import static norvora.util.internal.security.SecurityTestData.newUser;
import static norvora.util.internal.security.SecurityTestData.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import norvora.util.TestHost;
import norvora.util.exception.AppException;
import norvora.util.internal.codetable.impl.CodeTableImpl;
import norvora.util.internal.security.fact.LoginProcessFactory;
import norvora.util.internal.security.struct.UserDetails;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.security.ExternalAccessSecurityFactory;
import norvora.util.transaction.TransactionInfo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The details of a new session. */
public class LoginProcessTest {

  @AfterEach
  void end() {
    // Cleared so that later tests again find no external security configured.
    System.clearProperty(ExternalAccessSecurityFactory.kExternalAccessSecurityProperty);
    TestHost.rollback();
  }

  /**
   * Asserts that login throws, and returns the exception so its catalogue entry can be checked.
   */
  private static AppException loginFails() {
    return assertThrows(AppException.class,
      () -> LoginProcessFactory.newInstance().login());
  }

  @Test
  void internalUserWithAnExpiringPassword() throws Exception {
    TestHost.begin("clerk");
    final UserDetails details = LoginProcessFactory.newInstance().login();

    assertEquals("clerk", details.userName);
    assertEquals("CLERKAPP", details.applicationName);
    assertEquals("ClerkHome", details.homePageID);
    assertEquals("Carl", details.firstname);
    // A single message: the warning that the password expires in 30 - 26 = 4 days.
    assertEquals(1, details.msgList.dtls.size());
    // Changed 26 days ago, changed every 30 days.
    assertEquals("INFRASTRUCTURE.INFO_ID_PASSWORD_EXPIRING: 4",
      details.msgList.dtls.get(0).message);
  }

  @Test
  void loginCountWarningAndTheDefaultApplication() throws Exception {
    TestHost.begin("counted");
    // With no application code, login falls back to ADMINAPP; 5 allowed logins minus 3 used leaves
    // the warning count of 2.
    newUser("counted", "applicationCode = NULL, pwdChangeAfterXLog = 5,"
      + " logsSincePWDChange = 3");
    final UserDetails details = LoginProcessFactory.newInstance().login();

    assertEquals("ADMINAPP", details.applicationName);
    assertEquals("AdminHome", details.homePageID);
    assertEquals("INFRASTRUCTURE.INFO_ID_LOG_ATTEMPTS_EXPIRING: 2",
      details.msgList.dtls.get(0).message);
  }

  @Test
  void externalUser() throws Exception {
    // An external user type with no external directory set fails until the property names
    // ExternalDirectory.
    TestHost.begin("ext").setProgramUserType("EXTERNAL");
    assertEquals(INFRASTRUCTURE.RUN_ID_EAS_NOT_CONFIGURED, loginFails().getCatEntry());
    System.setProperty(ExternalAccessSecurityFactory.kExternalAccessSecurityProperty,
      ExternalDirectory.class.getName());
    final UserDetails details = LoginProcessFactory.newInstance().login();

    assertEquals("Eve", details.firstname);
    // ExternalDirectory names CLERKAPP, whose home page is ClerkHome.
    assertEquals("ClerkHome", details.homePageID);
    assertEquals("Welcome", details.msgList.dtls.get(0).message);
  }

  @Test
  void errors() throws Exception {
    // An empty user type is unknown.
    TestHost.begin("clerk").setProgramUserType("");
    assertEquals(INFRASTRUCTURE.ID_USER_TYPE_UNKNOWN, loginFails().getCatEntry());
    TransactionInfo.getInfo().setProgramUserType("INTERNAL");
    // An application code absent from the code table is reported as not found.
    sql("UPDATE Users SET applicationCode = 'NOSUCHAPP' WHERE userName = 'clerk'");
    assertEquals(INFRASTRUCTURE.ID_NO_APPLICATION_FOUND, loginFails().getCatEntry());
    sql("UPDATE Users SET applicationCode = NULL WHERE userName = 'clerk'");
    sql("UPDATE CodeTableHeader SET defaultCode = NULL WHERE tableName = 'APPLICATION_CODE'");
    // The code table is cached, so it is reloaded for the missing default to take effect.
    CodeTableImpl.reloadCache(0);
    try {
      assertEquals(INFRASTRUCTURE.ID_NO_APPLICATION_DEFINED, loginFails().getCatEntry());
    } finally {
      // The change to the code table is rolled back and reloaded so later tests see the default
      // again, then a transaction is reopened for the rollback in `end`.
      TestHost.rollback();
      CodeTableImpl.reloadCache(0);
      TestHost.begin("clerk");
    }
  }
}
