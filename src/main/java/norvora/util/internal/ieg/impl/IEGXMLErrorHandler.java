package norvora.util.internal.ieg.impl;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * Error handler for validating xml parsing
 */
public class IEGXMLErrorHandler implements ErrorHandler {

  /**
   * Stays null until a warning is reported; each new warning replaces the previous one.
   */
  private String parseWarning;

  private String parseError;


  /**
   * Records the message and line number of a parse error.
   *
   * @param parseException
   */
  @Override
  public void error(SAXParseException parseException) {

    // The message and line number are joined with no separator; for example "bad tag" and line 12
    // give "bad tag12". Each error overwrites the last, and nothing is rethrown.
    parseError = parseException.getLocalizedMessage()
      + parseException.getLineNumber();
  }

  /**
   * Records the message and line number of a fatal parse error.
   *
   * @param parseException
   */
  @Override
  public void fatalError(SAXParseException parseException) {

    // A fatal error shares the error field, so it replaces any earlier non-fatal error.
    parseError = parseException.getLocalizedMessage()
      + parseException.getLineNumber();
  }

  /**
   * Records the message and line number of a parse warning.
   *
   * @param parseException
   */
  @Override
  public void warning(SAXParseException parseException) {

    parseWarning = parseException.getLocalizedMessage()
      + parseException.getLineNumber();
  }

  /**
   * Gets the warning message
   *
   * @return the warning issued during parse
   */
  public String getWarning() {

    return parseWarning;
  }

  /**
   * Gets the error
   *
   * @return the error from the parse
   */
  public String getError() {

    return parseError;
  }
}
