package norvora.util.internal.events.impl;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Bean for passing event class registration information.
 */
public class EventClassRegistration {

  /** Event class identifier. */
  private String identifier;

  /**
   * Get the name of the event class identifier.
   * 
   * @return the identifier name.
   */
  @XmlAttribute(name = "identifier")
  public String getIdentifier() {

    // Bound to the identifier XML attribute; null until set or unmarshalled.
    return identifier;
  }

  /**
   * Set the identifier name
   * 
   * @param identifierName
   *          the identifier name.
   */
  public void setIdentifier(String identifierName) {

    identifier = identifierName;
  }

}
