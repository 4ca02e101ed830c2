package norvora.util.internal.userpreference.impl.xml.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.userpreference.fact.UserPreferenceInfoFactory;
import norvora.util.internal.userpreference.impl.UserPreferenceCache;
import norvora.util.internal.userpreference.struct.UserPreferenceInfoDtls;
import norvora.util.message.USERPREFERENCE;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * This class provides functionality to:
 *  - insert default or infrastructure user preference sets to the database,
 *  - parse the user preference sets XML.
 *
 * */
public final class UserPreferenceSetXMLUtil implements UserPreferenceNodes {

  /**
  * Name of default user preference set.
  */
  public static final String kDefault = "DefaultPreferences";

  /**
  * Name of infrastructure user preference set.
  */
  public static final String kInfrastructure = "InfrastructurePreferences";

  /**
  * The instance of this class.
  */
  private static UserPreferenceSetXMLUtil userPreferenceXMLUtil = null;

  /**
  * Names of the preferences inserted by this instance.
  */
  private final List<String> userPreferenceNameList = new ArrayList<>();

  /**
  * Returns the shared instance of this class, creating it on first use.
  *
  * @return instance of UserPreferenceSetXMLUtil class.
  */
  public static synchronized UserPreferenceSetXMLUtil getInstance() {

    // Created lazily under the class lock, so concurrent first calls share one instance.
    if (userPreferenceXMLUtil == null) {
      userPreferenceXMLUtil = new UserPreferenceSetXMLUtil();
    }
    return userPreferenceXMLUtil;
  }

  /**
  * Inserts the preferences of each file in the list into the database, in
  * list order.
  *
  * @param fileList List of files
  *
  * @throws AppException
  *           thrown by the application such as invalid arguments.
  * @throws InformationalException
  *           thrown by the application as a part of normal workflow.
  */
  public void mergeAndInsertToDatabase(final List<File> fileList)
    throws AppException, InformationalException {

    // Files are processed strictly in list order. A name already in the set is skipped, so the
    // first file to define a name wins.
    for (final File file : fileList) {
      insertPreferenceSetsFromDefaultFile(file);
    }
  }

  /**
  * Parses details of a user preference set which is passed as a string. when
  * it finishes its job, it return the result as a list of UserPreferenceBean.
  *
  * @param userPreferenceDetails Data for a single user preference set in XML
  *          content
  * @return List of user preferences in form of UserPreferenceBean
  * @throws AppException Error occurred while parsing the string
  */
  public List<UserPreferenceBean> parseUserPreferenceDetails(
    final String userPreferenceDetails) throws AppException {

    final List<UserPreferenceBean> userPreferences = new ArrayList<>();
    try {
      // Turning off external general and parameter entities keeps the parser from fetching content
      // that the input refers to.
      final XMLReader userPreferenceParser = XMLReaderFactory.createXMLReader();
      // Do not resolve external entities
      userPreferenceParser.setFeature(
        "http://xml.org/sax/features/external-general-entities", false);
      userPreferenceParser.setFeature(
        "http://xml.org/sax/features/external-parameter-entities", false);
      final ContentHandler contentHandler =
        new UserPreferenceParser(userPreferences);
      userPreferenceParser.setContentHandler(contentHandler);
      userPreferenceParser
        .parse(new InputSource(new StringReader(userPreferenceDetails)));
    } catch (final SAXException e) {
      // Malformed XML and read failures both surface as ID_TEXT_PARSER_FAILED.
      throw new AppException(
        USERPREFERENCE.ID_TEXT_PARSER_FAILED);
    } catch (final IOException e) {
      throw new AppException(
        USERPREFERENCE.ID_TEXT_PARSER_FAILED);
    }
    // Preferences come back in document order, and input with no Preference element gives an empty
    // list.
    return userPreferences;
  }

  /**
  * Populates preference sets from the given file.
  *
  * @param file default preference set which should be inserted
  * @throws AppException
  *           thrown by the application such as invalid arguments.
  * @throws InformationalException
  *           thrown by the application as a part of normal workflow.
  */
  private void insertPreferenceSetsFromDefaultFile(final File file)
    throws AppException, InformationalException {

    final DocumentBuilderFactory factory = DocumentBuilderFactory
      .newInstance();
    try {
      // Because a character stream is supplied, the parser decodes with the platform default
      // charset and disregards any encoding in the XML declaration. Files must therefore be saved
      // in that charset. A missing or unreadable file ends as ID_NO_SUCH_FILE with the file name.
      final Document document = factory.newDocumentBuilder().parse(
        new InputSource(new InputStreamReader(new FileInputStream(file),
          Charset.defaultCharset())));
      // Preference elements are found at any depth, in document order.
      final NodeList list = document
        .getElementsByTagName(kPreference);
      // Every preference, from whichever file, is stored under the default set id, not under any
      // id given in the file.
      for (int i = 0; i < list.getLength(); i++) {
        // Read and insert preferences into the database
        insertPreferences(kDefault, list.item(i));
      }
    } catch (final ParserConfigurationException e) {
      throw new AppException(
        USERPREFERENCE.ID_TEXT_PARSER_FAILED);
    } catch (final SAXException e) {
      // This error occurred while file is being parsed
      throw new AppException(
        USERPREFERENCE.ID_TEXT_PARSER_FAILED);
    } catch (final IOException e) {
      // This error shows that IO issues happened while file is being
      // parsed
      throw new AppException(
        USERPREFERENCE.ID_NO_SUCH_FILE).arg(file.getName());
    }
  }

  /**
  * Inserts an individual user preference into the database if it does not
  * exist yet.
  *
  * @param userPreferenceSetId User preference set id
  * @param node Node object which is going to be inserted
  *
  * @throws AppException
  *           thrown by the application such as invalid arguments.
  * @throws InformationalException
  *           thrown by the application as a part of normal workflow.
  */
  private void insertPreferences(final String userPreferenceSetId,
    final Node node) throws AppException, InformationalException {

    String userPreferenceName;
    // Each Preference node must carry a name attribute.
    userPreferenceName = node.getAttributes().getNamedItem("name").getNodeValue();
    // A name already present in the set is left untouched, so rerunning the load neither
    // duplicates nor overwrites stored preferences.
    if (UserPreferenceCache.getInstance().userPreferenceDoesNotExist(
      userPreferenceName, userPreferenceSetId)) {
      final UserPreferenceInfoDtls userPreferenceInfoDtls = new UserPreferenceInfoDtls();
      userPreferenceInfoDtls.userPrefName = userPreferenceName;
      userPreferenceInfoDtls.userPrefSetId = userPreferenceSetId;

      final StringWriter stringWriter = new StringWriter();
      try {
        final Transformer xformer = TransformerFactory.newInstance()
          .newTransformer();
        final Source source = new DOMSource(node);
        final Result result = new StreamResult(stringWriter);
        xformer.transform(source, result);
        // The stored XML is the serialised Preference element alone, in the form
        // parseUserPreferenceDetails reads.
        userPreferenceInfoDtls.userPrefXML = (stringWriter).getBuffer()
          .toString();
        // Insert this new preference into the database
        UserPreferenceInfoFactory.newInstance().insertUserPreference(
          userPreferenceInfoDtls);
        // A name is recorded only after its insert has returned.
        userPreferenceNameList.add(userPreferenceName);
      } catch (final TransformerConfigurationException e) {
        throw new AppException(
          USERPREFERENCE.ID_TEXT_PARSER_FAILED);
      } catch (final TransformerException e) {
        throw new AppException(
          USERPREFERENCE.ID_TEXT_PARSER_FAILED);
      }
    }

  }

}
