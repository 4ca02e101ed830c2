package norvora.util.type;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * An immutable point in time to the millisecond, read in the default time zone.
 * {@link #kZeroDateTime} stands for "no date-time" (stored as NULL).
 */
public final class DateTime implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** Pattern of {@link #toString()}. */
  private static final String kFormat = "yyyy-MM-dd'T'HH:mm:ss";

  /** The zero date-time, 0001-01-01T00:00:00: the value of a date-time that is not set. */
  public static final DateTime kZeroDateTime =
      new DateTime(new GregorianCalendar(1, Calendar.JANUARY, 1));

  /** Milliseconds since 1970-01-01T00:00:00Z. */
  private final long millis;

  /**
   * Creates a date-time for the instant a calendar holds.
   *
   * @param calendar the calendar; it is not kept.
   */
  public DateTime(final Calendar calendar) {
    millis = calendar.getTimeInMillis();
  }

  /**
   * Creates a date-time for an instant.
   *
   * @param timeInMillis milliseconds since 1970-01-01T00:00:00Z.
   */
  private DateTime(final long timeInMillis) {
    millis = timeInMillis;
  }

  /**
   * Returns the current date and time.
   *
   * @return the current date-time.
   */
  public static DateTime getCurrentDateTime() {
    return new DateTime(System.currentTimeMillis());
  }

  /**
   * Returns a new calendar in the default time zone set to this date-time; the caller may change
   * it.
   *
   * @return a fresh calendar.
   */
  public Calendar getCalendar() {
    final Calendar calendar = new GregorianCalendar();
    calendar.setTimeInMillis(millis);
    return calendar;
  }

  /**
   * Whether this is the zero date-time.
   *
   * @return true for {@link #kZeroDateTime}.
   */
  public boolean isZero() {
    return millis == kZeroDateTime.millis;
  }

  /**
   * Whether this date-time is earlier than another.
   *
   * @param other the other date-time.
   * @return true when this one is strictly earlier.
   */
  public boolean before(final DateTime other) {
    return millis < other.millis;
  }

  /**
   * Whether this date-time is later than another.
   *
   * @param other the other date-time.
   * @return true when this one is strictly later.
   */
  public boolean after(final DateTime other) {
    return millis > other.millis;
  }

  /**
   * Whether another object is a date-time for the same instant.
   *
   * @param other the object to compare with.
   * @return true for the same instant.
   */
  @Override
  public boolean equals(final Object other) {
    return other instanceof DateTime && ((DateTime) other).millis == millis;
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
   * Returns the date-time as yyyy-MM-ddTHH:mm:ss in the default time zone.
   *
   * @return the text form.
   */
  @Override
  public String toString() {
    return format(kFormat);
  }

  /**
   * Formats the date-time with a SimpleDateFormat pattern in the default time zone.
   *
   * @param pattern the pattern.
   * @return the text form.
   */
  String format(final String pattern) {
    return new SimpleDateFormat(pattern).format(getCalendar().getTime());
  }
}
