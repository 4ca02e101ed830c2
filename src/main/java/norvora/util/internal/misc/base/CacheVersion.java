package norvora.util.internal.misc.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.CacheVersionDtls;
import norvora.util.internal.misc.struct.CacheVersionKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * A table holding the last known version of a cache. This table is used
 * when using the cluster-safe reload cache mechanism.
 */
public abstract class CacheVersion implements norvora.util.internal.misc.intf.CacheVersion {

  // __________________________________________________________________
  /**
   * This method performs an INSERT operation on the table.
   *
   * @param dtls a populated CacheVersionDtls structure
   */
  // __________________________________________________________________
  @Override
  public void insert(CacheVersionDtls dtls)
  throws AppException,InformationalException {
    // The audit flag comes from the CacheVersion.insert property, read once at class
    // initialisation with a default of false.
    insert$da.execute((NotFoundIndicator)null, dtls);
  }
  // __________________________________________________________________________
  /**
   * Obtains and returns the details of a row in the table. The operation
   * will not succeed for an non-existent row.
   *
   * @param key the key of the row
   *
   * @return the row's data
   */
  // __________________________________________________________________________
  @Override
  public CacheVersionDtls read(CacheVersionKey key, boolean doLocking)
  throws AppException, InformationalException {
    CacheVersionDtls dtls;
    // No NotFoundIndicator is passed, so a missing row cannot be reported through one. Callers
    // that must tell an absent row apart use an overload taking nfi. Pass doLocking as true when
    // the version read here will be written back with modify, so no other transaction can change
    // it between the read and the update.
    dtls = (CacheVersionDtls) read$da.execute((NotFoundIndicator)null, key, doLocking);


    return dtls;
  }
  // __________________________________________________________________________
  /**
   * Obtains and returns the details of a row in the table. The operation
   * will not succeed for an non-existent row.
   *
   * @param key the key of the row
   *
   * @return the row's data
   */
  // __________________________________________________________________________
  @Override
  public CacheVersionDtls read(NotFoundIndicator nfi, CacheVersionKey
    key, boolean doLocking) throws AppException, InformationalException {
    CacheVersionDtls dtls;
    // nfi goes straight to execute. With a null nfi this call is identical to read(key,
    // doLocking).
    dtls = (CacheVersionDtls) read$da.execute(nfi, key, doLocking);
    return dtls;
  }
  // __________________________________________________________________________
  /**
   * Obtains and returns the details of a row in the table. The operation
   * will not succeed for an non-existent row.
   *
   * @param key the key of the row
   *
   * @return the row's data
   */
  // __________________________________________________________________________
  @Override
  public CacheVersionDtls read(CacheVersionKey key)
  throws AppException, InformationalException {
    CacheVersionDtls dtls;
    // This overload never locks the row and is identical to read(key, false).
    dtls = (CacheVersionDtls) read$da.execute((NotFoundIndicator)null, key, false);
    return dtls;
  }
  // __________________________________________________________________________
  /**
   * Obtains and returns the details of a row in the table. The operation
   * will not succeed for an non-existent row.
   *
   * @param key the key of the row
   *
   * @return the row's data
   */
  // __________________________________________________________________________
  @Override
  public CacheVersionDtls read(NotFoundIndicator nfi, CacheVersionKey key)
      throws AppException, InformationalException {
    CacheVersionDtls dtls;
    // This overload is identical to read(nfi, key, false), so the row is not locked.
    dtls = (CacheVersionDtls) read$da.execute(nfi, key, false);
    return dtls;
  }
  // __________________________________________________________________________
  /**
   * This method performs an UPDATE operation on the table.
   *
   * @param key the key of the row being updated
   * @param dtls a populated CacheVersionDtls structure
   */
  // __________________________________________________________________________
  @Override
  public void modify(CacheVersionKey key, CacheVersionDtls dtls)
  throws AppException, InformationalException {
    // key selects the row and dtls supplies the new values, in the order the modify metadata
    // declares: the key class first, then the details class. No NotFoundIndicator is given.
    modify$da.execute((NotFoundIndicator)null, key, dtls);
  }
  // __________________________________________________________________
  /**
   * Run time meta data for insert method
   * <code>Insert with load key</code>
   */
  private static final DataAccess
      insert$da =
          DataAccessFactory.newInstance(
              new DatabaseMetaData(DataAccess.kNoResultClass,
                  CacheVersionDtls.class,
                  DataAccess.kNoArg2Class, "insert",
                  "CacheVersion", "insert",
                  Configuration
                      .getBooleanProperty(
                          "norvora.audit.audittrail.norvora.util.internal.misc.CacheVersion.insert"
                          , false), null, false,
                          true));
  // __________________________________________________________________________
  /**
   * Run time meta data for read method
   * <code>Read record</code>
   */
  private static final DataAccess
      read$da =
          DataAccessFactory.newInstance(
              new DatabaseMetaData(CacheVersionDtls.class,
                  CacheVersionKey.class,DataAccess.kNoArg2Class,
                  "read", "CacheVersion", "read",
                  Configuration
                      .getBooleanProperty(
                          "norvora.audit.audittrail.norvora.util.internal.misc.CacheVersion.read"
                          , false), null, false));
  // __________________________________________________________________________
  /**
   * Run time meta data for modify method
   * <code>Modify with load key</code>
   */
  private static final DataAccess
      modify$da =
          DataAccessFactory.newInstance(
              new DatabaseMetaData(DataAccess.kNoResultClass,
                  CacheVersionKey.class,
                  CacheVersionDtls.class, "modify",
                  "CacheVersion", "modify",
                  Configuration
                      .getBooleanProperty(
                          "norvora.audit.audittrail.norvora.util.internal.misc.CacheVersion.modify"
                          , false), null, false,
                          true));
}
