/*
 * Gives data access to CTDisplayName rows, which pair a code table name with display text in a
 * locale. Each operation has its own static DataAccess, built once at class load from a
 * DatabaseMetaData that names the result type, key types, operation kind and an audit flag. Most
 * operations read that flag from configuration, and two fix it to false. The public methods do
 * nothing beyond forwarding their arguments to execute, casting the result or building a result
 * list. Multi-row reads come in pairs: one streams rows into a caller's ReadmultiOperation, the
 * other collects them into a new CTDisplayNameDtlsList.
 */
package norvora.util.internal.codetable.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CTCountStruct;
import norvora.util.internal.codetable.struct.CTDisplayNameDtls;
import norvora.util.internal.codetable.struct.CTDisplayNameDtlsList;
import norvora.util.internal.codetable.struct.CTDisplayNameKey;
import norvora.util.internal.codetable.struct.CTDisplayNameLocalesKey;
import norvora.util.internal.codetable.struct.CodeTableDisplayNameKeyStruct1;
import norvora.util.internal.codetable.struct.CodeTableDisplayNameKeyStruct2;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/*
 * Access methods for persistent entity: CTDisplayName.
 * 
 */
public abstract class CTDisplayName implements norvora.util.internal.codetable.intf.CTDisplayName {

   /**
    * The audit property is read only once, when the class loads, because each DataAccess is a
    * static final field. Changing the property later has no effect on this object. Insert takes a
    * details record only and declares no result class.
    */
   private static final DataAccess insert$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, CTDisplayNameDtls.class,
      DataAccess.kNoArg2Class, "insert", "CTDisplayName", "insert",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CTDisplayName.insert",false),
      null, false,true));

   /* 
    * Insert a new instance of CTDisplayName
    */

   public void insert(final CTDisplayNameDtls details) throws AppException, InformationalException {
      // Passes null as the first argument. Every method here does so, except the read overloads
      // that take a NotFoundIndicator.
      insert$da.execute(null, details);
   }

   /**
    * Modify takes the key as its first argument and the replacement details as its second,
    * matching the two argument classes declared here.
    */
   private static final DataAccess modify$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, CTDisplayNameKey.class, CTDisplayNameDtls.class,
      "modify", "CTDisplayName", "modify",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CTDisplayName.modify",false),
      null, false,true));

   /* 
    * Modify an existing instance of CTDisplayName.
    */

   public void modify(final CTDisplayNameKey key, final CTDisplayNameDtls details) throws AppException, InformationalException {
      modify$da.execute(null, key, details);
   }

   /**
    * One DataAccess serves all four read overloads. They differ only in whether they pass a
    * caller's NotFoundIndicator or null, and whether forUpdate comes from the caller or is fixed
    * to false.
    */
   private static final DataAccess read$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(CTDisplayNameDtls.class, CTDisplayNameKey.class,
      DataAccess.kNoArg2Class, "read", "CTDisplayName", "read",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CTDisplayName.read",false),
      null, false));
 
   /* 
    * Read an instance of CTDisplayName.
    */

   public CTDisplayNameDtls read(final CTDisplayNameKey key,final boolean forUpdate) throws AppException, InformationalException {
      // The untyped result of execute is cast to CTDisplayNameDtls, the result class declared for
      // read$da.
      final CTDisplayNameDtls result = (CTDisplayNameDtls)read$da.execute(null, key, forUpdate);

      return result;
   }

   /* 
    * Read an instance of CTDisplayName.
    */

   public CTDisplayNameDtls read(final NotFoundIndicator nfIndicator,final CTDisplayNameKey key,final boolean forUpdate) throws AppException, InformationalException {
      final CTDisplayNameDtls result = (CTDisplayNameDtls)read$da.execute(nfIndicator, key, forUpdate);

      return result;
   }

   /* 
    * Read an instance of CTDisplayName.
    */

   public CTDisplayNameDtls read(final CTDisplayNameKey key) throws AppException, InformationalException {
      // Reads without requesting an update, the same as read(key, false).
      final CTDisplayNameDtls result = (CTDisplayNameDtls)read$da.execute(null, key, false);

      return result;
   }

   /* 
    * Read an instance of CTDisplayName.
    */

   public CTDisplayNameDtls read(final NotFoundIndicator nfIndicator,final CTDisplayNameKey key) throws AppException, InformationalException {
      // Same as read(nfIndicator, key, false).
      final CTDisplayNameDtls result = (CTDisplayNameDtls)read$da.execute(nfIndicator, key, false);

      return result;
   }

   /**
    * Remove is keyed by the same CTDisplayNameKey type that read and modify use.
    */
   private static final DataAccess remove$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, CTDisplayNameKey.class, DataAccess.kNoArg2Class,
      "remove", "CTDisplayName", "remove",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CTDisplayName.remove",false),
      null, false));

   /*
    * Remove an instance of CTDisplayName.
    */

   public void remove(final CTDisplayNameKey key) throws AppException, InformationalException {
      remove$da.execute(null, key);
   }

   /**
    * Declared with DataAccess.kNoWhereClause, whereas searchByTextAndLocale passes its own SQL
    * condition in the same position.
    */
   private static final DataAccess searchByTableName$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(CTDisplayNameDtls.class, CodeTableDisplayNameKeyStruct1.class, DataAccess.kNoArg2Class, 
      "readmulti", "CTDisplayName", "searchByTableName", 
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CTDisplayName.searchByTableName",false),
      "text", DataAccess.kNoWhereClause));

   /*
    * Search for instances of CTDisplayName.
    */

   public void searchByTableName(final CodeTableDisplayNameKeyStruct1 key, final ReadmultiOperation<CTDisplayNameDtls> rmop) throws AppException, InformationalException {
      // Rows go to the caller's rmop rather than to a list built here, so what happens to each row
      // is up to the caller.
      searchByTableName$da.execute(null, key, rmop, false);
   }

   /*
    * Search for instances of CTDisplayName.
    */

   public CTDisplayNameDtlsList searchByTableName(final CodeTableDisplayNameKeyStruct1 key) throws AppException, InformationalException {
      final CTDisplayNameDtlsList result = new CTDisplayNameDtlsList();

      // Fills result.dtls through a StandardReadmultiOperation that is given
      // Configuration.getReadMultiMax(). The list is created here, so the method never returns
      // null.
      searchByTableName$da.execute(null, key, new StandardReadmultiOperation<CTDisplayNameDtls>(Configuration.getReadMultiMax(), result.dtls, false), false);

      return result;
   }

   /**
    * Only the stored text is upper-cased, so the key's text must already be upper case and carry
    * any LIKE wildcards itself. For example, key text '%ADDR%' with locale 'en' matches stored
    * 'Address Type' in locale 'en'. The locale is compared by exact equality.
    */
   private final static String searchByTextAndLocale$SQLString = "UPPER(text) like :text and localeIdentifier = :localeIdentifier";

   private static final DataAccess searchByTextAndLocale$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(CTDisplayNameDtls.class, CodeTableDisplayNameKeyStruct2.class, DataAccess.kNoArg2Class, 
      "readmulti", "CTDisplayName", "searchByTextAndLocale",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CTDisplayName.searchByTextAndLocale",false),
      "text", searchByTextAndLocale$SQLString));

   /*
    * Search for instances of CTDisplayName.
    */

   public void searchByTextAndLocale(final CodeTableDisplayNameKeyStruct2 key, final ReadmultiOperation<CTDisplayNameDtls> rmop) throws AppException, InformationalException {
      searchByTextAndLocale$da.execute(null, key, rmop, false);
   }

   /*
    * Search for instances of CTDisplayName.
    */

   public CTDisplayNameDtlsList searchByTextAndLocale(final CodeTableDisplayNameKeyStruct2 key) throws AppException, InformationalException {
      // As in the list form of searchByTableName, the returned list is created here and is never
      // null.
      final CTDisplayNameDtlsList result = new CTDisplayNameDtlsList();

      searchByTextAndLocale$da.execute(null, key, new StandardReadmultiOperation<CTDisplayNameDtls>(Configuration.getReadMultiMax(), result.dtls, false), false);

      return result;
   }

   /**
    * Keyed by CodeTableHeaderKey rather than by CTDisplayNameKey, the key type of the single-row
    * remove above, and run with the nsremove operation kind.
    */
   private static final DataAccess removeCodeTable$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, CodeTableHeaderKey.class, DataAccess.kNoArg2Class, 
      "nsremove", "CTDisplayName", "removeCodeTable",
      Configuration.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.codetable.CTDisplayName.removeCodeTable",false),
      null, false));

   /*
    * Remove all instances of CTDisplayName matching the code table name.
    */

   public void removeCodeTable(final CodeTableHeaderKey tableName) throws AppException, InformationalException {
      removeCodeTable$da.execute(null, tableName);
   }

   /**
    * Compares UPPER(TEXT) with :text by equality, so the key text must be the whole upper-case
    * value. Stored 'Gender' in 'en' is counted for key text 'GENDER', while 'GEND%' is compared
    * literally and acts as no wildcard.
    */
   private final static String countTextWithLocale$SQLString = "SELECT COUNT(*) INTO :count FROM CTDisplayName WHERE UPPER(TEXT) = :text AND localeIdentifier = :localeIdentifier";

   /**
    * Unlike the configured operations above, the audit flag is fixed to false, so no property can
    * turn on auditing for this count.
    */
   private static final DataAccess countTextWithLocale$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(CTCountStruct.class, CodeTableDisplayNameKeyStruct2.class, DataAccess.kNoArg2Class, 
      "ns", "CTDisplayName", "countTextWithLocale",
      false, countTextWithLocale$SQLString));

   /*
    * Count the display names with the given text in the given locale.
    */

   public CTCountStruct countTextWithLocale(final CodeTableDisplayNameKeyStruct2 key) throws AppException, InformationalException {
      final CTCountStruct result = (CTCountStruct)countTextWithLocale$da.execute(null, key);

      return result;
   }

   /**
    * Two queries are joined by UNION. The first returns display names in :languageCountry, and the
    * second returns those in :language for tables with no :languageCountry row. Both join to
    * CodeTableHeader, so a display name whose table has no header row is left out. With
    * languageCountry 'en_US' and language 'en', a table with both rows yields only its 'en_US'
    * row, and a table with only 'en' yields that row. A table with only 'fr' yields nothing. UNION
    * also drops duplicate rows.
    */
   private final static String readAllDisplayNamesByLocale$SQLString = "SELECT CTD.tableName, CTD.text, CTD.localeIdentifier " +
"INTO :tableName, :text, :localeIdentifier " +
"FROM CodeTableHeader CTH, CTDisplayName CTD " +
"WHERE CTH.tableName = CTD.tableName " +
"and localeIdentifier=:languageCountry " +
"UNION " +
"  SELECT CTD1.tableName, CTD1.text, CTD1.localeIdentifier " +
"FROM CodeTableHeader CTH1, CTDisplayName CTD1 " +
"WHERE CTH1.tableName = CTD1.tableName " +
/*
* Fallback: for code tables with no display name in the requested language and
* country, the display name in the language alone is returned.
*/
"and localeIdentifier=:language " + 
"and CTD1.tableName " +
"NOT IN " + 
"(select CTD2.tableName from CodeTableHeader CTH2, CTDisplayName CTD2 where CTH2.tableName = CTD2.tableName " +
"and CTD2.localeIdentifier = :languageCountry) ";


   /**
    * Uses the nsmulti operation kind with the full SELECT text. As with countTextWithLocale, the
    * audit flag is fixed to false.
    */
   private static final DataAccess readAllDisplayNamesByLocale$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(CTDisplayNameDtls.class, CTDisplayNameLocalesKey.class, DataAccess.kNoArg2Class, 
      "nsmulti", "CTDisplayName", "readAllDisplayNamesByLocale",
      false, readAllDisplayNamesByLocale$SQLString));

   /*
    * Return the display names of all code tables in the specified locale,
    * falling back to the language alone (using UNION)
    */

   public void readAllDisplayNamesByLocale(final CTDisplayNameLocalesKey key, final ReadmultiOperation<CTDisplayNameDtls> rmop) throws AppException, InformationalException {
      readAllDisplayNamesByLocale$da.execute(null, key, rmop, false);
   }

   /*
    * Return the display names of all code tables in the specified locale,
    * falling back to the language alone (using UNION)
    */

   public CTDisplayNameDtlsList readAllDisplayNamesByLocale(final CTDisplayNameLocalesKey key) throws AppException, InformationalException {
      final CTDisplayNameDtlsList result = new CTDisplayNameDtlsList();

      // Uses the same pattern as the other list-returning searches: a new list filled through a
      // StandardReadmultiOperation given Configuration.getReadMultiMax().
      readAllDisplayNamesByLocale$da.execute(null, key, new StandardReadmultiOperation<CTDisplayNameDtls>(Configuration.getReadMultiMax(), result.dtls, false), false);

      return result;
   }

}
