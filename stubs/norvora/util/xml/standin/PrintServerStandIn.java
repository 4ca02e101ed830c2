/*
 * Stand-in for the external XML print server, a renderer that cannot be had
 * here. It speaks the server half of the line protocol that
 * norvora.util.internal.xml.impl.XMLProtocol speaks as client, applies the XSL
 * template to the job's XML data with the JDK's XSLT processor, and sends the
 * result back as the preview. It prints, mails and renders PDF or RTF nothing:
 * whatever the job type, the output is what the template produces.
 */
package norvora.util.xml.standin;

import norvora.util.resources.PropertyCache;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A print server stand-in listening on a loopback port. Each connection is
 * one job:
 *
 * <ol>
 * <li>ITDXS220, ITDXS251; the client sends the job configuration
 * (XML_JOB_CONFIG) ended by a line holding ".";</li>
 * <li>ITDXS252, then ITDXS211 when the stored template named by the
 * configuration was sent before (it is kept by ID, version and locale), else
 * ITDXS253, the template ended by ".", and ITDXS254;</li>
 * <li>ITDXS255; the XML data ended by "."; the transform; ITDXS256;</li>
 * <li>when a preview was asked for: ITDXS257-, ITDXS257 and the length, the
 * bytes, ITDXS258;</li>
 * <li>ITDXS221, and the connection closes.</li>
 * </ol>
 *
 * A job that cannot be read or transformed gets an ITDXS500 line with the
 * reason, and the connection closes.
 */
public final class PrintServerStandIn implements Closeable {

  /** The setting that names the port; 0 or unset takes any free port. */
  public static final String kPortProperty = "norvora.xmlserver.standin.port";

  /** How long a connection may stay silent, in milliseconds. */
  private static final int kReadTimeout = 60000;

  /** The template ID the client sends with an inline template. */
  private static final String kNoTemplate = "-1";

  /** The line that ends a section. */
  private static final String kEndOfSection = ".";

  /** The listening socket. */
  private final ServerSocket serverSocket;

  /** Templates received, by ID, version and locale. */
  private final Map<String, String> templates =
    new ConcurrentHashMap<String, String>();

  /**
   * Opens the listening socket on the loopback address.
   *
   * @param port the port, or 0 for any free port.
   * @throws IOException if the port cannot be opened.
   */
  public PrintServerStandIn(final int port) throws IOException {
    serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
  }

  /**
   * @return the port listened on.
   */
  public int getPort() {
    return serverSocket.getLocalPort();
  }

  /**
   * Accepts connections on a background thread, each served on a thread of
   * its own, until {@link #close()}.
   */
  public void start() {
    final Thread acceptor = new Thread(this::acceptAll, "print-server-stand-in");

    acceptor.setDaemon(true);
    acceptor.start();
  }

  /**
   * Stops listening. Jobs under way run to their end.
   *
   * @throws IOException if the socket fails to close.
   */
  @Override
  public void close() throws IOException {
    serverSocket.close();
  }

  /**
   * Runs the stand-in on the port the setting {@value #kPortProperty} names
   * (a system property or the classpath norvora.properties), until the
   * process ends.
   *
   * @param args not used.
   * @throws IOException if the port cannot be opened.
   */
  public static void main(final String[] args) throws IOException {
    final String port = PropertyCache.getBootstrapProperty(kPortProperty);
    final PrintServerStandIn server = new PrintServerStandIn(
      port == null ? 0 : Integer.parseInt(port.trim()));

    System.out.println("Print server stand-in listening on "
      + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort());
    server.acceptAll();
  }

  private void acceptAll() {
    while (!serverSocket.isClosed()) {
      final Socket socket;
      try {
        socket = serverSocket.accept();
      } catch (final IOException e) {
        return;
      }
      final Thread job = new Thread(() -> serve(socket), "print-job");
      job.setDaemon(true);
      job.start();
    }
  }

  /** Serves one job on a connection and closes it. */
  private void serve(final Socket socket) {
    try (Socket connection = socket) {
      connection.setSoTimeout(kReadTimeout);
      final InputStream in = new BufferedInputStream(connection.getInputStream());
      final OutputStream out = connection.getOutputStream();

      try {
        runJob(in, out);
      } catch (final Exception e) {
        reply(out, "ITDXS500 " + e);
      }
    } catch (final IOException e) {
      // The client went away; there is no one to tell.
    }
  }

  private void runJob(final InputStream in, final OutputStream out)
    throws Exception {

    reply(out, "ITDXS220 print server stand-in ready");
    reply(out, "ITDXS251 send the job configuration");
    final Document config = parse(readSection(in));
    reply(out, "ITDXS252 job configuration received");

    final String encoding = configValue(config, "ENCODING", "UTF-8");
    final String templateID = configValue(config, "TEMPLATE_ID", kNoTemplate);
    final String templateKey = templateID + "/"
      + configValue(config, "TEMPLATE_VER", kNoTemplate) + "/"
      + configValue(config, "TEMPLATE_LOCALE", kNoTemplate);
    String template = kNoTemplate.equals(templateID) ? null
      : templates.get(templateKey);

    if (template != null) {
      reply(out, "ITDXS211 template held");
    } else {
      reply(out, "ITDXS253 send the template");
      template = new String(readSection(in), Charset.forName(encoding));
      if (!kNoTemplate.equals(templateID)) {
        templates.put(templateKey, template);
      }
      reply(out, "ITDXS254 template received");
    }

    reply(out, "ITDXS255 send the data");
    final byte[] data = readSection(in);
    final byte[] rendered = transform(template, data);
    reply(out, "ITDXS256 job processed");

    if (config.getElementsByTagName("PREVIEW").getLength() > 0) {
      reply(out, "ITDXS257-preview follows");
      reply(out, "ITDXS257 " + rendered.length);
      out.write(rendered);
      reply(out, "ITDXS258 preview sent");
    }
    reply(out, "ITDXS221 goodbye");
  }

  /** Applies the template to the data. */
  private static byte[] transform(final String template, final byte[] data)
    throws Exception {
    final TransformerFactory factory = TransformerFactory.newInstance();

    factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
    factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
    final Transformer transformer = factory.newTransformer(
      new StreamSource(new StringReader(template)));
    final ByteArrayOutputStream result = new ByteArrayOutputStream();

    transformer.transform(new StreamSource(new ByteArrayInputStream(data)),
      new StreamResult(result));
    return result.toByteArray();
  }

  private static Document parse(final byte[] xml) throws Exception {
    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
  }

  /** The text of a configuration element, or the default when absent. */
  private static String configValue(final Document config, final String name,
    final String defaultValue) {
    final NodeList elements = config.getElementsByTagName(name);

    if (elements.getLength() == 0) {
      return defaultValue;
    }
    return ((Element) elements.item(0)).getTextContent().trim();
  }

  /**
   * Reads lines up to one holding only "."; returns the bytes before it, the
   * lines joined by line feeds.
   */
  private static byte[] readSection(final InputStream in) throws IOException {
    final ByteArrayOutputStream section = new ByteArrayOutputStream();
    boolean first = true;

    while (true) {
      final byte[] line = readLine(in);

      if (line == null) {
        throw new IOException("the connection ended inside a section");
      }
      if (kEndOfSection.equals(new String(line, StandardCharsets.ISO_8859_1))) {
        return section.toByteArray();
      }
      if (!first) {
        section.write('\n');
      }
      section.write(line);
      first = false;
    }
  }

  /** Reads one line without its line end; null at the end of the stream. */
  private static byte[] readLine(final InputStream in) throws IOException {
    final ByteArrayOutputStream line = new ByteArrayOutputStream();
    int c = in.read();

    if (c == -1) {
      return null;
    }
    while (c != -1 && c != '\n') {
      if (c != '\r') {
        line.write(c);
      }
      c = in.read();
    }
    return line.toByteArray();
  }

  private static void reply(final OutputStream out, final String line)
    throws IOException {
    out.write((line + "\n").getBytes(StandardCharsets.ISO_8859_1));
    out.flush();
  }
}
