package norvora.util.rules;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.io.Serializable;

/**
 * A typed data item of the rules engine: an item of a rules data object (RDO) or an answer
 * registered for expressions. The concrete kinds are the ItemSVR_* classes, one per SVR type.
 * An item holds one value or none; an item without a value reads as its type's default (false,
 * 0, "" or the zero date) and prints as "". Values are set from and printed to the item's text
 * form (dates as yyyyMMdd, date-times as yyyyMMdd'T'HHmmss).
 */
public abstract class ItemBase implements Serializable, Cloneable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** Name of the item; for an answer the full key, e.g. "grp.q1". */
  private final String name;

  /** Descriptive text. */
  private final String description;

  /** The SVR type name, e.g. "SVR_INT32". */
  private final String type;

  /** The loader that supplies the value. */
  private final Loader loader;

  /** Text of the value the item starts with after creation or reset; "" for none. */
  private final String initialValue;

  /** Whether the item is offered to expressions. */
  private final boolean available;

  /** Whether the value is present without running the loader. */
  private final boolean loaded;

  /** The RDO the item belongs to; null for an answer. */
  private ItemGroup parentGroup;

  /** The value; null when the item has none. */
  private Object value;

  /**
   * Creates an item.
   *
   * @param name the item name.
   * @param description a descriptive text.
   * @param type the SVR type name.
   * @param loader the loader that supplies the value.
   * @param initialValue the text of the starting value; "" or null for none.
   * @param available whether the item is offered to expressions.
   * @param loaded whether the value is present without running the loader.
   * @param parentGroup the RDO the item belongs to, or null.
   * @throws AppException RULES.ID_INVALID_ITEM_VALUE if the starting value is not valid text.
   */
  protected ItemBase(final String name, final String description, final String type,
      final Loader loader, final String initialValue, final boolean available,
      final boolean loaded, final ItemGroup parentGroup) throws AppException {
    this.name = name;
    this.description = description;
    this.type = type;
    this.loader = loader;
    this.initialValue = initialValue == null ? "" : initialValue;
    this.available = available;
    this.loaded = loaded;
    this.parentGroup = parentGroup;
    reset();
  }

  /**
   * @return the item name.
   */
  public String getName() {
    return name;
  }

  /**
   * @return the descriptive text.
   */
  public String getDescription() {
    return description;
  }

  /**
   * @return the SVR type name.
   */
  public String getType() {
    return type;
  }

  /**
   * Returns the name under which expressions refer to the item: the RDO name and the item name
   * joined by a dot, or the item name alone for an item outside an RDO.
   *
   * @return the qualified name.
   */
  public String getQualifiedName() {
    return parentGroup == null ? name : parentGroup.getGroupName() + "." + name;
  }

  /**
   * @return the RDO the item belongs to, or null.
   */
  public ItemGroup getParentGroup() {
    return parentGroup;
  }

  /**
   * @return the loader that supplies the value.
   */
  public Loader getLoader() {
    return loader;
  }

  /**
   * @return whether the item is offered to expressions.
   */
  public boolean isAvailable() {
    return available;
  }

  /**
   * @return whether the value is present without running the loader.
   */
  public boolean isLoaded() {
    return loaded;
  }

  /**
   * Sets the value from its text form. For every type but SVR_STRING, null or "" removes the
   * value.
   *
   * @param rulesParameters the rules parameters; may be null.
   * @param text the text form of the value.
   * @throws AppException RULES.ID_INVALID_ITEM_VALUE if the text is not a value of the type.
   * @throws InformationalException not raised here; declared for the item kinds.
   */
  public void setStringValue(final RulesParameters rulesParameters, final String text)
      throws AppException, InformationalException {
    value = valueOf(text);
  }

  /**
   * Returns the value in its text form.
   *
   * @param rulesParameters the rules parameters; may be null.
   * @return the text, or "" when the item has no value.
   * @throws AppException not raised here; declared for the item kinds.
   * @throws InformationalException not raised here; declared for the item kinds.
   */
  public String getStringValue(final RulesParameters rulesParameters)
      throws AppException, InformationalException {
    return value == null ? "" : format(value);
  }

  /**
   * Returns the value as expressions see it: an Integer, Long, Double, Boolean, String, Date or
   * DateTime (see {@link #getValueClass()}), or the type's default when the item has no value.
   *
   * @param rulesParameters the rules parameters; may be null.
   * @return the value.
   */
  public Object getValueObject(final RulesParameters rulesParameters) {
    return toExpressionValue(current());
  }

  /**
   * @return the class of {@link #getValueObject(RulesParameters)}'s result.
   */
  public abstract Class<?> getValueClass();

  /**
   * @return the value, or the type's default when the item has none.
   */
  protected Object current() {
    return value == null ? defaultValue() : value;
  }

  /**
   * Puts the item back to its starting value.
   *
   * @throws AppException RULES.ID_INVALID_ITEM_VALUE if the starting value is not valid text.
   */
  final void reset() throws AppException {
    value = valueOf(initialValue);
  }

  /**
   * Returns a copy of the item that belongs to another RDO.
   *
   * @param group the RDO of the copy.
   * @return the copy.
   */
  final ItemBase copyFor(final ItemGroup group) {
    try {
      final ItemBase copy = (ItemBase) clone();
      copy.parentGroup = group;
      return copy;
    } catch (final CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Converts text into a value of this type.
   *
   * @param text the text.
   * @return the value, or null for none.
   * @throws AppException RULES.ID_INVALID_ITEM_VALUE if the text is not a value of the type.
   */
  private Object valueOf(final String text) throws AppException {
    if (text == null || (text.isEmpty() && !(this instanceof ItemSVR_STRING))) {
      return null;
    }
    try {
      return parse(text);
    } catch (final IllegalArgumentException e) {
      throw new AppException(RULES.ID_INVALID_ITEM_VALUE, e).arg(name).arg(text);
    }
  }

  /**
   * Parses the text form of a value.
   *
   * @param text the text; not null.
   * @return the value.
   * @throws IllegalArgumentException if the text is not a value of the type.
   */
  protected abstract Object parse(String text);

  /**
   * Formats a value into its text form.
   *
   * @param itemValue the value; not null.
   * @return the text.
   */
  protected String format(final Object itemValue) {
    return itemValue.toString();
  }

  /**
   * @return the value an item without a value reads as.
   */
  protected abstract Object defaultValue();

  /**
   * Converts a value of this type into the class expressions use for it.
   *
   * @param itemValue the value.
   * @return the value for expressions.
   */
  protected Object toExpressionValue(final Object itemValue) {
    return itemValue;
  }

}
