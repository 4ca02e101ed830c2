package norvora.util.rules;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * A boolean item (SVR_BOOLEAN). Its text form is "true" or "false" (any case).
 */
public class ItemSVR_BOOLEAN extends ItemBase {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * Creates an item.
   *
   * @param name the item name.
   * @param description a descriptive text.
   * @param type the SVR type name ("SVR_BOOLEAN").
   * @param loader the loader that supplies the value.
   * @param initialValue the text of the starting value; "" or null for none.
   * @param available whether the item is offered to expressions.
   * @param loaded whether the value is present without running the loader.
   * @param parentGroup the RDO the item belongs to, or null.
   * @throws AppException RULES.ID_INVALID_ITEM_VALUE if the starting value is not valid text.
   */
  public ItemSVR_BOOLEAN(final String name, final String description, final String type,
      final Loader loader, final String initialValue, final boolean available,
      final boolean loaded, final ItemGroup parentGroup) throws AppException {
    super(name, description, type, loader, initialValue, available, loaded, parentGroup);
  }

  /**
   * Returns the value.
   *
   * @param rulesParameters the rules parameters; may be null.
   * @return the value, or false when the item has none.
   * @throws AppException not raised here; declared for callers that load values.
   * @throws InformationalException not raised here; declared for callers that load values.
   */
  public boolean getValue(final RulesParameters rulesParameters)
      throws AppException, InformationalException {
    return ((Boolean) current()).booleanValue();
  }

  @Override
  public Class<?> getValueClass() {
    return Boolean.class;
  }

  @Override
  protected Object parse(final String text) {
    if (text.equalsIgnoreCase("true")) {
      return Boolean.TRUE;
    } else if (text.equalsIgnoreCase("false")) {
      return Boolean.FALSE;
    }
    throw new IllegalArgumentException(text);
  }

  @Override
  protected Object defaultValue() {
    return Boolean.FALSE;
  }

}
