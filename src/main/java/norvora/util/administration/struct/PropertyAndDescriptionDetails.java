package norvora.util.administration.struct;

/**
 * A property joined with its description in one locale.
 */
public final class PropertyAndDescriptionDetails
extends norvora.util.type.struct.Struct<PropertyAndDescriptionDetails> {

  /** The property ID. */
  public long propertyID = 0l;

  /** The property name. */
  public String name = "";

  /** The category the property is listed under. */
  public String category = "";

  /** The current value. */
  public String value = "";

  /** The value a reset restores. */
  public String defaultValue = "";

  /** Whether a change takes effect without a restart. */
  public boolean dynamic = false;

  /** The locale of the description. */
  public String locale = "";

  /** The name shown for the property in this locale. */
  public String displayName = "";

  /** The description in this locale. */
  public String description = "";

  private static final long serialVersionUID = 1L;
}
