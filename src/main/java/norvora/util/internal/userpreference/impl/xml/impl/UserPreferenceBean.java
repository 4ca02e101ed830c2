package norvora.util.internal.userpreference.impl.xml.impl;

import norvora.util.exception.AppException;
import norvora.util.message.USERPREFERENCE;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class used to store content of the preference element in the user
 * preference set XML. It also provides methods to get and set value of every
 * element and attribute. In addition, using its getStringValue method, one can
 * create the XML string for this bean.
 *
 * */
public final class UserPreferenceBean {

  /**
  * Name of specific preference.
  */
  private String name;

  /**
  * Value of specific preference.
  */
  private String value;

  /**
  * Is this preference cached on the client?
  */
  private boolean clientCached;

  /**
  * Specify type of this preference. If its null, the default type for the
  * key will be used.
  */
  private String type;

  /**
  * Category for this preference will be specified in this property. This is
  * only used for grouping preferences together in the client.
  */
  private String category;

  /**
  * Is this preference is read only one?
  */
  private boolean readOnly;

  /**
  * Is this preference is visible in edit preference page?
  */
  private boolean visible;

  /**
  * Is this preference is visible for external user?
  */
  private boolean externalVisible;

  /**
   * Gets name of category of preference
   *
   * @return the category
   */
  public String getCategory() {

    return category;
  }

  /**
   * Sets category name
   * @param category the category to set
   */
  public void setCategory(final String category) {

    this.category = category;
  }

  /**
   * Gets name of current user preference
   *
   * @return name of current user preference.
   */
  public String getName() {

    return name;
  }

  /**
   * Set flag to decide to keep on client or not
   *
   * @param clientCached is cached on client or not.
   */
  public void setClientCached(final boolean clientCached) {

    this.clientCached = clientCached;
  }

  /**
   * Returns flag to decide to keep on client or not
   *
   * @return is cache on client or not
   */
  public boolean getClientCached() {

    return clientCached;
  }

  /**
   * Sets name of user preference
   *
   * @param nameValue name of preference.
   */
  public void setName(final String nameValue) {

    name = nameValue;
  }

  /**
   * Returns flag to decide if preference is read only or not
   *
   * @return read only value for preference
   */
  public boolean isReadOnly() {

    return readOnly;
  }

  /**
   * Set value for read only flag
   *
   * @param readOnlyValue read only flag for preference.
   */
  public void setReadOnly(final boolean readOnlyValue) {

    readOnly = readOnlyValue;
  }

  /**
   * Returns type of preference. If its null, the default type for the
   * key will be used.
   *
   * @return type of the preference.
   */
  public String getType() {

    return type;
  }

  /**
   * Sets type of preference.
   *
   * @param typeValue type of specific preference.
   */
  public void setType(final String typeValue) {

    type = typeValue;
  }

  /**
   * Returns value of preference.
   *
   * @return value of preference.
   */
  public String getValue() {

    return value;
  }

  /**
   * Sets value for preference.
   *
   * @param val Possible value for preference
   */
  public void setValue(final String val) {

    this.value = val;
  }

  /**
   * Returns flag to decide if this preference is visible in the edit
   * preference page or not.
   *
   * @return visible property of this preference
   */
  public boolean isVisible() {

    return visible;
  }

  /**
   * decides about visibility of this preference.
   *
   * @param visible new value for visibility of this preference
   */
  public void setVisible(final boolean visible) {

    this.visible = visible;
  }

  /**
   * Sets value for isExternalVisible
   *
   * @param visibility of preference for external user or not.
   */
  public void setExternalVisible(final boolean visibility) {

    externalVisible = visibility;
  }

  /**
   * Gets status of external visible property.
   *
   * @return the visibility preference for external user.
   */
  public boolean isExternalVisible() {

    return externalVisible;
  }

  /**
   * Creates XML string by filling preference element.
   *
   * @return this method will return the xml string of this.
   **/
  public String getStringValue() throws AppException {

    // Builds a standalone Preference element. Name and optional category are written as
    // attributes. Type (only when set), value, readonly, visible, clientCached and externalVisible
    // follow as child elements, in that order. UserPreferenceParser reads these same names back,
    // so a new field needs handling there and in copyObject too.
    Document doc = null;
    Element preferenceNode;
    Element typeNode;
    Element valueNode;
    Element readOnlyNode;
    Element visibleNode;

    Element clientCachedNode;
    Element externalVisibleNode;

    try {
      final DocumentBuilder builder = DocumentBuilderFactory.newInstance()
        .newDocumentBuilder();
      doc = builder.newDocument();
      preferenceNode = doc
        .createElement(UserPreferenceNodes.kPreference);
      preferenceNode.setAttribute(UserPreferenceNodes.kName, name);
      // A null category writes no attribute, and the parser then reads it back as null.
      if (category != null) {
        preferenceNode.setAttribute(UserPreferenceNodes.kCategory, category);
      }

      // if type is null, then it means default value for preference will be
      // used
      if (type != null) {
        // A null type writes no element, so the parser leaves the type null on read.
        typeNode = doc.createElement(UserPreferenceNodes.kType);
        typeNode.setNodeValue(type);
        typeNode.appendChild(doc.createTextNode(type));
        preferenceNode.appendChild(typeNode);
      }

      valueNode = doc.createElement(UserPreferenceNodes.kValue);
      valueNode.appendChild(doc.createTextNode(value));
      preferenceNode.appendChild(valueNode);

      // Booleans are written as "true" or "false", which Boolean.valueOf in the parser maps back
      // exactly.
      readOnlyNode = doc.createElement(UserPreferenceNodes.kReadOnly);
      readOnlyNode.setNodeValue(Boolean.toString(readOnly));
      readOnlyNode
        .appendChild(doc.createTextNode(Boolean.toString(readOnly)));
      preferenceNode.appendChild(readOnlyNode);

      visibleNode = doc.createElement(UserPreferenceNodes.kVisible);
      visibleNode.setNodeValue(Boolean.toString(visible));
      visibleNode
        .appendChild(doc.createTextNode(Boolean.toString(visible)));
      preferenceNode.appendChild(visibleNode);

      // Create and add clientCached node
      clientCachedNode = doc
        .createElement(UserPreferenceNodes.kClientCached);
      // clientCached is written only as a child element here. The parser also accepts it as an
      // attribute, and the element wins when both appear.
      clientCachedNode.setNodeValue(Boolean.toString(clientCached));
      clientCachedNode
        .appendChild(doc.createTextNode(Boolean.toString(clientCached)));
      preferenceNode.appendChild(clientCachedNode);

      // Create and add externalVisible node
      externalVisibleNode = doc
        .createElement(UserPreferenceNodes.kExternalVisible);
      externalVisibleNode.setNodeValue(Boolean.toString(externalVisible));
      externalVisibleNode
        .appendChild(doc.createTextNode(Boolean.toString(externalVisible)));
      preferenceNode.appendChild(externalVisibleNode);

      // The Preference element is the document root, so the string holds a single preference
      // rather than a PreferenceSet.
      doc.appendChild(preferenceNode);
      final StringWriter stringWriter = new StringWriter();
      // An identity transform with default output properties turns the document into a string.
      final Transformer xformer = TransformerFactory.newInstance()
        .newTransformer();
      final Source source = new DOMSource(doc);
      final Result result = new StreamResult(stringWriter);
      xformer.transform(source, result);
      return (stringWriter.getBuffer()).toString();
    } catch (final ParserConfigurationException e) {
      // Builder and serialiser failures both surface as ID_TEXT_PARSER_FAILED, so the message
      // alone does not tell them apart.
      throw new AppException(
        USERPREFERENCE.ID_TEXT_PARSER_FAILED);
    } catch (final TransformerException e) {
      throw new AppException(
        USERPREFERENCE.ID_TEXT_PARSER_FAILED);
    }
  }

  /**
   * This method returns copy of an object of this class.
   *
   * @return object of this class
   **/
  public UserPreferenceBean copyObject() {

    // All eight fields are copied. They are Strings and booleans, so the copy shares no mutable
    // state with this bean and can be changed on its own.
    final UserPreferenceBean userPreferenceBean = new UserPreferenceBean();
    userPreferenceBean.name = name;
    userPreferenceBean.category = category;
    userPreferenceBean.clientCached = clientCached;
    userPreferenceBean.readOnly = readOnly;
    userPreferenceBean.type = type;
    userPreferenceBean.value = value;
    userPreferenceBean.visible = visible;
    userPreferenceBean.externalVisible = externalVisible;
    return userPreferenceBean;
  }
}
