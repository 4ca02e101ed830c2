package norvora.util.administration.struct;

/**
 * One stored property, as read by name.
 */
public final class PropertyDetails
extends norvora.util.type.struct.Struct<PropertyDetails> {

  /** The property ID; 0 for none. */
  public long propertyID = 0l;

  /** The category the property is listed under. */
  public String category = "";

  /** The property name. */
  public String name = "";

  /** The current value. */
  public String value = "";

  /** The property type, for example STRING. */
  public String type = "";

  /** The value a reset restores. */
  public String defaultValue = "";

  /** Whether a change takes effect without a restart. */
  public boolean dynamic = false;

  /** The version number of the row, checked when it is modified. */
  public int versionNo = 0;

  private static final long serialVersionUID = 1L;
}
