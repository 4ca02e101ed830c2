package norvora.util.internal.ieg.impl.validation;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.internal.ieg.impl.IEGXMLErrorHandler;
import norvora.util.internal.ieg.impl.XMLBinding;
import norvora.util.message.IEG;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Class that provides methods for supporting validation of script and
 * question group documents against their schemas.
 */
public final class SchemaValidator {

  // The location of the schema resources
  private static final String kIEGScriptSchemaFileName = "IEGScriptSchema.xsd";

  private static final String kQuestionGroupSchemaFileName =
    "QuestionGroup.xsd";

  // Static final string variables
  private static final String kJaxpSchemaLanguage =
    "http://java.sun.com/xml/jaxp/properties/schemaLanguage";

  private static final String kW3cXmlSchema = "http://www.w3.org/2001/XMLSchema";

  private static final String kJaxpSchemaSource =
    "http://java.sun.com/xml/jaxp/properties/schemaSource";

  // buffer sizes used when reading the schema resources
  private static final int kByteBufferSize = 1000;

  private static final int kByteOutputStreamSize = 10000;

  // single instance of this class
  private static SchemaValidator stValidator;

  // XMLReaders used for validating documents
  private XMLReader scriptReader;

  private XMLReader groupReader;

  /**
   * Both schemas are read from the class path once, when the single instance is built.
   */
  private SchemaValidator() throws AppException {

    final InputSource scriptSchemaSource = new InputSource(new StringReader(
      getResourceAsString(kIEGScriptSchemaFileName)));
    final InputSource groupSchemaSource = new InputSource(new StringReader(
      getResourceAsString(kQuestionGroupSchemaFileName)));

    final SAXParserFactory factory = SAXParserFactory.newInstance();
    factory.setNamespaceAware(true);

    // Validation together with the JAXP schema language property makes the parsers validate
    // against W3C XML Schema rather than a DTD.
    factory.setValidating(true);
    try {
      // do not resolve external entities in validated documents
      factory.setFeature(
        "http://xml.org/sax/features/external-general-entities", false);
      // These features are set on the factory before any parser is created, so both readers
      // inherit them.
      factory.setFeature(
        "http://xml.org/sax/features/external-parameter-entities", false);

      SAXParser saxParser = factory.newSAXParser();

      saxParser.setProperty(kJaxpSchemaLanguage, kW3cXmlSchema);
      // The schema language must be set before the schema source, because JAXP rejects a schema
      // source that has no schema language.
      saxParser.setProperty(kJaxpSchemaSource, scriptSchemaSource);
      this.scriptReader = saxParser.getXMLReader();

      // Each reader needs its own parser, because each parser holds a single schema source;
      // reusing the first would replace the script schema.
      saxParser = factory.newSAXParser();
      saxParser.setProperty(kJaxpSchemaLanguage, kW3cXmlSchema);
      saxParser.setProperty(kJaxpSchemaSource, groupSchemaSource);
      this.groupReader = saxParser.getXMLReader();
    } catch (final SAXException saxEx) {
      // Parser setup failures are reported as ID_PARSER_ERROR without the underlying cause.
      throw new AppException(IEG.ID_PARSER_ERROR);

    } catch (final ParserConfigurationException parserConfigEx) {
      throw new AppException(IEG.ID_PARSER_ERROR);

    }
  }

  /**
   * Retrieves a single instance of this class.
   *
   * @return A single instance of this class.
   * @throws AppException Generic Exception Signature
   */
  public static synchronized SchemaValidator getInstance()
  throws AppException {

    // Runs under the class lock, so only one instance is ever built; a failed construction leaves
    // the field null, and the next call tries again.
    if (stValidator == null) {
      stValidator = new SchemaValidator();
    }

    return stValidator;
  }

  /**
   * Validates an XML object representing a <code>norvora.util.ieg.IEGScript</code>
   * instance against the XML schema defined in IEGScriptSchema.xsd.
   *
   * @param obj An XML object which is an unmarshalled equivalent of an
   *            instance of the <code>norvora.util.ieg.IEGScript</code> class.
   * @throws AppException Generic Exception Signature
   */
  public void validateScript(final Object obj) throws AppException {
    validateDocument(obj, scriptReader);
  }

  /**
   * Validates an XML object representing a
   * <code>IEGQuestionGroup</code> instance against the XML schema defined
   * within QuestionGroup.xsd.
   *
   * @param obj An XML object which is an unmarshalled equivalent of an
   *            instance of the <code>IEGQuestionGroup</code> class.
   * @throws AppException Generic Exception Signature
   */
  public void validateQuestionGroup(final Object obj) throws AppException {
    validateDocument(obj, groupReader);
  }

  /**
   * Validates a string representing a <code>IEGQuestionGroup</code> instance
   * against the XML schema defined within QuestionGroup.xsd.
   *
   * @param obj A string that is an XML representation of an instance of
   *            <code>IEGQuestionGroup</code>.
   * @throws AppException Generic Exception Signature
   */
  public void validateQuestionGroup(final String obj) throws AppException {
    validateDocument(obj, groupReader);
  }

  /**
   * Return a resource as a string
   * @param resourceName of the resource e.g. QuestionGroup.xsd
   * @return resource as a string
   */
  private String getResourceAsString(final String resourceName) {
    final ClassLoader classLoader = SchemaValidator.class.getClassLoader();
    String resource = null;
    InputStream inputStream;
    try {
      inputStream = classLoader.getResourceAsStream(resourceName);

      final ByteArrayOutputStream out = new ByteArrayOutputStream(
        kByteOutputStreamSize);
      byte[] buffer = new byte[kByteBufferSize];
      int k = 0;
      while ((k = inputStream.read(buffer)) != -1) {
        out.write(buffer, 0, k);
      }
      // Decoding happens only after every byte has been read, so multi-byte UTF-8 characters split
      // across the 1000-byte buffer still decode correctly.
      resource = out.toString("UTF-8");
      inputStream.close();
    } catch (final IOException e) {
      // Read failures are rethrown unchecked, so the constructor does not declare them.
      throw new AppRuntimeException(e);
    }
    return resource;
  }

  private void validateDocument(final Object xmlObject, final XMLReader reader)
  throws AppException {
    // The object is first marshalled to XML text and then validated as a string.
    validateDocument(XMLBinding.getInstance().getMarshalledObject(xmlObject),
      reader);
  }

  /**
   * The readers are shared fields, and each call replaces the error handler, so callers must not
   * validate with the same reader concurrently.
   */
  private void validateDocument(final String xmlObject, final XMLReader reader)
  throws AppException {
    try {

      final InputSource in = new InputSource(new StringReader(xmlObject));
      final IEGXMLErrorHandler errorHandler = new IEGXMLErrorHandler();
      reader.setErrorHandler(errorHandler);
      reader.parse(in);
      // An error takes precedence over a warning in the message, but a warning alone still fails
      // validation.
      if (errorHandler.getError() != null) {
        throw new AppException(IEG.ID_XML_VALIDATION_FAILED)
          .arg(errorHandler.getError());
      } else if (errorHandler.getWarning() != null) {
        throw new AppException(IEG.ID_XML_VALIDATION_FAILED)
          .arg(errorHandler.getWarning());
      }
    } catch (final SAXException saxEx) {
      throw new AppException(IEG.ID_PARSER_ERROR);

    } catch (final IOException ioEx) {
      throw new AppException(IEG.ID_PARSER_ERROR);
    }
  }

}
