package norvora.util.internal.ieg.struct;

/**
 * Represents an Informational Message to show the user about the status of the
 * engine.
 */
public final class IEGInformationalMessage extends
  norvora.util.type.struct.Struct<IEGInformationalMessage> {

  /**
   * The message to display.
   */
  public String message;

  /**
   * Construct struct and initialise properties.
   */
  public IEGInformationalMessage() {

    // Starts as an empty string rather than null until the message text is set.
    message = "";
  }

  private static final long serialVersionUID = -1726826593L;

}
