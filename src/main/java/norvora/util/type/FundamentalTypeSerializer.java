package norvora.util.type;

/**
 * Converts dates, date-times and money into their locale neutral forms: dates as yyyyMMdd and
 * date-times as yyyyMMddTHHmmss (ISO 8601 basic format), money as a double.
 */
public final class FundamentalTypeSerializer {

  /** Not instantiated. */
  private FundamentalTypeSerializer() {
  }

  /**
   * Returns the locale neutral form of a date.
   *
   * @param date the date.
   * @return the date as yyyyMMdd.
   */
  public static String convertFromSvrDate(final Date date) {
    return date.format("yyyyMMdd");
  }

  /**
   * Returns the locale neutral form of a date-time.
   *
   * @param dateTime the date-time.
   * @return the date-time as yyyyMMddTHHmmss.
   */
  public static String convertFromSvrDateTime(final DateTime dateTime) {
    return dateTime.format("yyyyMMdd'T'HHmmss");
  }

  /**
   * Returns the amount of money as a double.
   *
   * @param money the money.
   * @return the amount.
   */
  public static double convertFromSvrMoney(final Money money) {
    return money.getValue();
  }
}
