/*
 * Imports property definitions from an XML file into the database. importProperties checks that
 * the properties file and its schema exist, validates the file against the schema, parses it with
 * external entities turned off and passes the root to processProperties. processProperties walks
 * each property element, adds it through PropertyAdmin and then adds its locale descriptions under
 * the ID that the add returns, so a property is stored before its descriptions.
 */
package norvora.util.internal.properties.impl;

import norvora.util.administration.fact.PropertyAdminFactory;
import norvora.util.administration.intf.PropertyAdmin;
import norvora.util.administration.struct.NewPropertyDetails;
import norvora.util.administration.struct.PropertyDescriptionDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.internal.properties.struct.ImportPropertiesKey;
import norvora.util.message.PROPERTY;
import norvora.util.resources.StringUtil;
import norvora.util.resources.Trace;
import norvora.util.tools.util.MergeUtilities;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/** 
 * Process class for loading properties.
 */
public abstract class PropertyLoader extends
  norvora.util.internal.properties.base.PropertyLoader  {

  /**
   * @see norvora.util.internal.properties.intf.PropertyLoader#importProperties
   *
   */
  @Override
  public void importProperties(
    final ImportPropertiesKey key)
    throws AppException, DatabaseException, InformationalException,
      AppRuntimeException {

    // Check for existence of properties file
    File propertiesFile = new File(key.filename);
    // A missing properties file is not an error: it is logged at info level and the import ends
    // without changes.
    if (!propertiesFile.exists()) {
      LocalisableString localisableString = new LocalisableString(PROPERTY.LOG_ID_PROPERTY_FILE_NOT_FOUND);
      localisableString.arg(propertiesFile.toString());

      Trace.kTopLevelLogger.info(localisableString.getMessage());

      return;
    }

    File schemaFile = new File(key.schema);
    // A missing schema, by contrast, stops the import with an AppException naming the schema path.
    if (!schemaFile.exists()) {
      AppException fileNotFound = new AppException(PROPERTY.ID_SCHEMA_FILE_NOT_FOUND);
      fileNotFound.arg(key.schema);
      throw fileNotFound;
    }

    // Validate properties file
    try {
      // Any validation failure, checked or not, is wrapped in an AppRuntimeException, so nothing
      // is parsed or stored from a file that fails the schema.
      MergeUtilities.validateFile(propertiesFile, schemaFile);
    } catch (Exception e) {
      AppRuntimeException schemaError = new AppRuntimeException(e);
      throw schemaError;
    }

    // Build the document
    Document doc;

    try {
      SAXBuilder builder = new SAXBuilder();
      // Do not resolve external entities
      builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      // With both entity features off, entity references in the file are not loaded from outside
      // it during parsing.
      builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      doc = builder.build(propertiesFile);

      Element root = doc.getRootElement();

      // Parsing and storing share one try, but only JDOMException and IOException are wrapped;
      // AppException and other errors from processProperties pass through unchanged.
      processProperties(root);
    } catch (JDOMException e) {
      throw new AppRuntimeException(e);
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    }

    Trace.kTopLevelLogger.info(PROPERTY.LOG_ID_PROPERTY_FILE_IMPORTED);
  }

  /**
   * Adds each property not marked as removed, together with its
   * locale descriptions.
   * 
   * @param root the XML root element
   * @throws AppException
   * @throws DatabaseException
   * @throws InformationalException
   */
  @SuppressWarnings("unchecked")
  private void processProperties(Element root) throws AppException,
    DatabaseException, InformationalException {

    List<Element> propertiesList = root.getChildren("property");

    Iterator<Element> propertiesIterator = propertiesList.iterator();

    // One PropertyAdmin is obtained up front and reused for every property and description in the
    // file.
    PropertyAdmin propertyAdminObj = PropertyAdminFactory.newInstance();

    while (propertiesIterator.hasNext()) {
      Element property = propertiesIterator.next();
      // Check whether property should be removed, if so skip processing
      String removeRequired = property.getAttributeValue("removed");
      // The check ignores case, so TRUE skips the element while a missing attribute or any other
      // value keeps it.
      if (removeRequired != null && removeRequired.equalsIgnoreCase("true")) {
        continue;
      }

      NewPropertyDetails newPropertyDetails = new NewPropertyDetails();

      newPropertyDetails.name = property.getAttributeValue("name");

      String dynamicString = property.getAttributeValue("dynamic").trim();

      boolean dynamic = false;

      // A dynamic attribute that is empty after trimming means the property is dynamic.
      if (StringUtil.isNullOrEmpty(dynamicString)) {
        dynamic = true;
      } else {
        // Only boolean-style values are accepted; anything else is invalid
        switch (dynamicString.charAt(0)) {
          // Only the first character decides: yes and 1 give true, false and no give false, and x
          // reaches default and throws a NumberFormatException that nothing here catches.
          default:
            throw new NumberFormatException();
          case 'T':
          case 't':
          case 'Y':
          case 'y':
          case '1':
            dynamic = true;
            break;

          case 'N':
          case 'n':
          case 'F':
          case 'f':
          case '0':
            break;
        }
      }

      // Add into the newPropertyDetails struct

      newPropertyDetails.dynamic = dynamic;

      newPropertyDetails.type = property.getChildText("type");
      String value = property.getChildText("value");


      newPropertyDetails.value = value;

      String defaultValueString = property.getChildText("default-value");
      // A missing or empty default-value falls back to the value text, e.g. value 10 with no
      // default-value stores 10 for both.
      if (StringUtil.isNullOrEmpty(defaultValueString)) {
        newPropertyDetails.defaultValue = value;
      } else {
        newPropertyDetails.defaultValue = defaultValueString;
      }

      newPropertyDetails.category = property.getChildText("category");

      // The returned ID links each locale description below to the property just added; properties
      // are added in document order.
      long propertyID = propertyAdminObj.addProperty(newPropertyDetails);

      Element locales = property.getChild("locales");

      List<Element> localesList = locales.getChildren("locale");

      Iterator<Element> localesIterator = localesList.iterator();

      while (localesIterator.hasNext()) {
        PropertyDescriptionDetails propertyDescriptionDetails = new PropertyDescriptionDetails();

        Element locale = localesIterator.next();

        propertyDescriptionDetails.propertyID = propertyID;

        String language = locale.getAttributeValue("language");

        String country = locale.getAttributeValue("country");

        // Locale is the language alone or language_country, e.g. language en with country GB gives
        // en_GB, and with no country just en.
        if (StringUtil.isNullOrEmpty(country)) {
          propertyDescriptionDetails.locale = language;
        } else {
          propertyDescriptionDetails.locale = language + "_" + country;
        }

        propertyDescriptionDetails.displayName = locale.getChildText("display-name");
        propertyDescriptionDetails.description = locale.getChildText("description");

        // Each locale element becomes one description; display-name and description are copied as
        // given, null when the child is absent.
        propertyAdminObj.addPropertyDescription(propertyDescriptionDetails);
      }
    }
  }
}
