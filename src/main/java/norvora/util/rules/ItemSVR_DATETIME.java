package norvora.util.rules;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.DateTime;
import norvora.util.type.FundamentalTypeSerializer;

import java.util.Calendar;

/**
 * A date-time item (SVR_DATETIME). Its text form is yyyyMMdd'T'HHmmss.
 */
public class ItemSVR_DATETIME extends ItemBase {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** Pattern of the text form. */
  private static final String kFormat = "yyyyMMdd'T'HHmmss";

  /**
   * Creates an item.
   *
   * @param name the item name.
   * @param description a descriptive text.
   * @param type the SVR type name ("SVR_DATETIME").
   * @param loader the loader that supplies the value.
   * @param initialValue the text of the starting value; "" or null for none.
   * @param available whether the item is offered to expressions.
   * @param loaded whether the value is present without running the loader.
   * @param parentGroup the RDO the item belongs to, or null.
   * @throws AppException RULES.ID_INVALID_ITEM_VALUE if the starting value is not valid text.
   */
  public ItemSVR_DATETIME(final String name, final String description, final String type,
      final Loader loader, final String initialValue, final boolean available,
      final boolean loaded, final ItemGroup parentGroup) throws AppException {
    super(name, description, type, loader, initialValue, available, loaded, parentGroup);
  }

  /**
   * Returns the value.
   *
   * @param rulesParameters the rules parameters; may be null.
   * @return the value, or the zero date-time when the item has none.
   * @throws AppException not raised here; declared for callers that load values.
   * @throws InformationalException not raised here; declared for callers that load values.
   */
  public DateTime getValue(final RulesParameters rulesParameters)
      throws AppException, InformationalException {
    return (DateTime) current();
  }

  @Override
  public Class<?> getValueClass() {
    return DateTime.class;
  }

  @Override
  protected Object parse(final String text) {
    final Calendar calendar = Calendar.getInstance();
    calendar.setTime(ItemSVR_DATE.parseStrict(text.trim(), kFormat));
    return new DateTime(calendar);
  }

  @Override
  protected Object defaultValue() {
    return DateTime.kZeroDateTime;
  }

  @Override
  protected String format(final Object itemValue) {
    return FundamentalTypeSerializer.convertFromSvrDateTime((DateTime) itemValue);
  }

}
