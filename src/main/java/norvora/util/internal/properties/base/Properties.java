package norvora.util.internal.properties.base;

import norvora.util.administration.struct.PropertyDetails;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.properties.struct.CountOccurrencesOfNameDetails;
import norvora.util.internal.properties.struct.PropertiesDtls;
import norvora.util.internal.properties.struct.PropertyNameDetails;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * A container listing all of the properties. Entity only has properties
 * relevant to the caseworker and system administrator.
 */
public abstract class Properties implements norvora.util.internal.properties.intf.Properties
{

  /**
   * This creates a new Properties instance.
   *
   * @param details The details of the new Properties instance.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void insert(
      final norvora.util.internal.properties.struct.PropertiesDtls details)
    throws AppException, InformationalException {
    insert$da.execute(null, details);
  }

  /**
   * The audit flag is read once, when the class initializes, and defaults to true, as for modify
   * and remove.
   */
  private static final DataAccess insert$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.util.internal.properties.struct.PropertiesDtls.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "insert",
        "Properties",
        "insert",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.Properties.insert",
          true),
        null,
        true,
        true));

  /**
   * Reads the Properties with the given key.
   *
   * @param key The key of the Properties to read.
   *
   * @return THe details of the Properties with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropertiesDtls read(
      norvora.util.internal.properties.struct.PropertiesKey key,
      boolean forUpdate)
    throws AppException, InformationalException {

    // All four read overloads share read$da and differ only in whether a not-found indicator and
    // the forUpdate flag are passed through.
    final PropertiesDtls result =
      (norvora.util.internal.properties.struct.PropertiesDtls) read$da.execute(
        null,
        key,
        forUpdate);
    return result;
  }

  /**
   * Reads the Properties with the given key.
   *
   * @param nfIndicator Indicator set to true if a row was not found.
   * @param key The key of the Properties to read.
   *
   * @return THe details of the Properties with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropertiesDtls read(
      NotFoundIndicator nfIndicator,
      norvora.util.internal.properties.struct.PropertiesKey key,
      boolean forUpdate)
    throws AppException, InformationalException {
    final PropertiesDtls result =
      (norvora.util.internal.properties.struct.PropertiesDtls) read$da.execute(
        nfIndicator,
        key,
        forUpdate);
    return result;
  }

  /**
   * Reads the Properties with the given key.
   *
   * @param key The key of the Properties to read.
   *
   * @return THe details of the Properties with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropertiesDtls read(
      norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException {
    // This runs the same query as the forUpdate overload, with forUpdate fixed to false.
    final PropertiesDtls result =
      (norvora.util.internal.properties.struct.PropertiesDtls) read$da.execute(
        null,
        key,
        false);
    return result;
  }

  /**
   * Reads the Properties with the given key.
   *
   * @param nfIndicator Indicator set to true if a row was not found.
   * @param key The key of the Properties to read.
   *
   * @return THe details of the Properties with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropertiesDtls read(
      NotFoundIndicator nfIndicator,
      norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException {

    final PropertiesDtls result =
      (norvora.util.internal.properties.struct.PropertiesDtls) read$da.execute(
        nfIndicator,
        key,
        false);
    return result;
  }

  /**
   * Reads of a single property are audited only when the property above is set to true.
   */
  private static final DataAccess read$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.internal.properties.struct.PropertiesDtls.class,
        norvora.util.internal.properties.struct.PropertiesKey.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "read",
        "Properties",
        "read",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.Properties.read",
          false),
        null,
        false));

  /**
   * Modfies the properties with the given key
   *
   * @param key The propertykey that specifies which row to modify
   * @param details The new details for the properties
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void modify(
      norvora.util.internal.properties.struct.PropertiesKey key,
      norvora.util.internal.properties.struct.PropertiesDtls details)
    throws AppException, InformationalException {
    modify$da.execute(null, key, details);
  }

  /**
   * The key picks the row and details supplies the new values. Auditing defaults to on.
   */
  private static final DataAccess modify$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.internal.properties.struct.PropertiesDtls.class,
        norvora.util.internal.properties.struct.PropertiesKey.class,
        norvora.util.internal.properties.struct.PropertiesDtls.class,
        "modify",
        "Properties",
        "modify",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.Properties.modify",
          true),
        null,
        true,
        true));

  /**
   * Removes the properties with the given key
   *
   * @param key The properties key to remove
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void remove(norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException {
    remove$da.execute(null, key);
  }

  /**
   * Removal is audited unless the property turns it off. Only the Properties row is named here,
   * and no PropDescription rows are touched by this statement.
   */
  private static final DataAccess remove$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.util.internal.properties.struct.PropertiesKey.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "remove",
        "Properties",
        "remove",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.Properties.remove",
          true),
        null,
        false));

  /**
   * Read all properties for the given locale. If locale is null no filter is
   * applied. If category is null no filter is applied
   *
   * @param key The filter for reads
   * @param rmop Readmulti parameter for sorting or paging
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void readAllByLocaleOrCategory(
      norvora.util.internal.properties.struct.PropertyLocaleKey key,
      ReadmultiOperation<norvora.util.administration.struct.PropertyAndDescriptionDetails> rmop)
    throws AppException, InformationalException {
    // Rows go into the caller's rmop, so the caller's operation decides how results are collected
    // or paged.
    readAllByLocaleOrCategory$da.execute(null, key, rmop, false);
  }

  /**
   * Read all properties for the given locale. If locale is null no filter is
   * applied. If category is null no filter is applied
   *
   * @param key The filter for reads
   *
   * @return The properties details
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.administration.struct.PropertyAndDescriptionDetailsList readAllByLocaleOrCategory(
      norvora.util.internal.properties.struct.PropertyLocaleKey key)
    throws AppException, InformationalException {
    final norvora.util.administration.struct.PropertyAndDescriptionDetailsList result =
      new norvora.util.administration.struct.PropertyAndDescriptionDetailsList();

    // Every matching row is appended to result.dtls. This call passes 0 as the first constructor
    // argument, where the search and full-table reads pass Configuration.getReadMultiMax().
    readAllByLocaleOrCategory$da.execute(null, key, new StandardReadmultiOperation
      <norvora.util.administration.struct.PropertyAndDescriptionDetails>(
        0, result.dtls, false), false);

    return result;
  }

  /**
   * Setting localeUnknownInd or categoryUnknownInd to '1' drops that filter. The inner join gives
   * one row per description, so with the locale filter off, a property described in two locales
   * appears twice. A property with no PropDescription row never appears. Rows are ordered only by
   * category, so their order within one category is left to the database.
   */
  private static final String readAllByLocaleOrCategory$SQLString =
    "SELECT Properties.propertyID, category, displayName, value, localeIdentifier "
      + "INTO :propertyID, :category, "
      + ":displayName, :value, :locale FROM Properties, PropDescription "
      + "WHERE Properties.propertyID = PropDescription.propertyID "
      + "AND (localeIdentifier = :locale or :localeUnknownInd = '1') "
      + "AND (category = :category or :categoryUnknownInd = '1') ORDER by category;";

  private static final DataAccess readAllByLocaleOrCategory$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.administration.struct.PropertyAndDescriptionDetails.class,
        norvora.util.internal.properties.struct.PropertyLocaleKey.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "nsmulti",
        "Properties",
        "readAllByLocaleOrCategory",
        false,
        readAllByLocaleOrCategory$SQLString));

  /**
   * Resets the value of every property to its default value.
   *
   * @param key The last written details
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void resetAllProperties(
      norvora.util.internal.properties.struct.ResetPropertiesKey key)
    throws AppException, InformationalException {
    // The key supplies only the lastWritten value, and no property is singled out.
    resetAllProperties$da.execute(null, key);
  }

  /**
   * There is no WHERE clause, so every row is reset in a single statement and all rows receive the
   * same lastWritten. A row whose DEFAULTVALUE is null ends up with a null VALUE.
   */
  private static final String resetAllProperties$SQLString =
    "UPDATE PROPERTIES SET VALUE = DEFAULTVALUE, LASTWRITTEN "
      + "= :lastWritten;";

  /**
   * Auditing is fixed to false even though this statement rewrites every row.
   */
  private static final DataAccess resetAllProperties$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.util.internal.properties.struct.ResetPropertiesKey.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "ns",
        "Properties",
        "resetAllProperties",
        false,
        resetAllProperties$SQLString));

  /**
   * To count the number of occurrences of a particular property
   *
   * @param key Key of occurrences
   *
   * @return Total number of occurrences
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.CountOccurrencesOfNameDetails countOccurrencesOfName(
      norvora.util.internal.properties.struct.CountOccurrencesOfNameKey key)
    throws AppException, InformationalException {

    final CountOccurrencesOfNameDetails result =
      (CountOccurrencesOfNameDetails) countOccurrencesOfName$da.execute(
        null,
        key);
    return result;
  }

  /**
   * This counts rows whose name equals the key exactly, with nothing lowercased. The result is 0
   * when the name is absent, and 2 or more when the table holds the name more than once.
   */
  private static final String countOccurrencesOfName$SQLString =
    "select count(*) into :value from Properties where :name = Properties.name;";

  /**
   * Auditing is fixed to false for this count query.
   */
  private static final DataAccess countOccurrencesOfName$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.internal.properties.struct.CountOccurrencesOfNameDetails.class,
        norvora.util.internal.properties.struct.CountOccurrencesOfNameKey.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "ns",
        "Properties",
        "countOccurrencesOfName",
        false,
        countOccurrencesOfName$SQLString));

  /**
   * Reads the Name of the Properties with the given key.
   *
   * @param key The key of the Properties to read.
   *
   * @return The name of the Properties with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropertyNameDetails readName(
      norvora.util.internal.properties.struct.PropertiesKey key,
      boolean forUpdate)
    throws AppException, InformationalException {

    // All four readName overloads share readName$da, which returns only the name of the property
    // picked by the key.
    final PropertyNameDetails result =
      (norvora.util.internal.properties.struct.PropertyNameDetails) readName$da.execute(
        null,
        key,
        forUpdate);
    return result;
  }

  /**
   * Reads the Name of the Properties with the given key.
   *
   * @param nfIndicator Indicator set to true if a row was not found.
   * @param key The key of the Properties to read.
   *
   * @return The name of the Properties with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropertyNameDetails readName(
      NotFoundIndicator nfIndicator,
      norvora.util.internal.properties.struct.PropertiesKey key,
      boolean forUpdate)
    throws AppException, InformationalException {
    final PropertyNameDetails result =
      (norvora.util.internal.properties.struct.PropertyNameDetails) readName$da.execute(
        nfIndicator,
        key,
        forUpdate);
    return result;
  }

  /**
   * Reads the Name of the Properties with the given key.
   *
   * @param key The key of the Properties to read.
   *
   * @return The name of the Properties with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropertyNameDetails readName(
      norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException {
    final PropertyNameDetails result =
      (norvora.util.internal.properties.struct.PropertyNameDetails) readName$da.execute(
        null,
        key,
        false);
    return result;
  }

  /**
   * Reads the Name of the Properties with the given key.
   *
   * @param nfIndicator Indicator set to true if a row was not found.
   * @param key The key of the Properties to read.
   *
   * @return The name of the Properties with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropertyNameDetails readName(
      NotFoundIndicator nfIndicator,
      norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException {
    final PropertyNameDetails result =
      (norvora.util.internal.properties.struct.PropertyNameDetails) readName$da.execute(
        nfIndicator,
        key,
        false);
    return result;
  }

  /**
   * Name reads are audited only when the property above is set to true.
   */
  private static final DataAccess readName$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.internal.properties.struct.PropertyNameDetails.class,
        norvora.util.internal.properties.struct.PropertiesKey.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "nsread",
        "Properties",
        "readName",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.Properties.readName",
          false),
        null,
        false));

  /**
   * Reads the Name & Value of the Properties.
   *
   * @param rmop A readmulti operation for sorting or paging
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void readNameAndValueList(
      ReadmultiOperation<norvora.util.internal.properties.struct.PropertyNameAndValue> rmop)
    throws AppException, InformationalException {
    // No key is passed because readNameAndValueList$da registers kNoArg1Class as its first
    // argument.
    readNameAndValueList$da.execute(null, null, rmop, false);
  }

  /**
   * Reads the Name & Value of all the Properties.
   *
   * @return The name and value of all the Properties.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropertyNameAndValueList readNameAndValueList()
    throws AppException, InformationalException {
    final norvora.util.internal.properties.struct.PropertyNameAndValueList result =
      new norvora.util.internal.properties.struct.PropertyNameAndValueList();

    readNameAndValueList$da.execute(null, null, new StandardReadmultiOperation
      <norvora.util.internal.properties.struct.PropertyNameAndValue>(
        0, result.dtls, false), false);
    return result;
  }

  /**
   * With no WHERE or ORDER BY, every property is returned, in an order the database chooses.
   */
  private static final String readNameAndValueList$SQLString =
    "select name, value into :name, :value from Properties;";

  private static final DataAccess readNameAndValueList$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.internal.properties.struct.PropertyNameAndValue.class,
        DataAccess.kNoArg1Class, // this argument is ignored
        DataAccess.kNoArg2Class, // this argument is ignored
        "nsmulti",
        "Properties",
        "readNameAndValueList",
        false,
        readNameAndValueList$SQLString));

  /**
   * Read all properties in the Properties table. This method returns all rows
   * in the Properties table.
   *
   * @param rmop A readmulti operation containing the pagination
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void readlAllPropertiesTable(
      ReadmultiOperation<norvora.util.internal.properties.struct.PropertiesDtls> rmop)
    throws AppException, InformationalException {
    readlAllPropertiesTable$da.execute(null, null, rmop, false);
  }

  /**
   * Read all properties in the Properties table. This method returns all rows
   * in the Properties table.
   *
   * @return A list of PropertiesDtls instances
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropertiesDtlsList readlAllPropertiesTable()
    throws AppException, InformationalException {
    final norvora.util.internal.properties.struct.PropertiesDtlsList result =
      new norvora.util.internal.properties.struct.PropertiesDtlsList();

    // The first constructor argument is Configuration.getReadMultiMax() here, where
    // readNameAndValueList passes 0.
    readlAllPropertiesTable$da.execute(
      null,
      null,
      new StandardReadmultiOperation
        <norvora.util.internal.properties.struct.PropertiesDtls>(
        Configuration.getReadMultiMax(), result.dtls, false),
      false);
    return result;
  }

  /**
   * There is no order and no where clause, so every row is read and their order is left to the
   * database.
   */
  private static final DataAccess readlAllPropertiesTable$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.internal.properties.struct.PropertiesDtls.class,
        DataAccess.kNoArg1Class, // this argument is ignored
        DataAccess.kNoArg2Class, // this argument is ignored
        "nkreadmulti",
        "Properties",
        "readlAllPropertiesTable",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.Properties.readlAllPropertiesTable",
          false),
        DataAccess.kNoOrderClause,
        DataAccess.kNoWhereClause));

  /**
   * Reads the properties with the given name.
   *
   * @param key The key of the Properties to read.
   *
   * @return The properties with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.administration.struct.PropertyDetails readbyName(
      norvora.util.internal.properties.struct.PropertyNameDetails key,
      boolean forUpdate)
    throws AppException, InformationalException {

    // The name struct acts as the key. All four readbyName overloads share readbyName$da and
    // differ only in the indicator and forUpdate arguments.
    final PropertyDetails result =
      (norvora.util.administration.struct.PropertyDetails) readbyName$da.execute(
        null,
        key,
        forUpdate);
    return result;
  }

  /**
   * Reads the properties with the given name.
   *
   * @param nfIndicator Indicator set to true if a row was not found.
   * @param key The key of the Properties to read.
   *
   * @return The properties with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.administration.struct.PropertyDetails readbyName(
      NotFoundIndicator nfIndicator,
      norvora.util.internal.properties.struct.PropertyNameDetails key,
      boolean forUpdate)
    throws AppException, InformationalException {
    final PropertyDetails result =
      (norvora.util.administration.struct.PropertyDetails) readbyName$da.execute(
        nfIndicator,
        key,
        forUpdate);
    return result;
  }

  /**
   * Reads the properties with the given name.
   *
   * @param key The key of the Properties to read.
   *
   * @return The properties with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.administration.struct.PropertyDetails readbyName(
      norvora.util.internal.properties.struct.PropertyNameDetails key)
    throws AppException, InformationalException {
    final PropertyDetails result =
      (norvora.util.administration.struct.PropertyDetails) readbyName$da.execute(
        null,
        key,
        false);
    return result;
  }

  /**
   * Reads the properties with the given name.
   *
   * @param nfIndicator Indicator set to true if a row was not found.
   * @param key The key of the Properties to read.
   *
   * @return The properties with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.administration.struct.PropertyDetails readbyName(
      NotFoundIndicator nfIndicator,
      norvora.util.internal.properties.struct.PropertyNameDetails key)
    throws AppException, InformationalException {
    final PropertyDetails result =
      (norvora.util.administration.struct.PropertyDetails) readbyName$da.execute(
        nfIndicator,
        key,
        false);
    return result;
  }

  /**
   * Reads by name are audited only when the property above is set to true.
   */
  private static final DataAccess readbyName$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.administration.struct.PropertyDetails.class,
        norvora.util.internal.properties.struct.PropertyNameDetails.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "nsread",
        "Properties",
        "readbyName",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.Properties.readbyName",
          false),
        null,
        false));

  /**
   * Read all properties for the given locale. If locale is null no filter is
   * applied. If category is null no filter is applied
   *
   * @param key The filter for reads
   * @param rmop Readmulti parameter for sorting or paging
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void readAllByNameOrDescriptionOrCategory(
      norvora.util.internal.properties.struct.PropertySearchKey key,
      ReadmultiOperation<norvora.util.administration.struct.PropertyAndDescriptionDetails> rmop)
    throws AppException, InformationalException {
    readAllByNameOrDescriptionOrCategory$da.execute(null, key, rmop, false);
  }

  /**
   * Read all properties for the given locale. If locale is null no filter is
   * applied. If category is null no filter is applied
   *
   * @param key The filter for reads
   *
   * @return The properties details
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.administration.struct.PropertyAndDescriptionDetailsList readAllByNameOrDescriptionOrCategory(
      norvora.util.internal.properties.struct.PropertySearchKey key)
    throws AppException, InformationalException {
    final norvora.util.administration.struct.PropertyAndDescriptionDetailsList result =
      new norvora.util.administration.struct.PropertyAndDescriptionDetailsList();

    // The first constructor argument is Configuration.getReadMultiMax(), as in
    // readlAllPropertiesTable.
    readAllByNameOrDescriptionOrCategory$da.execute(
      null,
      key,
      new StandardReadmultiOperation
      <norvora.util.administration.struct.PropertyAndDescriptionDetails>(
        Configuration.getReadMultiMax(), result.dtls, false),
      false);

    return result;
  }

  /**
   * The locale column is lowercased but the parameters are not, so :locale, :userLocale and
   * :fallbackLocale match only when given in lower case. For example, 'en_us' matches a stored
   * 'en_US', but 'en_US' never matches it. A property described in the requested, user and
   * fallback locales returns a row for each. :name is a LIKE pattern tested against both the
   * lowercased name and the lowercased display name, so the caller supplies the case and any
   * wildcards. The three text groups are joined by OR, so when nameUnknownInd is '1' the whole
   * block is true and the description filter has no effect. Rows are sorted by name, then by
   * locale descending, which keeps all rows of one property together.
   */
  private static final String readAllByNameOrDescriptionOrCategory$SQLString =
    "SELECT Properties.propertyID, category, displayName, value, "
      + "localeIdentifier, description, Properties.dynamic, "
      + "Properties.defaultValue, Properties.name  "
      + "INTO :propertyID, :category, :displayName, :value, :locale, "
      + ":description, :dynamic, :defaultValue, :name  "
      + "FROM Properties, PropDescription  "
      + "WHERE  Properties.propertyID = PropDescription.propertyID  "
      + "AND ( lower(localeIdentifier) = :locale "
      + "or (lower(localeIdentifier) = :userLocale "
      + "or :localeUnknownInd = '1') "
      + "or lower(localeIdentifier) = :fallbackLocale  )  "
      + "AND (category = :category or :categoryUnknownInd = '1')  "
      + "AND ((lower(name) like :name "
      + "or :nameUnknownInd = '1')  "
      + "OR (lower(PropDescription.displayname) like :name "
      + "or :nameUnknownInd = '1')  "
      + "OR (lower(PropDescription.description) like :description "
      + "or :descriptionUnknownInd = '1'))  "
      + "ORDER BY PROPERTIES.NAME asc , localeidentifier desc;";

  /**
   * Auditing is fixed to false for this search.
   */
  private static final DataAccess readAllByNameOrDescriptionOrCategory$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.administration.struct.PropertyAndDescriptionDetails.class,
        norvora.util.internal.properties.struct.PropertySearchKey.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "nsmulti",
        "Properties",
        "readAllByNameOrDescriptionOrCategory",
        false,
        readAllByNameOrDescriptionOrCategory$SQLString));

  /**
   * Reset the default property to the value.
   *
   * @param key Properties details
   * @param details Property default value details
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void resetDefault(
      norvora.util.internal.properties.struct.PropertyIDReadmultiKey key,
      norvora.util.internal.properties.struct.ResetPropertyDefaultValue details)
    throws AppException, InformationalException {
    // The key picks the property by propertyID, and details carries the new default value.
    resetDefault$da.execute(null, key, details);
  }

  /**
   * Unlike modify, this update is not audited unless the property above is set to true.
   */
  private static final DataAccess resetDefault$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.util.internal.properties.struct.PropertyIDReadmultiKey.class,
        norvora.util.internal.properties.struct.ResetPropertyDefaultValue.class,
        "nsmodify",
        "Properties",
        "resetDefault",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.Properties.resetDefault",
          false),
        null,
        true,
        true));

} // norvora.util.internal.properties.base.Properties
