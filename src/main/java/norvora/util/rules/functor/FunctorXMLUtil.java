package norvora.util.rules.functor;

import norvora.util.exception.AppException;
import norvora.util.rules.RULES;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Registry of the custom functions of the rules language. The functions are described in the
 * class-path resources {@value #kResourceName} (every copy on the class path is read, so each
 * application jar may add its own), for example:
 *
 * <pre>
 * &lt;CustomFunctions&gt;
 *   &lt;Function name="max" class="java.lang.Math" method="max"
 *       returns="norvora.util.rules.functor.Adaptor$DoubleAdaptor"&gt;
 *     &lt;Parameter type="norvora.util.rules.functor.Adaptor$DoubleAdaptor"/&gt;
 *     &lt;Parameter type="norvora.util.rules.functor.Adaptor$DoubleAdaptor"/&gt;
 *   &lt;/Function&gt;
 * &lt;/CustomFunctions&gt;
 * </pre>
 *
 * With no such resource the registry is empty. Functions are keyed by
 * {@value #kKeyPrefix} followed by their name.
 */
public final class FunctorXMLUtil {

  /** Class-path name of the function descriptions. */
  public static final String kResourceName = "norvora/util/rules/functor/CustomFunctions.xml";

  /** Prefix of the registry keys. */
  public static final String kKeyPrefix = "CustomFunction";

  /** The single instance. */
  private static final FunctorXMLUtil kInstance = new FunctorXMLUtil();

  /** Functions by key; null until loaded. */
  private Map<String, FunctorMetaData> functions;

  /** Created once. */
  private FunctorXMLUtil() {
  }

  /**
   * @return the registry.
   */
  public static FunctorXMLUtil getInstance() {
    return kInstance;
  }

  /**
   * Looks up a function.
   *
   * @param key {@value #kKeyPrefix} followed by the function name.
   * @return its description, or null if there is no such function.
   * @throws AppException RULES.ID_RULES_XML_BUILD if a description file cannot be read.
   */
  public synchronized FunctorMetaData getMetaDataForFunctor(final String key)
      throws AppException {
    if (functions == null) {
      functions = load();
    }
    return functions.get(key);
  }

  /**
   * Reads every copy of the description resource.
   *
   * @return the functions by key.
   * @throws AppException RULES.ID_RULES_XML_BUILD if a file cannot be read.
   */
  private static Map<String, FunctorMetaData> load() throws AppException {
    final Map<String, FunctorMetaData> result = new HashMap<String, FunctorMetaData>();
    final Enumeration<URL> urls;
    try {
      urls = FunctorXMLUtil.class.getClassLoader().getResources(kResourceName);
    } catch (final IOException e) {
      throw new AppException(RULES.ID_RULES_XML_BUILD, e).arg(kResourceName);
    }
    while (urls.hasMoreElements()) {
      final URL url = urls.nextElement();
      try (InputStream in = url.openStream()) {
        final SAXBuilder builder = new SAXBuilder();
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        final Document document = builder.build(in);
        for (final Object child : document.getRootElement().getChildren("Function")) {
          final Element function = (Element) child;
          final List<String> parameters = new ArrayList<String>();
          for (final Object parameter : function.getChildren("Parameter")) {
            parameters.add(((Element) parameter).getAttributeValue("type"));
          }
          final FunctorMetaData metaData = new FunctorMetaData(
              function.getAttributeValue("name"), function.getAttributeValue("class"),
              function.getAttributeValue("method"), function.getAttributeValue("returns"),
              parameters);
          result.put(kKeyPrefix + metaData.getName(), metaData);
        }
      } catch (final IOException e) {
        throw new AppException(RULES.ID_RULES_XML_BUILD, e).arg(url);
      } catch (final JDOMException e) {
        throw new AppException(RULES.ID_RULES_XML_BUILD, e).arg(url);
      }
    }
    return result;
  }

}
