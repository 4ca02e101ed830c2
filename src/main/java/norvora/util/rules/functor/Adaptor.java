package norvora.util.rules.functor;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.rules.RulesParameters;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;

/**
 * A typed node of an evaluated rules expression. Each kind of value has its own nested class
 * ({@link IntegerAdaptor}, {@link LongAdaptor}, {@link DoubleAdaptor}, {@link BooleanAdaptor},
 * {@link StringAdaptor}, {@link DateAdaptor}, {@link DateTimeAdaptor}), so the type of an
 * expression is known from the class of its adaptor before any value is computed. An adaptor is
 * either a constant or computes its value from its operands each time it is asked.
 */
public abstract class Adaptor implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** Creates an adaptor; the kinds are the nested classes. */
  Adaptor() {
  }

  /**
   * Computes the value of this adaptor.
   *
   * @param rulesParameters the data the expression is evaluated over.
   * @return a constant adaptor of the same kind holding the value.
   * @throws AppException if the value cannot be computed.
   * @throws InformationalException if the value cannot be computed.
   */
  public abstract Adaptor getAdaptorValue(RulesParameters rulesParameters)
      throws AppException, InformationalException;

  /**
   * Computes the value as a Java object of the kind's class (Integer, Long, Double, Boolean,
   * String, Date or DateTime).
   *
   * @param rulesParameters the data the expression is evaluated over.
   * @return the value.
   * @throws AppException if the value cannot be computed.
   * @throws InformationalException if the value cannot be computed.
   */
  abstract Object value(RulesParameters rulesParameters)
      throws AppException, InformationalException;

  /**
   * An adaptor whose value can be given as text.
   */
  public interface StringResolvable {

    /**
     * Computes the value and returns it as text.
     *
     * @param rulesParameters the data the expression is evaluated over.
     * @return the text.
     * @throws AppException if the value cannot be computed.
     * @throws InformationalException if the value cannot be computed.
     */
    String getStringValue(RulesParameters rulesParameters)
        throws AppException, InformationalException;
  }

  /**
   * How a computed adaptor gets its value: from its operands, a data item or a function.
   */
  interface Functor extends Serializable {

    /**
     * Computes the value.
     *
     * @param rulesParameters the data the expression is evaluated over.
     * @return the value as a Java object.
     * @throws AppException if the value cannot be computed.
     * @throws InformationalException if the value cannot be computed.
     */
    Object compute(RulesParameters rulesParameters) throws AppException, InformationalException;
  }

  /**
   * An int value. Its text has no decimals, e.g. "3".
   */
  public static class IntegerAdaptor extends Adaptor implements StringResolvable {

    /** Serialization version identifier. */
    private static final long serialVersionUID = 1L;

    /** The constant value. */
    private final int value;

    /** Computes the value, or null for a constant. */
    private final Functor functor;

    /**
     * Creates a constant.
     *
     * @param value the value.
     */
    public IntegerAdaptor(final int value) {
      this.value = value;
      this.functor = null;
    }

    /**
     * Creates a computed adaptor.
     *
     * @param functor computes the value as a Number.
     */
    IntegerAdaptor(final Functor functor) {
      this.value = 0;
      this.functor = functor;
    }

    /**
     * Computes the value.
     *
     * @param rulesParameters the data the expression is evaluated over.
     * @return the value.
     * @throws AppException if the value cannot be computed.
     * @throws InformationalException if the value cannot be computed.
     */
    public int getValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? value : ((Number) functor.compute(rulesParameters)).intValue();
    }

    @Override
    Object value(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return Integer.valueOf(getValue(rulesParameters));
    }

    @Override
    public Adaptor getAdaptorValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? this : new IntegerAdaptor(getValue(rulesParameters));
    }

    @Override
    public String getStringValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return Integer.toString(getValue(rulesParameters));
    }
  }

  /**
   * A long value. Its text has no decimals.
   */
  public static class LongAdaptor extends Adaptor implements StringResolvable {

    /** Serialization version identifier. */
    private static final long serialVersionUID = 1L;

    /** The constant value. */
    private final long value;

    /** Computes the value, or null for a constant. */
    private final Functor functor;

    /**
     * Creates a constant.
     *
     * @param value the value.
     */
    public LongAdaptor(final long value) {
      this.value = value;
      this.functor = null;
    }

    /**
     * Creates a computed adaptor.
     *
     * @param functor computes the value as a Number.
     */
    LongAdaptor(final Functor functor) {
      this.value = 0;
      this.functor = functor;
    }

    /**
     * Computes the value.
     *
     * @param rulesParameters the data the expression is evaluated over.
     * @return the value.
     * @throws AppException if the value cannot be computed.
     * @throws InformationalException if the value cannot be computed.
     */
    public long getValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? value : ((Number) functor.compute(rulesParameters)).longValue();
    }

    @Override
    Object value(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return Long.valueOf(getValue(rulesParameters));
    }

    @Override
    public Adaptor getAdaptorValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? this : new LongAdaptor(getValue(rulesParameters));
    }

    @Override
    public String getStringValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return Long.toString(getValue(rulesParameters));
    }
  }

  /**
   * A double value. A whole number prints without decimals ("2", not "2.0"), so a numeric loop
   * size always reads as an integer; no value prints in exponent form.
   */
  public static class DoubleAdaptor extends Adaptor implements StringResolvable {

    /** Serialization version identifier. */
    private static final long serialVersionUID = 1L;

    /** Largest magnitude printed as a whole number. */
    private static final double kWholeLimit = 1e15;

    /** The constant value. */
    private final double value;

    /** Computes the value, or null for a constant. */
    private final Functor functor;

    /**
     * Creates a constant.
     *
     * @param value the value.
     */
    public DoubleAdaptor(final double value) {
      this.value = value;
      this.functor = null;
    }

    /**
     * Creates a computed adaptor.
     *
     * @param functor computes the value as a Number.
     */
    DoubleAdaptor(final Functor functor) {
      this.value = 0;
      this.functor = functor;
    }

    /**
     * Computes the value.
     *
     * @param rulesParameters the data the expression is evaluated over.
     * @return the value.
     * @throws AppException if the value cannot be computed.
     * @throws InformationalException if the value cannot be computed.
     */
    public double getValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? value
          : ((Number) functor.compute(rulesParameters)).doubleValue();
    }

    @Override
    Object value(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return Double.valueOf(getValue(rulesParameters));
    }

    @Override
    public Adaptor getAdaptorValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? this : new DoubleAdaptor(getValue(rulesParameters));
    }

    @Override
    public String getStringValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      final double d = getValue(rulesParameters);
      if (d == Math.rint(d) && Math.abs(d) < kWholeLimit) {
        return Long.toString((long) d);
      }
      return Double.isInfinite(d) || Double.isNaN(d) ? Double.toString(d)
          : BigDecimal.valueOf(d).toPlainString();
    }
  }

  /**
   * A boolean value; its text is "true" or "false".
   */
  public static class BooleanAdaptor extends Adaptor implements StringResolvable {

    /** Serialization version identifier. */
    private static final long serialVersionUID = 1L;

    /** The constant value. */
    private final boolean value;

    /** Computes the value, or null for a constant. */
    private final Functor functor;

    /**
     * Creates a constant.
     *
     * @param value the value.
     */
    public BooleanAdaptor(final boolean value) {
      this.value = value;
      this.functor = null;
    }

    /**
     * Creates a computed adaptor.
     *
     * @param functor computes the value as a Boolean.
     */
    BooleanAdaptor(final Functor functor) {
      this.value = false;
      this.functor = functor;
    }

    /**
     * Computes the value.
     *
     * @param rulesParameters the data the expression is evaluated over.
     * @return the value.
     * @throws AppException if the value cannot be computed.
     * @throws InformationalException if the value cannot be computed.
     */
    public boolean getValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? value : ((Boolean) functor.compute(rulesParameters)).booleanValue();
    }

    @Override
    Object value(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return Boolean.valueOf(getValue(rulesParameters));
    }

    @Override
    public Adaptor getAdaptorValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? this : new BooleanAdaptor(getValue(rulesParameters));
    }

    @Override
    public String getStringValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return Boolean.toString(getValue(rulesParameters));
    }
  }

  /**
   * A string value.
   */
  public static class StringAdaptor extends Adaptor implements StringResolvable {

    /** Serialization version identifier. */
    private static final long serialVersionUID = 1L;

    /** The constant value. */
    private final String value;

    /** Computes the value, or null for a constant. */
    private final Functor functor;

    /**
     * Creates a constant.
     *
     * @param value the value.
     */
    public StringAdaptor(final String value) {
      this.value = value;
      this.functor = null;
    }

    /**
     * Creates a computed adaptor.
     *
     * @param functor computes the value as a String.
     */
    StringAdaptor(final Functor functor) {
      this.value = "";
      this.functor = functor;
    }

    /**
     * Computes the value.
     *
     * @param rulesParameters the data the expression is evaluated over.
     * @return the value.
     * @throws AppException if the value cannot be computed.
     * @throws InformationalException if the value cannot be computed.
     */
    public String getValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? value : (String) functor.compute(rulesParameters);
    }

    @Override
    Object value(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return getValue(rulesParameters);
    }

    @Override
    public Adaptor getAdaptorValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? this : new StringAdaptor(getValue(rulesParameters));
    }

    @Override
    public String getStringValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return getValue(rulesParameters);
    }
  }

  /**
   * A date value. Its text uses the configured date format, or yyyy-MM-dd when none is set.
   */
  public static class DateAdaptor extends Adaptor implements StringResolvable {

    /** Serialization version identifier. */
    private static final long serialVersionUID = 1L;

    /** Date format used when none is configured. */
    private static final String kDefaultFormat = "yyyy-MM-dd";

    /** The constant value. */
    private final Date value;

    /** Computes the value, or null for a constant. */
    private final Functor functor;

    /**
     * Creates a constant.
     *
     * @param value the value.
     */
    public DateAdaptor(final Date value) {
      this.value = value;
      this.functor = null;
    }

    /**
     * Creates a computed adaptor.
     *
     * @param functor computes the value as a Date.
     */
    DateAdaptor(final Functor functor) {
      this.value = Date.kZeroDate;
      this.functor = functor;
    }

    /**
     * Computes the value.
     *
     * @param rulesParameters the data the expression is evaluated over.
     * @return the value.
     * @throws AppException if the value cannot be computed.
     * @throws InformationalException if the value cannot be computed.
     */
    public Date getValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? value : (Date) functor.compute(rulesParameters);
    }

    @Override
    Object value(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return getValue(rulesParameters);
    }

    @Override
    public Adaptor getAdaptorValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? this : new DateAdaptor(getValue(rulesParameters));
    }

    @Override
    public String getStringValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      final String format = Date.kDateFormatFromProps == null ? kDefaultFormat
          : Date.kDateFormatFromProps;
      return new SimpleDateFormat(format).format(
          getValue(rulesParameters).getCalendar().getTime());
    }
  }

  /**
   * A date-time value; its text is the date-time's own text form.
   */
  public static class DateTimeAdaptor extends Adaptor implements StringResolvable {

    /** Serialization version identifier. */
    private static final long serialVersionUID = 1L;

    /** The constant value. */
    private final DateTime value;

    /** Computes the value, or null for a constant. */
    private final Functor functor;

    /**
     * Creates a constant.
     *
     * @param value the value.
     */
    public DateTimeAdaptor(final DateTime value) {
      this.value = value;
      this.functor = null;
    }

    /**
     * Creates a computed adaptor.
     *
     * @param functor computes the value as a DateTime.
     */
    DateTimeAdaptor(final Functor functor) {
      this.value = DateTime.kZeroDateTime;
      this.functor = functor;
    }

    /**
     * Computes the value.
     *
     * @param rulesParameters the data the expression is evaluated over.
     * @return the value.
     * @throws AppException if the value cannot be computed.
     * @throws InformationalException if the value cannot be computed.
     */
    public DateTime getValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? value : (DateTime) functor.compute(rulesParameters);
    }

    @Override
    Object value(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return getValue(rulesParameters);
    }

    @Override
    public Adaptor getAdaptorValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return functor == null ? this : new DateTimeAdaptor(getValue(rulesParameters));
    }

    @Override
    public String getStringValue(final RulesParameters rulesParameters)
        throws AppException, InformationalException {
      return getValue(rulesParameters).toString();
    }
  }

}
