package norvora.util.administration.intf;

import norvora.util.administration.struct.NewPropertyDetails;
import norvora.util.administration.struct.PropertyDescriptionDetails;
import norvora.util.administration.struct.PropertyDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.properties.struct.PropertyNameDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Administration of the configuration properties stored in the PROPERTIES
 * and PROPDESCRIPTION tables.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface PropertyAdmin {

  /**
   * Adds a property.
   *
   * @param details the property to add.
   * @return the ID of the new property.
   * @throws AppException if a property with that name already exists.
   * @throws InformationalException informational messages.
   */
  long addProperty(NewPropertyDetails details)
    throws AppException, InformationalException;

  /**
   * Adds the description of a property in one locale.
   *
   * @param details the property ID, locale, display name and description.
   * @throws AppException if the property already has a description in that
   * locale.
   * @throws InformationalException informational messages.
   */
  void addPropertyDescription(PropertyDescriptionDetails details)
    throws AppException, InformationalException;

  /**
   * Reads a property by name.
   *
   * @param key the property name.
   * @return the property.
   * @throws AppException a RecordNotFoundException if there is no property
   * with that name.
   * @throws InformationalException informational messages.
   */
  PropertyDetails readPropertybyName(PropertyNameDetails key)
    throws AppException, InformationalException;

  /**
   * Modifies a property: its value, default value, type, category and dynamic
   * flag. The version number must be the one read.
   *
   * @param details the property as read, with the new values.
   * @throws AppException if the property is missing or was changed since it
   * was read.
   * @throws InformationalException informational messages.
   */
  void modifyProperty(PropertyDetails details)
    throws AppException, InformationalException;
}
