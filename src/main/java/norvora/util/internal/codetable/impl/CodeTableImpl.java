package norvora.util.internal.codetable.impl;

import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.administration.struct.CodeTableItemUniqueKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.DuplicateRecordException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.CodeTableInterface;
import norvora.util.internal.codetable.fact.CodeTableHeaderFactory;
import norvora.util.internal.codetable.fact.CodeTableHierarchyFactory;
import norvora.util.internal.codetable.fact.CodeTableItemFactory;
import norvora.util.internal.codetable.struct.CodeTableHeaderDtls;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.internal.codetable.struct.CodeTableHierachyAltKey;
import norvora.util.internal.codetable.struct.CodeTableItemWithoutAnnotation;
import norvora.util.internal.codetable.struct.CodeTableItemWithoutAnnotationList;
import norvora.util.internal.codetable.struct.CodeTableName;
import norvora.util.internal.codetable.struct.ParentCodeTable;
import norvora.util.internal.misc.fact.CacheVersionFactory;
import norvora.util.internal.misc.intf.CacheVersion;
import norvora.util.internal.misc.struct.CacheVersionDtls;
import norvora.util.internal.misc.struct.CacheVersionKey;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Locale;
import norvora.util.resources.Trace;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;
import norvora.util.type.StringList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * CodeTable implementation class.
 *
 */
public class CodeTableImpl
  implements CodeTableInterface {

  /** The codetable cache */
  private static CodeTableCache stCache = new CodeTableCache(0);

  // ___________________________________________________________________________
  /**
   * @see CodeTableInterface#isEnabled(String, String, String) for more details
   */
  public boolean isEnabled(String CodeTableName, String code, String locale)
    throws DatabaseException, AppException, AppRuntimeException,
    InformationalException {

    // All data is pulled on a per codetable basis. Retrieve the codetable that
    // is to be used.

    CachedCodeTable ct = getCodeTable(CodeTableName);

    // Note that the code might return in any supported locale, so ensure that
    // we support it. As long as we handle the general case (the primary subtype
    // must be specified) then we're ok. So in pseudocode:
    // i) is a dialect supported?
    // ii) is the primary subtype supported?
    // iii) is there a default locale
    // iv) give up

    int localePos = Arrays.binarySearch(ct.locales, locale);

    // The lookup order is: the exact locale, then its two-letter language, then the fallback
    // locale when one is set. Arrays.binarySearch returns a negative value when the key is absent,
    // and each step needs ct.locales in ascending order.
    if (localePos < 0) {
      // Possible that the only supported locale is the primary subtype only
      String countryCode = trimToLanguageOnly(locale);
      localePos = Arrays.binarySearch(ct.locales, countryCode);
    }

    String fallbacklocale = Locale.getFallbackLocale();
    if (localePos < 0 && fallbacklocale != null && fallbacklocale.length() > 0) {
      localePos = Arrays.binarySearch(ct.locales, fallbacklocale);
    }

    if (localePos >= 0) {
      // The individual elements of ct and the separate array simply
      // match the ordering order such that the values at each
      // position are related. Therefore once the correct array has been
      // identified we can search for the code and return the appropriate
      // description.
      int pos =
        Arrays.binarySearch(ct.details[localePos].codes, code);

      // A code that is missing for the resolved locale is reported as disabled rather than as an
      // error.
      if (pos < 0) {
        traceMissingCodeForLanguage(CodeTableName, code, locale);
        return false;
      }
      return (ct.details[localePos].enabledFlags[pos]);
    }
    if (Trace.atLeast(Trace.kTraceVerbose)) {
      traceMissingTableForLanguage(CodeTableName, locale);
    }

    return false;
  }

  // ___________________________________________________________________________
  /**
   * @see CodeTableInterface#getOneItem(String, String, String) for more details
   */
  public String getOneItem(String codeTableName, String code, String locale)
    throws DatabaseException, AppException, AppRuntimeException,
    InformationalException {

    // All data is pulled on a per codetable basis. Retrieve the codetable that
    // is to be used.

    CachedCodeTable ct = getCodeTable(codeTableName);

    // Note that the code might return in any supported locale, so ensure that
    // we support it. As long as we handle the general case (the primary subtype
    // must be specified) then we're ok. So in pseudocode:
    // i) is a dialect supported?
    // ii) is the primary subtype supported?
    // iii) is there a default locale
    // iv) give up

    int localePos = Arrays.binarySearch(ct.locales, locale);

    // This uses the same resolution order as isEnabled. An unresolved locale or a missing code
    // gives an empty string.
    if (localePos < 0) {
      // Possible that the only supported locale is the primary subtype only
      String countryCode = trimToLanguageOnly(locale);
      localePos = Arrays.binarySearch(ct.locales, countryCode);
    }

    String fallbacklocale = Locale.getFallbackLocale();
    if (localePos < 0 && fallbacklocale != null && fallbacklocale.length() > 0) {
      localePos = Arrays.binarySearch(ct.locales, fallbacklocale);
    }

    if (localePos >= 0) {
      // The individual elements of ct and the separate array simply
      // match the ordering order such that the values at each
      // position are related. Therefore once the correct array has been
      // identified we can search for the code and return the appropriate
      // description.
      int pos =
        Arrays.binarySearch(ct.details[localePos].codes, code);

      if (pos < 0) {
        traceMissingCodeForLanguage(codeTableName, code, locale);
        return "";
      }
      return ct.details[localePos].descriptions[pos];
    }
    traceMissingTableForLanguage(codeTableName, locale);

    return "";
  }

  // ___________________________________________________________________________
  /**
   * @see CodeTableInterface#sortOrder(String, String, String) for more details
   */
  public int sortOrder(String CodeTableName, String code, String locale)
    throws DatabaseException, AppException, AppRuntimeException,
    InformationalException {

    // All data is pulled on a per codetable basis. Retrieve the codetable that
    // is to be used.
    CachedCodeTable ct;
    ct = getCodeTable(CodeTableName);
    if (ct == null) {
      traceMissingTable(CodeTableName);
    }

    int localePos = Arrays.binarySearch(ct.locales, locale);

    // This uses the same resolution order as isEnabled. An unresolved locale or code gives 0.
    if (localePos < 0) {
      // Possible that the only supported locale is the primary subtype only
      String countryCode = trimToLanguageOnly(locale);
      localePos = Arrays.binarySearch(ct.locales, countryCode);
    }

    String fallbacklocale = Locale.getFallbackLocale();
    if (localePos < 0 && fallbacklocale != null && fallbacklocale.length() > 0) {
      localePos = Arrays.binarySearch(ct.locales, fallbacklocale);
    }

    if (localePos >= 0) {
      // The individual elements of ct and the separate array simply
      // match the ordering order such that the values at each
      // position are related. Therefore once the correct array has been
      // identified we can search for the code and return the appropriate
      // description.
      int pos =
        Arrays.binarySearch(ct.details[localePos].codes, code);

      if (pos < 0) {
        traceMissingCodeForLanguage(CodeTableName, code, locale);
        return 0;
      }
      return ct.details[localePos].sortOrders[pos];
    }
    return 0;
  }

  // __________________________________________________________________________
  public DateTime getTimestamp(String codeTableName)
    throws InformationalException, DatabaseException, AppException,
    AppRuntimeException {

    // This value comes from the header row read when the table was first cached. Changes made
    // after that are not seen until the cache is replaced.
    CachedCodeTable ct = getCodeTable(codeTableName);
    return (ct.header.timeEntered);
  }

  // __________________________________________________________________________
  @Override
  public String getDefaultItem(String codeTableName)
    throws InformationalException, DatabaseException, AppException,
    AppRuntimeException {

    CachedCodeTable ct = getCodeTable(codeTableName);
    return (ct.header.defaultCode);
  }

  // __________________________________________________________________________
  @Override
  public String getChildCodeTable(String codeTableName)
    throws InformationalException, DatabaseException, AppException,
    AppRuntimeException {

    CachedCodeTable ct = getCodeTable(codeTableName);

    // Only one child table is linked per table, so this returns a single name or null.
    if (ct.childCodeTable != null) {
      return ct.childCodeTable.header.tableName;
    }
    return (null);
  }

  // __________________________________________________________________________
  @Override
  public String getParentCodeTable(String codeTableName)
    throws InformationalException, DatabaseException, AppException,
    AppRuntimeException {

    CachedCodeTable ct = getCodeTable(codeTableName);

    if (ct.parentCodeTable != null) {
      return ct.parentCodeTable.header.tableName;
    }
    return (null);
  }

  // __________________________________________________________________________
  @Override
  public String getParentCode(String codeTableName, String code)
    throws InformationalException, DatabaseException, AppException,
    AppRuntimeException {

    CachedCodeTable ct = getCodeTable(codeTableName);

    // Parent code hash map is the same for all locales, so can use directly
    String parentCode = ct.parentCodes.get(code);

    // Codes not in the table and root codes both give null. An empty stored parent code is mapped
    // to null so that callers check only one value.
    if (parentCode == null || parentCode.length() == 0) {
      // NULL indicates a root code, i.e. a code with no parent.
      parentCode = null;
    }
    return (parentCode);
  }

  // __________________________________________________________________________
  @Override
  public boolean isHierarchy(String codeTableName)
    throws InformationalException, DatabaseException, AppException,
    AppRuntimeException {

    CachedCodeTable ct = getCodeTable(codeTableName);

    return (ct.isHierarchy);
  }

  // _________________________________________________________________________
  /**
   * For each code table: a list of each code/description/order tuple.
   */
  private static class CodeAndOrder {

    /**
     * getAllCodes passes a null description, because its comparator never reads it.
     */
    final String code;

    final int sortOrder;

    final String description;

    public CodeAndOrder(String inCode, int inSortOrder, String inDescription) {
      this.code = inCode;
      this.sortOrder = inSortOrder;
      this.description = inDescription;
    }
  }

  // _________________________________________________________________________
  /**
   * Comparator that orders code/order tuples by sort order, then by code.
   */
  static class ItemSortOrderComparator
    implements Comparator<CodeAndOrder>{

    /**
     * Sort orders are compared with < and > rather than by subtraction, so extreme values cannot
     * overflow. For example, Integer.MIN_VALUE minus 1 would wrap to a positive number and invert
     * the order. Ties fall back to the code.
     */
    public int compare(CodeAndOrder lHs, CodeAndOrder rHs) {
      if (lHs.sortOrder < rHs.sortOrder) {
        return -1;
      } else if (lHs.sortOrder > rHs.sortOrder) {
        return 1;
      }
      return lHs.code.compareTo(rHs.code);
    }
  }

  // _________________________________________________________________________
  /**
   * Comparator that orders code/description/order tuples by sort order, then
   * by description.
   */
  private static class ItemSortOrderDescriptionComparator
    implements
    Comparator<CodeAndOrder> {

    /**
     * This uses the same overflow-free comparison. Ties fall back to the description, which must
     * be non-null on the left-hand item for compareTo to work.
     */
    public int compare(CodeAndOrder o1, CodeAndOrder o2) {
      if (o1.sortOrder < o2.sortOrder) {
        return -1;
      } else if (o1.sortOrder > o2.sortOrder) {
        return 1;
      }
      return o1.description.compareTo(o2.description);
    }
  }

  // ___________________________________________________________________________
  /**
   * @see CodeTableInterface#getAllCodes(String, String) for more details
   */
  public String[] getAllCodes(String CodeTableName, String locale)
    throws DatabaseException, AppException, AppRuntimeException,
    InformationalException {
    // All data is pulled on a per codetable basis. Retrieve the codetable that
    // is to be used.
    CachedCodeTable ct = getCodeTable(CodeTableName);

    // Note that the code might return in any supported locale, so ensure that
    // we support it. As long as we handle the general case (the primary subtype
    // must be specified) then we're ok. So in pseudocode:
    // i) is a dialect supported?
    // ii) is the primary subtype supported?
    // iii) is there a default locale
    // iv) give up

    int localePos = Arrays.binarySearch(ct.locales, locale);

    // Resolution order: exact locale, then language, then fallback locale.
    if (localePos < 0) {
      // Possible that the only supported locale is the primary subtype only
      String countryCode = trimToLanguageOnly(locale);
      localePos = Arrays.binarySearch(ct.locales, countryCode);
    }

    if (localePos < 0) {
      String fallbackLocale = Locale.getFallbackLocale();
      if (!fallbackLocale.equals("")) {
        localePos = Arrays.binarySearch(ct.locales, fallbackLocale);
      }
    }

    // Negative values for locale pos are handled below, but we neatly
    // sidestep the error thrown by creating an array with negative length

    CodeAndOrder[] result;

    // An unresolved locale gives an empty array, not an error. Codes come out ordered by sort
    // order, then by code.
    if (localePos >= 0) {
      result = new CodeAndOrder[ct.details[localePos].codes.length];
      int codesLength = ct.details[localePos].codes.length;

      for (int i = 0; i < codesLength; ++i) {
        result[i] =
          new CodeAndOrder(ct.details[localePos].codes[i],
            ct.details[localePos].sortOrders[i], null);
      }

      // Order by sort order, then code
      Arrays.sort(result, new ItemSortOrderComparator());
    } else {
      traceMissingTableForLanguage(CodeTableName, locale);
      result = new CodeAndOrder[0];
    }
    String[] finalResult;
    // In this branch result has exactly codes.length entries, so the copy loop stays in bounds.
    if (localePos >= 0) {
      finalResult = new String[ct.details[localePos].codes.length];
      int codesLength = ct.details[localePos].codes.length;

      for (int i = 0; i < codesLength; ++i) {
        finalResult[i] = result[i].code;
      }
    } else {
      finalResult = new String[0];
    }
    return finalResult;
  }

  // ___________________________________________________________________________
  /**
   * Traces that a table doesn't exist.
   * 
   * @param codeTableName the name of the missing table.
   * @param locale the name of the requested locale and hence which
   *        descriptions/enabled state/etc (could be NULL).
   */
  private void traceMissingTableForLanguage(String codeTableName, String locale) {

    if (Trace.atLeast(Trace.kTraceVerbose)) {
      final LocalisableString traceRecord = new LocalisableString(
        INFRASTRUCTURE.LOG_ID_NO_SUCH_TABLE_FOR_LANGUAGE);

      traceRecord.arg(codeTableName);
      traceRecord.arg(locale);
      Trace.kCodeTableLogger.debug(traceRecord.getMessage());
    }
  }

  // ___________________________________________________________________________
  /**
   * Traces that a requested code does not exist.
   * 
   * @param codeTableName the name of the table which code was not found in
   * @param codeValue the code extant in the code table
   * @param locale the name of the requested locale and hence which
   *        descriptions/enabled state/etc (could be NULL).
   */
  private void traceMissingCodeForLanguage(String codeTableName,
    String codeValue, String locale) {

    if (Trace.atLeast(Trace.kTraceVerbose)) {
      final LocalisableString traceRecord = new LocalisableString(
        INFRASTRUCTURE.LOG_ID_NO_SUCH_CODE_FOR_LANGUAGE);

      traceRecord.arg(codeTableName);
      traceRecord.arg(codeValue);
      traceRecord.arg(locale);
      Trace.kCodeTableLogger.debug(traceRecord.getMessage());
    }
  }

  // ___________________________________________________________________________
  /**
   * Produces a trace message, but only if tracing is turned on.
   * 
   * @param codeTableName the name of the requested code table.
   */
  private void traceMissingTable(String codeTableName) {

    if (Trace.atLeast(Trace.kTraceVerbose)) {
      final LocalisableString traceRecord = new LocalisableString(
        INFRASTRUCTURE.ID_NO_SUCH_TABLE);

      traceRecord.arg(codeTableName);
      Trace.kCodeTableLogger.debug(traceRecord.getMessage());
    }
  }

  // ___________________________________________________________________________
  /**
   * @see CodeTableInterface#getNumberOfCodes(String, String) for more details
   */
  public int getNumberOfCodes(String CodeTableName, String locale)
    throws DatabaseException, AppException, AppRuntimeException,
    InformationalException {

    // All data is pulled on a per codetable basis. Retrieve the codetable that
    // is to be used.

    CachedCodeTable ct;
    ct = getCodeTable(CodeTableName);

    int localePos = Arrays.binarySearch(ct.locales, locale);

    if (localePos < 0) {
      // Possible that the only supported locale is the primary subtype only
      String countryCode = trimToLanguageOnly(locale);
      localePos = Arrays.binarySearch(ct.locales, countryCode);
    }

    if (localePos < 0) {
      String fallbackLocale = Locale.getFallbackLocale();
      if (!fallbackLocale.equals("")) {
        localePos = Arrays.binarySearch(ct.locales, fallbackLocale);
      }
    }

    if (localePos >= 0) {
      return ct.details[localePos].codes.length;
    }

    traceMissingTableForLanguage(CodeTableName, locale);
    return 0;
  }

  // _________________________________________________________________________
  /**
   * For each code table, this object stores the header, the hierarchy links,
   * the parent code of each code, and per locale the codes with their
   * descriptions, sort orders and enabled flags. These are set up once and
   * used by various functions.
   */
  public static class CachedCodeTable {

    /**
     * Public constructor.
     */
    public CachedCodeTable() {
    }

    /** The code table header for this set */
    CodeTableHeaderDtls header;

    /**
     * Whether this code table is a hierarchy or not (i.e. either it is part of
     * a parent-child hierarchy, or a parent of one).
     */
    boolean isHierarchy;

    /**
     * The parent table of this one, if it is involved in a hierarchy, or null
     * if no parent exists.
     */
    CachedCodeTable parentCodeTable;

    /**
     * The child table of this one, if it is involved in a hierarchy, or null if
     * no child exists.
     */
    CachedCodeTable childCodeTable;

    /**
     * Each entry of this array parallels the array of locales - it holds all
     * the data for the <locale,codetable> combination at the relevant position
     * of the array.
     */
    PerLanguageElement[] details;

    /**
     * The sorted locale identifiers held for this code table, paralleling the
     * details array.
     */
    String[] locales;

    /**
     * A class representing all possible information per language.
     */
    public static class PerLanguageElement {

      /**
       * Array of code values for a locale, stored in ascending order.
       */
      String[] codes;

      /**
       * Array of descriptions paralleling the code values for a given locale.
       */
      String[] descriptions;

      /**
       * Array of orders paralleling the code values for a given locale.
       */
      int[] sortOrders;

      /**
       * Array of enabled flags values paralleling the code values for a given
       * locale.
       */
      boolean[] enabledFlags;

      /**
       * Returns the value of codes.
       * 
       * @return the codes
       */
      public String[] getCodes() {
        // The cached arrays themselves are returned, not copies, so writing to them alters the
        // table for every caller.
        return codes;
      }

      /**
       * Returns the value of descriptions.
       * 
       * @return the descriptions
       */
      public String[] getDescriptions() {
        return descriptions;
      }
    }

    /**
     * This map is shared by all locales of the table.
     */
    HashMap<String,String> parentCodes = new HashMap<String,String>();

    /**
     * Returns the value of details.
     * 
     * @return the details
     */
    public PerLanguageElement[] getDetails() {
      return details;
    }

    /**
     * Returns the value of locales.
     * 
     * @return the locales
     */
    public String[] getLocales() {
      return locales;
    }

    /**
     * Returns the value of parentCodes.
     * 
     * @return the parentCodes
     */
    public HashMap<String,String> getParentCodes() {
      return parentCodes;
    }
  }

  /**
   * Represents an version of the code table cache.
   */
  private final static class CodeTableCache
    extends Hashtable<String,CachedCodeTable> {

    /**
     * Hashtable synchronizes each get and each put, but not a get followed by a put.
     */
    private static final long serialVersionUID = 1L;

    private final long versionNumber;

    /**
     * Create a new instance of <code>CodeTableCache</code> for the given
     * version number.
     */
    public CodeTableCache(long versionNumber) {
      this.versionNumber = versionNumber;
    }

    /**
     * Get the version number for this instance of the code table cache.
     * 
     * @return the cache version number.
     */
    public long getVersionNumber() {
      return versionNumber;
    }
  }

  /**
   * Resets the cache, replacing it with an empty one for the given version
   * number.
   * 
   * @param cacheVersionNumber new cache version number.
   */
  public static void reloadCache(long cacheVersionNumber) {
    // This swaps in a new empty map rather than clearing the old one. Tables are loaded again on
    // first use.
    stCache = new CodeTableCache(cacheVersionNumber);
  }

  /*
   * This value will be set to 0 and entry to be inserted into CACHE_VERSION
   * table named CodetableCache.
   */
  public static void resetCacheVersion()
    throws AppException, InformationalException, DatabaseException {
    // An insert is tried first. If the row already exists, DuplicateRecordException leads to a
    // modify to version 0, so the call works whether or not the row is present. The in-memory
    // cache is then replaced with an empty one at version 0.
    CacheVersion cacheVersionObj = CacheVersionFactory.newInstance();
    CacheVersionDtls cacheVersionDtls = new CacheVersionDtls();
    cacheVersionDtls.cacheName = "CodetableCache";
    cacheVersionDtls.cacheVersionNumber = 0;
    try {
      cacheVersionObj.insert(cacheVersionDtls);
    } catch (DuplicateRecordException e) {
      CacheVersionKey cacheVersionKey = new CacheVersionKey();
      cacheVersionKey.cacheName = cacheVersionDtls.cacheName;
      cacheVersionObj.modify(cacheVersionKey, cacheVersionDtls);
    }
    stCache = new CodeTableCache(0);
  }

  /**
   * Gets the current code table cache version number.
   * 
   * @return the version number of the cache
   */
  public static long getCacheVersionNumber() {
    // This is the version of the map currently held in stCache. It is set only by reloadCache and
    // resetCacheVersion.
    return stCache.getVersionNumber();
  }

  /**
   * Lookup method getCodeTable for the cache
   * 
   * @param codeTableName the name of the requested code table.
   * 
   * @return a CodeTable reference
   * 
   * @throws DatabaseException
   * @throws AppException
   * @throws AppRuntimeException if the CodeTable is unknown
   * @throws InformationalException
   */
  private static CachedCodeTable getCodeTable(String codeTableName)
    throws DatabaseException, AppException, AppRuntimeException,
    InformationalException {

    // This never returns null, because a missing table makes loadTableIntoCache throw.
    CachedCodeTable ct = loadTableIntoCache(codeTableName);

    return ct;
  }

  /**
   * Loads a single table into the cache.
   * 
   * @param codeTableName the table to load.
   * 
   * @return table as a CachedCodeTable
   * 
   * @throws DatabaseException
   * @throws AppException
   * @throws AppRuntimeException
   * @throws InformationalException
   */
  public static synchronized CachedCodeTable loadTableIntoCache(String codeTableName)
    throws DatabaseException, AppException, AppRuntimeException,
    InformationalException {
    // This loads a table on its first request and returns the cached instance afterwards. An
    // unknown table name raises AppRuntimeException wrapping ID_NO_SUCH_TABLE, so callers never
    // receive null. Loading is synchronized, so a table is built once and other threads see it
    // only after its hierarchy links are set up.
    CachedCodeTable ct;

    // Determine whether table exists in cache. Concurrent threads enter
    // the loadTableIntoCache() method one at a time; the first one to load a
    // given codetable will load it into the cache and later threads will find
    // it already there.

    ct = stCache.get(codeTableName);
    if (ct != null) {
      return ct;
    }
    ct = new CachedCodeTable();

    // Store the header information
    norvora.util.internal.codetable.intf.CodeTableHeader ctHeadObj =
      CodeTableHeaderFactory.newInstance();
    CodeTableHeaderKey ctHeadKey = new CodeTableHeaderKey();

    ctHeadKey.tableName = codeTableName;

    try {
      ct.header = ctHeadObj.read(ctHeadKey);
    } catch (RecordNotFoundException e) {
      AppException ae = new AppException(INFRASTRUCTURE.ID_NO_SUCH_TABLE, e);

      ae.arg(codeTableName);

      throw new AppRuntimeException(ae);
    }
    // Retrieve details
    norvora.util.internal.codetable.intf.CodeTableItem ctItemObj =
      CodeTableItemFactory.newInstance();
    CodeTableItemWithoutAnnotationList rmDtls = ctItemObj
      .readAllWithoutAnnotations(ctHeadKey);
    // This list is filled as a side effect of the sort comparator, in the order items are
    // compared. A comparison sort of two or more items compares each one at least once, so every
    // locale is collected. The list is then sorted because ct.locales must be in ascending order
    // for Arrays.binarySearch.
    List<String> locales = new ArrayList<String>();

    // Establish the locales to be stored

    if (rmDtls.dtls.size() > 1) {
      // Only one item can't conflict with itself, and if there is no item then
      // we have nothing to work with

      // This Comparator collects the unique locale names while sorting
      Collections.sort(rmDtls.dtls,
        new LocaleAndCodeComparator(locales));
    } else if (rmDtls.dtls.size() == 1) {
      // Locale identifier == stored language... Need to deal with the special
      // casing for fallback though
      locales.add(rmDtls.dtls.get(0).localeIdentifier);
    }
    // Else there's no data, but produce an empty table
    Collections.sort(locales);

    int localeSize = locales.size();
    // There is one list per locale, indexed in the same order as the sorted locales. Each list is
    // sized for the case where every item lands in a single slot.
    List<CodeTableItemWithoutAnnotation>[] perElement = new List[localeSize];

    for (int i = 0; i < localeSize; ++i) {
      perElement[i] =
        new ArrayList<CodeTableItemWithoutAnnotation>(rmDtls.dtls.size());

    }

    // Compare each item in table, to the ones we require, i.e. the locale
    // identifier is either a match (and is the default fall-back), or is in
    // the correct family (i.e. en == en_UK. Note that we need to fall back
    // intelligently. In general fallback implies trimToLanguageOnly()
    Iterator<CodeTableItemWithoutAnnotation> iter = rmDtls.dtls.iterator();

    // The fallback locale is read once per load. Tables already cached keep the slot contents
    // built with the fallback that was current when they were loaded.
    String fallbackLocale = Locale.getFallbackLocale();

    while (iter.hasNext()) {
      CodeTableItemWithoutAnnotation ctItem = iter.next();

      // parentCodes is keyed by code alone and filled from every item in every locale, so the last
      // item read for a code sets its parent.
      ct.parentCodes.put(ctItem.code, ctItem.parentCode);

      // Each entry will have a locale. It will be either a dialect, OR it
      // will be solely the primary subtype.
      boolean isDialect = ctItem.localeIdentifier.indexOf("_") != -1;

      for (int i = 0; i < localeSize; ++i) {
        String currentLanguage = locales.get(i);
        // Do we care about this entry?
        boolean currentDialect = currentLanguage.indexOf("_") != -1;

        // An item can enter slot i in three ways: its locale equals the slot, it is the plain
        // language of a dialect slot, or it is in the fallback locale. The branches are exclusive,
        // so a fallback-locale item that is also the slot's language takes the second branch.
        if (currentLanguage.equals(ctItem.localeIdentifier)) {
          // An exact match of the loadIdentifier... It might be the fallback
          // locale but in those circumstances it at least an exact match if
          // there's a codeclash.

          if (perElement[i].size() == 0) {
            // Items arrive sorted with codes in descending order, and each kept item is inserted
            // at index 0, so the list ends up in ascending code order. Every lookup depends on
            // that because it calls Arrays.binarySearch on codes. For codes C, B, A the list grows
            // as [C], then [B, C], then [A, B, C].
            perElement[i].add(0, ctItem);
          } else {
            // After the sort, items with the same code are adjacent, so comparing with the head of
            // the list is enough to catch a second item for a code already kept in this slot.
            CodeTableItemWithoutAnnotation ctItem2 = perElement[i].get(0);

            if (!ctItem2.code.equals(ctItem.code)) {
              // Exact match of the loadIdentifier, but different code
              perElement[i].add(0, ctItem);
            } else { // the stored code is the same, but stored item is
                     // in a
                     // suitable fall-back language
              // Override if the stored item is in the fallback locale.
              if (ctItem2.localeIdentifier.equals(fallbackLocale)) {
                // An item that was kept only because it is in the fallback locale gives way to the
                // exact-locale item for the same code. With fallback "en" and slot "fr", code X
                // sorts as en then fr, so the en item is kept first and then replaced by the fr
                // item.
                perElement[i].remove(0);
                perElement[i].add(0, ctItem);
              }
              // otherwise nothing to do as we already have the correct
              // value
            }
          }
        } else if (currentDialect && !isDialect &&
          ctItem.localeIdentifier.equals(trimToLanguageOnly(currentLanguage))) {
          // currentLanguage is a dialect, stored language is the primary
          // subtype
          // note that if isDialect is true then there is no point in determining
          // whether the trimmed lanaguage is equal().

          if (perElement[i].size() == 0) {
            perElement[i].add(0, ctItem);
          } else {
            CodeTableItemWithoutAnnotation ctItem2 = perElement[i].get(0);

            if (!ctItem2.code.equals(ctItem.code)) {
              // Exact match of the loadIdentifier, but different code
              perElement[i].add(0, ctItem);
            } else { // the stored code is the same, but stored item is
                     // in
                     // a
                     // suitable fall-back language
              // Override if the stored item is in the fallback locale.
              // If the current locale is actually the fallback locale then we
              // have nothing to do as it is one presumes in the correct order
              if (ctItem2.localeIdentifier.equals(fallbackLocale) &&
                !currentLanguage.equals(ctItem2.localeIdentifier)) {
                // The head is replaced only when it came in as a fallback item from another
                // locale. If the slot itself is the fallback locale, its own exact item stays.
                // With fallback en_US, for code X the en_US item is placed first and the later en
                // item is dropped.
                perElement[i].remove(0);
                perElement[i].add(0, ctItem);
              }
              // otherwise nothing to do as we already have the correct
              // value
            }
          }
        } else if (!fallbackLocale.equals("") &&
          !currentLanguage.equals(ctItem.localeIdentifier) &&
          ctItem.localeIdentifier.equals(fallbackLocale)) {
          // Deal with the special case for the default locale.
          if (perElement[i].size() == 0) {
            // Fallback-locale items are copied into every slot not covered above. As a result,
            // each locale's arrays also hold the fallback codes it lacks, and per-locale counts
            // and code lists include them.
            perElement[i].add(0, ctItem);
          } else {
            CodeTableItemWithoutAnnotation ctItem2 = perElement[i].get(0);

            if (!ctItem2.code.equals(ctItem.code)) {
              // Exact match of the loadIdentifier, but different code
              perElement[i].add(0, ctItem);
            } else { // the stored code is the same, but stored item is
                     // in
                     // a
                     // suitable fall-back language
              // Override if the stored item is in the fallback locale.
              // If the current locale is actually the fallback locale then we
              // have nothing to do as it is one presumes in the correct order
              if (ctItem2.localeIdentifier.equals(fallbackLocale) &&
                !currentLanguage.equals(ctItem2.localeIdentifier)) {
                perElement[i].remove(0);
                // Here the new item is itself in the fallback locale, so a replacement only
                // happens for a second fallback-locale item with the same code, and the later one
                // is kept.
                perElement[i].add(0, ctItem);
              }
              // otherwise nothing to do as we already have the correct
              // value
            }
          }
        }
      }
    }

    // Store the list of locales and codes as arrays, so that we can
    // sidestep some potential threading issues as we don't have to deal with
    // the potential for vectors to be modified under certain circumstances.
    // This means that we know that both details and locales must contain the
    // same number of elements for all entries
    ct.locales = new String[localeSize];
    // locales and details are built with the same length and index, so details[i] always belongs
    // to locales[i].
    ct.details = new CachedCodeTable.PerLanguageElement[localeSize];

    for (int i = 0; i < localeSize; ++i) {
      ct.details[i] = new CachedCodeTable.PerLanguageElement();
      ct.locales[i] = locales.get(i);
      int size = perElement[i].size();

      ct.details[i].codes = new String[size];
      ct.details[i].descriptions = new String[size];
      ct.details[i].enabledFlags = new boolean[size];
      ct.details[i].sortOrders = new int[size];
      for (int j = 0; j < size; ++j) {
        CodeTableItemWithoutAnnotation local = perElement[i].get(j);

        ct.details[i].codes[j] = local.code;
        ct.details[i].enabledFlags[j] = local.isEnabled;
        ct.details[i].descriptions[j] = local.description;
        ct.details[i].sortOrders[j] = local.sortOrder;
      }
    }
    // Add the new table into the cache
    stCache.put(codeTableName, ct);

    // Set up the hierarchy details once the table has been added to the cache.
    // This will ensure that recursive lookups of parent table will quickly
    // find the cached table entries themselves.
    setupHierarchyDetails(ct, ctHeadObj);

    return ct;
  }

  /**
   * Internal class that compares code table items by code (descending) and
   * then by locale, placing a dialect before its primary subtype. It also
   * records each distinct locale it encounters in the supplied list.
   */
  protected static class LocaleAndCodeComparator
    implements Comparator<CodeTableItemWithoutAnnotation>{

    private final List<String> locales;

    public LocaleAndCodeComparator(List<String> locales) {
      this.locales = locales;
    }

    public int compare(CodeTableItemWithoutAnnotation lHs,
      CodeTableItemWithoutAnnotation rHs) {

      // Each distinct locale seen is recorded into the caller's list as a side effect. contains()
      // scans the list, so the cost of each comparison grows with the number of locales.
      String currentLocale = lHs.localeIdentifier;

      if (!locales.contains(currentLocale)) {
        locales.add(currentLocale);
      }

      if (!lHs.localeIdentifier.equals(rHs.localeIdentifier)) {
        currentLocale = rHs.localeIdentifier;
        if (!locales.contains(currentLocale)) {
          locales.add(currentLocale);
        }
      }
      // The operands are swapped, so codes sort in descending order. loadTableIntoCache relies on
      // this to end up with ascending arrays.
      int result = rHs.code.compareTo(lHs.code);

      // For a single code, en_US sorts before en, and en sorts before fr by plain string order.
      if (result == 0) { // The codes are the same, so order by locale. The
        // locales might have the same primary subtype (where one is a dialect)
        // For example, en_US and en, or fr_CA and fr. You can have ISO-3166
        // country codes that are dialects that have entirely different
        // primary subtypes (e.g. en_CH) but we are not concerned with those

        // Give priority to deciding based upon the primary subtype, and then
        // compare the dialects between...
        if (trimToLanguageOnly(lHs.localeIdentifier)
          .equals(trimToLanguageOnly(rHs.localeIdentifier))) {
          // The languages match, so a locale containing "_" is the dialect. Placing the dialect
          // first means its item reaches a slot before the language item and wins in
          // loadTableIntoCache.
          boolean isDialect1 = lHs.localeIdentifier.indexOf("_") != -1;
          boolean isDialect2 = rHs.localeIdentifier.indexOf("_") != -1;

          // if the lHs item is a dialect and the rHs isn't then it's easy to
          // identify where it belongs in the list...
          if (isDialect1 && !isDialect2) {
            return -1;
          } else if (!isDialect1 && isDialect2) {
            return 1;
          }
          // In this case, both lHs and rHs represent dialects in the same
          // primary subtype. Therefore we simply need to compare the
          // relative string positions of these dialect items
          result =
            lHs.localeIdentifier.compareTo(rHs.localeIdentifier);
        } else {
          // Just compare the string representations
          result =
            lHs.localeIdentifier.compareTo(rHs.localeIdentifier);
        }
      }

      return result;
    }
  }

  /**
   * Sets up the details for any hierarchies for the codetable.
   * 
   * @param codetable the cached CodeTable object to initialise details for
   * 
   * @throws DatabaseException
   * @throws AppException
   * @throws InformationalException
   */
  private static void setupHierarchyDetails(CachedCodeTable codetable,
    norvora.util.internal.codetable.intf.CodeTableHeader ctHeadObj)
    throws DatabaseException, AppException,
    AppRuntimeException, InformationalException {

    // Determine if this codetable is a child in a hierarchy or not
    codetable.isHierarchy = false;

    // The parent is loaded through loadTableIntoCache, which can come back to this table through
    // the parent's child link. That inner lookup finds this table because the caller stores it in
    // stCache before calling here, and this is what ends the recursion.
    if (codetable.header.parentCodetable != null &&
      codetable.header.parentCodetable.length() != 0) {
      // We have a parent table, set isHierarchy
      // and create a reference to the cached parent
      codetable.parentCodeTable =
        loadTableIntoCache(codetable.header.parentCodetable);

      codetable.isHierarchy = true;
    } else {
      // The parent table is null or empty.
      // Determine if this code table is an internal parent in the hierarchy.
      norvora.util.internal.codetable.intf.CodeTableHierarchy codetableHierarchyObj =
        CodeTableHierarchyFactory.newInstance();
      CodeTableHierachyAltKey input = new CodeTableHierachyAltKey();

      input.codetable = codetable.header.tableName;

      NotFoundIndicator nfIndicator = new NotFoundIndicator();

      codetableHierarchyObj.readByCodetable(nfIndicator, input);

      // A table with no parent is still treated as a hierarchy if the hierarchy table has a row
      // for it.
      if (!nfIndicator.isNotFound()) {
        codetable.isHierarchy = true;
      }
    }

    // Both child tables and parent-only tables reach this point. getChildCode yields a single
    // name, so only one child table is ever linked.
    if (codetable.isHierarchy) {
      // Initialise the codetable as being a hierarchy
      // Initialise the child, parent already done above.
      ParentCodeTable input = new ParentCodeTable();

      input.parentCodetable = codetable.header.tableName;

      NotFoundIndicator nfIndicator = new NotFoundIndicator();

      CodeTableName childCodeTable =
        ctHeadObj.getChildCode(nfIndicator, input);

      if (!nfIndicator.isNotFound()) {
        codetable.childCodeTable =
          loadTableIntoCache(childCodeTable.tableName);

      }
      // else no child, null indicates this
    }
  }

  // ___________________________________________________________________________
  public void addCodeTableItem(String table, String code, 
     String description, String annotation, boolean isEnabled,
     int sortOrder, String locale)
     throws DatabaseException, AppException,
     InformationalException{
    
    // The item is written through CodeTableAdmin only; nothing in this method changes stCache.
    CodeTableAdmin codeTableAdmin =  CodeTableAdminFactory.newInstance();
    CodeTableItemDetails itemDtls = new CodeTableItemDetails();

    itemDtls.tableName = table;
    itemDtls.code = code;
    itemDtls.description = description;
    itemDtls.annotation = annotation;
    itemDtls.isEnabled = isEnabled;
    itemDtls.sortOrder = sortOrder;
    itemDtls.locale = locale;

    codeTableAdmin.addItem(itemDtls);
    
  }

  // ___________________________________________________________________________
  public void modifyCodeTableItem(String table, String code,
    String description, String annotation, boolean isEnabled, int sortOrder,
    String locale, int versionNo)
    throws DatabaseException, AppException,
    InformationalException {
 
    // The key locates the existing item by table, code and locale. versionNo is passed in the
    // details only.
    CodeTableAdmin codeTableAdmin =  CodeTableAdminFactory.newInstance();
    CodeTableItemUniqueKey itemKey = new CodeTableItemUniqueKey();
    CodeTableItemDetails itemDtls = new CodeTableItemDetails();
    
    itemKey.tableName = table;
    itemKey.code = code;
    itemKey.locale = locale;
    
    itemDtls.tableName = table;
    itemDtls.code = code;
    itemDtls.description = description;
    itemDtls.annotation = annotation;
    itemDtls.isEnabled = isEnabled;
    itemDtls.sortOrder = sortOrder;
    itemDtls.locale = locale;
    itemDtls.versionNo = versionNo;

    codeTableAdmin.changeItem(itemKey, itemDtls);    
  }

  // ___________________________________________________________________________

  public void deleteCodeTableItem(String table, String code, String locale)
    throws DatabaseException, AppException, AppRuntimeException,
    InformationalException {

    CodeTableAdmin codeTableAdmin = CodeTableAdminFactory.newInstance();
    CodeTableItemUniqueKey itemKey = new CodeTableItemUniqueKey();

    itemKey.tableName = table;
    itemKey.code = code;
    itemKey.locale = locale;

    codeTableAdmin.deleteItem(itemKey);
  }
  
  // ___________________________________________________________________________

  public StringList getDistinctCodesForAllLocales(String codeTableName)
    throws AppException, AppRuntimeException, InformationalException {
    CachedCodeTable ct;

    ct = getCodeTable(codeTableName);

    Set<String> dpFreeSet = new HashSet<String>();

    // Every entry of ct.locales resolves exactly in getAllCodes, so each slot is read once. The
    // HashSet drops codes shared between locales, and because its order is unspecified, the
    // returned list has no defined order.
    for (String locale : ct.locales) {
      for (String code : getAllCodes(codeTableName, locale)) {
        dpFreeSet.add(code);
      }
    }
    StringList returnList = new StringList(dpFreeSet);
    return returnList;
  }

  // ___________________________________________________________________________

  public int getNumberOfDistinctCodes(String codeTableName)
    throws AppException, InformationalException {

    // This counts codes across all locales, so it can exceed getNumberOfCodes for any single
    // locale. With no fallback locale set, codes A and B in en and B and C in fr give 3 here but 2
    // per locale.
    return (getDistinctCodesForAllLocales(codeTableName)).size();
  }

  // ___________________________________________________________________________
  /**
   * @param languageString a String in the format [a-z]{2}[_[A-Z]{2}]? in order
   *        to describe a locale.
   * 
   * @return languageString un-modified if the form indicates just the language
   *         code, or a String of the form [a-z]{2} if languageString specifies
   *         a dialect.
   */
  static String trimToLanguageOnly(String languageString) {

    String returnString = languageString;

    // Any string longer than two characters is cut to its first two, so "en_US" gives "en" and a
    // three-letter code such as "haw" gives "ha". Null, and strings of two or fewer characters,
    // come back unchanged.
    if (languageString != null &&
      languageString.length() > 2) {
      // if length is > 2 then we are dealing with a dialect. For example we
      // might have "en_su", in which case this function would return "en"
      returnString = languageString.substring(0, 2);
    }

    return returnString;
  }

  // _____________________________________________________________________________
  /**
   * 'getAllItems' method retrieves all entries as key value pair in a map object
   * and returns them in sort order, then description order. The entries that
   * are returned may be enabled or not.
   * @param codeTable The name of the code table that is being requested.
   * @param localeIdentifier The locale that indicates the language-specific
   *        descriptions to be retrieved. If the code table has no items for
   *        this locale, its primary language subtype and then the fallback
   *        locale are tried.
   * @return Map of code to description, or an empty map if no suitable locale
   *         is found.
   * @throws DatabaseException For database errors
   * @throws norvora.util.exception.AppException For database errors.
   */
  public LinkedHashMap<String,String> getAllItems(String codeTable,
    String localeIdentifier)
    throws DatabaseException, AppException,
    AppRuntimeException, InformationalException {

    // All data is pulled on a per codetable basis. Retrieve the codetable that
    // is to be used.
    CachedCodeTable ct;

    ct = getCodeTable(codeTable);

    // Now locate the locale within the list.
    int localePos = Arrays.binarySearch(ct.locales, localeIdentifier);

    if (localePos < 0) {
      // Possible that the only supported locale is the primary subtype only
      String countryCode = trimToLanguageOnly(localeIdentifier);

      localePos = Arrays.binarySearch(ct.locales, countryCode);
    }

    if (localePos < 0) {
      String fallbackLocale = Locale.getFallbackLocale();

      if (fallbackLocale != null && fallbackLocale.length() > 0) {
        localePos = Arrays.binarySearch(ct.locales, fallbackLocale);
      }
    }

    // Negative values for locale pos are handled below, but we neatly
    // sidestep the error thrown by creating an array with negative length
    CodeAndOrder[] result;

    if (localePos >= 0) {
      result = new CodeAndOrder[ct.details[localePos].codes.length];
      int codesLength = ct.details[localePos].codes.length;
      for (int i = 0; i < codesLength; ++i) {
        result[i] =
          new CodeAndOrder(ct.details[localePos].codes[i],
            ct.details[localePos].sortOrders[i],
            ct.details[localePos].descriptions[i]);
      }
      // The result is ordered by sort order, then by description.
      Arrays.sort(result, new ItemSortOrderDescriptionComparator());
    } else {
      traceMissingTableForLanguage(codeTable, localeIdentifier);
      result = new CodeAndOrder[0];
    }

    LinkedHashMap<String,String> codeDescription;

    if (localePos >= 0) {
      String[] codeTableCode =
        new String[ct.details[localePos].codes.length];
      String[] codeTableDescription =
        new String[ct.details[localePos].codes.length];
      // LinkedHashMap keeps the sorted order. Codes within one locale slot are distinct, so no put
      // replaces an earlier entry.
      codeDescription = new LinkedHashMap<String,String>();

      int codesLength = ct.details[localePos].codes.length;
      for (int i = 0; i < codesLength; ++i) {
        codeTableCode[i] = result[i].code;
        codeTableDescription[i] = result[i].description;
        codeDescription.put(codeTableCode[i], codeTableDescription[i]);
      }
    } else {
      codeDescription = new LinkedHashMap<String,String>();
    }

    return codeDescription;
  }

  // _____________________________________________________________________________
  /**
   * 'getAllEnabledItems' method retrieves all enabled entries as key-value pair
   * in a map object and returns them in sort order, then description order.
   * @param codeTable The name of the code table that is being requested.
   * @param localeIdentifier The locale that indicates the language-specific
   *        descriptions and enabled states to be retrieved. If the code table
   *        has no items for this locale, its primary language subtype and then
   *        the fallback locale are tried.
   * @return Map of code to description for the enabled codes, or an empty map
   *         if no suitable locale is found.
   * @throws DatabaseException For database errors
   * @throws norvora.util.exception.AppException For database errors.
   */
  public LinkedHashMap<String,String> getAllEnabledItems(String codeTable,
    String localeIdentifier)
    throws DatabaseException, AppException,
    AppRuntimeException, InformationalException {

    // All data is pulled on a per codetable basis. Retrieve the codetable that
    // is to be used.
    CachedCodeTable ct;

    ct = getCodeTable(codeTable);

    // Now locate the locale within the list.
    int localePos = Arrays.binarySearch(ct.locales, localeIdentifier);

    if (localePos < 0) {
      // Possible that the only supported locale is the primary subtype only
      String countryCode = trimToLanguageOnly(localeIdentifier);

      localePos = Arrays.binarySearch(ct.locales, countryCode);
    }

    String fallbacklocale = Locale.getFallbackLocale();

    if (localePos < 0 && fallbacklocale != null && fallbacklocale.length() > 0) {
      localePos = Arrays.binarySearch(ct.locales, fallbacklocale);
    }

    // Negative values for locale pos are handled below, but we neatly
    // sidestep the error thrown by creating an array with negative length
    CodeAndOrder[] result;

    if (localePos >= 0) {

      result = new CodeAndOrder[ct.details[localePos].codes.length];
      int codesLength = ct.details[localePos].codes.length;

      // Retrieves the Code Value and Code Table Description
      for (int i = 0; i < codesLength; ++i) {
        result[i] =
          new CodeAndOrder(ct.details[localePos].codes[i],
            ct.details[localePos].sortOrders[i],
            ct.details[localePos].descriptions[i]);
      }
      Arrays.sort(result,
        new ItemSortOrderDescriptionComparator());
    } else {
      traceMissingTableForLanguage(codeTable, localeIdentifier);
      result = new CodeAndOrder[0];
    }

    LinkedHashMap<String,String> codeDescription;

    if (localePos >= 0) {
      String[] codeTableCode =
        new String[ct.details[localePos].codes.length];
      String[] codeTableDescription =
        new String[ct.details[localePos].codes.length];
      codeDescription = new LinkedHashMap<String,String>();
      int codesLength = ct.details[localePos].codes.length;
      for (int i = 0; i < codesLength; ++i) {
        codeTableCode[i] = result[i].code;
        codeTableDescription[i] = result[i].description;
        // isEnabled resolves the locale with the same three steps, so the flag comes from the same
        // slot as the description. Each call repeats the cache lookup and the binary searches.
        boolean enabledCode = isEnabled(codeTable, result[i].code,
          localeIdentifier);

        if (enabledCode) {
          codeDescription.put(codeTableCode[i],
            codeTableDescription[i]);
        }
      }
    } else {
      codeDescription = new LinkedHashMap<String,String>();
    }
    return codeDescription;
  }
}
