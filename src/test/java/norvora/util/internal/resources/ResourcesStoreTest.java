/*
 * Checks how the resources store saves a text resource per name and locale, and how it picks a
 * locale when reading one back. The `store` helper writes through a new store instance on each
 * call, while the test reads through one instance. `read` renders a result as "locale:text", so
 * each assertion shows which stored row answered. The first test commits its rows, the second
 * rolls back, and each opens its own transaction as "admin" before touching the store.
 */
package norvora.util.internal.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import norvora.util.TestHost;
import norvora.util.exception.AppException;
import norvora.util.internal.resources.fact.AppResourceFactory;
import norvora.util.internal.resources.fact.ClientResourcesStoreFactory;
import norvora.util.internal.resources.fact.ResourcesStoreFactory;
import norvora.util.internal.resources.intf.ResourcesStore;
import norvora.util.internal.resources.struct.ClientResourceDetails;
import norvora.util.internal.resources.struct.ResourceDetails;
import norvora.util.internal.resources.struct.ResourceKey;
import norvora.util.internal.resources.struct.ResourceName;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.type.Blob;

import org.junit.jupiter.api.Test;

class ResourcesStoreTest {

  /**
   * Each call builds a full ResourceDetails with a fixed "text/plain" type and UTF-8 bytes, then
   * writes it through a fresh store instance.
   */
  private static void store(final String name, final String locale, final String text)
    throws Exception {
    final ResourceDetails details = new ResourceDetails();

    details.name = name;
    details.locale = locale;
    details.contentType = "text/plain";
    details.content = new Blob(text.getBytes(StandardCharsets.UTF_8));
    ResourcesStoreFactory.newInstance().setResource(details);
  }

  private static ResourceKey key(final String name, final String locale) {
    final ResourceKey key = new ResourceKey();

    key.name = name;
    key.locale = locale;
    return key;
  }

  /**
   * Prefixing the stored locale makes a fallback visible: an answer from the locale-neutral row
   * starts with ":" because its locale is empty.
   */
  private static String read(final ResourceDetails details) {
    return details.locale + ":" + new String(details.content.copyBytes(), StandardCharsets.UTF_8);
  }

  @Test
  void storedResourcesAreUpdatedInPlaceAndReadWithLocaleFallback() throws Exception {
    TestHost.begin("admin");
    store("Greeting", "en", "hello");
    // Stores the locale-neutral row; the null locale below lands on this same row, as the count of
    // two shows.
    store("Greeting", "", "plain");
    // A second store under the same name and locale replaces the text instead of adding a row.
    store("Greeting", "en", "hello again");
    store("Greeting", null, "plain again");
    TestHost.commit();

    TestHost.begin("admin");
    final ResourcesStore store = ResourcesStoreFactory.newInstance();
    final ResourceName name = new ResourceName();

    name.name = "Greeting";
    // Four stores leave two records, "en" and the neutral one, so "" and null are treated as the
    // same locale.
    assertEquals(2, AppResourceFactory.newInstance().readByName(name).dtls.size());
    assertEquals("en:hello again", read(store.getResource(key("Greeting", "en"))));
    // "en_GB" has no row of its own and falls back to its language, "en".
    assertEquals("en:hello again", read(store.getResource(key("Greeting", "en_GB"))));
    // "de_DE" has neither a "de_DE" nor a "de" row, so the neutral row answers.
    assertEquals(":plain again", read(store.getResource(key("Greeting", "de_DE"))));
    assertEquals(":plain again", read(store.getResource(key("Greeting", ""))));
    TestHost.commit();
  }

  @Test
  void aMissingResourceIsAnErrorOnTheServerAndAFlagOnTheClient() throws Exception {
    TestHost.begin("admin");
    store("Title", "fr", "titre");

    // Only "fr" exists and there is no neutral row, so "en_US" finds nothing and the server store
    // throws.
    final AppException missing = assertThrows(AppException.class,
      () -> ResourcesStoreFactory.newInstance().getResource(key("Title", "en_US")));

    assertEquals(INFRASTRUCTURE.LOG_ID_NO_SUCH_RESOURCE_FOR_LOCALE, missing.getCatEntry());
    // The client store reports the same miss as a flag on its result rather than an exception.
    assertTrue(ClientResourcesStoreFactory.newInstance().getResource(key("Title", "en"))
      .resourceNotFound);

    // "fr_CA" falls back to "fr", and the client result carries the found details in `dtls`.
    final ClientResourceDetails found =
      ClientResourcesStoreFactory.newInstance().getResource(key("Title", "fr_CA"));

    assertFalse(found.resourceNotFound);
    assertEquals("fr:titre", read(found.dtls));
    // Rolled back, so the "Title" row never outlives this test.
    TestHost.rollback();
  }
}
