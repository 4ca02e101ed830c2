package norvora.util.common.tab;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * XML helpers of the tab configuration library.
 */
public final class XmlHelper {

  /** The encoding of serialized documents. */
  private static final String kUTF8 = "UTF-8";

  /**
   * Not instantiable.
   */
  private XmlHelper() {
  }

  /**
   * Serializes a document to UTF-8 XML text, with an XML declaration.
   *
   * @param document the document.
   * @return the XML bytes.
   * @throws IOException if the document cannot be serialized.
   */
  public static byte[] serialize(final Document document) throws IOException {

    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    try {
      final Transformer transformer = TransformerFactory.newInstance().newTransformer();

      transformer.setOutputProperty(OutputKeys.ENCODING, kUTF8);
      transformer.transform(new DOMSource(document), new StreamResult(out));
    } catch (final TransformerException e) {
      throw new IOException(e);
    }
    return out.toByteArray();
  }
}
