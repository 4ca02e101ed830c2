/*
 * Tests the identity-only authenticator and the routing of external users to the configured
 * external access plug-in. The outcome of each attempt is read from the user's latest
 * AuthenticationLog row. Each test runs as host. Afterwards the properties that pick the
 * authenticator and the plug-in are cleared and the transaction is committed, so log rows written
 * here are kept.
 */
package norvora.util.internal.security;

import static norvora.util.internal.security.SecurityTestData.lastStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.exception.AppRuntimeException;
import norvora.util.internal.security.impl.IdentityOnlyAuthenticatorImpl;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.security.ExternalAccessSecurityFactory;
import norvora.util.security.NorvoraAuthenticatorFactory;
import norvora.util.security.NorvoraSecurity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Identity-only and external-user login. */
public class OtherAuthenticatorsTest {

  @BeforeEach
  void begin() {
    TestHost.begin("host");
    NorvoraSecurity.reloadCache();
  }

  @AfterEach
  void end() {
    System.clearProperty(NorvoraAuthenticatorFactory.kAuthenticatorProperty);
    System.clearProperty(ExternalAccessSecurityFactory.kExternalAccessSecurityProperty);
    TestHost.commit();
  }

  @Test
  void identityOnlyLoginChecksTheUserAlone() throws Exception {
    System.setProperty(NorvoraAuthenticatorFactory.kAuthenticatorProperty,
      IdentityOnlyAuthenticatorImpl.class.getName());
    // With the identity-only class named in the property, the factory returns it, and any password
    // is accepted for a user the table holds; the attempt is logged as AUTHONLY.
    assertTrue(NorvoraAuthenticatorFactory.getAuthenticator("INTERNAL")
      .authenticateUser("disabled", "anything", "INTERNAL"));
    assertEquals("AUTHONLY", lastStatus("disabled"));
    // Built directly rather than through the factory, it still refuses an unknown user and logs
    // BADUSER.
    assertFalse(new IdentityOnlyAuthenticatorImpl().authenticateUser("nobody", "x",
      "INTERNAL"));
    assertEquals("BADUSER", lastStatus("nobody"));
  }

  @Test
  void externalUsersGoToThePlugIn() throws Exception {
    // Without the plug-in property, an external login throws RUN_ID_EAS_NOT_CONFIGURED and writes
    // no log row for the user.
    final AppRuntimeException e = assertThrows(AppRuntimeException.class,
      () -> NorvoraAuthenticatorFactory.getAuthenticator("EXTERNAL")
        .authenticateUser("ext", "secret", "EXTERNAL"));
    assertEquals(INFRASTRUCTURE.RUN_ID_EAS_NOT_CONFIGURED, e.getCatEntry());
    assertEquals(null, lastStatus("ext"));

    System.setProperty(ExternalAccessSecurityFactory.kExternalAccessSecurityProperty,
      ExternalDirectory.class.getName());
    // With ExternalDirectory configured, the right password logs LOGIN and a wrong one logs
    // BADPWD.
    assertTrue(NorvoraAuthenticatorFactory.getAuthenticator("EXTERNAL")
      .authenticateUser("ext", "secret", "EXTERNAL"));
    assertEquals("LOGIN", lastStatus("ext"));
    assertFalse(NorvoraAuthenticatorFactory.getAuthenticator("EXTERNAL")
      .authenticateUser("ext", "guess", "EXTERNAL"));
    assertEquals("BADPWD", lastStatus("ext"));
  }
}
