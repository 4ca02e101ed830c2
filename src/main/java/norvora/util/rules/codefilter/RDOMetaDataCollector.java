package norvora.util.rules.codefilter;

import norvora.util.exception.AppException;
import norvora.util.rules.RULES;
import norvora.util.rules.editor.data.DataItem;
import norvora.util.rules.editor.data.RDO;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * The registry of rules data object (RDO) definitions. The definitions are read once from the
 * class-path resources {@value #kResourceName}; every copy on the class path is read, so the
 * main code ships the "Globals" RDO and each application jar may add its own RDOs. The first
 * definition of a name wins. Format:
 *
 * <pre>
 * &lt;RDODefinitions&gt;
 *   &lt;RDO name="Persons" displayName="Persons" list="true"&gt;
 *     &lt;DataItem name="age" type="SVR_INT32" description="Age in years"/&gt;
 *   &lt;/RDO&gt;
 * &lt;/RDODefinitions&gt;
 * </pre>
 */
public final class RDOMetaDataCollector {

  /** Class-path name of the RDO definitions. */
  public static final String kResourceName = "norvora/util/rules/RDODefinitions.xml";

  /** The SVR types a data item may have. */
  private static final Set<String> kItemTypes = new HashSet<String>(Arrays.asList("SVR_STRING",
      "SVR_BOOLEAN", "SVR_CHAR", "SVR_DATE", "SVR_DATETIME", "SVR_DOUBLE", "SVR_FLOAT",
      "SVR_INT8", "SVR_INT16", "SVR_INT32", "SVR_INT64", "SVR_MONEY", "SVR_FREQUENCY"));

  /** The single instance. */
  private static final RDOMetaDataCollector kInstance = new RDOMetaDataCollector();

  /** The definitions by name, in the order read; null until loaded. */
  private Map<String, RDO> rdos;

  /** Created once. */
  private RDOMetaDataCollector() {
  }

  /**
   * @return the registry.
   */
  public static RDOMetaDataCollector getInstance() {
    return kInstance;
  }

  /**
   * @return every RDO definition, in the order read.
   * @throws AppException RULES.ID_RULES_XML_BUILD if a definitions file cannot be read.
   */
  public synchronized RDO[] getRDOs() throws AppException {
    return definitions().values().toArray(new RDO[0]);
  }

  /**
   * @param name an RDO name.
   * @return its definition, or null if there is none.
   * @throws AppException RULES.ID_RULES_XML_BUILD if a definitions file cannot be read.
   */
  public synchronized RDO getRDO(final String name) throws AppException {
    return definitions().get(name);
  }

  /**
   * Returns the definition of an RDO's data item.
   *
   * @param qualifiedName the RDO name and the item name joined by a dot, e.g. "Persons.age".
   * @return the definition, or null if there is none.
   * @throws AppException RULES.ID_RULES_XML_BUILD if a definitions file cannot be read.
   */
  public synchronized DataItem getDataItem(final String qualifiedName) throws AppException {
    final int dot = qualifiedName.indexOf('.');
    final RDO rdo = dot < 0 ? null : definitions().get(qualifiedName.substring(0, dot));
    if (rdo != null) {
      for (final DataItem item : rdo.getDataItems()) {
        if (item.getName().equals(qualifiedName.substring(dot + 1))) {
          return item;
        }
      }
    }
    return null;
  }

  /**
   * @return the definitions, read on first use.
   * @throws AppException RULES.ID_RULES_XML_BUILD if a definitions file cannot be read.
   */
  private Map<String, RDO> definitions() throws AppException {
    if (rdos == null) {
      final Map<String, RDO> read = new LinkedHashMap<String, RDO>();
      final Enumeration<URL> urls;
      try {
        urls = RDOMetaDataCollector.class.getClassLoader().getResources(kResourceName);
      } catch (final IOException e) {
        throw new AppException(RULES.ID_RULES_XML_BUILD, e).arg(kResourceName);
      }
      while (urls.hasMoreElements()) {
        read(urls.nextElement(), read);
      }
      rdos = read;
    }
    return rdos;
  }

  /**
   * Reads one definitions file.
   *
   * @param url the file.
   * @param read the definitions read so far; the file's are added.
   * @throws AppException RULES.ID_RULES_XML_BUILD if the file cannot be read or names an
   *     unknown item type.
   */
  private static void read(final URL url, final Map<String, RDO> read) throws AppException {
    final Document document;
    try (InputStream in = url.openStream()) {
      final SAXBuilder builder = new SAXBuilder();
      builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      document = builder.build(in);
    } catch (final IOException e) {
      throw new AppException(RULES.ID_RULES_XML_BUILD, e).arg(url);
    } catch (final JDOMException e) {
      throw new AppException(RULES.ID_RULES_XML_BUILD, e).arg(url);
    }
    for (final Object child : document.getRootElement().getChildren("RDO")) {
      final Element rdo = (Element) child;
      final List<DataItem> items = new ArrayList<DataItem>();
      for (final Object itemChild : rdo.getChildren("DataItem")) {
        final Element item = (Element) itemChild;
        final String type = item.getAttributeValue("type");
        if (!kItemTypes.contains(type)) {
          throw new AppException(RULES.ID_RULES_XML_BUILD).arg(url).arg(type);
        }
        items.add(new DataItem(item.getAttributeValue("name"), type,
            item.getAttributeValue("description", "")));
      }
      final String name = rdo.getAttributeValue("name");
      if (!read.containsKey(name)) {
        read.put(name, new RDO(name, rdo.getAttributeValue("displayName", name),
            Boolean.parseBoolean(rdo.getAttributeValue("list", "false")), items));
      }
    }
  }

}
