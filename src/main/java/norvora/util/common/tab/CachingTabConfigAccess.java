package norvora.util.common.tab;

import norvora.util.common.JDEException;
import norvora.util.exception.AppException;
import norvora.util.message.INFRASTRUCTURE;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * The {@link TabConfigAccess} of one resource store, caching the documents it
 * has read.
 * <p>
 * Fragments are merged generically, since the configuration kinds share no
 * finer rules here: the result is the first fragment listed in the index (the
 * highest precedence), to which each later fragment adds the root attributes
 * the result lacks and those of its root's child elements whose name and
 * {@code id} attribute the result does not have yet. So the first fragment to
 * define an element wins.
 * <p>
 * The page associations document has a format of this library's own:
 * {@code <page-associations page-id=".." app-id=".."><tab id=".."/>...}, one
 * {@code tab} element for each tab listed in the resource
 * {@code norvora.config.tab.index} that has an attribute whose value is the
 * page id.
 */
final class CachingTabConfigAccess implements TabConfigAccess {

  /** The prefix of the configuration resource names. */
  private static final String kResourcePrefix = "norvora.config.";

  /** The suffix of the name of a fragment index. */
  private static final String kIndexSuffix = ".index";

  /** The resource listing the tab ids, one a line. */
  private static final String kTabIndex = kResourcePrefix + "tab" + kIndexSuffix;

  /** The error code of a configuration that cannot be read or parsed. */
  private static final int kConfigurationError = -135024;

  /** The attribute that identifies an element when fragments are merged. */
  private static final String kIdAttribute = "id";

  /** The store read from. */
  private final ResourceStoreAccess store;

  /** The documents read, by kind and id. */
  private final Map<String, Document> cache = new HashMap<String, Document>();

  /**
   * @param resourceStore the store to read from.
   */
  CachingTabConfigAccess(final ResourceStoreAccess resourceStore) {
    store = resourceStore;
  }

  @Override
  public Document getNavigationConfig(final String id) throws ConfigurationException {
    return getConfig(ConfigType.NAV, id);
  }

  @Override
  public Document getSectionShortcutConfig(final String id) throws ConfigurationException {
    return getConfig(ConfigType.SSP, id);
  }

  @Override
  public Document getMenuBarConfig(final String id) throws ConfigurationException {
    return getConfig(ConfigType.MNU, id);
  }

  @Override
  public Document getTabConfig(final String id) throws ConfigurationException {
    return getConfig(ConfigType.TAB, id);
  }

  @Override
  public Document getApplicationViewConfig(final String id) throws ConfigurationException {
    return getConfig(ConfigType.APP, id);
  }

  @Override
  public Document getSectionConfig(final String id) throws ConfigurationException {
    return getConfig(ConfigType.SEC, id);
  }

  @Override
  public Document getPageAssociations(final String pageID, final String appID)
    throws ConfigurationException {

    final Document result = newDocument();
    final Element root = result.createElement("page-associations");

    root.setAttribute("page-id", pageID == null ? "" : pageID);
    root.setAttribute("app-id", appID == null ? "" : appID);
    result.appendChild(root);
    final String tabIndex = readText(kTabIndex);

    if (tabIndex != null) {
      for (final String tabID : lines(tabIndex)) {
        final Document tab = getTabConfig(tabID);

        if (tab != null && hasAttributeValue(tab.getDocumentElement(), pageID)) {
          final Element association = result.createElement("tab");

          association.setAttribute(kIdAttribute, tabID);
          root.appendChild(association);
        }
      }
    }
    return result;
  }

  @Override
  public synchronized void clearCache() {
    cache.clear();
  }

  /**
   * Returns a copy of the cached document of a kind and id, reading it first
   * if need be.
   */
  private synchronized Document getConfig(final ConfigType type, final String id)
    throws ConfigurationException {

    final String name = kResourcePrefix + type.getExtension() + "." + id;
    Document document = cache.get(name);

    if (document == null) {
      document = read(name);
      if (document == null) {
        return null;
      }
      cache.put(name, document);
    }
    // A copy, so that callers can neither change nor share the cached tree.
    return (Document) document.cloneNode(true);
  }

  /**
   * Reads the resource of a name, or else merges the fragments its index
   * lists; null when neither is held.
   */
  private Document read(final String name) throws ConfigurationException {

    final String whole = readText(name);

    if (whole != null) {
      return parse(whole, name);
    }
    final String index = readText(name + kIndexSuffix);

    if (index == null) {
      return null;
    }
    Document result = null;

    for (final String fragmentName : lines(index)) {
      final String fragment = readText(fragmentName);

      if (fragment == null) {
        throw new ConfigurationException(kConfigurationError,
          new IOException("missing fragment " + fragmentName + " of " + name));
      }
      final Document document = parse(fragment, fragmentName);

      if (result == null) {
        result = document;
      } else {
        merge(result, document);
      }
    }
    return result;
  }

  /**
   * Reads a resource as UTF-8 text; null when the store does not hold it.
   */
  private String readText(final String name) throws ConfigurationException {

    try (InputStream in = store.getResource(name)) {
      final ByteArrayOutputStream out = new ByteArrayOutputStream();

      in.transferTo(out);
      return new String(out.toByteArray(), StandardCharsets.UTF_8);
    } catch (final ConfigurationException e) {
      if (isNotFound(e)) {
        return null;
      }
      throw e;
    } catch (final JDEException | IOException e) {
      throw new ConfigurationException(kConfigurationError, e);
    }
  }

  /**
   * Tells whether a store failure means the resource is not held.
   */
  private static boolean isNotFound(final ConfigurationException e) {
    return e.getCause() instanceof AppException
      && ((AppException) e.getCause()).getCatEntry().equals(
        INFRASTRUCTURE.LOG_ID_NO_SUCH_RESOURCE_FOR_LOCALE);
  }

  /**
   * Parses namespace-aware XML text.
   */
  private static Document parse(final String text, final String name)
    throws ConfigurationException {

    try {
      return newFactory().newDocumentBuilder().parse(
        new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), name);
    } catch (final ParserConfigurationException | SAXException | IOException e) {
      throw new ConfigurationException(kConfigurationError, e);
    }
  }

  /**
   * Creates an empty document.
   */
  private static Document newDocument() throws ConfigurationException {

    try {
      return newFactory().newDocumentBuilder().newDocument();
    } catch (final ParserConfigurationException e) {
      throw new ConfigurationException(kConfigurationError, e);
    }
  }

  /**
   * A namespace-aware parser factory.
   */
  private static DocumentBuilderFactory newFactory() {

    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

    factory.setNamespaceAware(true);
    return factory;
  }

  /**
   * Adds to a document what a lower-precedence fragment has that it lacks.
   */
  private static void merge(final Document target, final Document fragment) {

    final Element root = target.getDocumentElement();
    final Element fragmentRoot = fragment.getDocumentElement();
    final NamedNodeMap attributes = fragmentRoot.getAttributes();

    for (int i = 0; i < attributes.getLength(); i++) {
      final Attr attribute = (Attr) attributes.item(i);

      if (!root.hasAttributeNS(attribute.getNamespaceURI(), attribute.getLocalName())) {
        root.setAttributeNodeNS((Attr) target.importNode(attribute, true));
      }
    }
    final Set<String> present = new HashSet<String>();

    for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element) {
        present.add(key((Element) child));
      }
    }
    for (Node child = fragmentRoot.getFirstChild(); child != null;
      child = child.getNextSibling()) {
      if (child instanceof Element && !present.contains(key((Element) child))) {
        root.appendChild(target.importNode(child, true));
      }
    }
  }

  /**
   * The merge identity of an element: its namespace, local name and id.
   */
  private static String key(final Element element) {
    return "{" + element.getNamespaceURI() + "}" + element.getLocalName() + "#"
      + element.getAttribute(kIdAttribute);
  }

  /**
   * Tells whether an element or one of its descendants has an attribute of
   * the given value.
   */
  private static boolean hasAttributeValue(final Element element, final String value) {

    final NamedNodeMap attributes = element.getAttributes();

    for (int i = 0; i < attributes.getLength(); i++) {
      if (attributes.item(i).getNodeValue().equals(value)) {
        return true;
      }
    }
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element && hasAttributeValue((Element) child, value)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The non-blank lines of a text, trimmed.
   */
  private static List<String> lines(final String text) {

    final List<String> result = new ArrayList<String>();

    for (final String line : text.split("\n")) {
      if (line.trim().length() > 0) {
        result.add(line.trim());
      }
    }
    return result;
  }
}
