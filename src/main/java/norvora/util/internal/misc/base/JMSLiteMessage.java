package norvora.util.internal.misc.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.DBToJmsIndicatorWrapper;
import norvora.util.internal.misc.struct.JMSLiteMessageDtls;
import norvora.util.internal.misc.struct.JMSLiteMessageDtlsList;
import norvora.util.internal.misc.struct.JMSLiteMessageKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * This class depicts the persistence operations available on the
 * JMSLiteMessage.
 * 
 */
public abstract class JMSLiteMessage implements norvora.util.internal.misc.intf.JMSLiteMessage {

  // __________________________________________________________________________
  /**
   * Inserts a new record into the JMSLITEMESSAGE table.
   * 
   * @param dtls
   *          a JMSLiteMessage Structure containing new record details
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * 
   */
  @Override
  public void insert(final JMSLiteMessageDtls dtls)
      throws AppException, InformationalException {

    // The audit flag comes from the JMSLiteMessage.insert property, read once at class
    // initialisation with a default of false.
    insert$da.execute((NotFoundIndicator)null, dtls);

  }

  // __________________________________________________________________________
  /**
   * Lock a single record from JMSLITEMESSAGE table.
   * 
   * @param nfi
   *          Indicate if the record not found exception should be thrown.
   * @param key
   *          a JMSLiteMessage Key Structure containing the key of the record
   *          to be lock
   * 
   * @return a JMSLiteMessage Structure containing the details from the lock
   *         record
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * 
   */
  @Override
  public JMSLiteMessageDtls read(final NotFoundIndicator nfi, final JMSLiteMessageKey key,
      final boolean lock) throws AppException, InformationalException {

    // The row is locked only when lock is true. nfi decides whether a missing row raises an
    // exception, as the parameter description states.
    final JMSLiteMessageDtls dtlsStruct = (JMSLiteMessageDtls) read$da
        .execute(nfi, key, lock);

    return dtlsStruct;
  }

  // __________________________________________________________________________
  /**
   * Read a single record from JMSLITEMESSAGE table.
   * 
   * @param nfi
   *          Indicate if the record not found exception should be thrown.
   * @param key
   *          a JMSLiteMessage Key Structure containing the key of the record
   *          to be read
   * 
   * @return a JMSLiteMessage Structure containing the details from the read
   *         record
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * 
   */
  @Override
  public JMSLiteMessageDtls read(final NotFoundIndicator nfi,
      final JMSLiteMessageKey key) throws AppException, InformationalException {

    // This overload is identical to read(nfi, key, false), so the row is never locked.
    final JMSLiteMessageDtls dtlsStruct = (JMSLiteMessageDtls) read$da
        .execute(nfi, key, false);

    return dtlsStruct;
  }

  // __________________________________________________________________________
  /**
   * Lock a single record from JMSLITEMESSAGE table.
   * 
   * @param key
   *          a JMSLiteMessage Key Structure containing the key of the record
   *          to be lock
   * @param doLock
   *          A boolean value indicating whether to perform row (record)
   *          locking. A value of <code>true</code> indicates that the read
   *          should lock the row (record). A value of <code>false</code>
   *          indicates that the read should not lock the row (record).
   * @return a JMSLiteMessage Structure containing the details from the lock
   *         record
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * 
   */
  @Override
  public JMSLiteMessageDtls read(final JMSLiteMessageKey key, final boolean doLock)
      throws AppException, InformationalException {

    // No NotFoundIndicator is passed, so a missing row cannot be detected through one. Use
    // read(nfi, key, lock) when absence must be handled.
    final JMSLiteMessageDtls dtlsStruct = (JMSLiteMessageDtls) read$da
        .execute((NotFoundIndicator)null, key, doLock);

    return dtlsStruct;
  }

  // __________________________________________________________________________
  /**
   * Read a single record from JMSLITEMESSAGE table.
   * 
   * @param key
   *          a JMSLiteMessage Key Structure containing the key of the record
   *          to be read
   * 
   * @return a JMSLiteMessage Structure containing the details from the read
   *         record
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * 
   */
  @Override
  public JMSLiteMessageDtls read(final JMSLiteMessageKey key)
      throws AppException, InformationalException {

    // This read passes no indicator and takes no lock.
    final JMSLiteMessageDtls dtlsStruct = (JMSLiteMessageDtls) read$da
        .execute((NotFoundIndicator)null, key, false);

    return dtlsStruct;
  }

  // __________________________________________________________________________
  /**
   * Removes a single record from the JMSLITEMESSAGE table.
   * 
   * @param key
   *          a JMSLiteMessage Key Structure containing the key of the record
   *          to be removed
   * 
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * 
   */
  @Override
  public void remove(final JMSLiteMessageKey key) throws AppException, InformationalException {

    // Only the row matching key is removed. With no NotFoundIndicator, a missing row is not
    // reported through one.
    remove$da.execute((NotFoundIndicator)null, key);

  }

  // __________________________________________________________________________
  /**
   * Retrieves a set of records from JMSLITEMESSAGE table.
   * 
   * @param key
   *          DBToJmsIndicatorWrapper
   * @param rmop
   *          Readmulti operation to execute after a read.
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public void readAllByType(final DBToJmsIndicatorWrapper key, final ReadmultiOperation<JMSLiteMessageDtls> rmop)
      throws AppException, InformationalException
      {

    // Rows matching the DBToJmsIndicatorWrapper key reach rmop in no declared order, because the
    // readAllByType metadata passes DataAccess.kNoOrderClause. This differs from the insertOrder
    // and timeEntered reads elsewhere in this package, so callers must not rely on sequence.
    readAllByType$da.execute((NotFoundIndicator)null, key, rmop, false);

  }

  // __________________________________________________________________________
  /**
   * Retrieves a set of records from JMSLITEMESSAGE table.
   * 
   * @param key
   *          DBToJmsIndicatorWrapper
   * 
   * @return an object containing a list of details from the JMSLITEMESSAGE
   *         table.
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public JMSLiteMessageDtlsList readAllByType(final DBToJmsIndicatorWrapper key)
      throws AppException, InformationalException {

    final JMSLiteMessageDtlsList dtlsList = new JMSLiteMessageDtlsList();

    // The limit is 0, as in AuditTrail.readAll, not Configuration.getReadMultiMax(). Matched rows
    // go into the dtls of the new list, so no match gives an empty, non-null list.
    readAllByType$da.execute((NotFoundIndicator)null, key,
      new StandardReadmultiOperation<JMSLiteMessageDtls>(
      0, dtlsList.dtls, false),
      false);

    return dtlsList;
  }

  /**
   * Run time meta-data for insert method
   * <code> Insert </code>
   */
  private final static DataAccess insert$da =
      DataAccessFactory
          .newInstance(new DatabaseMetaData(
              DataAccess.kNoResultClass,
              JMSLiteMessageDtls.class,
              DataAccess.kNoArg2Class,
              "insert",
              "JMSLiteMessage",
              "insert",
              Configuration
                  .getBooleanProperty(
                      "norvora.audit.audittrail.norvora.util.internal.misc.JMSLiteMessage"
                          + ".insert"
                          , false), null, false,
                  true));

  /**
   * Run time meta-data for read method
   * <code> Read </code>
   */
  private final static DataAccess read$da =
      DataAccessFactory
          .newInstance(new DatabaseMetaData(
              JMSLiteMessageDtls.class,
              JMSLiteMessageKey.class,
              DataAccess.kNoArg2Class,
              "read",
              "JMSLiteMessage",
              "read",
              Configuration
                  .getBooleanProperty(
                      "norvora.audit.audittrail.norvora.util.internal.misc.JMSLiteMessage"
                          + ".read"
                          , false), null, false));

  /**
   * Run time meta-data for remove method
   * <code> Remove </code>
   */
  private final static DataAccess remove$da =
      DataAccessFactory
          .newInstance(new DatabaseMetaData(
              DataAccess.kNoResultClass,
              JMSLiteMessageKey.class,
              DataAccess.kNoArg2Class,
              "remove",
              "JMSLiteMessage",
              "remove",
              Configuration
                  .getBooleanProperty(
                      "norvora.audit.audittrail.norvora.util.internal.misc.JMSLiteMessage"
                          + ".remove"
                          , false), null, false));

  /**
   * Run time meta-data for readAllByType method
   * <code> Read Multi</code>
   */
  private final static DataAccess readAllByType$da =
      DataAccessFactory
          .newInstance(new DatabaseMetaData(
              JMSLiteMessageDtls.class,
              DBToJmsIndicatorWrapper.class,
              DataAccess.kNoArg2Class,
              "readmulti",
              "JMSLiteMessage",
              "readAllByType",
              Configuration
                  .getBooleanProperty(
                      "norvora.audit.audittrail.norvora.util.internal.misc.JMSLiteMessage"
                          + ".readAllByType"
                          , false),
                          DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

}
