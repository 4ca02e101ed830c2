/*
 * Tests the tab configuration access layer against MapStore, an in-memory resource store whose
 * static map each test fills with XML or index text keyed by resource name. The first test has an
 * index list two navigation fragments and checks how they merge and how the merged document is
 * cached. The second test checks that a missing resource gives null, while broken XML or an index
 * naming an absent fragment raises ConfigurationException. After each test the map and the
 * factory's shared instance are cleared, so every test starts with an empty store and a fresh
 * access object.
 */
package norvora.util.internal.tab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import norvora.util.common.tab.ConfigurationException;
import norvora.util.common.tab.ResourceStoreAccess;
import norvora.util.common.tab.TabConfigAccess;
import norvora.util.common.tab.TabConfigAccessFactory;
import norvora.util.exception.AppException;
import norvora.util.message.INFRASTRUCTURE;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class TabConfigAccessTest {

  /** A store of strings that reports a missing resource the way the resource store does. */
  public static final class MapStore implements ResourceStoreAccess {

    /**
     * Static and shared by every MapStore, so entries persist across tests unless the after-each
     * hook clears them.
     */
    static final Map<String, String> kResources = new HashMap<String, String>();

    @Override
    public InputStream getResource(final String name) throws ConfigurationException {
      return getResource(name, null);
    }

    @Override
    public InputStream getResource(final String name, final Locale locale)
      throws ConfigurationException {
      // An absent name raises ConfigurationException instead of returning null. The access layer
      // still reports a missing menubar as null, so it must be telling this case apart from a
      // parse failure.
      if (!kResources.containsKey(name)) {
        throw new ConfigurationException(-135024,
          new AppException(INFRASTRUCTURE.LOG_ID_NO_SUCH_RESOURCE_FOR_LOCALE));
      }
      // Each call returns a new stream over the UTF-8 bytes, so the same resource can be read any
      // number of times.
      return new ByteArrayInputStream(kResources.get(name).getBytes(StandardCharsets.UTF_8));
    }
  }

  @AfterEach
  void end() {
    MapStore.kResources.clear();
    // Dropping the factory instance also drops its document cache; otherwise a later test would
    // get documents built from this test's resources.
    TabConfigAccessFactory.clearInstance();
  }

  @Test
  void fragmentsMergeFirstWinsAndDocumentsAreCached() throws Exception {
    MapStore.kResources.put("norvora.config.nav.N.index", "norvora.config.nav.N.a\nnorvora.config.nav.N.b\n");
    MapStore.kResources.put("norvora.config.nav.N.a",
      "<navigation x='a'><item id='1' v='a'/><title/></navigation>");
    MapStore.kResources.put("norvora.config.nav.N.b",
      "<navigation x='b' y='b'><item id='1' v='b'/><item id='2'/><title/><note/><note/></navigation>");
    final TabConfigAccess access = TabConfigAccessFactory.getInstance(new MapStore());

    final Element root = access.getNavigationConfig("N").getDocumentElement();
    assertEquals("a", root.getAttribute("x"));
    assertEquals("b", root.getAttribute("y"));
    // Both fragments define item id 1, and the value from fragment a is kept. Item 2 exists only
    // in b, so it is added, giving the count of 2 checked next.
    assertEquals("a", ((Element) root.getElementsByTagName("item").item(0)).getAttribute("v"));
    assertEquals(2, root.getElementsByTagName("item").getLength());
    assertEquals(1, root.getElementsByTagName("title").getLength());
    assertEquals(2, root.getElementsByTagName("note").getLength());

    // A direct resource for N is added while the merged result is still cached, so the next call
    // must not see it.
    MapStore.kResources.put("norvora.config.nav.N", "<navigation/>");
    final Document cached = access.getNavigationConfig("N");
    assertEquals("a", cached.getDocumentElement().getAttribute("x"), "served from the cache");
    cached.getDocumentElement().setAttribute("x", "changed");
    // Changing the returned document does not change what the next call returns, so callers never
    // receive the cached instance itself.
    assertEquals("a", access.getNavigationConfig("N").getDocumentElement().getAttribute("x"));
    // A second getInstance call reaches the same cache as access. After clearing, the direct
    // resource with no x attribute is read in place of the index fragments, so x comes back empty.
    TabConfigAccessFactory.getInstance(new MapStore()).clearCache();
    assertEquals("", access.getNavigationConfig("N").getDocumentElement().getAttribute("x"));
  }

  @Test
  void missingIsNullAndBrokenIsAnError() throws Exception {
    final TabConfigAccess access = TabConfigAccessFactory.getInstance(new MapStore());

    assertNull(access.getMenuBarConfig("M"));
    MapStore.kResources.put("norvora.config.mnu.M", "<menubar>");
    // The unclosed root makes the XML unparsable, which is an error rather than the null given for
    // absence.
    assertThrows(ConfigurationException.class, () -> access.getMenuBarConfig("M"));
    MapStore.kResources.put("norvora.config.sec.S.index", "norvora.config.sec.S.gone");
    // The index names a fragment the store lacks; that failure propagates instead of yielding
    // null.
    assertThrows(ConfigurationException.class, () -> access.getSectionConfig("S"));
  }
}
