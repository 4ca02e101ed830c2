/*
 * Tests the hashing settings handed to clients for secure URLs, and the username of the logged-in
 * user. The same SecureURLs instance is asked twice, before and after the three system properties
 * are set. That shows the settings are read on each call rather than fixed when the instance is
 * made.
 */
package norvora.util.internal.security;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import norvora.util.TestHost;
import norvora.util.internal.security.fact.SecureURLsFactory;
import norvora.util.internal.security.intf.SecureURLs;
import norvora.util.internal.security.struct.SecureURLsHashingDetails;
import norvora.util.security.EncryptionUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The settings clients hash secure URLs with. */
public class SecureURLsTest {

  @AfterEach
  void end() {
    // All three properties are cleared even when an assertion failed midway, so later tests see
    // the defaults.
    System.clearProperty(EncryptionUtil.kSecureURLsAlgorithmProperty);
    System.clearProperty(EncryptionUtil.kSecureURLsSaltProperty);
    System.clearProperty(EncryptionUtil.kSecureURLsIterationsProperty);
    TestHost.rollback();
  }

  @Test
  void defaultsSettingsAndTheUser() throws Exception {
    TestHost.begin("clerk");
    final SecureURLs secureURLs = SecureURLsFactory.newInstance();
    SecureURLsHashingDetails details = secureURLs.retrieveHashingDetails();

    assertEquals("SHA-256", details.messageDigestAlgorithm);
    assertEquals(0, details.messageDigestSalt.copyBytes().length);
    assertEquals("986", details.messageDigestIterationCount);

    System.setProperty(EncryptionUtil.kSecureURLsAlgorithmProperty, "SHA-512");
    System.setProperty(EncryptionUtil.kSecureURLsSaltProperty, "pepper");
    System.setProperty(EncryptionUtil.kSecureURLsIterationsProperty, "0");
    details = secureURLs.retrieveHashingDetails();
    assertEquals("SHA-512", details.messageDigestAlgorithm);
    // The salt property comes back as its UTF-8 bytes, and the iteration count comes back as the
    // same string, even 0.
    assertArrayEquals("pepper".getBytes(StandardCharsets.UTF_8),
      details.messageDigestSalt.copyBytes());
    assertEquals("0", details.messageDigestIterationCount);

    // The username is that of the user the transaction was begun with.
    assertEquals("clerk", secureURLs.retrieveLoggedInUserUsername().username);
  }
}
