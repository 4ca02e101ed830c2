package norvora.util.internal.tab.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.tab.struct.TabSessionDtls;
import norvora.util.internal.tab.struct.TabSessionKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Each table operation runs through its own static DataAccess, built from metadata that names the
 * result class, key class, operation and table. The methods only pass arguments through and cast
 * the result.
 */
public abstract class TabSession implements norvora.util.internal.tab.intf.TabSession {
  
  // ___________________________________________________________________________
  /**
   *
   * Default constructor for <code>TabSession</code>.
   *
   */
  public TabSession() {
  }
  
  /**
   * Data access method to read a row from the TabSession table.
   *
   * @param key The primary key of the TabSession which identifies
   *   the row that needs to be read.
   * @param lock
   *          Set this to <code>true</code> if the row is read for update.
   *          Otherwise set this to <code>false</code>.
   *
   * @return The details of the TabSession.
   *
   * @throws AppException
   *   Generic Exception Signature
   * @throws InformationalException
   *   Generic Exception Signature
   */
  @Override
  public TabSessionDtls read(final TabSessionKey key, final boolean lock)
    throws AppException, InformationalException {
    
    // The lock flag is passed through unchanged. No not-found indicator is given here, unlike the
    // overloads that take one.
    final TabSessionDtls result =
      (TabSessionDtls) readDataAccess.execute(null, key, lock);
    return result;
  }
  
  /**
   * Data access method to read a row from the TabSession table
   * without locking for update.
   *
   * @param key
   * The value of the primary key for the lookup.
   * @param nfIndicator
   *          Indicates whether or not the caller expects to find a record
   *          matching the key.
   *
   * @return  The TabSessionDtls structure representing the record.
   *
   * @throws AppException
   *   Generic Exception Signature
   * @throws InformationalException
   *   Generic Exception Signature
   */
  @Override
  public TabSessionDtls read(
    final NotFoundIndicator nfIndicator, final TabSessionKey key)
    throws AppException, InformationalException {
    // Same as the locking overload, but the lock flag is fixed at false.
    final TabSessionDtls result =
      (TabSessionDtls) readDataAccess.execute(nfIndicator, key, false);
    return result;
  }
  
  /**
   * Data access method to read a row from the TabSession table, optionally
   * for update, reporting a missing record through the indicator.
   */
  @Override
  public TabSessionDtls
    read(final NotFoundIndicator nfIndicator, final TabSessionKey key,
      final boolean lock)
        throws AppException, InformationalException {
    // Both the indicator and the lock flag come from the caller, unchanged.
    final TabSessionDtls result =
      (TabSessionDtls) readDataAccess.execute(nfIndicator, key, lock);
    return result;
  }
  
  /**
   * Built once when the class is initialized and shared by every instance. The audit property is
   * read only at that moment, so changing it later has no effect on this class. The property name
   * is the prefix, then the class name, then the operation. For example, if
   * "norvora.audit.audittrail.norvora.util.internal.tab.TabSession.read" is absent, the flag is false.
   * All four read overloads share this one object.
   */
  private static final DataAccess readDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(TabSessionDtls.class,
      TabSessionKey.class, DataAccess.kNoArg2Class, "read", "TabSession",
      "read", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.tab.TabSession.read",
        false), null, false));
  /**
   * Data access method to read a row from the TabSession table
   * without locking for update.
   *
   * @param key The primary key of the TabSession which identifies
   *   the row that needs to be read.
   *
   * @return  The TabSessionDtls structure representing the record.
   *
   * @throws AppException
   *   Generic Exception Signature
   * @throws InformationalException
   *   Generic Exception Signature
   */
  @Override
  public TabSessionDtls read(final TabSessionKey key) throws AppException,
    InformationalException {
    
    // Equivalent to read(key, false).
    final TabSessionDtls result =
      (TabSessionDtls) readDataAccess.execute(null, key, false);
    return result;
  }
  
  // ___________________________________________________________________________
  /**
   * Data access method to remove an entry in the TabSession table.
   *
   * @param key
   * The primary key for the record we wish to remove.
   *
   * @throws AppException
   *   Generic Exception Signature
   * @throws InformationalException
   *   Generic Exception Signature
   */
  @Override
  public void remove(final TabSessionKey key) throws AppException,
    InformationalException {
    
    // The key is the only argument. There is no result class and no second argument class in the
    // remove metadata.
    removeDataAccess.execute(null, key);
  }
  
  /**
   * Declares no result class because remove returns nothing. The audit flag is fixed at class
   * initialization, as for read.
   */
  private static final DataAccess removeDataAccess = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      TabSessionKey.class, DataAccess.kNoArg2Class, "remove", "TabSession",
      "remove", Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.tab.TabSession.remove",
        false), null, false));
  
  // ___________________________________________________________________________
  /**
   * Data access method to add details to the TabSession table.
   *
   * @param details
   * The details for the stored data.
   *
   * @throws AppException
   *   Generic Exception Signature
   * @throws InformationalException
   *   Generic Exception Signature
   */
  @Override
  public void insert(final TabSessionDtls details) throws AppException,
    InformationalException {
    
    // The whole details struct is the single argument, matching TabSessionDtls.class in the
    // metadata below.
    insertDataAccess.execute(null, details);
  }
  
  /**
   * Unlike read and remove, this metadata is built with an extra trailing true argument. Keep it
   * when editing.
   */
  private static final DataAccess insertDataAccess = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, TabSessionDtls.class,
        DataAccess.kNoArg2Class, "insert", "TabSession", "insert",
        Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.tab.TabSession.insert",
            false),
        null, false, true));
  
  /**
   * Data access method to modify a row in the TabSession table.
   *
   * @param key
   * The primary key for the record we wish to modify.
   *
   * @param details
   * The details of the data to be stored.
   *
   * @throws AppException
   *   Generic Exception Signature
   * @throws InformationalException
   *   Generic Exception Signature
   */
  @Override
  public void modify(final TabSessionKey key, final TabSessionDtls details)
    throws AppException, InformationalException {
    
    // The key is passed first and the details second, matching the key class and second argument
    // class in the metadata below.
    modifyDataAccess.execute(null, key, details);
  }
  
  /**
   * Built with the same extra trailing true argument as insert. The audit flag is read once at
   * class initialization.
   */
  private static final DataAccess modifyDataAccess = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass, TabSessionKey.class,
        TabSessionDtls.class, "modify", "TabSession", "modify", Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.tab.TabSession.modify",
            false),
        null, false, true));
}
