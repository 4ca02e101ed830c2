package norvora.util.rules;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * A float item (SVR_FLOAT); expressions see it as the double of its text form ("1.1", not
 * 1.100000023841858).
 */
public class ItemSVR_FLOAT extends ItemBase {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * Creates an item.
   *
   * @param name the item name.
   * @param description a descriptive text.
   * @param type the SVR type name ("SVR_FLOAT").
   * @param loader the loader that supplies the value.
   * @param initialValue the text of the starting value; "" or null for none.
   * @param available whether the item is offered to expressions.
   * @param loaded whether the value is present without running the loader.
   * @param parentGroup the RDO the item belongs to, or null.
   * @throws AppException RULES.ID_INVALID_ITEM_VALUE if the starting value is not valid text.
   */
  public ItemSVR_FLOAT(final String name, final String description, final String type,
      final Loader loader, final String initialValue, final boolean available,
      final boolean loaded, final ItemGroup parentGroup) throws AppException {
    super(name, description, type, loader, initialValue, available, loaded, parentGroup);
  }

  /**
   * Returns the value.
   *
   * @param rulesParameters the rules parameters; may be null.
   * @return the value, or 0 when the item has none.
   * @throws AppException not raised here; declared for callers that load values.
   * @throws InformationalException not raised here; declared for callers that load values.
   */
  public float getValue(final RulesParameters rulesParameters)
      throws AppException, InformationalException {
    return ((Float) current()).floatValue();
  }

  @Override
  public Class<?> getValueClass() {
    return Double.class;
  }

  @Override
  protected Object parse(final String text) {
    return Float.valueOf(text.trim());
  }

  @Override
  protected Object defaultValue() {
    return Float.valueOf(0);
  }

  @Override
  protected Object toExpressionValue(final Object itemValue) {
    return Double.valueOf(itemValue.toString());
  }

}
