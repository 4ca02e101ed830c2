package norvora.util.internal.codetable.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CTItem;
import norvora.util.internal.codetable.struct.CTItemDescAndCodeList;
import norvora.util.internal.codetable.struct.CTItemDescriptionAndCodeKey;
import norvora.util.internal.codetable.struct.CTItemKey;
import norvora.util.internal.codetable.struct.CodeTableChildCodeList;
import norvora.util.internal.codetable.struct.CodeTableGetOneCodeTableIn;
import norvora.util.internal.codetable.struct.CodeTableGetOneCodeTableResult;
import norvora.util.internal.codetable.struct.CodeTableNameAndDisplayName;
import norvora.util.internal.codetable.struct.CodeTableWithHierarchyDtls;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.ProgramLocale;
import norvora.util.type.DateTime;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Builds the code table structures from norvora.util.type.CodeTable lookups, one call per field per
 * code.
 */
public abstract class CodeTable extends norvora.util.internal.codetable.base.CodeTable {

  @Override
  public CTItem getOneItem(CTItemKey input)
      throws DatabaseException, AppException, InformationalException,
      AppRuntimeException {

    final CTItem item = new CTItem();

    item.code = input.code;
    item.description = norvora.util.type.CodeTable.getOneItem(input.tableName,
        input.code, input.locale);
    item.isEnabled = norvora.util.type.CodeTable.isEnabled(input.tableName,
        input.code, input.locale);
    item.locale = input.locale;
    item.sortOrder = norvora.util.type.CodeTable.sortOrder(input.tableName,
        input.code, input.locale);
    return item;
  }

  @Override
  public DateTime getOneTimestamp(final String tableName) throws DatabaseException, AppException, InformationalException,
      AppRuntimeException {
    return norvora.util.type.CodeTable.getTimestamp(tableName);
  }

  @Override
  public CodeTableGetOneCodeTableResult getOneCodeTable(
      final CodeTableGetOneCodeTableIn input)
      throws DatabaseException, AppException, InformationalException,
      AppRuntimeException {

    final CodeTableGetOneCodeTableResult result = new CodeTableGetOneCodeTableResult();

    // reload codetable cache to make sure client has the latest data.
    if (input.cacheVersionNumber > CodeTableImpl.getCacheVersionNumber()) {
      CodeTableImpl.reloadCache(input.cacheVersionNumber);
    }

    result.defaultCode = norvora.util.type.CodeTable.getDefaultItem(input.tableName);
    result.timestamp = norvora.util.type.CodeTable.getTimestamp(input.tableName);

    final String[] codes =
        norvora.util.type.CodeTable.getAllCodes(input.tableName, input.locale);

    // Presized because every code of the table becomes one item.
    result.theDetails.dtls.ensureCapacity(codes.length);

    for (int i = 0; i < codes.length; i++) {
      final CTItem item = new CTItem();

      item.code = codes[i];
      item.description = norvora.util.type.CodeTable.getOneItem(input.tableName,
          codes[i], input.locale);
      item.isEnabled = norvora.util.type.CodeTable.isEnabled(input.tableName,
          codes[i], input.locale);
      item.locale = input.locale;
      item.sortOrder = norvora.util.type.CodeTable.sortOrder(input.tableName,
          codes[i], input.locale);
      result.theDetails.dtls.add(item);
    }

    return result;
  }

  @Override
  public CTItem getOneItemForUserLocale(CTItemKey input)
      throws DatabaseException, AppException, InformationalException,
      AppRuntimeException {

    final CTItem item = new CTItem();

    item.code = input.code;
    // The description uses the user's locale, while isEnabled and sortOrder still use
    // input.locale.
    item.description =
        norvora.util.type.CodeTable.getOneItemForUserLocale(input.tableName,
            input.code);
    item.isEnabled = norvora.util.type.CodeTable.isEnabled(input.tableName,
        input.code, input.locale);
    item.locale = input.locale;
    item.sortOrder = norvora.util.type.CodeTable.sortOrder(input.tableName,
        input.code, input.locale);
    return item;
  }

  @Override
  public CodeTableChildCodeList getChildCodesForItem(
      final CTItemKey input)
      throws AppException, InformationalException, DatabaseException,
      AppRuntimeException {

    final String locale = input.locale;
    final CodeTableChildCodeList list = new CodeTableChildCodeList();

    list.tableName = norvora.util.type.CodeTable.getChildCodeTable(input.tableName);

    // A null or empty child table name fails with ID_NO_CHILD_TABLE, naming the input table.
    if (list.tableName == null || list.tableName.length() == 0) {
      final AppException exception =
          new AppException(INFRASTRUCTURE.ID_NO_CHILD_TABLE);

      exception.arg(input.tableName);
      throw exception;
    }

    final String codes[] = norvora.util.type.CodeTable.getAllCodes(list.tableName,
        locale);

    // Sized for every code in the child table, though only matching children are added.
    list.dtls.ensureCapacity(codes.length);

    for (int i = 0; i < codes.length; i++) {
      final CTItem item = new CTItem();

      item.code = codes[i];

      final String parentCode = norvora.util.type.CodeTable.getParentCode(
          list.tableName, codes[i]);

      // Only codes whose parent code equals the input code are kept; codes with a null parent
      // never match.
      if (input.code.equals(parentCode)) {
        item.locale = locale;
        item.description = norvora.util.type.CodeTable.getOneItem(list.tableName,
            codes[i], locale);
        item.isEnabled = norvora.util.type.CodeTable.isEnabled(list.tableName,
            codes[i], locale);
        item.sortOrder = norvora.util.type.CodeTable.sortOrder(list.tableName,
            codes[i], locale);
        list.dtls.add(item);
      }

    }

    return list;
  }

  @Override
  public CodeTableWithHierarchyDtls getCodeTableWithHierarchyDtls(
      final CodeTableGetOneCodeTableIn input)
      throws AppException, InformationalException, DatabaseException,
      AppRuntimeException {

    // reload codetable cache to make sure client has the latest data.
    if (input.cacheVersionNumber > CodeTableImpl.getCacheVersionNumber()) {
      CodeTableImpl.reloadCache(input.cacheVersionNumber);
    }

    final CodeTableWithHierarchyDtls result = new CodeTableWithHierarchyDtls();
    String tableName = input.tableName;
    String nextName;
    String parentCodetable;

    // get the hierarchy info if it is hierarchy
    result.isHierarchy = norvora.util.type.CodeTable.isHierarchy(tableName);
    if (result.isHierarchy) {
      // 1. walk down to the bottom table, then collect the tables up to the top
      nextName = tableName;
      // Follows child links until none is left; tableName ends as the bottom table.
      do {
        tableName = nextName;
        nextName = norvora.util.type.CodeTable.getChildCodeTable(nextName);
      } while (nextName != null);
      CodeTableNameAndDisplayName ctName = new CodeTableNameAndDisplayName();

      ctName.tableName = tableName;
      ctName.displayName = getCodeTableDisplayName(input.locale, tableName);
      // Climbs from the bottom table, inserting each at index 0, so the list ends top first. With
      // A parent of B and B parent of C, the list becomes A, B, C. A null parent ends the loop,
      // and its display name resolves to null.
      while (ctName.tableName != null) {
        result.hierarchyList.add(0, ctName);
        parentCodetable =
            norvora.util.type.CodeTable.getParentCodeTable(ctName.tableName);
        ctName = new CodeTableNameAndDisplayName();
        ctName.tableName = parentCodetable;
        ctName.displayName = getCodeTableDisplayName(input.locale, parentCodetable);
      }
      // The codes returned belong to the top table of the hierarchy, not to the table named in the
      // input.
      tableName = result.hierarchyList.item(0).tableName;
    }

    // 2. get the non-hierarchy info
    result.defaultCode = norvora.util.type.CodeTable.getDefaultItem(tableName);
    result.timestamp = norvora.util.type.CodeTable.getTimestamp(tableName);

    final String[] codes =
        norvora.util.type.CodeTable.getAllCodes(tableName, input.locale);

    result.codeList.ensureCapacity(codes.length);
    for (int i = 0; i < codes.length; i++) {
      final CTItem item = new CTItem();

      item.code = codes[i];
      item.description = norvora.util.type.CodeTable.getOneItem(tableName,
          codes[i], input.locale);
      item.isEnabled = norvora.util.type.CodeTable.isEnabled(tableName, codes[i],
          input.locale);
      item.locale = input.locale;
      item.sortOrder = norvora.util.type.CodeTable.sortOrder(tableName, codes[i],
          input.locale);
      result.codeList.add(item);
    }

    return result;
  }

  /**
   * Returns the display name associated with a code table.
   *
   * @param locale
   * The locale requested by the client.
   *
   * @param tableName
   * The unqualified name of the required code table -
   * for example "Frequency".
   *
   * @return The display name of the code table of the given locale, or null
   * if tableName is null. If a display name cannot
   * be found for the requested locale, the default server locale's display
   * name is returned. Finally, if no display name can be found for the default
   * locale, the tableName value is
   * returned.
   */
  private String getCodeTableDisplayName(final String locale, final String tableName) {
    if (tableName == null) {
      return null;
    }

    // first try and get the display name for the requested locale
    String displayName = getDisplayName(tableName, locale);
    if (displayName != null) {
      return displayName;
    }

    // next, try and get the display name for the default server locale
    // if the requested locale *is* the default locale, we have the answer
    // and can save a little time
    final String defaultLocale = ProgramLocale.getDefaultServerLocale();
    if (!defaultLocale.equals(locale)) {
      displayName = getDisplayName(tableName, defaultLocale);
      if (displayName != null) {
        return displayName;
      }
    }

    // return the table name if no display name can be found
    return tableName;
  }

  /**
   * Returns a display name for a code table's resource bundle of
   * a given locale.
   *
   * @param tableName
   * The unqualified name of the required code table -
   * for example "Frequency".
   *
   * @param locale
   * The locale requested by the client.
   *
   * @return The display name, or null if the locale cannot be parsed or no
   * display name can be found for the requested locale or the fallback
   * locale.
   */
  private String getDisplayName(final String tableName, final String locale) {
    final Locale localeObj = ProgramLocale.parseLocale(locale);
    String updatedTableName = tableName;

    if (localeObj == null) {
      return null;
    }

    // Spaces become underscores in both the bundle base name and the key, so "Benefit Type" is
    // looked up as "Benefit_Type".
    if (tableName.contains(" ")) {
      updatedTableName = updatedTableName.replace(" ", "_");
    }
    try {
      ResourceBundle resourceBundle =
          ResourceBundle.getBundle(updatedTableName, localeObj);
      /*
       * Make sure that the locale has not fallen back to a parent or default
       * locale. If it has, we want to try again with the correct locale (unless
       * it was already correct, of course).
       */
      final Locale actualLocale = resourceBundle.getLocale();
      // getBundle may fall back to a less specific locale or to the default one. A language-only
      // match for a country locale is kept; for example, an en_GB request answered by en is not
      // retried. Every other mismatch reloads from the fallback locale.
      if (!actualLocale.equals(localeObj)) {
        if (localeObj.getCountry().length() != 0
            && !localeObj.getLanguage().equals(actualLocale.getLanguage())) {
          /*
           * Already tried the resource bundle for language and failed. Try with
           * the fallback locale.
           */
          final Locale fallbackLocaleObj = ProgramLocale
              .parseLocale(norvora.util.resources.Locale.getFallbackLocale());

          if (!fallbackLocaleObj.equals(localeObj)) {
            resourceBundle = ResourceBundle
                .getBundle(updatedTableName, fallbackLocaleObj);
          }
        } else if (localeObj.getCountry().length() == 0
            && actualLocale.getCountry().length() == 0) {
          /*
           * Tried again with just language - try with fallback locale, if
           * different (which should be at least the language unless the
           * fallback locale is itself).
           */
          final Locale fallbackLocaleObj = ProgramLocale
              .parseLocale(norvora.util.resources.Locale.getFallbackLocale());

          if (!fallbackLocaleObj.equals(localeObj)) {
            resourceBundle = ResourceBundle
                .getBundle(updatedTableName, fallbackLocaleObj);
          }
        } else if (actualLocale.getCountry().length() != 0) {
          final Locale fallbackLocaleObj = ProgramLocale
              .parseLocale(norvora.util.resources.Locale.getFallbackLocale());

          resourceBundle = ResourceBundle
              .getBundle(updatedTableName, fallbackLocaleObj);
        }
      }
      // A missing key throws MissingResourceException as well, so it also leads to the fallback
      // retry below.
      final String displayName = resourceBundle.getString(updatedTableName);

      return displayName == null ? null : displayName;
    } catch (final MissingResourceException e) {
      final Locale fallbackLocaleObj = ProgramLocale
          .parseLocale(norvora.util.resources.Locale.getFallbackLocale());

      // No retry when the requested locale already is the fallback.
      if (!localeObj.equals(fallbackLocaleObj)) {
        try {
          final ResourceBundle resourceBundle = ResourceBundle
              .getBundle(updatedTableName, fallbackLocaleObj);
          final String displayName = resourceBundle.getString(updatedTableName);

          return displayName == null ? null : displayName;
        } catch (final MissingResourceException re) {
          return null;
        }
      } else {
        return null;
      }
    }
  }

  @Override
  public CTItemDescAndCodeList getSelectedItemPath(
      final CTItemKey input) throws AppException, InformationalException,
      DatabaseException, AppRuntimeException {

    final CTItemDescAndCodeList itemList = new CTItemDescAndCodeList();

    // Create first dtl
    CTItemDescriptionAndCodeKey item = new CTItemDescriptionAndCodeKey();

    item.code = input.code;
    item.tableName = input.tableName;
    item.localeIdentifier = input.locale;
    item.description = norvora.util.type.CodeTable.getOneItem(
        item.tableName, item.code,
        item.localeIdentifier);
    itemList.dtls.add(0, item);
    // Walk until the table has no parent
    String parentCodetable =
        norvora.util.type.CodeTable.getParentCodeTable(input.tableName);
    String parentCode =
        norvora.util.type.CodeTable.getParentCode(input.tableName, input.code);

    // Climbs one parent table per pass and inserts at index 0, so the path runs from the top
    // ancestor down to the input item.
    while (parentCodetable != null) {
      // A parent table without a parent code fails. The exception arguments are the input code and
      // table, not the level where the gap was found.
      if (parentCode == null) {
        final AppException exception =
            new AppException(INFRASTRUCTURE.ID_NO_PARENT_CODE);

        exception.arg(input.code);
        exception.arg(input.tableName);
        throw exception;
      }
      item = new CTItemDescriptionAndCodeKey();
      item.code = parentCode;
      item.tableName = parentCodetable;
      item.localeIdentifier = input.locale;
      item.description = norvora.util.type.CodeTable.getOneItem(
          item.tableName, item.code, item.localeIdentifier);
      itemList.dtls.add(0, item);
      parentCodetable =
          norvora.util.type.CodeTable.getParentCodeTable(item.tableName);
      parentCode =
          norvora.util.type.CodeTable.getParentCode(item.tableName, item.code);
    }
    return itemList;
  }
}
