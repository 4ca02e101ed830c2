package norvora.util.internal.userpreference.impl.xml.impl;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class extends the {@link DefaultHandler} to provide method to parse a
 * String which is XML of user preference set to a list of UserPreferenceBean.
 *
 * */
public class UserPreferenceParser extends DefaultHandler implements
  UserPreferenceNodes {

  /**
   * This variable contains text content of an XML node
   */
  private StringBuffer buffer = new StringBuffer();

  /**
   * This variable is the object of current preference node, during parsing XML
   */
  private UserPreferenceBean userPreference;

  /**
   * List of the user preference beans and it's used to keep all of the
   * preference beans which will be added here as the parser parses the xml
   */
  private final List<UserPreferenceBean> preferenceList;

  /**
   * Constructor which get initiated with list of the UserPreferenceBean.
   *
   * @param preferenceList List of user preference bean
   */
  public UserPreferenceParser(
    final List<UserPreferenceBean> preferenceList) {

    // Beans are appended to the caller's list as each Preference element closes, in document
    // order.
    this.preferenceList = preferenceList;
  }

  /**
   * Derived from org.xml.sax.helpers.DefaultHandler
   *
   */
  @Override
  public void startElement(final String namespaceURI,
    final String localName, final String qualifiedName,
    final Attributes attributes) throws SAXException {

    // Reset buffer
    buffer = new StringBuffer();

    // Elements are matched on qualified name, so a prefixed name such as p:Preference is not
    // recognised. A missing clientCached attribute parses as false.
    if (qualifiedName.equals(kPreference)) {
      userPreference = new UserPreferenceBean();
      // get name of current preference
      userPreference.setName(attributes.getValue(kName));
      // client cache of this preference
      userPreference.setClientCached(
        Boolean.parseBoolean(attributes.getValue(kClientCached)));
      // Read value of category if it is available as an attribute.

      userPreference.setCategory(attributes.getValue(kCategory));
    }
  }

  /**
   * Derived from org.xml.sax.helpers.DefaultHandler
   *
   */
  @Override
  public void characters(final char[] text, final int start,
    final int length) throws org.xml.sax.SAXException {

    // SAX may deliver one text node in several chunks, so the chunks are appended. The buffer is
    // reset at each start tag.
    this.buffer.append(text, start, length);
  }

  /**
   * Derived from org.xml.sax.helpers.DefaultHandler
   *
   */
  @Override
  public void endElement(final String namespaceURI, final String localName,
    final String qualifiedName) throws SAXException {

    // Text is trimmed, so surrounding whitespace never reaches the bean. An empty type element
    // yields an empty string rather than null.
    final String value = buffer.toString().trim();

    if (qualifiedName.equals(kValue)) {
      userPreference.setValue(value);
    } else if (qualifiedName.equals(kType)) {
      userPreference.setType(value);
    } else if (qualifiedName.equals(kReadOnly)) {
      // Boolean.valueOf maps only "true", in any case, to true, so "yes" or "1" read as false.
      userPreference.setReadOnly((Boolean.valueOf(value)).booleanValue());
    } else if (qualifiedName.equals(kVisible)) {
      userPreference.setVisible((Boolean.valueOf(value)).booleanValue());
    } else if (qualifiedName.equals(kClientCached)) {
      // This runs after the attribute was read in startElement, so a clientCached element
      // overrides the attribute.
      userPreference.setClientCached((Boolean.valueOf(value)).booleanValue());
    } else if (qualifiedName.equals(kExternalVisible)) {
      userPreference
        .setExternalVisible((Boolean.valueOf(value)).booleanValue());
    } else if (qualifiedName.equals(kPreference)) {
      preferenceList.add(userPreference);
    }
  }
}
