package norvora.util.internal.xml.impl;

/**
 * Constants used by the XML PrintStream classes.
 */
public interface XMLPrintStreamConstants {

  /** Job type. Possible values are
   * "PDF", "TEXT", "HTML", "RTF".
   */
  public static final String kJobTypePDF = "PDF";

  /** Job type. */
  public static final String kJobTypeText = "TEXT";

  /** Job type. */
  public static final String kJobTypeHtml = "HTML";

  /** Job type. */
  public static final String kJobTypeRTF = "RTF";

  /**
   * The server has received the configuration and already has the
   * XSL template, so no template needs to be sent.
   */
  public static final String kStringHaveXSL = "ITDXS211";

  /**
   * The server has accepted the connection.
   */
  public static final String kStringConnect = "ITDXS220";

  /**
   * The requested disconnect was accepted.
   */
  public static final String kStringGoodbye = "ITDXS221";

  /**
   * The server is ready for the XML job configuration. It must be terminated
   * by a period and a linefeed similar to SMTP.
   */
  public static final String kStringSendConfig = "ITDXS251";

  /**
   * The XML job configuration has been successfully received. The server
   * will either request the XSL template or it will start reading
   * the XML data.
   * The XSL must be sent if the server responds with the ITDXS253 message.
   */
  public static final String kStringReceiveConfig = "ITDXS252";

  /**
   * The server requests the XSL template. It must be terminated
   * by a period and a linefeed similar to SMTP.
   */
  public static final String kStringSendXSL = "ITDXS253";

  /**
   * the xsl template has been received
   * successfully.
   */
  public static final String kStringReceiveXSL = "ITDXS254";

  /**
   * The server is ready for the XML data. It must be terminated
   * by a period and a linefeed similar to SMTP.
   */
  public static final String kStringSendXML = "ITDXS255";

  /**
   * the previous data received successfully
   * and the job has been processed.
   */
  public static final String kStringRecieveXML = "ITDXS256";

  /**
   * The server is sending back a preview stream.
   */
  public static final String kStringRecievePreview = "ITDXS257-";

  /**
   * The server is sending back a preview stream, the line
   * ends with the length of the preview in bytes.
   */
  public static final String kStringReceivePreviewLength = "ITDXS257";

  /**
   * The preview has been sent.
   */
  public static final String kStringSentPreview = "ITDXS258";

  /**
   * An error has occurred. (That is, a message starting ITDXS5).
   */
  public static final String kStringError = "ITDXS5";

  /**
   * The following are the start and end terms when sending configuration
   * information to the XML server.
   */
  public static final String kJobConfiguration = "<XML_JOB_CONFIG>\n";

  /** Configuration of the job - end. */
  public static final String kJobConfigurationEnd = "</XML_JOB_CONFIG>\n";

  /** Job type. */
  public static final String kJobTypeStart = "  <JOB_TYPE>";

  /** Job type. */
  public static final String kJobTypeEnd = "</JOB_TYPE>\n";

  /** Printer Name (otherwise no printer selected). */
  public static final String kPrinterNameStart = "  <PRINTER>";

  /** Printer name. */
  public static final String kPrinterNameEnd = "</PRINTER>\n";

  /** Tray specifier (If empty, then no tray specified). */
  public static final String kTraySpecifier = "  <TRAY>";

  /** Tray specifier. */
  public static final String kTraySpecifierEnd = "</TRAY>\n";

  /**
   * Username must be supplied for some job types,
   * otherwise use empty string.
   */
  public static final String kUserName = "  <USERNAME>";

  /** Username. */
  public static final String kUserNameEnd = "</USERNAME>\n";

        /**
         * Email address must be supplied for some job types. Otherwise use empty string.
   */
        public static final String kEmailAddress = "  <EMAIL>";

        /** Email address. */
        public static final String kEmailAddressEnd = "</EMAIL>\n";

  /** Preview - if this is present the job is to be made into a preview. */
  public static final String kPreviewRequired = "  <PREVIEW/>\n";

        /** Template */
        public static final String kTemplateIdentifier = "  <TEMPLATE_ID>";

        /** Template */
        public static final String kTemplateIdentifierEnd = "</TEMPLATE_ID>\n";

  /** Template version */
  public static final String kTemplateVersion = "  <TEMPLATE_VER>";

  /** Template version (can be negative one to accept default) */
        public static final String kTemplateVersionEnd = "</TEMPLATE_VER>\n";

        /** Template locale */
        public static final String kTemplateLocale = "  <TEMPLATE_LOCALE>";

        /** Template locale (can be negative one to accept default) */
        public static final String kTemplateLocaleEnd = "</TEMPLATE_LOCALE>\n";


  /** Termination of sent data as well as finish. */
  public static final String kTerminateSection = "\n.\n";

  /** Termination of data which needs more sent. */
  public static final String kTerminatePartiallyTerminatedSection = ".\n";

  /** Encoding i.e. <ENCODING>ISO-8859-1</ENCODING> is an example use. */
  public static final String kEncoding = "  <ENCODING>";

  /** encoding end. */
  public static final String kEncodingEnd = "</ENCODING>\n";


}
