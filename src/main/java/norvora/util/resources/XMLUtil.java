package norvora.util.resources;

import java.io.IOException;
import java.io.StringReader;

import norvora.util.exception.AppRuntimeException;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * Conversions between XML text and JDOM documents.
 */
public final class XMLUtil {

  private XMLUtil() {
  }

  /**
   * @param xml XML text.
   * @return the parsed document.
   * @throws AppRuntimeException when the text is not well-formed XML.
   */
  public static Document convertStringToJDOMDocument(final String xml) {
    try {
      return new SAXBuilder().build(new StringReader(xml));
    } catch (final JDOMException e) {
      throw new AppRuntimeException(e);
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * @param document a JDOM document.
   * @return the document as XML text.
   */
  public static String getAsString(final Document document) {
    return new XMLOutputter().outputString(document);
  }
}
