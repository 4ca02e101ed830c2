/*
 * Tests XMLProtocol against a PrintServerStandIn started once on the configured port. Before all
 * tests, an XSL template is stored as ID 9, locale en, version 1. Each job opens a protocol,
 * streams a list converted to XML through it, and closes it. With a preview stream, the text
 * produced by the template comes back for comparison. The tests cover a job using a stored
 * template key, a job with an inline template sent over a server list whose first entry refuses
 * connections, and the failure messages for no listener and for a template version that is not
 * stored.
 */
package norvora.util.internal.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import norvora.util.TestHost;
import norvora.util.administration.struct.XSLTemplateInstanceKey;
import norvora.util.exception.AppException;
import norvora.util.internal.xml.fact.XSLTemplateInstFactory;
import norvora.util.internal.xml.impl.XMLConvert;
import norvora.util.internal.xml.impl.XMLPrintStreamConstants;
import norvora.util.internal.xml.impl.XMLProtocol;
import norvora.util.internal.xml.struct.XSLTemplateInstDtls;
import norvora.util.internal.xml.struct.XSLTemplateInstReadmultiDetails1;
import norvora.util.internal.xml.struct.XSLTemplateInstReadmultiDetails1List;
import norvora.util.message.XMLPRINTSTREAM;
import norvora.util.resources.Configuration;
import norvora.util.xml.impl.XMLDocument;
import norvora.util.xml.impl.XMLServerEndPoint;
import norvora.util.xml.standin.PrintServerStandIn;

import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class XMLProtocolTest {

  /**
   * Text output writes version, colon, comment, semicolon for each detail element; the list from
   * versions() therefore yields "1:first;2:a<b;", with the XML-escaped less-than sign restored in
   * text.
   */
  private static final String kTemplate = "<xsl:stylesheet version=\"1.0\" "
    + "xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:output method=\"text\"/>"
    + "<xsl:template match=\"/\"><xsl:for-each select=\"//XSLTemplateInstReadmultiDetails1\">"
    + "<xsl:value-of select=\"concat(templateVersion, ':', ciComment, ';')\"/>"
    + "</xsl:for-each></xsl:template></xsl:stylesheet>";

  private static PrintServerStandIn server;

  @BeforeAll
  static void startServerAndStoreTemplate() throws Exception {
    server = new PrintServerStandIn(
      Configuration.getIntProperty(PrintServerStandIn.kPortProperty));
    server.start();
    TestHost.begin("setup");
    final XSLTemplateInstDtls inst = new XSLTemplateInstDtls();
    inst.templateID = 9;
    inst.localeIdentifier = "en";
    inst.templateVersion = 1;
    inst.document = kTemplate;
    // Stored as version 1 only, so key(1) resolves and key(5) does not.
    XSLTemplateInstFactory.newInstance().insert(inst);
    TestHost.commit();
  }

  @AfterAll
  static void stopServer() throws Exception {
    server.close();
  }

  @Test
  void structIsPrintedWithTheStoredTemplateAndPreviewed() throws Exception {
    TestHost.begin("clerk");
    assertEquals("1:first;2:a<b;", print(key(1)));
    // The server holds the template now, so it is not sent again.
    assertEquals("1:first;2:a<b;", print(key(1)));
    TestHost.commit();
  }

  @Test
  void inlineTemplateGoesToAServerThatAnswersWhenAnotherDoesNot() throws Exception {
    final XMLServerEndPoint[] servers = {new XMLServerEndPoint("127.0.0.1", closedPort(), 0),
      new XMLServerEndPoint("127.0.0.1", server.getPort(), 0)};
    for (int i = 0; i < 4; i++) {
      final XMLProtocol protocol = new XMLProtocol(servers, "UTF-8");
      // Unlike print, this passes true, the template text itself and no key, and gives no preview
      // stream.
      protocol.open(XMLPrintStreamConstants.kJobTypeText, "", "", "", "", null, true, kTemplate,
        null, "UTF-8");
      XMLConvert.convert(new XMLDocument(protocol.getStream(), "UTF-8"), versions());
      // Closed with null because no preview stream was opened.
      protocol.close(null);
    }
  }

  @Test
  void noServerListeningOrNoStoredTemplateFails() throws Exception {
    // The constructor connects at once, so a port with no listener fails right away with the
    // no-connect message.
    AppException e = assertThrows(AppException.class,
      () -> new XMLProtocol("127.0.0.1", closedPort(), "UTF-8"));
    assertEquals(XMLPRINTSTREAM.ERR_PRINT_STREAM_NO_CONNECT, e.getCatEntry());

    TestHost.begin("clerk");
    // Version 5 of template 9 was never stored, so the job fails with the template-not-found
    // message.
    e = assertThrows(AppException.class, () -> print(key(5)));
    TestHost.rollback();
    assertEquals(XMLPRINTSTREAM.ERR_PRINT_STREAM_TEMPLATE_RNF, e.getCatEntry());
  }

  private static String print(final XSLTemplateInstanceKey key) throws Exception {
    final XMLProtocol protocol = new XMLProtocol("127.0.0.1", server.getPort(), "UTF-8");
    final ByteArrayOutputStream preview = new ByteArrayOutputStream();
    protocol.open(XMLPrintStreamConstants.kJobTypeText, "", "", "clerk", "", preview, false, "",
      key, "UTF-8");
    XMLConvert.convert(new XMLDocument(protocol.getStream(), "UTF-8"), versions());
    protocol.close(preview);
    return preview.toString(StandardCharsets.UTF_8);
  }

  private static XSLTemplateInstanceKey key(final int version) {
    final XSLTemplateInstanceKey key = new XSLTemplateInstanceKey();
    key.templateID = 9;
    key.templateVersion = version;
    key.locale = "en";
    return key;
  }

  private static XSLTemplateInstReadmultiDetails1List versions() {
    final XSLTemplateInstReadmultiDetails1List list = new XSLTemplateInstReadmultiDetails1List();
    for (final String comment : new String[] {"first", "a<b"}) {
      final XSLTemplateInstReadmultiDetails1 version = new XSLTemplateInstReadmultiDetails1();
      // Numbered from the list size, so the two entries get versions 1 and 2.
      version.templateVersion = list.dtls.size() + 1;
      version.ciComment = comment;
      list.dtls.add(version);
    }
    return list;
  }

  /**
   * Binds any free port and closes the socket before returning, so a connection to that port is
   * expected to be refused.
   */
  private static int closedPort() throws Exception {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }
}
