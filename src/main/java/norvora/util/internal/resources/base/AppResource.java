/*
 * Provides database access for AppResource rows: inserting, reading, modifying and removing
 * resources by ID, by name, by name pattern, by name and locale, or by category. Each operation
 * has one static DataAccess, built at class load from a DatabaseMetaData that gives the result
 * class, key class, operation kind and audit flag. The public methods forward their arguments to
 * that object's execute, and insert first runs the subclass hook preinsert. Nine of the fifteen
 * descriptors read their audit flag from a per-method configuration property that defaults to
 * false. The six that carry their own SQL fix the flag at false. Multi-row reads come in pairs:
 * one streams rows into a caller's ReadmultiOperation, and the other collects them into a new
 * list.
 */
package norvora.util.internal.resources.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.resources.struct.AppResourceDtls;
import norvora.util.internal.resources.struct.AppResourceDtlsList;
import norvora.util.internal.resources.struct.AppResourceKey;
import norvora.util.internal.resources.struct.NSResourceDetails;
import norvora.util.internal.resources.struct.NSResourceDetailsList;
import norvora.util.internal.resources.struct.NSResourceKey;
import norvora.util.internal.resources.struct.ResourceCategory;
import norvora.util.internal.resources.struct.ResourceIDKey;
import norvora.util.internal.resources.struct.ResourceName;
import norvora.util.internal.resources.struct.ResourceNameIDLocale;
import norvora.util.internal.resources.struct.ResourceNameIDLocaleList;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Base data access implementation of the AppResource entity.
 */
public abstract class AppResource implements norvora.util.internal.resources.intf.AppResource {

  /**
   * Built once when the class loads and shared by every instance. The audit-trail flag is read
   * from this method's configuration property only at that moment, defaulting to false, so
   * changing the property later does not affect this descriptor. The last two constructor flags
   * are both true here and for modify, but the read and remove descriptors pass a single false.
   */
  private static final DataAccess insert$da
                = DataAccessFactory.newInstance(
                  new DatabaseMetaData
                  (DataAccess.kNoResultClass,
                    AppResourceDtls.class,
                    DataAccess.kNoArg2Class,
                    "insert",
                    "AppResource",
                    "insert",
                    Configuration.getBooleanProperty
                            ("norvora.audit.audittrail.norvora.util.internal.resources.AppResource.insert", false),
                    null,
                    true, true));

  /**
   * Hook that each concrete subclass must implement. Insert calls it with the same details object
   * just before the write, so any change it makes to details is what gets stored. Any exception it
   * throws propagates before execute is reached, so nothing is inserted.
   */
  protected abstract void preinsert(AppResourceDtls details)
      throws AppException, InformationalException;

  // Insert a new app resource
  @Override
  public void insert(AppResourceDtls details)
      throws AppException, InformationalException {
    // Must stay ahead of execute so the hook sees, and can change, details before they are
    // written.
    preinsert(details);
    insert$da.execute(null, details);
  }

  /**
   * Reads every row: there is no key class and no order or where clause, so rows arrive in
   * whatever order the database returns them.
   */
  private static final DataAccess readAllResources$da
                = DataAccessFactory.newInstance(
                  new DatabaseMetaData
                  (AppResourceDtls.class,
                    DataAccess.kNoArg1Class,
                    DataAccess.kNoArg2Class,
                    "nkreadmulti",
                    "AppResource",
                    "readAllResources",
                    Configuration.getBooleanProperty
                          ("norvora.audit.audittrail.norvora.util.internal.resources.AppResource.readAllResources", false),
                    DataAccess.kNoOrderClause,
                    DataAccess.kNoWhereClause));

  // Read all app resources
  @Override
  public void readAllResources(ReadmultiOperation<AppResourceDtls> rmop)
      throws AppException, InformationalException {
    // No key is needed, hence the null second argument; each row goes to the caller's rmop rather
    // than into a list.
    readAllResources$da.execute(null, null, rmop, false);
  }
  
  // Read all app resources
  @Override
  public AppResourceDtlsList readAllResources()
      throws AppException, InformationalException {
    AppResourceDtlsList result = new AppResourceDtlsList();
    // The new list's dtls collection is handed to a StandardReadmultiOperation so that the rows
    // read end up in it. The first argument is 0 here and in the other list readers, whereas
    // readByLikeName passes the configured read-multi maximum.
    readAllResources$da.execute(null, null, new StandardReadmultiOperation(0,
        result.dtls, false), false);
    return result;
  }

  /**
   * Multi-row read keyed by ResourceName alone. A name can match several rows, because
   * readByNameAndLocale shows that locale is also part of what tells rows apart.
   */
  private static final DataAccess readByName$da
                = DataAccessFactory.newInstance(
                  new DatabaseMetaData
                  (NSResourceDetails.class,
                    ResourceName.class,
                    DataAccess.kNoArg2Class,
                    "nsreadmulti",
                    "AppResource",
                    "readByName",
                    Configuration.getBooleanProperty
                            ("norvora.audit.audittrail.norvora.util.internal.resources.AppResource.readByName", false),
                    DataAccess.kNoOrderClause,
                    DataAccess.kNoWhereClause));

  // Read all app resources for a given name
  @Override
  public void readByName(
    ResourceName key,
    ReadmultiOperation<NSResourceDetails> rmop)
      throws AppException, InformationalException {
    readByName$da.execute(null, key, rmop, false);
  }
  
  /**
   * List form of readByName. It uses the same descriptor and returns a freshly created
   * NSResourceDetailsList, so the returned object is never null even when no row matches.
   */
  @Override
  public NSResourceDetailsList readByName(
    ResourceName key)
      throws AppException, InformationalException {
    NSResourceDetailsList result = new NSResourceDetailsList();
    readByName$da.execute(null, key, new StandardReadmultiOperation(0,
        result.dtls, false), false);
    return result;
  }

  // One SQL variant per database, selected by the data access factory
  private static final String[] readByNameAndLocale$SQLStringArray = {
    "SELECT  resourceID,  name,  localeIdentifier,  contentType,  contentDisposition,  content,  internal,  description,  category,  versionNo  INTO  :resourceID,  :name,  :localeIdentifier,  :contentType,  :contentDisposition,  :content,  :internal,  :description,  :category,  :versionNo  FROM AppResource  WHERE (name = :name)  AND (localeIdentifier = :localeIdentifier OR (:localeIsNull = '1' AND localeIdentifier IS NULL));",
    "SELECT resourceID, name, localeIdentifier, contentType, contentDisposition, content, internal, description, category, versionNo INTO :resourceID, :name, :localeIdentifier, :contentType, :contentDisposition, :content, :internal, :description, :category, :versionNo FROM AppResource WHERE (name = :name) AND (localeIdentifier = :localeIdentifier OR (:localeIsNull = '1' AND localeIdentifier IS NULL)); ",
    "SELECT resourceID, name, localeIdentifier, contentType, contentDisposition, content, internal, description, category, versionNo INTO :resourceID, :name, :localeIdentifier, :contentType, :contentDisposition, :content, :internal, :description, :category, :versionNo FROM AppResource WHERE (name = :name) AND (localeIdentifier = :localeIdentifier OR (:localeIsNull = '1' AND localeIdentifier IS NULL)); "};

  /**
   * Resolved once at class load. getIndexOfSQLString must return 0, 1 or 2, since the array holds
   * three variants; any other value makes class initialization fail with an index error.
   */
  private static final String readByNameAndLocale$SQLString =
      readByNameAndLocale$SQLStringArray[DataAccessFactory.getIndexOfSQLString()];

  /**
   * The extra OR exists because localeIdentifier = :localeIdentifier is never true when the column
   * is NULL. Setting localeIsNull to '1' also admits rows stored with no locale. Example: name
   * 'help' with localeIsNull '1' finds the row without a locale, while name 'help', locale 'fr'
   * and localeIsNull '0' finds only the 'fr' row. The audit flag is fixed at false rather than
   * read from a property.
   */
  private static final DataAccess readByNameAndLocale$da
      = DataAccessFactory.newInstance(
          new DatabaseMetaData(
          NSResourceDetails.class,
          NSResourceKey.class,
          DataAccess.kNoArg2Class,
          "ns",
          "AppResource",
          "readByNameAndLocale",
          false,
          readByNameAndLocale$SQLString));

  // Read an app resource for a given name and locale
  @Override
  public NSResourceDetails readByNameAndLocale(
    NSResourceKey key)
      throws AppException, InformationalException {
    // Returns a single NSResourceDetails, cast from execute's untyped result. Unlike read, no
    // NotFoundIndicator can be passed.
    NSResourceDetails result = (NSResourceDetails) readByNameAndLocale$da.execute(
      null, key);
    return result;
  }

  /**
   * Multi-row read keyed by category. Rows whose category is NULL are fetched with
   * readByEmptyCategory instead, whose SQL tests IS NULL.
   */
  private static final DataAccess readByCategory$da
                = DataAccessFactory.newInstance(
                  new DatabaseMetaData
                  (NSResourceDetails.class,
                    ResourceCategory.class,
                    DataAccess.kNoArg2Class,
                    "nsreadmulti",
                    "AppResource",
                    "readByCategory",
                    Configuration.getBooleanProperty
                          ("norvora.audit.audittrail.norvora.util.internal.resources.AppResource.readByCategory", false),
                    DataAccess.kNoOrderClause,
                    DataAccess.kNoWhereClause));

  // Read all app resources for a given category
  @Override
  public void readByCategory(
    ResourceCategory key,
    ReadmultiOperation<NSResourceDetails> rmop)
      throws AppException, InformationalException {
    readByCategory$da.execute(null, key, rmop, false);
  }
  
  /**
   * List form of readByCategory, collecting into a new NSResourceDetailsList that is returned even
   * when empty.
   */
  @Override
  public NSResourceDetailsList readByCategory(
    ResourceCategory key)
      throws AppException, InformationalException {
    NSResourceDetailsList result = new NSResourceDetailsList();
    readByCategory$da.execute(null, key, new StandardReadmultiOperation(0,
        result.dtls, false), false);
    return result;
  }

  /**
   * Uses IS NULL because category = NULL would match no row at all.
   */
  private static final String[] readByEmptyCategory$SQLStringArray = {
    "SELECT  resourceID,  name,  localeIdentifier,  contentType,  contentDisposition,  content,  internal,  description,  category,  versionNo  INTO  :resourceID,  :name,  :localeIdentifier,  :contentType,  :contentDisposition,  :content,  :internal,  :description,  :category,  :versionNo  FROM AppResource  WHERE category IS NULL;",
    "SELECT resourceID, name, localeIdentifier, contentType, contentDisposition, content, internal, description, category, versionNo INTO :resourceID, :name, :localeIdentifier, :contentType, :contentDisposition, :content, :internal, :description, :category, :versionNo FROM AppResource WHERE category IS NULL; ",
    "SELECT resourceID, name, localeIdentifier, contentType, contentDisposition, content, internal, description, category, versionNo INTO :resourceID, :name, :localeIdentifier, :contentType, :contentDisposition, :content, :internal, :description, :category, :versionNo FROM AppResource WHERE category IS NULL; "};

  /**
   * Same class-load index lookup as the other SQL arrays, so every query here uses the same
   * database variant.
   */
  private static final String readByEmptyCategory$SQLString =
      readByEmptyCategory$SQLStringArray[DataAccessFactory.getIndexOfSQLString()];

  /**
   * No key class, since the query has no parameters; execute therefore receives null as its key.
   */
  private static final DataAccess readByEmptyCategory$da
      = DataAccessFactory.newInstance(
          new DatabaseMetaData(
          NSResourceDetails.class,
          DataAccess.kNoArg1Class,
          DataAccess.kNoArg2Class,
          "nsmulti",
          "AppResource",
          "readByEmptyCategory",
          false,
          readByEmptyCategory$SQLString));

  // Read all app resources that do not have a category
  @Override
  public void readByEmptyCategory(
    ReadmultiOperation<NSResourceDetails> rmop)
      throws AppException, InformationalException {
    readByEmptyCategory$da.execute(null, null, rmop, false);
  }
  
  /**
   * List form of readByEmptyCategory; the caller gets every uncategorised row in one list.
   */
  @Override
  public NSResourceDetailsList readByEmptyCategory()
      throws AppException, InformationalException {
    NSResourceDetailsList result = new NSResourceDetailsList();
    readByEmptyCategory$da.execute(null, null, new StandardReadmultiOperation(0,
        result.dtls, false), false);
    return result;
  }

  /**
   * Primary-key read of a full AppResourceDtls row by resource ID. The four read overloads below
   * share this descriptor and differ only in whether they pass a NotFoundIndicator and a forUpdate
   * flag.
   */
  private static final DataAccess read$da
                = DataAccessFactory.newInstance(
                  new DatabaseMetaData
                  (AppResourceDtls.class,
                    AppResourceKey.class,
                    DataAccess.kNoArg2Class,
                    "read",
                    "AppResource",
                    "read",
                    Configuration.getBooleanProperty
                            ("norvora.audit.audittrail.norvora.util.internal.resources.AppResource.read", false),
                    null,
                    false));

  // Read an app resource with the given resource ID
  @Override
  public AppResourceDtls read(
    AppResourceKey key, boolean forUpdate)
      throws AppException, InformationalException {
    // forUpdate is passed straight through; overloads without the parameter pass false.
    AppResourceDtls result = (AppResourceDtls) read$da.execute(
      null, key, forUpdate);
    return result;
  }

  /**
   * Forwards the caller's NotFoundIndicator in place of null, so execute can record a missing row
   * there.
   */
  @Override
  public AppResourceDtls read(NotFoundIndicator nfIndicator,
    AppResourceKey key, boolean forUpdate)
      throws AppException, InformationalException {
    AppResourceDtls result = (AppResourceDtls) read$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Shortest overload: null indicator and forUpdate false.
   */
  @Override
  public AppResourceDtls read(
    AppResourceKey key)
      throws AppException, InformationalException {
    AppResourceDtls result = (AppResourceDtls) read$da.execute(
      null, key, false);
    return result;
  }

  /**
   * Passes the caller's indicator, with forUpdate fixed at false.
   */
  @Override
  public AppResourceDtls read(NotFoundIndicator nfIndicator,
    AppResourceKey key)
      throws AppException, InformationalException {
    AppResourceDtls result = (AppResourceDtls) read$da.execute(
      nfIndicator, key, false);
    return result;
  }

  /**
   * The key class locates the row and AppResourceDtls is the second argument carrying the new
   * values. The result class is also AppResourceDtls.
   */
  private static final DataAccess modify$da
                = DataAccessFactory.newInstance(
                  new DatabaseMetaData
                  (AppResourceDtls.class,
                    AppResourceKey.class,
                    AppResourceDtls.class,
                    "modify",
                    "AppResource",
                    "modify",
                    Configuration.getBooleanProperty
                            ("norvora.audit.audittrail.norvora.util.internal.resources.AppResource.modify", false),
                    null,
                    true, true));

  // Modify an existing app resource
  @Override
  public void modify(AppResourceKey key,
    AppResourceDtls details)
      throws AppException, InformationalException {
    // Key and details are separate, so the key picks which row changes and details supplies the
    // values written.
    modify$da.execute(null, key, details);
  }

  /**
   * Removal by primary key; there is no result class, and the audit flag comes from the remove
   * property.
   */
  private static final DataAccess remove$da
                = DataAccessFactory.newInstance(
                  new DatabaseMetaData
                  (DataAccess.kNoResultClass,
                    AppResourceKey.class,
                    DataAccess.kNoArg2Class,
                    "remove",
                    "AppResource",
                    "remove",
                    Configuration.getBooleanProperty
                            ("norvora.audit.audittrail.norvora.util.internal.resources.AppResource.remove", false),
                    null,
                    false));

  // Remove an app resource for a given resource ID.
  @Override
  public void remove(AppResourceKey key)
      throws AppException, InformationalException {
    remove$da.execute(null, key);
  }

  /**
   * Uses the same name-and-locale matching as readByNameAndLocale. Example: name 'help', locale
   * 'fr' and localeIsNull '1' deletes the 'help' row for 'fr' as well as the 'help' row with no
   * locale.
   */
  private static final String[] removeByNameAndLocale$SQLStringArray = {
    "DELETE  FROM AppResource  WHERE (name = :name)  AND (localeIdentifier = :localeIdentifier OR (:localeIsNull = '1' AND localeIdentifier IS NULL))",
    "DELETE FROM AppResource WHERE (name = :name) AND (localeIdentifier = :localeIdentifier OR (:localeIsNull = '1' AND localeIdentifier IS NULL)) ",
    "DELETE FROM AppResource WHERE (name = :name) AND (localeIdentifier = :localeIdentifier OR (:localeIsNull = '1' AND localeIdentifier IS NULL)) "};

  /**
   * Picks the same database variant index as the SELECT queries.
   */
  private static final String removeByNameAndLocale$SQLString =
      removeByNameAndLocale$SQLStringArray[DataAccessFactory.getIndexOfSQLString()];

  /**
   * NSResourceKey supplies the name, localeIdentifier and localeIsNull placeholders, and the audit
   * flag is fixed at false.
   */
  private static final DataAccess removeByNameAndLocale$da
      = DataAccessFactory.newInstance(
          new DatabaseMetaData(
          DataAccess.kNoResultClass,
          NSResourceKey.class,
          DataAccess.kNoArg2Class,
          "ns",
          "AppResource",
          "removeByNameAndLocale",
          false,
          removeByNameAndLocale$SQLString));

  // Remove an app resource for a given name and locale
  @Override
  public void removeByNameAndLocale(
    NSResourceKey key)
      throws AppException, InformationalException {
    removeByNameAndLocale$da.execute(null, key);
  }

  /**
   * A single SQL string serves every database, unlike the array-based queries. The name is matched
   * with LIKE, so the key's name acts as a pattern: 'script%' returns every resource whose name
   * begins with 'script', and a name without % or _ behaves like an exact match.
   */
  private static final String readByIEGScriptDefinitionID$SQLString = "SELECT  resourceID,  name,  localeIdentifier,  contentType,  contentDisposition,  content,  internal,  description,  category,  versionNo  INTO  :resourceID,  :name,  :localeIdentifier,  :contentType,  :contentDisposition,  :content,  :internal,  :description,  :category,  :versionNo  FROM AppResource  WHERE name  LIKE :name;";
  private static final DataAccess readByIEGScriptDefinitionID$da = DataAccessFactory.
      newInstance(new DatabaseMetaData(
          AppResourceDtls.class,                                // result class
          ResourceName.class,                                   // key class
          DataAccess.kNoArg2Class, "nsmulti",                   // multiple results
          "AppResource",
          "readByIEGScriptDefinitionID",
          false,                                                // no audit trail
          readByIEGScriptDefinitionID$SQLString));              // execute this SQL query

  // Read all app resources whose name matches the given pattern
  @Override
  public void readByIEGScriptDefinitionID(
    ResourceName key,
    ReadmultiOperation<AppResourceDtls> rmop)
      throws AppException, InformationalException {
    // Each matching full AppResourceDtls row is passed to the caller's rmop.
    readByIEGScriptDefinitionID$da.execute(null, key, rmop, false);
  }

  @Override
  public AppResourceDtlsList readByIEGScriptDefinitionID(
    ResourceName key)
      throws AppException, InformationalException {
    // List form; the same LIKE pattern rules apply to key.name.
    AppResourceDtlsList result = new AppResourceDtlsList();
    readByIEGScriptDefinitionID$da.execute(null, key,
        new StandardReadmultiOperation(0, result.dtls, false), false);
    return result;
  }

  /**
   * Deletes every row whose name matches the LIKE pattern, so a pattern of '%' removes all
   * resources with a non-null name. The concatenation leaves extra spaces between tokens, which
   * SQL ignores.
   */
  private static final String removeByIEGScriptDefinitionID$SQLString = "DELETE FROM     AppResource" + "  WHERE     name"
      + "   LIKE     :name";
  private static final DataAccess removeByIEGScriptDefinitionID$da = DataAccessFactory.
      newInstance(new DatabaseMetaData(
          DataAccess.kNoResultClass,                            // no result
          ResourceName.class,                                   // key class
          DataAccess.kNoArg2Class, "ns",
          "AppResource",
          "removeByIEGScriptDefinitionID",
          false,                                                // no audit trail
          removeByIEGScriptDefinitionID$SQLString));            // execute this SQL query

  // Removes all resources whose name matches the given pattern
  @Override
  public void removeByIEGScriptDefinitionID(
    ResourceName key)
      throws AppException, InformationalException {
    // Nothing is returned, so the caller cannot tell how many rows were deleted.
    removeByIEGScriptDefinitionID$da.execute(null, key);
  }

  /**
   * Reads only the name of the resource with the given ID into a ResourceName. The four overloads
   * below follow the same defaults as read: a null indicator and forUpdate false when these are
   * omitted.
   */
  private static final DataAccess readResourceNameByID$da
                = DataAccessFactory.newInstance(
                  new DatabaseMetaData
                  (ResourceName.class,
                    ResourceIDKey.class,
                    DataAccess.kNoArg2Class,
                    "nsread",
                    "AppResource",
                    "readResourceNameByID",
                    Configuration.getBooleanProperty
                            ("norvora.audit.audittrail.norvora.util.internal.resources.AppResource.readResourceNameByID", false),
                    null,
                    false));

  @Override
  public ResourceName readResourceNameByID(
    ResourceIDKey key, boolean forUpdate)
      throws AppException, InformationalException {
    ResourceName result = (ResourceName) readResourceNameByID$da.execute(
      null, key, forUpdate);
    return result;
  }

  /**
   * Forwards both the caller's indicator and forUpdate.
   */
  @Override
  public ResourceName readResourceNameByID(
    NotFoundIndicator nfIndicator,
    ResourceIDKey key, boolean forUpdate)
      throws AppException, InformationalException {
    ResourceName result = (ResourceName) readResourceNameByID$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  @Override
  public ResourceName readResourceNameByID(
    ResourceIDKey key)
      throws AppException, InformationalException {
    ResourceName result = (ResourceName) readResourceNameByID$da.execute(
      null, key, false);
    return result;
  }

  @Override
  public ResourceName readResourceNameByID(
    NotFoundIndicator nfIndicator,
    ResourceIDKey key)
      throws AppException, InformationalException {
    ResourceName result = (ResourceName) readResourceNameByID$da.execute(
      nfIndicator, key, false);
    return result;
  }

  /**
   * Removal keyed by name through the nsremove operation, with its audit flag taken from the
   * removeByName property.
   */
  private static final DataAccess removeByName$da
                = DataAccessFactory.newInstance(
                  new DatabaseMetaData
                  (DataAccess.kNoResultClass,
                    ResourceName.class,
                    DataAccess.kNoArg2Class,
                    "nsremove",
                    "AppResource",
                    "removeByName",
                    Configuration.getBooleanProperty
                            ("norvora.audit.audittrail.norvora.util.internal.resources.AppResource.removeByName", false),
                    null,
                    false));

  @Override
  public void removeByName(
    ResourceName key)
      throws AppException, InformationalException {
    removeByName$da.execute(null, key);
  }
  
  /**
   * Selects only resourceID, name and localeIdentifier into ResourceNameIDLocale rows. The name is
   * a LIKE pattern, as in readByIEGScriptDefinitionID.
   */
  private static final String readByLikeName$SQLString = "SELECT  resourceID,  name,  localeIdentifier  INTO  :resourceID,  :name,  :localeIdentifier  FROM AppResource  WHERE name like :name  ";
  private static final DataAccess readByLikeName$da = DataAccessFactory.
      newInstance(new DatabaseMetaData(
          ResourceNameIDLocale.class,                           // result class
          ResourceName.class,                                   // key class
          DataAccess.kNoArg2Class, "nsmulti",                   // multiple results
          "AppResource",
          "readByLikeName",
          false,                                                // no audit trail
          readByLikeName$SQLString));              // execute this SQL query
  
  /**
   * Reads all resources whose name matches the specified pattern.
   * @param key
   * @param rmop resources matching the name should be put here
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void readByLikeName(
    ResourceName key,
    ReadmultiOperation<ResourceNameIDLocale> rmop)
      throws AppException, InformationalException {
    readByLikeName$da.execute(null, key, rmop, false);
  }

  /**
   * Reads all resources whose name matches the specified pattern.
   * @param key
   * @throws AppException
   * @throws InformationalException
   *
   * @return ResourceNameIDLocaleList
   */
  @Override
  public ResourceNameIDLocaleList readByLikeName(
    ResourceName key)
      throws AppException, InformationalException {
    ResourceNameIDLocaleList result = 
      new ResourceNameIDLocaleList();
    // Unlike the other list readers, which pass 0, this one passes Configuration.getReadMultiMax()
    // as the first StandardReadmultiOperation argument.
    readByLikeName$da.execute(null, key, new StandardReadmultiOperation(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }

}
