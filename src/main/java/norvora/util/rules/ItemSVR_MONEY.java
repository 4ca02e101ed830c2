package norvora.util.rules;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Money;

import java.math.BigDecimal;

/**
 * A money item (SVR_MONEY). Its text form is a decimal number; expressions see it as a double.
 */
public class ItemSVR_MONEY extends ItemBase {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The value of an item without a value. */
  private static final Money kZero = new Money(0);

  /**
   * Creates an item.
   *
   * @param name the item name.
   * @param description a descriptive text.
   * @param type the SVR type name ("SVR_MONEY").
   * @param loader the loader that supplies the value.
   * @param initialValue the text of the starting value; "" or null for none.
   * @param available whether the item is offered to expressions.
   * @param loaded whether the value is present without running the loader.
   * @param parentGroup the RDO the item belongs to, or null.
   * @throws AppException RULES.ID_INVALID_ITEM_VALUE if the starting value is not valid text.
   */
  public ItemSVR_MONEY(final String name, final String description, final String type,
      final Loader loader, final String initialValue, final boolean available,
      final boolean loaded, final ItemGroup parentGroup) throws AppException {
    super(name, description, type, loader, initialValue, available, loaded, parentGroup);
  }

  /**
   * Returns the value.
   *
   * @param rulesParameters the rules parameters; may be null.
   * @return the value, or zero when the item has none.
   * @throws AppException not raised here; declared for callers that load values.
   * @throws InformationalException not raised here; declared for callers that load values.
   */
  public Money getValue(final RulesParameters rulesParameters)
      throws AppException, InformationalException {
    return (Money) current();
  }

  @Override
  public Class<?> getValueClass() {
    return Double.class;
  }

  @Override
  protected Object parse(final String text) {
    return new Money(Double.parseDouble(text.trim()));
  }

  @Override
  protected Object defaultValue() {
    return kZero;
  }

  @Override
  protected Object toExpressionValue(final Object itemValue) {
    return Double.valueOf(((Money) itemValue).getValue());
  }

  @Override
  protected String format(final Object itemValue) {
    final double amount = ((Money) itemValue).getValue();
    return Double.isInfinite(amount) || Double.isNaN(amount) ? Double.toString(amount)
        : BigDecimal.valueOf(amount).toPlainString();
  }

}
