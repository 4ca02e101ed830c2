package norvora.util.internal.properties.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.properties.struct.CountOfSameDisplayNamesPerLocaleDetails;
import norvora.util.internal.properties.struct.PropDescriptionDtls;
import norvora.util.internal.security.struct.LongWrapperStruct;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * The display names and descriptions of the properties in a specific locale.
 */
public abstract class PropDescription implements norvora.util.internal.properties.intf.PropDescription
{

  /**
   * Creates a new PropDescription instance
   *
   * @param details The details of the PropDescription instance to insert
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void insert(
      final norvora.util.internal.properties.struct.PropDescriptionDtls details
      )
    throws AppException, InformationalException {
    // Inserts one description row built from details; insert$da below is the only access object
    // this method uses.
    insert$da.execute(null, details);
  }

  /**
   * Static fields are set once when the class initializes, so the audit flag is read from
   * Configuration only then. A later change to the property has no effect until the class is
   * loaded again. Auditing is on by default here, as for modify and remove, while the reads
   * default to off.
   */
  private static final DataAccess insert$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.util.internal.properties.struct.PropDescriptionDtls.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "insert",
        "PropDescription",
        "insert",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.PropDescription.insert",
          true),
        null,
        true,
        true));

  /**
   * Reads the PropDescription with the given key.
   *
   * @param key The key of the PropDescription to read.
   *
   * @return THe details of the PropDescription with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropDescriptionDtls read(
      norvora.util.internal.properties.struct.PropDescriptionKey key,
      boolean forUpdate)
    throws AppException, InformationalException {
    // All four read overloads share read$da and differ only in whether a not-found indicator and
    // the forUpdate flag are passed through.
    final PropDescriptionDtls result =
      (norvora.util.internal.properties.struct.PropDescriptionDtls) read$da.execute(
        null,
        key,
        forUpdate);
    return result;
  }

  /**
   * Reads the PropDescription with the given key.
   *
   * @param nfIndicator Indicator set to true if a row was not found.
   * @param key The key of the PropDescription to read.
   *
   * @return THe details of the PropDescription with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropDescriptionDtls read(
      NotFoundIndicator nfIndicator,
      norvora.util.internal.properties.struct.PropDescriptionKey key,
      boolean forUpdate)
    throws AppException, InformationalException {
    final PropDescriptionDtls result =
      (norvora.util.internal.properties.struct.PropDescriptionDtls) read$da.execute(
        nfIndicator,
        key,
        forUpdate);
    return result;
  }

  /**
   * Reads are audited only when the property above is set to true, and that flag is fixed at class
   * initialization.
   */
  private static final DataAccess read$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.internal.properties.struct.PropDescriptionDtls.class,
        norvora.util.internal.properties.struct.PropDescriptionKey.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "read",
        "PropDescription",
        "read",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.PropDescription.read",
          false),
        null,
        false));

  /**
   * Reads the PropDescription with the given key.
   *
   * @param key The key of the PropDescription to read.
   *
   * @return THe details of the PropDescription with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropDescriptionDtls read(
      norvora.util.internal.properties.struct.PropDescriptionKey key)
    throws AppException, InformationalException {

    // This runs the same query as the forUpdate overload, with forUpdate fixed to false.
    final PropDescriptionDtls result =
      (norvora.util.internal.properties.struct.PropDescriptionDtls) read$da.execute(
        null,
        key,
        false);
    return result;
  }

  /**
   * Reads the PropDescription with the given key.
   *
   * @param nfIndicator Indicator set to true if a row was not found.
   * @param key The key of the PropDescription to read.
   *
   * @return THe details of the PropDescription with the given key.
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropDescriptionDtls read(
      NotFoundIndicator nfIndicator,
      norvora.util.internal.properties.struct.PropDescriptionKey key)
    throws AppException, InformationalException {

    final PropDescriptionDtls result =
      (norvora.util.internal.properties.struct.PropDescriptionDtls) read$da.execute(
        nfIndicator,
        key,
        false);
    return result;
  }

  /**
   * Modifies the PropDescription with the given key
   *
   * @param key The key of the PropDescription to modify
   * @param details The new details for the PropDescription
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void modify(
      norvora.util.internal.properties.struct.PropDescriptionKey key,
      norvora.util.internal.properties.struct.PropDescriptionDtls details)
    throws AppException, InformationalException {
    // The key picks the row and details supplies the new values. modify$da registers
    // PropDescriptionDtls both as the result class and as the second argument class.
    modify$da.execute(null, key, details);
  }

  private static final DataAccess modify$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.internal.properties.struct.PropDescriptionDtls.class,
        norvora.util.internal.properties.struct.PropDescriptionKey.class,
        norvora.util.internal.properties.struct.PropDescriptionDtls.class,
        "modify",
        "PropDescription",
        "modify",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.PropDescription.modify",
          true),
        null,
        true,
        true));

  /**
   * Removes the PropDescription with the given key
   *
   * @param key The key of the PropDescription to remove
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void remove(
      norvora.util.internal.properties.struct.PropDescriptionKey key)
    throws AppException, InformationalException {
    remove$da.execute(null, key);
  }

  /**
   * Single-row removal is audited unless the property turns it off, unlike
   * removeAllDescriptionsByPropertyID, whose audit flag defaults to false.
   */
  private static final DataAccess remove$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.util.internal.properties.struct.PropDescriptionKey.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "remove",
        "PropDescription",
        "remove",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.PropDescription.remove",
          true),
        null,
        false));

  /**
   * Read all descriptions for the given property.
   *
   * @param key The readmulti key containing the propertyID
   * @param rmop A readmulti operation for sorting or paging
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void readDescriptionByID(
      norvora.util.internal.properties.struct.PropertyIDReadmultiKey key,
      ReadmultiOperation<norvora.util.internal.properties.struct.PropDescriptionDtls> rmop)
    throws AppException, InformationalException {
    // Rows go into the caller's rmop, so the caller's operation decides how results are collected
    // or paged.
    readDescriptionByID$da.execute(null, key, rmop, false);
  }

  /**
   * Read all descriptions for the given property.
   *
   * @param key The readmulti key containing the propertyID
   *
   * @return A list of PropDescription instances
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.PropDescriptionDtlsList readDescriptionByID(
      norvora.util.internal.properties.struct.PropertyIDReadmultiKey key)
    throws AppException, InformationalException {
    final norvora.util.internal.properties.struct.PropDescriptionDtlsList result =
      new norvora.util.internal.properties.struct.PropDescriptionDtlsList();
    // Every matching row is appended to result.dtls. This call passes 0 as the first constructor
    // argument, where readlAllPropertiesTable passes Configuration.getReadMultiMax().
    readDescriptionByID$da.execute(null, key, new StandardReadmultiOperation
      <norvora.util.internal.properties.struct.PropDescriptionDtls>(
        0, result.dtls, false), false);
    return result;
  }

  /**
   * Rows come back ordered by localeIdentifier, and no where clause is added beyond the key.
   */
  private static final DataAccess readDescriptionByID$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.internal.properties.struct.PropDescriptionDtls.class,
        norvora.util.internal.properties.struct.PropertyIDReadmultiKey.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "readmulti",
        "PropDescription",
        "readDescriptionByID",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.PropDescription.readDescriptionByID",
          false),
        "localeIdentifier",
        DataAccess.kNoWhereClause));

  /**
   * To get count of number of descriptions
   *
   * @param key Key of the property
   *
   * @return LongWrapperStruct with number of descriptions
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.security.struct.LongWrapperStruct countDescriptions(
      final norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException {

    final LongWrapperStruct result =
      (LongWrapperStruct) countDescriptions$da.execute(null, key);
    return result;
  }

  /**
   * count(*) gives 0, never null, when the property has no descriptions, and only rows with an
   * exactly equal propertyID are counted.
   */
  private static final String countDescriptions$SQLString =
    "select count(*) into :value from PROPDESCRIPTION where :propertyID = propertyID;";

  /**
   * Auditing is fixed to false here, and no Configuration property can switch it on.
   */
  private static final DataAccess countDescriptions$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.internal.security.struct.LongWrapperStruct.class,
        norvora.util.internal.properties.struct.PropertiesKey.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "ns",
        "PropDescription",
        "countDescriptions",
        false,
        countDescriptions$SQLString));

  /**
   * To remove all descriptions for a property
   *
   * @param key Dtls of property
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public void removeAllDescriptionsByPropertyID(final norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException {
    removeAllDescriptionsByPropertyID$da.execute(null, key);
  }

  /**
   * One statement removes every description row of the property. Its audit flag defaults to false,
   * unlike the single-row remove.
   */
  private static final DataAccess removeAllDescriptionsByPropertyID$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        DataAccess.kNoResultClass,
        norvora.util.internal.properties.struct.PropertiesKey.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "nsremove",
        "PropDescription",
        "removeAllDescriptionsByPropertyID",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.properties.PropDescription.removeAllDescriptionsByPropertyID",
          false),
        null,
        false));

  /**
   * To count the number of occurrences by display name by locale
   *
   * @param key Key for ns method
   *
   * @return Details with number of display name occurrences by locale
   *
   * @throws InformationalException An Informational Exception
   */
  @Override
  public norvora.util.internal.properties.struct.CountOfSameDisplayNamesPerLocaleDetails countOfSameDisplayNamesPerLocale(
      norvora.util.internal.properties.struct.CountOfSameDisplayNamesPerLocaleKey key)
    throws AppException, InformationalException {

    final CountOfSameDisplayNamesPerLocaleDetails result =
      (CountOfSameDisplayNamesPerLocaleDetails) countOfSameDisplayNamesPerLocale$da.execute(
        null,
        key);
    return result;
  }

  /**
   * Both the display name and the locale must match exactly, and neither side is lowercased,
   * unlike the property search. A value above 0 means the display name is already in use in that
   * locale.
   */
  private static final String countOfSameDisplayNamesPerLocale$SQLString =
    "select count(*) into :value from PROPDESCRIPTION where "
      + "  PROPDESCRIPTION.DISPLAYNAME = :displayName "
      + "  AND PROPDESCRIPTION.LOCALEIDENTIFIER = :locale";

  /**
   * Auditing is fixed to false for this count query.
   */
  private static final DataAccess countOfSameDisplayNamesPerLocale$da =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
        norvora.util.internal.properties.struct.CountOfSameDisplayNamesPerLocaleDetails.class,
        norvora.util.internal.properties.struct.CountOfSameDisplayNamesPerLocaleKey.class,
        DataAccess.kNoArg2Class, // this argument is ignored
        "ns",
        "PropDescription",
        "countOfSameDisplayNamesPerLocale",
        false,
        countOfSameDisplayNamesPerLocale$SQLString));

} // norvora.util.internal.properties.base.PropDescription
