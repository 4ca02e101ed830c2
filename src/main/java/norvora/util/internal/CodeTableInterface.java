package norvora.util.internal;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.DateTime;
import norvora.util.type.StringList;

import java.util.LinkedHashMap;

/**
 * Code table lookups and item maintenance behind the static
 * {@link norvora.util.type.CodeTable} facade. Lookups take a locale and try
 * the exact locale, then its language, then the fallback locale. An unknown
 * table raises an AppRuntimeException for INFRASTRUCTURE.ID_NO_SUCH_TABLE; an
 * unknown code or locale gives an empty or zero value.
 */
public interface CodeTableInterface {

  /**
   * @param codeTableName the code table.
   * @param code the code.
   * @param locale the locale, e.g. "en_US".
   * @return whether the code is enabled; false when it is not found.
   */
  boolean isEnabled(String codeTableName, String code, String locale)
    throws AppException, InformationalException;

  /**
   * @param codeTableName the code table.
   * @param code the code.
   * @param locale the locale, e.g. "en_US".
   * @return the description of the code; "" when it is not found.
   */
  String getOneItem(String codeTableName, String code, String locale)
    throws AppException, InformationalException;

  /**
   * @param codeTableName the code table.
   * @param code the code.
   * @param locale the locale, e.g. "en_US".
   * @return the sort order of the code; 0 when it is not found.
   */
  int sortOrder(String codeTableName, String code, String locale)
    throws AppException, InformationalException;

  /**
   * @param codeTableName the code table.
   * @return the time the table last changed, as cached.
   */
  DateTime getTimestamp(String codeTableName)
    throws AppException, InformationalException;

  /**
   * @param codeTableName the code table.
   * @return the table's default code.
   */
  String getDefaultItem(String codeTableName)
    throws AppException, InformationalException;

  /**
   * @param codeTableName the code table.
   * @return the child table in its hierarchy, or null.
   */
  String getChildCodeTable(String codeTableName)
    throws AppException, InformationalException;

  /**
   * @param codeTableName the code table.
   * @return the parent table in its hierarchy, or null.
   */
  String getParentCodeTable(String codeTableName)
    throws AppException, InformationalException;

  /**
   * @param codeTableName the code table.
   * @param code the code.
   * @return the code's parent code in the parent table, or null.
   */
  String getParentCode(String codeTableName, String code)
    throws AppException, InformationalException;

  /**
   * @param codeTableName the code table.
   * @return whether the table belongs to a hierarchy.
   */
  boolean isHierarchy(String codeTableName)
    throws AppException, InformationalException;

  /**
   * @param codeTableName the code table.
   * @param locale the locale.
   * @return the codes ordered by sort order, then code.
   */
  String[] getAllCodes(String codeTableName, String locale)
    throws AppException, InformationalException;

  /**
   * @param codeTableName the code table.
   * @param locale the locale.
   * @return the number of codes in that locale.
   */
  int getNumberOfCodes(String codeTableName, String locale)
    throws AppException, InformationalException;

  /**
   * Adds an item through the code table administration.
   *
   * @param table the code table.
   * @param code the code.
   * @param description the description.
   * @param annotation the annotation.
   * @param isEnabled whether the code is enabled.
   * @param sortOrder the sort order.
   * @param locale the locale of the description.
   */
  void addCodeTableItem(String table, String code, String description,
    String annotation, boolean isEnabled, int sortOrder, String locale)
    throws AppException, InformationalException;

  /**
   * Changes an item through the code table administration.
   *
   * @param table the code table.
   * @param code the code.
   * @param description the description.
   * @param annotation the annotation.
   * @param isEnabled whether the code is enabled.
   * @param sortOrder the sort order.
   * @param locale the locale of the description.
   * @param versionNo the version of the item that was read.
   */
  void modifyCodeTableItem(String table, String code, String description,
    String annotation, boolean isEnabled, int sortOrder, String locale,
    int versionNo) throws AppException, InformationalException;

  /**
   * Deletes an item through the code table administration.
   *
   * @param table the code table.
   * @param code the code.
   * @param locale the locale.
   */
  void deleteCodeTableItem(String table, String code, String locale)
    throws AppException, InformationalException;

  /**
   * @param codeTableName the code table.
   * @return the codes of every locale, each once.
   */
  StringList getDistinctCodesForAllLocales(String codeTableName)
    throws AppException, InformationalException;

  /**
   * @param codeTableName the code table.
   * @return the number of codes over every locale, each counted once.
   */
  int getNumberOfDistinctCodes(String codeTableName)
    throws AppException, InformationalException;

  /**
   * @param codeTable the code table.
   * @param localeIdentifier the locale.
   * @return code to description, ordered by sort order, then description.
   */
  LinkedHashMap<String, String> getAllItems(String codeTable,
    String localeIdentifier) throws AppException, InformationalException;

  /**
   * @param codeTable the code table.
   * @param localeIdentifier the locale.
   * @return code to description of the enabled codes, ordered by sort order,
   * then description.
   */
  LinkedHashMap<String, String> getAllEnabledItems(String codeTable,
    String localeIdentifier) throws AppException, InformationalException;
}
