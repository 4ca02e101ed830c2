package norvora.util.internal.xml.impl;

import static norvora.util.internal.xml.impl.XMLPrintStreamConstants.*;

import norvora.util.administration.struct.XSLTemplateInstanceKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.xml.fact.XSLTemplateInstFactory;
import norvora.util.internal.xml.intf.XSLTemplateInst;
import norvora.util.internal.xml.struct.XSLTemplateInstDtls;
import norvora.util.internal.xml.struct.XSLTemplateInstKey;
import norvora.util.message.XMLPRINTSTREAM;
import norvora.util.xml.impl.XMLServerEndPoint;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Used to establish communication between the client and
 * server applications. Ensures that the commands are successfully sent to the
 * server, and that the correct responses are received from the server.
 *
 * The sequence to print a document is: connect, send the job configuration,
 * send the XSL template if the server asks for it, send the XML data,
 * optionally receive a preview, and disconnect.
 */

public class XMLProtocol {

  /** the server port - where is the remote server located? */
  private int serverPort;
  /** the server response - what did the server last send? */
  private String serverResponse;
  /** the server host - where the places this communicates with. */
  private String serverHost;
  /** the socket for communication on the client. */
  private Socket clientSocket;
  /** the output stream - used to send commands and data to the server. */
  private PrintStream output;
  /** the input stream - used to read the response from the server. */
  private BufferedInputStream input;
  /** Client socket timeout. */
  private int clientSocketTimeout;

  /**
   * Choose the XML Server.
   *
   * Choose the server from a selection of servers based on weighting property.
   *
   * If no weight value is set for any node, all nodes get an equal weighting.
   *
   * @param   servers      The set of servers to choose from
   * @param   encoding  The encoding of the XML stream.
   * @throws  AppException  An error occurred during setup.
   */
        public XMLProtocol(XMLServerEndPoint[] servers, String encoding)
    throws AppException {
          // 60000 ms is one minute. A non-zero timeout passed here takes precedence over the
          // configured property.
          this(servers, encoding, 60000);
  }

  /**
   * Choose the XML Server.
   *
   * Choose the server from a selection of servers based on weighting property.
   *
   * If no weight value is set for any node, all nodes get an equal weighting.
   *
   * @param   servers      The set of servers to choose from
   * @param   encoding  The encoding of the XML stream.
   * @param   soTimeout socket timeout.
   * @throws  AppException  An error occurred during setup.
   */
        public XMLProtocol(XMLServerEndPoint[] servers, String encoding, int soTimeout)
  throws AppException {

    // Rejected up front: an empty array would divide by zero when the equal weights are computed.
    if (servers == null || servers.length == 0) {
      AppException e = new AppException(XMLPRINTSTREAM.ERR_PRINT_STREAM_BAD_SETUP);
      throw e;
    }

    // determine if we have weightings
    boolean allEqual = true;
    // A single positive weight is enough to keep every weight exactly as given, zero ones
    // included.
    for (int i = 0; i < servers.length; i++) {
      if (servers[i].getWeight() > 0) {
        allEqual = false;
        break;
      }
    }

    // none have a weighting so we give them all the same weighting
    if (allEqual){
      // Four servers each get 0.25. This sets the weight on the caller's endpoint objects.
      float weight = (float)1/servers.length;
      for (int i = 0; i < servers.length; i++) {
        servers[i].setWeight(weight);
      }
    }

    double random = Math.random();

    double cumulative = 0;
    int size = servers.length;

    // start with nothing picked
    XMLServerEndPoint selected = null;
    int selectedIdx = 0;

    for (int i = 0; i < size; i++) {
      XMLServerEndPoint entry = servers[i];

      cumulative += entry.getWeight();

      // Cumulative pick: with weights 0.5, 0.3, 0.2 and random 0.6, the second server is chosen
      // because 0.8 is the first running total above 0.6.
      if (random < cumulative) {
        selected = entry;
        selectedIdx = i;
        break;
      }
    }

    // if we didnt get anything, it is likely a bad configuration
    // we choose another one.
    if (selected == null) {
      // Reached when the weights add up to no more than random. For example, random 0.734 with 3
      // servers gives 73 % 3 = 1.
      selectedIdx = (int)(random * 100) % size;
      selected = servers[selectedIdx];
    }

    // 1. attempt to initialize
    List<XMLServerEndPoint> untested = new LinkedList<XMLServerEndPoint>();
    for (int i = 0; i < servers.length; i++) {
      untested.add(servers[i]);
    }

    boolean ok = false;
    // Only an IOException leads to a retry. An AppException from init, such as an empty host or
    // port 0, propagates at once. Each failed server is dropped and the next one is drawn
    // uniformly from the rest.
    while (!ok && untested.size() > 0) {
      try {
        init(selected.getHost(), selected.getPort(), encoding, soTimeout);
        ok = true;
      } catch (IOException e) {

        // now remove the one we just tried and
        // try to get another
        untested.remove(selected);

        int usize = untested.size();
        if (usize > 0) {
          selectedIdx = new Random().nextInt(usize);
          selected = untested.get(selectedIdx);
        }
      }
    }

    // Every server failed to connect.
    if (!ok) {
      AppException e = new AppException(XMLPRINTSTREAM.ERR_PRINT_STREAM_NO_CONNECT);
      throw e;
    }
  }

  /**
   * Prepares and opens the socket used to communicate.
   *
   * @param   hostName   The name of the host.
   * @param   port       The port used by the host.
   * @param   encoding  The encoding of the XML stream.
   * @throws   AppException      An error occurred during setup.
   */
  public XMLProtocol (String hostName, int port, String encoding)
  throws AppException {
    this(hostName, port, encoding, 60000); //1 minute
  }

  /**
   * Prepares and opens the socket used to communicate.
   *
   * @param   hostName   The name of the host.
   * @param   port    The port used by the host.
   * @param   encoding  The encoding of the XML stream.
   * @param   soTimeout socket timeout.
   * @throws   AppException      An error occurred during setup.
   */
  public XMLProtocol (String hostName, int port, String encoding, int soTimeout)
  throws AppException {

    try {
      init(hostName, port, encoding, soTimeout);
    } catch (IOException e) {
      // The IOException is not attached to the AppException.
      AppException p = new AppException(XMLPRINTSTREAM.ERR_PRINT_STREAM_NO_CONNECT);
      throw p;
    }
  }

  /**
   * Prepares and opens the socket used to communicate.
   *
   * @param   hostName   The name of the host.
   * @param   port    The port used by the host.
   * @param   encoding  The encoding of the XML stream.
   * @param   soTimeout socket timeout.
   * @throws   AppException      An error occurred during setup.
   * @throws   IOException       The connection could not be opened.
   */
  private void init(String hostName, int port, String encoding, int soTimeout)
  throws AppException, IOException {

    // initialize the variables
    this.serverResponse = "";
    this.serverHost = hostName;
    this.serverPort = port;
    this.clientSocketTimeout = soTimeout;

    // The fields are assigned before this check. Port 0 counts as not configured.
    if (serverHost == null || serverHost.equals("") || serverPort == 0) {
      AppException e = new AppException(XMLPRINTSTREAM.ERR_PRINT_STREAM_BAD_SETUP);
      throw e;

    }

    // Connect to the print server
    clientSocket = new Socket(serverHost, serverPort);
    try {
    // Must follow the assignment of clientSocketTimeout, which getClientSocketTimeout reads.
    clientSocket.setSoTimeout(getClientSocketTimeout());

    input = new BufferedInputStream(clientSocket.getInputStream());
    // Autoflush is off, so every command block needs an explicit flush. The encoding also applies
    // to XML data written through getStream.
    output = new PrintStream(clientSocket.getOutputStream(), false, encoding);
    } catch (IOException e) {
      try {
        clientSocket.close();
      } catch (IOException ignored) {
        // the original failure is reported below
      }
      throw e;
    }
  }


  /**
   * Opens a connection to the job server and does all the handshaking
   * including sending the XSL.
   * @param   jobType         The type of job - currently either
   *                          kJobTypePDF, kJobTypeText, kJobTypeHtml, kJobTypeRTF.
   * @param   printerName     The name of the printer to send the output. If this
   *                          is blank then it is up to the usual printer options
   *                          If using a printer, this is the name of the Q and it
   *                          must be supported.
   * @param   paperTray       The paper tray to print from if this is to be used.
   *                          This is only appropriate for certain jobs (like print
   *                          to a local printer)
   * @param   userName        The username if it is to be used for this job. This is
   *                          only used with user specific preview jobs and is disregarded
   *                          in all other circumstances.
   * @param   emailAddress    The email address if it is to be used for this job.
   *                          This is only used with email
   *                          jobs and is disregarded in all other circumstances.
   * @param   previewStream   A preview is written to this stream if it is not
   *                          null. If this parameter is null, then there
   *                          will be no preview requested.
   * @param   usingTemplateString   If this boolean value is set to true, then
   *                                templateString will be used, otherwise
   *                                the template identified by key will be used.
   * @param   templateString        The template string should contain some valid
   *                                XSL transformation file. This will be used
   *                                with the XML in order to apply the
   *                                transformation correctly.
   * @param   key                   The template key.
   * @param   encoding              The character encoding used in XML stream or empty if default is to be used.
   * @throws  AppException            There was a user error or a programming error.
   *                                  This applies to connection problems as well as
   *                                  an unexpected server response.
   * @throws  DatabaseException       Something went wrong when reading a template
   * @throws InformationalException
   */
  public void open(String jobType, String printerName, String paperTray,
    String userName, String emailAddress,
    OutputStream previewStream, boolean usingTemplateString,
    String templateString, XSLTemplateInstanceKey key, String encoding)
    throws AppException, InformationalException, DatabaseException{

    // Receive the welcome string
    checkNextResponse(kStringConnect);

    // Send the job definition. No response expected
    checkNextResponse(kStringSendConfig);
    output.print(kJobConfiguration);

    // jobType, printerName, paperTray, userName, emailAddress and encoding must be non-null, since
    // equals is called on them. An empty string leaves out the element.
    if (!jobType.equals("")) {
      output.print(kJobTypeStart);
      output.print(jobType);
      output.print(kJobTypeEnd);
    }

    if (!printerName.equals("")) {
      output.print(kPrinterNameStart);
      output.print(printerName);
      output.print(kPrinterNameEnd);
    }

    if (!paperTray.equals("")) {
      output.print(kTraySpecifier);
      output.print(paperTray);
      output.print(kTraySpecifierEnd);
    }

    if (!userName.equals("")) {
      output.print(kUserName);
      output.print(userName);
      output.print(kUserNameEnd);
    }

    if (!emailAddress.equals("")) {
      output.print(kEmailAddress);
      output.print(emailAddress);
      output.print(kEmailAddressEnd);
    }

    if(previewStream != null) {
      output.print(kPreviewRequired);
    }

    if (!encoding.equals("")) {
          output.print(kEncoding);
          output.print(encoding);
          output.print(kEncodingEnd);
    }

    // key is only dereferenced on this branch, so it may be null when usingTemplateString is true.
    if (!usingTemplateString) {
      output.print(kTemplateIdentifier);
      output.print(key.templateID);
      output.print(kTemplateIdentifierEnd);

      output.print(kTemplateVersion);
      output.print(key.templateVersion);
      output.print(kTemplateVersionEnd);

      output.print(kTemplateLocale);
      output.print(key.locale);
      output.print(kTemplateLocaleEnd);

    } else {
      // With an inline template, identifier, locale and version are all sent as -1.
      output.print(kTemplateIdentifier);
      output.print("-1");
      output.print(kTemplateIdentifierEnd);
      output.print(kTemplateLocale);
      output.print("-1");
      output.print(kTemplateLocaleEnd);
      output.print(kTemplateVersion);
      output.print("-1");
      output.print(kTemplateVersionEnd);
    }

    output.print(kJobConfigurationEnd);
    // ".\n" follows the closing tag's own linefeed, so the server sees a line holding only a
    // period.
    output.print(kTerminatePartiallyTerminatedSection);
    output.flush();

    // Receive confirmation of the configuration sent
    checkNextResponse(kStringReceiveConfig);

    // Wait for a response from the server to see whether they need xsl
    getNextResponse();

    // The line read just above is tested here without reading again. The server either already has
    // the XSL or asks for it; anything else is an error.
    if (!isCurrentResponse(kStringHaveXSL)) {

      // The server must either have the template or ask for it.
      if (!isCurrentResponse(kStringSendXSL)) {
        AppException e = new AppException(XMLPRINTSTREAM.ERR_PRINT_STREAM_BAD_RESPONSE);
        e.arg(getCurrentResponse());
               throw e;
      }

      if (usingTemplateString) {
        output.print(templateString);
        // "\n.\n" ends the template even if its text has no trailing newline.
        output.print(kTerminateSection);
        output.flush();
      } else {
        XSLTemplateInstKey instKey = new XSLTemplateInstKey();
        instKey.templateID = key.templateID;
        instKey.localeIdentifier = key.locale;
        instKey.templateVersion = key.templateVersion;
        // The template is read from the database only when the server asks for it.
        output.print(getTemplate(instKey));
        output.print(kTerminateSection);
        output.flush();
      }

      // Receive confirmation of template sent.
      checkNextResponse(kStringReceiveXSL);
    }

    // Allow data to be send over.
    checkNextResponse(kStringSendXML);

    // ****** Now in append to output mode *****
    return;
  }


  /**
   * Terminates the socket used to communicate
   *
   * @param   previewStream   The stream to write the preview to, or null
   *                          if no preview was requested.
   * @throws   AppException      The socket did not close properly.
   */
  public void close(OutputStream previewStream)
  throws AppException {

    boolean done = false;
    try {
    // Terminate the XML data section.
    try {
       // Only the ASCII terminator is written through this stream. It is not closed, because
       // closing a socket's output stream closes the socket before the responses are read.
       PrintStream output;
         output = new PrintStream(clientSocket.getOutputStream(),
                                  false,
                                  "UTF-8");

      output.print(kTerminateSection);
      output.flush();
    } catch (IOException e) {
      throw new AppException(XMLPRINTSTREAM.ERR_PRINT_STREAM_NO_RESPONSE);
    }

    // Receive confirmation of XML sent.
    checkNextResponse(kStringRecieveXML);

    // Do preview if required
    if (previewStream != null) {
      // Receive the preview header and its length.
      checkNextResponse(kStringRecievePreview);
      // Two header lines are expected: the first starts with "ITDXS257-", the second with
      // "ITDXS257" and ends with the byte count.
      checkNextResponse(kStringReceivePreviewLength);

      // The length is the last word of the response line.
      int last = getCurrentResponse().lastIndexOf(" ") + 1;
      // "ITDXS257 2048" gives 2048. With no space, lastIndexOf returns -1, so the whole line is
      // parsed. A non-numeric tail throws NumberFormatException.
      int length = Integer.parseInt(getCurrentResponse().substring(last));

      try {
        for (int i = 0; i < length; i++) {
          // Exactly length bytes are copied. A socket timeout during the read becomes an
          // AppException.
          previewStream.write(input.read());
        }
      } catch (Exception e) {
        throw new AppException(XMLPRINTSTREAM.ERR_PRINT_STREAM_NO_RESPONSE);
      }

      // Receive confirmation of preview sent.
      checkNextResponse(kStringSentPreview);
    }

    // Signals end of communication.
    checkNextResponse(kStringGoodbye);
    done = true;
    } finally {
      if (!done) {
        try {
          clientSocket.close();
        } catch (IOException ignored) {
          // the original failure propagates
        }
      }
    }

    try {
      clientSocket.close();
    } catch (IOException e) {
      // A close failure is raised unchecked, after the goodbye has already been confirmed.
      throw new AppRuntimeException(XMLPRINTSTREAM.ERR_XML_CLOSING_SOCKET, e);
    }

    return;
  }

  /**
   * Gets the template.
   */
  private String getTemplate(XSLTemplateInstKey key)
  throws AppException, InformationalException, DatabaseException{

    XSLTemplateInst xslTemplateInstObj;
    xslTemplateInstObj = XSLTemplateInstFactory.newInstance();

    XSLTemplateInstDtls xslTemplateInstDtlsObj;


    try {
      xslTemplateInstDtlsObj = xslTemplateInstObj.read(key);
    } catch (RecordNotFoundException e) {
      throw new AppException(XMLPRINTSTREAM.ERR_PRINT_STREAM_TEMPLATE_RNF);
    }


    // document holds the XSL text sent to the server.
    return xslTemplateInstDtlsObj.document;
  }

  /**
   * Returns the printer stream used to write to the print server.
   *
   * @return   The printer stream.
   */
  public OutputStream getStream()
  {
    return output;
  }

  /**
   * Check that the following response is the string expected.
   *
   * @param   expected   The response expected on the next line of communication.
   * @throws   AppException   The response did not match the expected string.
   */
  private void checkNextResponse(String expected)
  throws AppException {

    // A prefix match, so text after the code is allowed. A failed read yields "", which never
    // matches a non-empty code.
    if (!getNextResponse().startsWith(expected)) {
      AppException e = new AppException(XMLPRINTSTREAM.ERR_PRINT_STREAM_BAD_RESPONSE);
      e.arg(getCurrentResponse());
             throw e;
    }
    return;
  }

  /**
   * Check that the response the string expected without advancing the read
   * of a character.
   *
   * @param expected   The response expected on the next line of communication.
   * @return           Whether the current response is as expected.
   */
  private boolean isCurrentResponse(String expected)
  {
    if (getCurrentResponse().startsWith(expected)) {
      return true;
    }

    return false;
  }

  /**
   * Read the next line of data from the server connection, and return.
   *
   * @return            The latest response received.
   */
  private String getNextResponse() {

    try {
      // Wait for a response from the server
      StringBuffer buf = new StringBuffer();
      int c = input.read();

      // A line ends at '\n' or end of stream, and '\r' is dropped, so CRLF and LF endings both
      // work. Each byte becomes one char, so only single-byte text arrives unchanged.
      while((c != -1) && (c != '\n')) {
        if (c != '\r') {
          buf.append((char) c);
        }

        c = input.read();
      }

      serverResponse = buf.toString();
    } catch (IOException e) {
      // Read failures, timeouts included, become an empty response, which then fails the caller's
      // check.
      serverResponse = "";
    }

    return serverResponse;
  }

  /**
   * Returns the last line of data received from the server.
   *
   * @return            The current response.
   */
  private String getCurrentResponse() {

    return serverResponse;
  }

  /**
   * Get client socket timeout.
   *
   * @return int client socket timeout
   */
  private int getClientSocketTimeout(){
    // Precedence: the constructor's non-zero timeout, then the configured property, then 60000 ms.
    int timeout = 60000;

    // read the configured timeout
    Integer tmp = norvora.util.resources.Configuration.
    getIntProperty("norvora.xmlserver.client.sotimeout");

    if (tmp != null) {
      // set the configuration element
      timeout = tmp.intValue();
    }
    // overwrite the config param if set in method.
    if (clientSocketTimeout != 0) {
      timeout = clientSocketTimeout;
    }

    return timeout;
  }

}
