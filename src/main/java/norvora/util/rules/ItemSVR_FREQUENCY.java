package norvora.util.rules;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.FrequencyPattern;

/**
 * A frequency pattern item (SVR_FREQUENCY). Its text form is the pattern text; expressions see it as a string.
 */
public class ItemSVR_FREQUENCY extends ItemBase {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The value of an item without a value. */
  private static final FrequencyPattern kNone = new FrequencyPattern("");

  /**
   * Creates an item.
   *
   * @param name the item name.
   * @param description a descriptive text.
   * @param type the SVR type name ("SVR_FREQUENCY").
   * @param loader the loader that supplies the value.
   * @param initialValue the text of the starting value; "" or null for none.
   * @param available whether the item is offered to expressions.
   * @param loaded whether the value is present without running the loader.
   * @param parentGroup the RDO the item belongs to, or null.
   * @throws AppException RULES.ID_INVALID_ITEM_VALUE if the starting value is not valid text.
   */
  public ItemSVR_FREQUENCY(final String name, final String description, final String type,
      final Loader loader, final String initialValue, final boolean available,
      final boolean loaded, final ItemGroup parentGroup) throws AppException {
    super(name, description, type, loader, initialValue, available, loaded, parentGroup);
  }

  /**
   * Returns the value.
   *
   * @param rulesParameters the rules parameters; may be null.
   * @return the value, or an empty pattern when the item has none.
   * @throws AppException not raised here; declared for callers that load values.
   * @throws InformationalException not raised here; declared for callers that load values.
   */
  public FrequencyPattern getValue(final RulesParameters rulesParameters)
      throws AppException, InformationalException {
    return (FrequencyPattern) current();
  }

  @Override
  public Class<?> getValueClass() {
    return String.class;
  }

  @Override
  protected Object parse(final String text) {
    return new FrequencyPattern(text);
  }

  @Override
  protected Object defaultValue() {
    return kNone;
  }

  @Override
  protected Object toExpressionValue(final Object itemValue) {
    return itemValue.toString();
  }

}
