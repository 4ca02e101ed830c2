package norvora.util.xml.impl;

import norvora.util.exception.AppRuntimeException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes the XML data of a print job to a stream as it is built: one struct is
 * the root element, each simple field an element carrying its server type, for
 * example
 *
 * <pre>
 * &lt;?xml version="1.0" encoding="UTF-8"?&gt;
 * &lt;Letter&gt;
 * &lt;name type="SVR_STRING"&gt;Ann&lt;/name&gt;
 * &lt;address&gt;
 * &lt;city type="SVR_STRING"&gt;Cork&lt;/city&gt;
 * &lt;/address&gt;
 * &lt;lines&gt;
 * &lt;list&gt;
 * &lt;Line&gt;...&lt;/Line&gt;
 * &lt;/list&gt;
 * &lt;/lines&gt;
 * &lt;/Letter&gt;
 * </pre>
 *
 * The stream is flushed when the root element ends.
 */
public class XMLDocument {

  /** The element that wraps the structs of a list field. */
  private static final String kListElement = "list";

  /** The attribute that carries a field's server type. */
  private static final String kTypeAttribute = "type";

  /** The stream written to. */
  private final OutputStream stream;

  /** Encodes the text onto the stream. */
  private final Writer writer;

  /** The names of the elements open, innermost first. */
  private final Deque<String> openElements = new ArrayDeque<String>();

  /**
   * Starts a document on a stream by writing the XML declaration.
   *
   * @param stream the stream, for example the print server connection.
   * @param encoding the character encoding, for example UTF-8.
   */
  public XMLDocument(final OutputStream stream, final String encoding) {
    this.stream = stream;
    try {
      writer = new OutputStreamWriter(stream, encoding);
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
    write("<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>\n");
  }

  /**
   * Opens the element of a struct.
   *
   * @param name the struct's name.
   */
  public void structBegin(final String name) {
    open(name);
  }

  /**
   * Closes the element of the current struct; at the root, flushes the
   * stream.
   */
  public void structEnd() {
    close();
    if (openElements.isEmpty()) {
      try {
        writer.flush();
        stream.flush();
      } catch (final IOException e) {
        throw new AppRuntimeException(e);
      }
    }
  }

  /**
   * Opens the element of a field that holds a struct or a list.
   *
   * @param name the field name.
   */
  public void fieldBegin(final String name) {
    open(name);
  }

  /**
   * Closes the element of the current struct or list field.
   */
  public void fieldEnd() {
    close();
  }

  /**
   * Opens the element that holds the structs of a list.
   */
  public void structListBegin() {
    open(kListElement);
  }

  /**
   * Closes the element that holds the structs of a list.
   */
  public void structListEnd() {
    close();
  }

  /**
   * Writes a simple field.
   *
   * @param value the value, already escaped (see {@link #escape}).
   * @param name the field name.
   * @param svrType the server type, for example SVR_STRING.
   */
  public void field(final String value, final String name,
    final String svrType) {
    write("<" + name + " " + kTypeAttribute + "=\"" + svrType + "\">" + value
      + "</" + name + ">\n");
  }

  /**
   * Escapes the characters that XML text and attribute values may not hold
   * as they are.
   *
   * @param text the text.
   * @return the text with &amp;, &lt;, &gt;, quotes and apostrophes replaced
   * by entities.
   */
  public String escape(final String text) {
    final StringBuilder result = new StringBuilder(text.length());

    for (int i = 0; i < text.length(); i++) {
      final char c = text.charAt(i);

      switch (c) {
        case '&':
          result.append("&amp;");
          break;
        case '<':
          result.append("&lt;");
          break;
        case '>':
          result.append("&gt;");
          break;
        case '"':
          result.append("&quot;");
          break;
        case '\'':
          result.append("&apos;");
          break;
        default:
          result.append(c);
      }
    }
    return result.toString();
  }

  private void open(final String name) {
    openElements.push(name);
    write("<" + name + ">\n");
  }

  private void close() {
    write("</" + openElements.pop() + ">\n");
  }

  private void write(final String text) {
    try {
      writer.write(text);
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
  }
}
