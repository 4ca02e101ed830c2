package norvora.util.internal.autorecovery.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Every operation forwards to one static DataAccess built once when this class loads. Instances
 * come only through the fact subclass, whose constructor is private and which is reached through
 * its newInstance.
 */
public abstract class AutoRecovery
  implements
    norvora.util.internal.autorecovery.intf.AutoRecovery
{
  /**
   * This access takes AutoRecoveryDtls and returns nothing. Its audit flag is read from
   * configuration once, at class load, with a default of false. Every access below does the same.
   */
  private final static DataAccess insertDataAccess  = DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, norvora.util.internal.autorecovery.struct.AutoRecoveryDtls.class,
          DataAccess.kNoArg2Class, "insert", "AutoRecovery", "insert",
                Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.util.internal.autorecovery.AutoRecovery.insert",
                false), null, true, "autoRecoveryID","",true));

  /**
   * @documentation Adds details of the autorecovery data.
   *
   * @param details
   * The details of the autorecovery data to add.
   *
   */
  @Override
  public void insert(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryDtls details)
    throws AppException, InformationalException {

    // saveAutoRecovery reads details.autoRecoveryID back after this call and sends it to the
    // client. That relies on the insert filling in that field.
    insertDataAccess.execute(null, details);
  }

  /**
   * The access takes the key first and the new details second, the same order modify passes them
   * in.
   */
  private final static DataAccess modifyDataAccess  = DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, norvora.util.internal.autorecovery.struct.AutoRecoveryKey.class,
          norvora.util.internal.autorecovery.struct.AutoRecoveryDtls.class,
                "modify", "AutoRecovery", "modify",
            Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.util.internal.autorecovery.AutoRecovery.modify",
                false), null, false, true));

  /**
   * @documentation Modify details of the autorecovery data.
   *
   * @param key
   * The key for the autorecovery data.
   *
   * @param details
   * The details of the autorecovery data to modify.
   *
   */
  @Override
  public void modify(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryKey key,
    final norvora.util.internal.autorecovery.struct.AutoRecoveryDtls details)
    throws AppException, InformationalException {

    // A null first argument means no NotFoundIndicator is supplied. Modify and both removes always
    // pass null here.
    modifyDataAccess.execute(null, key, details);
  }

  /**
   * One read access serves all four read overloads. They differ only in whether an indicator is
   * passed and whether forUpdate is fixed to false.
   */
  private final static DataAccess readDataAccess  = DataAccessFactory.newInstance(new DatabaseMetaData(
      norvora.util.internal.autorecovery.struct.AutoRecoveryDtls.class,
      norvora.util.internal.autorecovery.struct.AutoRecoveryKey.class,
          DataAccess.kNoArg2Class, "read", "AutoRecovery", "read",
            Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.util.internal.autorecovery.AutoRecovery.read",
                false), null, false));

  /**
   * @documentation Read details of the autorecovery data.
   *
   * @param key
   * The key for the autorecovery data.
   *
   * @param forUpdate
   * true If the entity is to be locked for update, false otherwise.
   *
   * @return The details of the autorecovery data.
   *
   */
  @Override
  public norvora.util.internal.autorecovery.struct.AutoRecoveryDtls read(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryKey key,
    final boolean forUpdate) throws AppException, InformationalException {

   // The cast matches the result class this access was built with, AutoRecoveryDtls.
   final norvora.util.internal.autorecovery.struct.AutoRecoveryDtls result;  
  result = 
    (norvora.util.internal.autorecovery.struct.AutoRecoveryDtls)(readDataAccess.execute(null, key, 
    forUpdate));

  return result;
  }

  /**
   * @documentation Read details of the autorecovery data.
   *
   * @param nfIndicator
   * The not found indicator.
   *
   * @param key
   * The key for the autorecovery data.
   *
   * @param forUpdate
   * true if the entity is to be locked for update, false otherwise.
   *
   * @return The details of the autorecovery data.
   *
   */
  @Override
  public norvora.util.internal.autorecovery.struct.AutoRecoveryDtls read(
    final NotFoundIndicator nfIndicator,
    final norvora.util.internal.autorecovery.struct.AutoRecoveryKey key,
    final boolean forUpdate) throws AppException, InformationalException {

   final norvora.util.internal.autorecovery.struct.AutoRecoveryDtls result;  

  // When an indicator is given, a missing record shows in nfIndicator. The caller must check
  // isNotFound before using the result.
  result = (norvora.util.internal.autorecovery.struct.AutoRecoveryDtls)(readDataAccess.execute
    (nfIndicator, key, forUpdate));
  return result;
  }

  /**
   * Overloaded version of the <code>read()</code> method supplied for
   * convenience. Performs most of the functionality of the 3 parameter version
   * but has a default value for <code>forUpdate</code>, namely false (do not
   * obtain a lock).
   *
   * @param key
   * The key for the autorecovery data.
   *
   * @return The details of the autorecovery data.
   */
  @Override
  public norvora.util.internal.autorecovery.struct.AutoRecoveryDtls read(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryKey key)
    throws AppException, InformationalException {

    final norvora.util.internal.autorecovery.struct.AutoRecoveryDtls result;  
  // forUpdate is always false here, so this overload never asks for a lock.
  result = (norvora.util.internal.autorecovery.struct.AutoRecoveryDtls)(readDataAccess.execute
     (null, key, false));
 return result;
 }

  /**
   * Overloaded version of the <code>read()</code> method supplied for
   * convenience. Performs most of the functionality of the 3 parameter version
   * but has a default value for <code>forUpdate</code>, namely false (do not
   * obtain a lock).
   *
   * @param nfIndicator
   * The not found indicator.
   *
   * @param key
   * The key for the autorecovery data.
   *
   * @return The details of the autorecovery data.
   */
  @Override
  public norvora.util.internal.autorecovery.struct.AutoRecoveryDtls read(
    final NotFoundIndicator nfIndicator,
    final norvora.util.internal.autorecovery.struct.AutoRecoveryKey key)
    throws AppException, InformationalException {

           final norvora.util.internal.autorecovery.struct.AutoRecoveryDtls result;  
          // Same as the indicator overload above, except that forUpdate is fixed to false, so no
          // lock is asked for.
          result = (norvora.util.internal.autorecovery.struct.AutoRecoveryDtls)(readDataAccess.execute
            (nfIndicator, key, false));
          return result;
   }

  /**
   * This access is keyed by autoRecoveryID, while removeByUsername matches on the username.
   */
  private final static DataAccess removeDataAccess  = DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, norvora.util.internal.autorecovery.struct.AutoRecoveryKey.class,
          DataAccess.kNoArg2Class, "remove", "AutoRecovery", "remove",
            Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.util.internal.autorecovery.AutoRecovery.remove",
                false), null, false));

  /**
   * @documentation Removes details of the autorecovery data.
   *
   * @param key
   * The key for the autorecovery data.
   *
   */
  @Override
  public void remove(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryKey key)
    throws AppException, InformationalException {

    removeDataAccess.execute(null, key);
  }

  /**
   * This access matches on AutoRecoveryUsername, not on the ID key. When nothing matches,
   * removeAutoRecovery expects a RecordNotFoundException and catches it.
   */
  private final static DataAccess removeByUsernameDataAccess  = DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, norvora.util.internal.autorecovery.struct.AutoRecoveryUsername.class,
          DataAccess.kNoArg2Class, "nsremove", "AutoRecovery", "removeByUsername",
            Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.util.internal.autorecovery.AutoRecovery.removeByUsername",
                false), null, false));

  /**
   * @documentation Removes details of the autorecovery data by username.
   *
   * @param key
   * The key for the autorecovery data.
   *
   */
  @Override
  public void removeByUsername(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryUsername key)
    throws AppException, InformationalException {

    removeByUsernameDataAccess.execute(null, key);
  }

  /**
   * saveAutoRecovery and readAutoRecovery call this access with an indicator to find the current
   * user's saved record.
   */
  private final static DataAccess readByUsernameDataAccess  = DataAccessFactory.newInstance(new DatabaseMetaData(
      norvora.util.internal.autorecovery.struct.AutoRecoveryDtls.class,
      norvora.util.internal.autorecovery.struct.AutoRecoveryUsername.class,
                DataAccess.kNoArg2Class, "nsread", "AutoRecovery",
                "readByUsername",Configuration.getBooleanProperty(
                "norvora.audit.audittrail.norvora.util.internal.autorecovery.AutoRecovery.readByUsername",
                false), null, false));

  /**
   * @documentation Read details of the autorecovery data by username.
   *
   * @param key
   * The key for the autorecovery data.
   *
   * @param forUpdate
   * true If the entity is to be locked for update, false otherwise.
   *
   * @return The details of the autorecovery data.
   *
   */
  @Override
  public norvora.util.internal.autorecovery.struct.AutoRecoveryDtls readByUsername(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryUsername key,
    final boolean forUpdate) throws AppException, InformationalException {

      final norvora.util.internal.autorecovery.struct.AutoRecoveryDtls result;  
      // forUpdate is passed through unchanged, so true asks for the matched record to be locked.
      result = (norvora.util.internal.autorecovery.struct.AutoRecoveryDtls)(readByUsernameDataAccess.execute(null, key, 
     forUpdate));
     return result;
  }

  /**
   * @documentation Read details of the autorecovery data by username.
   *
   * @param nfIndicator
   * The not found indicator.
   *
   * @param key
   * The key for the autorecovery data.
   *
   * @param forUpdate
   * true If the entity is to be locked for update, false otherwise.
   *
   * @return The details of the autorecovery data.
   *
   */
  @Override
  public norvora.util.internal.autorecovery.struct.AutoRecoveryDtls readByUsername(
    final NotFoundIndicator nfIndicator,
    final norvora.util.internal.autorecovery.struct.AutoRecoveryUsername key,
    final boolean forUpdate) throws AppException, InformationalException {

        final norvora.util.internal.autorecovery.struct.AutoRecoveryDtls result;  
        result = (norvora.util.internal.autorecovery.struct.AutoRecoveryDtls)(readByUsernameDataAccess.execute
           (nfIndicator, key, forUpdate));
       return result;
  }

  /**
   * Overloaded version of the <code>readByUsername()</code> method supplied for
   * convenience. Performs most of the functionality of the 2 parameter version
   * but has a default value for <code>forUpdate</code>, namely false (do not
   * obtain a lock).
   *
   * @param key
   * The key for the autorecovery data.
   *
   * @return The details of the autorecovery data.
   */
  @Override
  public norvora.util.internal.autorecovery.struct.AutoRecoveryDtls readByUsername(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryUsername key)
    throws AppException, InformationalException {

        final norvora.util.internal.autorecovery.struct.AutoRecoveryDtls result;  
        // forUpdate is fixed to false, so this overload never asks for a lock.
        result = (norvora.util.internal.autorecovery.struct.AutoRecoveryDtls)(readByUsernameDataAccess.execute
           (null, key, false));
       return result;

  }

  /**
   * Overloaded version of the <code>readByUsername()</code> method supplied for
   * convenience. Performs most of the functionality of the 3 parameter version
   * but has a default value for <code>forUpdate</code>, namely false (do not
   * obtain a lock).
   *
   * @param nfIndicator
   * The not found indicator.
   *
   * @param key
   * The key for the autorecovery data.
   *
   * @return The details of the autorecovery data.
   */
  @Override
  public norvora.util.internal.autorecovery.struct.AutoRecoveryDtls readByUsername(
    final NotFoundIndicator nfIndicator,
    final norvora.util.internal.autorecovery.struct.AutoRecoveryUsername key)
    throws AppException, InformationalException {

      final norvora.util.internal.autorecovery.struct.AutoRecoveryDtls result;  
      // forUpdate is fixed to false, and a missing record is reported through nfIndicator.
      result = (norvora.util.internal.autorecovery.struct.AutoRecoveryDtls)(readByUsernameDataAccess.execute
         (nfIndicator, key, false));
     return result;
  }

}
