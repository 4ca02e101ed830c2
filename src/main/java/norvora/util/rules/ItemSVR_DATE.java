package norvora.util.rules;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;
import norvora.util.type.FundamentalTypeSerializer;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A date item (SVR_DATE). Its text form is yyyyMMdd.
 */
public class ItemSVR_DATE extends ItemBase {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** Pattern of the text form. */
  private static final String kFormat = "yyyyMMdd";

  /**
   * Creates an item.
   *
   * @param name the item name.
   * @param description a descriptive text.
   * @param type the SVR type name ("SVR_DATE").
   * @param loader the loader that supplies the value.
   * @param initialValue the text of the starting value; "" or null for none.
   * @param available whether the item is offered to expressions.
   * @param loaded whether the value is present without running the loader.
   * @param parentGroup the RDO the item belongs to, or null.
   * @throws AppException RULES.ID_INVALID_ITEM_VALUE if the starting value is not valid text.
   */
  public ItemSVR_DATE(final String name, final String description, final String type,
      final Loader loader, final String initialValue, final boolean available,
      final boolean loaded, final ItemGroup parentGroup) throws AppException {
    super(name, description, type, loader, initialValue, available, loaded, parentGroup);
  }

  /**
   * Returns the value.
   *
   * @param rulesParameters the rules parameters; may be null.
   * @return the value, or the zero date when the item has none.
   * @throws AppException not raised here; declared for callers that load values.
   * @throws InformationalException not raised here; declared for callers that load values.
   */
  public Date getValue(final RulesParameters rulesParameters)
      throws AppException, InformationalException {
    return (Date) current();
  }

  @Override
  public Class<?> getValueClass() {
    return Date.class;
  }

  @Override
  protected Object parse(final String text) {
    final Calendar calendar = Calendar.getInstance();
    calendar.setTime(parseStrict(text.trim(), kFormat));
    return new Date(calendar);
  }

  @Override
  protected Object defaultValue() {
    return Date.kZeroDate;
  }

  @Override
  protected String format(final Object itemValue) {
    return FundamentalTypeSerializer.convertFromSvrDate((Date) itemValue);
  }

  /**
   * Parses text that must match a date pattern exactly.
   *
   * @param text the text.
   * @param pattern the SimpleDateFormat pattern.
   * @return the parsed time.
   * @throws IllegalArgumentException if the text does not match the pattern as a whole.
   */
  static java.util.Date parseStrict(final String text, final String pattern) {
    final SimpleDateFormat format = new SimpleDateFormat(pattern);
    format.setLenient(false);
    final ParsePosition position = new ParsePosition(0);
    final java.util.Date parsed = format.parse(text, position);
    if (parsed == null || position.getIndex() != text.length()) {
      throw new IllegalArgumentException(text);
    }
    return parsed;
  }

}
