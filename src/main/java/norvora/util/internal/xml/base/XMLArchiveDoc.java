package norvora.util.internal.xml.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.xml.struct.XMLArchiveDocDtls;
import norvora.util.internal.xml.struct.XMLArchiveDocKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * This base class performs basic database operations on the XMLArchiveDoc table,
 * such as reading and inserting an XMLArchiveDoc.
 */
public abstract class XMLArchiveDoc implements
  norvora.util.internal.xml.intf.XMLArchiveDoc {

  /**
   * Built once when the class loads, so the audit property is read only then; later changes to it
   * have no effect here. Auditing defaults to off.
   */
  private static final DataAccess insertDataAccess = DataAccessFactory
      .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      XMLArchiveDocDtls.class, DataAccess.kNoArg2Class, "insert",
      "XMLArchiveDoc", "insert", Configuration
      .getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.xml.XMLArchiveDoc.insert",
      false), null, false, true));

  /**
   * Inserts an XML archive document into the database.
   *
   * @param details The object containing data to be inserted.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void insert(
    XMLArchiveDocDtls details)
    throws AppException, InformationalException {

    insertDataAccess.execute(null, details);

    return;

  }

  /**
   * Shared by all four read overloads; only the not-found indicator and lock flag differ between
   * them.
   */
  private static final DataAccess readDataAccess = DataAccessFactory
      .newInstance(new DatabaseMetaData(XMLArchiveDocDtls.class,
      XMLArchiveDocKey.class, DataAccess.kNoArg2Class, "read",
      "XMLArchiveDoc", "read", Configuration
      .getBooleanProperty(
      "norvora.audit.audittrail.norvora.util.internal.xml.XMLArchiveDoc.read",
      false), null, false));

  /**
   * Retrieves an XML archive document from the database. An exception is thrown
   * if the record does not exist in the database. The forUpdate parameter enables
   * record locking to be used.
   *
   * @param key The primary key of the object to be retrieved.
   * @param forUpdate Whether the record should be read for update.
   *
   * @return an XMLArchiveDocDtls object with the data read from the database.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public XMLArchiveDocDtls read(
    XMLArchiveDocKey key,
    boolean forUpdate)
    throws AppException, InformationalException {

    // A null indicator makes a missing row raise an exception instead of being flagged.
    final XMLArchiveDocDtls result = (XMLArchiveDocDtls) readDataAccess
        .execute(null, key, forUpdate);

    return result;

  }

  /**
   * Retrieves an XML archive document from the database. No exception is thrown
   * if the record does not exist in the database. The forUpdate parameter enables
   * record locking to be used.
   *
   * @param notFoundIndicator This is set to NotFoundIndicator.NOT_FOUND if no data was found.
   * @param key The primary key of the object to be retrieved.
   * @param forUpdate Whether the record should be read for update.
   *
   * @return an XMLArchiveDocDtls object with the data read from the database.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public XMLArchiveDocDtls read(
    NotFoundIndicator notFoundIndicator,
    XMLArchiveDocKey key, boolean forUpdate)
    throws AppException, InformationalException {

    // A missing row sets notFoundIndicator instead of throwing; check it before using the result.
    final XMLArchiveDocDtls result = (XMLArchiveDocDtls) readDataAccess
        .execute(notFoundIndicator, key, forUpdate);

    return result;

  }

  /**
   * Retrieves an XML archive document from the database. An exception is thrown
   * if the record does not exist in the database.
   *
   * @param key The primary key of the object to be retrieved.
   *
   * @return an XMLArchiveDocDtls object with the data read from the database.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public XMLArchiveDocDtls read(
    XMLArchiveDocKey key)
    throws AppException, InformationalException {

    // Passes false, so the row is read without a lock; use the forUpdate overload when modifying
    // it.
    final XMLArchiveDocDtls result = (XMLArchiveDocDtls) readDataAccess
        .execute(null, key, false);

    return result;

  }

  /**
   * Retrieves an XML archive document from the database. No exception is thrown
   * if the record does not exist in the database.
   *
   * @param notFoundIndicator This is set to NotFoundIndicator.NOT_FOUND if no data was found.
   * @param key The primary key of the object to be retrieved.
   *
   * @return an XMLArchiveDocDtls object with the data read from the database.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public XMLArchiveDocDtls read(
    NotFoundIndicator notFoundIndicator,
    XMLArchiveDocKey key)
    throws AppException, InformationalException {

    // Same as the overload above but without locking: missing rows are flagged, not thrown.
    final XMLArchiveDocDtls result = (XMLArchiveDocDtls) readDataAccess
        .execute(notFoundIndicator, key, false);

    return result;

  }

}
