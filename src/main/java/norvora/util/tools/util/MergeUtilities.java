package norvora.util.tools.util;

import java.io.File;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

/**
 * Helpers for the deployment tools that merge and load XML files.
 */
public final class MergeUtilities {

  /**
   * Not instantiable.
   */
  private MergeUtilities() {
  }

  /**
   * Validates an XML file against a W3C XML schema.
   *
   * @param xmlFile the file to validate.
   * @param schemaFile the schema (XSD) file.
   * @throws Exception if the schema cannot be read or the file does not
   * conform to it.
   */
  public static void validateFile(final File xmlFile, final File schemaFile)
    throws Exception {

    final SchemaFactory schemaFactory =
      SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
    final Schema schema = schemaFactory.newSchema(schemaFile);

    schema.newValidator().validate(new StreamSource(xmlFile));
  }
}
