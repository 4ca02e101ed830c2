package norvora.util.type;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import norvora.util.resources.PropertyCache;

/**
 * An immutable calendar day in the default time zone. {@link #kZeroDate} stands for "no date"
 * (stored as NULL).
 */
public final class Date implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** Pattern of {@link #toString()}. */
  private static final String kFormat = "yyyy-MM-dd";

  /** The zero date, 0001-01-01: the value of a date that is not set. */
  public static final Date kZeroDate =
      new Date(new GregorianCalendar(1, Calendar.JANUARY, 1));

  /**
   * The configured input date format (a SimpleDateFormat pattern): the bootstrap property
   * norvora.environment.date.format, read once without touching the database because structs
   * load this class; null when not configured.
   */
  public static final String kDateFormatFromProps =
      PropertyCache.getBootstrapProperty("norvora.environment.date.format");

  /** Milliseconds since 1970-01-01T00:00:00Z of the day's start in the default time zone. */
  private final long millis;

  /**
   * Creates a date for the day a calendar holds; its time of day is dropped.
   *
   * @param calendar the calendar; it is not kept.
   */
  public Date(final Calendar calendar) {
    final Calendar day = new GregorianCalendar(calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    millis = day.getTimeInMillis();
  }

  /**
   * Returns today's date.
   *
   * @return the current date.
   */
  public static Date getCurrentDate() {
    return new Date(new GregorianCalendar());
  }

  /**
   * Returns a new calendar in the default time zone set to the start of this day; the caller may
   * change it.
   *
   * @return a fresh calendar.
   */
  public Calendar getCalendar() {
    final Calendar calendar = new GregorianCalendar();
    calendar.setTimeInMillis(millis);
    return calendar;
  }

  /**
   * Returns the date a number of days later (earlier when negative).
   *
   * @param days the number of days to add.
   * @return a new date.
   */
  public Date addDays(final int days) {
    final Calendar calendar = getCalendar();
    calendar.add(Calendar.DATE, days);
    return new Date(calendar);
  }

  /**
   * Whether this is the zero date.
   *
   * @return true for {@link #kZeroDate}.
   */
  public boolean isZero() {
    return millis == kZeroDate.millis;
  }

  /**
   * Whether this date is earlier than another.
   *
   * @param other the other date.
   * @return true when this one is strictly earlier.
   */
  public boolean before(final Date other) {
    return millis < other.millis;
  }

  /**
   * Whether another object is a date for the same day.
   *
   * @param other the object to compare with.
   * @return true for the same day.
   */
  @Override
  public boolean equals(final Object other) {
    return other instanceof Date && ((Date) other).millis == millis;
  }

  /**
   * Returns a hash code matching {@link #equals(Object)}.
   *
   * @return the hash code.
   */
  @Override
  public int hashCode() {
    return Long.hashCode(millis);
  }

  /**
   * Returns the date as yyyy-MM-dd.
   *
   * @return the text form.
   */
  @Override
  public String toString() {
    return format(kFormat);
  }

  /**
   * Formats the date with a SimpleDateFormat pattern in the default time zone.
   *
   * @param pattern the pattern.
   * @return the text form.
   */
  String format(final String pattern) {
    return new SimpleDateFormat(pattern).format(getCalendar().getTime());
  }
}
