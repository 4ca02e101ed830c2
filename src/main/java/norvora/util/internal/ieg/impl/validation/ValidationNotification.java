package norvora.util.internal.ieg.impl.validation;

/**
 * Class used to describe a Notification. Contains all the data required to be
 * shown when the notification is requested. Information contained is type of
 * validation performed, elementId or ItemId(RDO) and the Exception.
 */

public class ValidationNotification {

  /**
   * Notification type.
   */
  private final byte type;

  /**
   * Id of the Item(RDO), Element or a User Notification.
   */
  private final String id;

  /**
   * Container id.
   */
  private final String parentId;

  /**
   * Exception that notifies the type of validation performed on Item(RDO) or
   * Element; provides more details about the type of validation performed.
   */
  private final Exception notification;

  /**
   * Constructor to initialise notification type,id and exception.
   *
   * @param type
   *          notification type
   * @param id
   *          element id
   * @param parentId
   *          container id
   * @param notification
   *          exception describing notification
   */
  public ValidationNotification(final byte type, final String id,
      final String parentId, final Exception notification) {
    this.type = type;
    // No argument is checked, so id and notification may be null; only parentId is normalised, by
    // its getter.
    this.id = id;
    this.parentId = parentId;
    this.notification = notification;
  }

  /**
   * Constructor for a notification with type 0 and empty ids.
   *
   * @param notification
   *          exception describing notification
   */
  public ValidationNotification(final Exception notification) {
    // The type is 0 and both ids are empty strings, never null.
    this((byte) 0, "", "", notification);
  }

  public Exception getNotification() {
    return notification;
  }

  public String getId() {
    return id;
  }

  public String getParentId() {
    // A null parent id is reported as an empty string, so callers never see null here.
    return (null == parentId) ? "" : parentId;
  }

  public byte getType() {
    return type;
  }
}
