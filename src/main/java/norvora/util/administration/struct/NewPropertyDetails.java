package norvora.util.administration.struct;

/**
 * The details of a property to add: its name, type, value, default value,
 * category and dynamic flag.
 */
public final class NewPropertyDetails
extends norvora.util.type.struct.Struct<NewPropertyDetails> {

  /** The property name, for example a.b.c. */
  public String name = "";

  /** The property type, for example STRING. */
  public String type = "";

  /** The current value. */
  public String value = "";

  /** The value a reset restores. */
  public String defaultValue = "";

  /** The category the property is listed under. */
  public String category = "";

  /** Whether a change takes effect without a restart. */
  public boolean dynamic = false;

  private static final long serialVersionUID = 1L;
}
