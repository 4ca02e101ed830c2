package norvora.util.internal.misc.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.KeySetRangeDtls;
import norvora.util.internal.misc.struct.KeySetRangeKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * This table is used to restrict the ranges that can be stored in
 * KeySet.
 */
  public abstract class KeySetRange implements norvora.util.internal.misc.intf.KeySetRange {

  // __________________________________________________________________________
  /**
   * This method performs an INSERT operation on the table.
   *
   * @param dtls a populated KeySetRangeDtls structure
   */
  // ____________________________________________________________________
  @Override
  public void insert(KeySetRangeDtls dtls)
  throws AppException,InformationalException {
    // The audit flag comes from the KeySetRange.insert property, read once at class initialisation
    // with a default of false.
    insert$da.execute((NotFoundIndicator)null, dtls);
  }
  // __________________________________________________________________________
  
  /**
   * This method performs an UPDATE operation on the table.
   *
   * @param key the key of the row being updated
   * @param dtls a populated KeySetRangeDtls structure
   */
  // ____________________________________________________________________
  @Override
  public void modify(KeySetRangeKey key, KeySetRangeDtls dtls)
  throws AppException,InformationalException {
    // key selects the row and dtls supplies the new values, in the order the modify metadata
    // declares. No NotFoundIndicator is given.
    modify$da.execute((NotFoundIndicator)null, key, dtls);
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
  // ____________________________________________________________________
  @Override
  public KeySetRangeDtls read(KeySetRangeKey key, boolean doLocking)
  throws AppException, InformationalException {
    KeySetRangeDtls dtls;
    // No NotFoundIndicator is passed. Pass doLocking as true when the range read here will be
    // changed and saved with modify, so no other transaction alters it in between.
    dtls = (KeySetRangeDtls) read$da.execute((NotFoundIndicator)null, key, doLocking);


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
  // ____________________________________________________________________
  @Override
  public KeySetRangeDtls read(NotFoundIndicator nfi, KeySetRangeKey
    key, boolean doLocking) throws AppException, InformationalException {
    KeySetRangeDtls dtls;
    // nfi goes straight to execute. With a null nfi this call is identical to read(key,
    // doLocking).
    dtls = (KeySetRangeDtls) read$da.execute(nfi, key, doLocking);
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
  // ____________________________________________________________________
  @Override
  public KeySetRangeDtls read(KeySetRangeKey key)
  throws AppException, InformationalException {
    KeySetRangeDtls dtls;
    // This overload never locks the row and is identical to read(key, false).
    dtls = (KeySetRangeDtls) read$da.execute((NotFoundIndicator)null, key, false);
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
  // ____________________________________________________________________
  @Override
  public KeySetRangeDtls read(NotFoundIndicator nfi, KeySetRangeKey key) throws
      AppException, InformationalException {
    KeySetRangeDtls dtls;
    // This overload is identical to read(nfi, key, false), so the row is not locked.
    dtls = (KeySetRangeDtls) read$da.execute(nfi, key, false);
    return dtls;
  }
  // ____________________________________________________________________
  /**
   * Run time meta data for insert method
   * <code>Insert with load key</code>
   */
  private static final DataAccess
      insert$da =
          DataAccessFactory.newInstance(
              new DatabaseMetaData(DataAccess.kNoResultClass,
                  KeySetRangeDtls.class,
                  DataAccess.kNoArg2Class, "insert",
                  "KeySetRange", "insert",
                  Configuration
                      .getBooleanProperty(
                          "norvora.audit.audittrail.norvora.util.internal.misc.KeySetRange.insert"
                          , false), null, false,
                          true));
  // ____________________________________________________________________
  /**
   * Run time meta data for modify method
   * <code>Modify with load key</code>
   */
  private static final DataAccess
      modify$da =
          DataAccessFactory.newInstance(
              new DatabaseMetaData(DataAccess.kNoResultClass,
                  KeySetRangeKey.class,
                  KeySetRangeDtls.class, "modify",
                  "KeySetRange", "modify",
                  Configuration
                      .getBooleanProperty(
                          "norvora.audit.audittrail.norvora.util.internal.misc.KeySetRange.modify"
                          , false), null, false,
                          true));
  // ____________________________________________________________________
  /**
   * Run time meta data for read method
   * <code>Read record</code>
   */
  private static final DataAccess
      read$da =
          DataAccessFactory.newInstance(
              new DatabaseMetaData(KeySetRangeDtls.class,
                  KeySetRangeKey.class,DataAccess.kNoArg2Class,
                  "read", "KeySetRange", "read",
                  Configuration
                      .getBooleanProperty(
                          "norvora.audit.audittrail.norvora.util.internal.misc.KeySetRange.read"
                          , false), null, false));
}
