package norvora.util.internal.ieg.impl.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents classes that can be validated.
 */
public abstract class Validatable {

  /**
   * A list that is used to store validation details for the given Document
   */
  private final List<ValidationNotification> kValidationDetails =
      new ArrayList<ValidationNotification>();

  /**
   * Validates the current definition.
   *
   * @param scriptID
   *          id of the script containing the validatable container.
   */
  public abstract void validate(final String scriptID);

  /**
   * Validates the current definition.
   */
  public abstract void validate();

  /**
   * Retrieve the list of validation details for an element
   *
   * @return The list containing all validation details.
   */
  public List<ValidationNotification> getValidationDetails() {
    // The live list is returned, not a copy, so items added through it are kept with the rest.
    return kValidationDetails;
  }

  /**
   * Add a newly generated validation notification
   *
   * @param validationNotification
   *          validation notification
   */
  public void addValidationDetails(
      final ValidationNotification validationNotification) {
    // Notifications are appended in order, and duplicates are kept.
    kValidationDetails.add(validationNotification);
  }

  /**
   * Add a newly generated list of validation notifications
   *
   * @param validationNotificationList
   *          list of validation notifications
   */
  public void addAllValidationDetails(
      final List<ValidationNotification> validationNotificationList) {
    kValidationDetails.addAll(validationNotificationList);
  }

}
