package norvora.util.type;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.CodeTableInterface;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;

/**
 * Code table lookups for server code. Every call goes to the one cached
 * {@link CodeTableInterface} implementation, which is created by class name.
 * The forms without a locale use the current user's locale: the locale of the
 * current transaction, or the default server locale when it has none.
 */
public final class CodeTable {

  /** The implementation created on first use. */
  private static final String kImplementationClass =
    "norvora.util.internal.codetable.impl.CodeTableImpl";

  /** The implementation; it holds no state of its own, the cache is static. */
  private static volatile CodeTableInterface stImplementation;

  private CodeTable() {
  }

  /**
   * @return the implementation, created on first use.
   */
  private static CodeTableInterface impl() {
    CodeTableInterface result = stImplementation;

    if (result == null) {
      try {
        result = (CodeTableInterface) Class.forName(kImplementationClass)
          .getDeclaredConstructor().newInstance();
      } catch (final ReflectiveOperationException e) {
        throw new AppRuntimeException(INFRASTRUCTURE.RUN_ID_RUNTIME, e);
      }
      stImplementation = result;
    }
    return result;
  }

  /**
   * @return the current user's locale.
   */
  private static String userLocale() {
    final String locale = TransactionInfo.getProgramLocale();

    return locale == null || locale.length() == 0
      ? ProgramLocale.getDefaultServerLocale() : locale;
  }

  /**
   * @param table the code table.
   * @param code the code.
   * @param locale the locale, e.g. "en_US".
   * @return the description of the code; "" when not found.
   */
  public static String getOneItem(final String table, final String code,
    final String locale) throws AppException, InformationalException {
    return impl().getOneItem(table, code, locale);
  }

  /**
   * @param table the code table.
   * @param code the code.
   * @return the description of the code in the current user's locale.
   */
  public static String getOneItem(final String table, final String code)
    throws AppException, InformationalException {
    return impl().getOneItem(table, code, userLocale());
  }

  /**
   * @param table the code table.
   * @param code the code.
   * @return the description of the code in the current user's locale.
   */
  public static String getOneItemForUserLocale(final String table,
    final String code) throws AppException, InformationalException {
    return impl().getOneItem(table, code, userLocale());
  }

  /**
   * @param table the code table.
   * @param code the code.
   * @param locale the locale.
   * @return whether the code is enabled; false when not found.
   */
  public static boolean isEnabled(final String table, final String code,
    final String locale) throws AppException, InformationalException {
    return impl().isEnabled(table, code, locale);
  }

  /**
   * @param table the code table.
   * @param code the code.
   * @param locale the locale.
   * @return the sort order of the code; 0 when not found.
   */
  public static int sortOrder(final String table, final String code,
    final String locale) throws AppException, InformationalException {
    return impl().sortOrder(table, code, locale);
  }

  /**
   * @param table the code table.
   * @return the time the table last changed, as cached.
   */
  public static DateTime getTimestamp(final String table)
    throws AppException, InformationalException {
    return impl().getTimestamp(table);
  }

  /**
   * @param table the code table.
   * @return the table's default code.
   */
  public static String getDefaultItem(final String table)
    throws AppException, InformationalException {
    return impl().getDefaultItem(table);
  }

  /**
   * @param table the code table.
   * @param locale the locale.
   * @return the codes ordered by sort order, then code.
   */
  public static String[] getAllCodes(final String table, final String locale)
    throws AppException, InformationalException {
    return impl().getAllCodes(table, locale);
  }

  /**
   * @param table the code table.
   * @return the child table in its hierarchy, or null.
   */
  public static String getChildCodeTable(final String table)
    throws AppException, InformationalException {
    return impl().getChildCodeTable(table);
  }

  /**
   * @param table the code table.
   * @return the parent table in its hierarchy, or null.
   */
  public static String getParentCodeTable(final String table)
    throws AppException, InformationalException {
    return impl().getParentCodeTable(table);
  }

  /**
   * @param table the code table.
   * @param code the code.
   * @return the code's parent code, or null for a root code.
   */
  public static String getParentCode(final String table, final String code)
    throws AppException, InformationalException {
    return impl().getParentCode(table, code);
  }

  /**
   * @param table the code table.
   * @return whether the table belongs to a hierarchy.
   */
  public static boolean isHierarchy(final String table)
    throws AppException, InformationalException {
    return impl().isHierarchy(table);
  }
}
