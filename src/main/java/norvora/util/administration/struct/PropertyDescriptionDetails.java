package norvora.util.administration.struct;

/**
 * The display name and description of a property in one locale.
 */
public final class PropertyDescriptionDetails
extends norvora.util.type.struct.Struct<PropertyDescriptionDetails> {

  /** The ID of the property described. */
  public long propertyID = 0l;

  /** The locale, for example en or en_US. */
  public String locale = "";

  /** The name shown for the property in this locale. */
  public String displayName = "";

  /** The description in this locale. */
  public String description = "";

  private static final long serialVersionUID = 1L;
}
