package norvora.util.internal.misc.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordLockedException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.BizTransaction;
import norvora.util.internal.KeyServerInterface;
import norvora.util.internal.RangeAwareKeyServerInterface;
import norvora.util.internal.ServerKeyBlock;
import norvora.util.internal.misc.fact.KeyServerFactory;
import norvora.util.internal.misc.intf.KeyServer;
import norvora.util.internal.misc.struct.KeyServerKey;
import norvora.util.internal.misc.struct.KeyServerMinimalRead;
import norvora.util.internal.misc.struct.KeyServerMinimalWrite;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

import javax.ejb.EJBContext;

import com.google.inject.Guice;
import com.google.inject.ProvisionException;

/**
 * This class contains methods used to perform database operations on the
 * KEYSERVER table.
 */
public class KeyServerImpl implements KeyServerInterface {

  protected final static boolean kLocalTransactionDemarcation = true;

  // The class name for the range aware key server implementation
  final private static String kRangeAwareKeyServerImplClass = "norvora.util.internal.misc.impl.RangeAwareKeyServerImpl";

  // The class name for the range aware key server validator
  final private static String kRangeAwareKeyServerValidatorImplClass =
    "norvora.util.internal.misc.impl.RangeAwareKeyServerValidatorImpl";

  private static RangeAwareKeyServerInterface stRangeAwareImpl;

  private static int keyserverCacheSize = 1;

  /**
   * Returns a ServerKeyBlock object containing an identifier block
   * appropriate for the specified <i>keySetCode</i>. The block size will be
   * appropriate for the current program context.
   *
   * @param keySet
   *          String containing the keySetCode.
   *
   * @throws AppRuntimeException
   *           Generic application exception.
   *
   * @return ServerKeyBlock containing the identifier block.
   */
  /*
   * Any failure is wrapped in an AppRuntimeException. The key server work is
   * done in its own transaction: outside an application server a local
   * transaction is set up, inside one the current transaction is suspended.
   */
  @SuppressWarnings({ "deprecation", "cast" })
  public ServerKeyBlock nextId(String keySet) throws AppRuntimeException {
    ServerKeyBlock out;
    TransactionInfo localTransaction = null;

    // Get EJB context and locale from threadlocal.
    EJBContext oldContext = TransactionInfo.getEJBContext();
    // The saved context and locale are handed to the local transaction so key generation runs
    // under the caller's context and locale.
    String oldLocale = TransactionInfo.getProgramLocale();

    // The type is captured before setTransactionInfo replaces it with kOnline, so the batch check
    // below still sees the caller's type.
    TransactionInfo.TransactionType tranType = TransactionInfo.getTransactionType();

    /*
     * If we're not running in app server set up a special transaction for the
     * keyserver manipulations. ie. it has lifetime of this method only
     */
    if (!Configuration.runningInAppServer()) {

      /* Back up current transaction code. */
      TransactionInfo.backUpTransactionInfo();

      // This transaction lives only for this call. Both the success and failure paths close it and
      // restore the saved transaction info.
      localTransaction = TransactionInfo.setTransactionInfo(
          TransactionInfo.TransactionType.kOnline, new KeyServerTransaction(),
          oldContext, oldLocale);
    }
    try {
      int numOfBlocks;

      if (Configuration.runningInAppServer()) {

        // The caller's transaction is suspended so the key server read and update do not run
        // inside it. It is resumed on both paths below.
        TransactionInfo.suspendTransaction();

        // Only provide a block size of 1 when running on the app server.
        numOfBlocks = 1;
      } else {

        // Not null here, because the branch above set it under the same condition.
        localTransaction.begin();

        if (tranType == TransactionInfo.TransactionType.kBatch) {

          // In batch, reserve the configured cache size of blocks.
          numOfBlocks = getKeyServerCacheSize();
        } else {
          numOfBlocks = 1;
        }
      }
      // numOfBlocks is 1 except for batch outside an app server, where it is the cache size (1 to
      // 64). Range-aware key sets reduce it to 1 again.
      out = readAndModifyTable(keySet, numOfBlocks);
      if (Configuration.runningInAppServer()) {
        TransactionInfo.resumeTransaction(false);
      } else {
        localTransaction.commit();
        localTransaction.closeConnection();

        // Restore saved transaction code.
        TransactionInfo.restoreTransactionInfo();
      }
    } catch (Throwable e) {
      // Throwable is caught so that errors also restore the transaction state before being
      // wrapped.
      if (Configuration.runningInAppServer()) {
        try {
          TransactionInfo.resumeTransaction(true);
        } catch (Exception exception) {
          // A failed resume is only printed, so the original failure is still the one thrown
          // below.
          exception.printStackTrace(System.out);

        }
      } else {
        if (localTransaction != null) {
          localTransaction.rollback();
          localTransaction.closeConnection();
        }
        // Restore saved transaction code.
        TransactionInfo.restoreTransactionInfo();
      }

      // The caught exception is encapsulated in an AppRuntimeException.
      throw new AppRuntimeException(e);
    }
    return (out);
  } // nextId()

  /**
   * Set the cache size for the key generation. Keeps the current value when
   * no size is given; the size must lie between 1 and 64.
   *
   * @param sizeString
   *          String containing the cache size.
   *
   * @throws AppRuntimeException
   *           if the cache size is out of range.
   */
  public static void setKeyServerCacheSize(String sizeString) {

    // Check for null pool size.
    if (sizeString != null && sizeString.trim().length() > 0) {
      // Non-numeric text throws NumberFormatException and leaves the current size unchanged.
      Integer sizeInt = new Integer(sizeString);

      keyserverCacheSize = sizeInt.intValue();
    }

    // Make sure this number is in range
    if (keyserverCacheSize < 1 || keyserverCacheSize > 64) {
      // An out-of-range value is reset to 1 before throwing. For example, "65" throws and later
      // batch calls reserve 1 block. A null or blank argument never reaches here, because the kept
      // value is always in range.
      keyserverCacheSize = 1;
      // Error!
      AppException ae = new AppException(INFRASTRUCTURE.INVALID_KEY_SERVER_CACHE_SIZE);

      ae.arg(sizeString);
      throw new AppRuntimeException(ae);
    }

  }

  /**
   * Get a size of the key block for batch.
   *
   * @return KeyServerCache size
   *
   * @throws AppRuntimeException
   *           exception.
   */
  private int getKeyServerCacheSize() throws AppRuntimeException {

    return keyserverCacheSize;

  }

  /**
   * Get the next keyBlock from the key server, updating the key server
   * simultaneously.
   *
   * @param keySet
   *          Keyset ID.
   *
   * @param blocksRequestedIn
   *          the number of blocks requested.
   *
   * @return the next keyBlock.
   *
   * @throws AppException
   *           Generic application exception.
   *
   * @throws DatabaseException
   *           Generic database exception.
   *
   * @throws AppRuntimeException
   *           Generic application exception.
   *
   * @throws InformationalException
   *           Generic informational exception.
   *
   * @throws RecordLockedException
   *           if the record is still locked after all retries.
   *
   *
   */
  protected ServerKeyBlock readAndModifyTable(String keySet,
      int blocksRequestedIn) throws AppException, DatabaseException,
      AppRuntimeException, InformationalException, RecordLockedException {

    // working copy of requested blocks which may be modified below
    int blocksRequested = blocksRequestedIn;

    KeyServer keyServerObj = KeyServerFactory.newInstance();
    KeyServerKey key = new KeyServerKey();
    key.keySetCode = keySet;

    KeyServerMinimalRead dtls = new KeyServerMinimalRead();

    // Number of times to retry transaction
    Integer keyServerRetryCount = Configuration
        .getIntProperty("norvora.keyserver.retry");
    // Defaults to 5 retries, which allows up to 6 reads in total.
    if (keyServerRetryCount == null)
      keyServerRetryCount = 5;
    int retryCount = keyServerRetryCount.intValue();

    while (true) {

      try {

        // A locked row raises RecordLockedException, which is retried at once with no delay.
        dtls = keyServerObj.nsreadMinimal(key, true);

        if ("KB1002".equals(dtls.strategy)) {
          /*
           * Look at the current unique identifier block. If it has reached the
           * end of the group range, then get the next available group range and
           * assign it to this block.
           */
          dtls.nextUniqueIdBlock = getRangeAwareImpl().getUniqueIDBlock(keySet,
              dtls.nextUniqueIdBlock);

          /*
           * dtls.nextUniqueIdBlock now may refer to another block, so this key
           * server is advanced only one block at a time.
           */
          blocksRequested = 1;
        }

      } catch (RecordNotFoundException e) {

        AppException ae;

        ae = new AppException(INFRASTRUCTURE.RUN_ID_KEY_SET_NOT_FOUND);

        ae.arg(keySet);
        throw new AppRuntimeException(ae);
      } catch (RecordLockedException e) {

        // retryCount counts down from the configured value. Any other exception from the read
        // leaves this method unchanged.
        if (retryCount == 0) {
          /*
           * Only throw an exception once all retries are used up.
           */
          throw e;

        } else {

          retryCount--;
          continue;
        }
      }
      break;
    }

    long returnedIdBlock = dtls.nextUniqueIdBlock;
    // The caller's block starts at the value read. For example, reading 100 with 10 blocks
    // requested returns a block starting at 100 of size 10, and 110 is stored.
    ServerKeyBlock out = new ServerKeyBlock(dtls.nextUniqueIdBlock,
        dtls.humanReadable, blocksRequested);
    KeyServerMinimalWrite writeStruct = new KeyServerMinimalWrite();

    writeStruct.nextUniqueIdBlock = dtls.nextUniqueIdBlock + blocksRequested;

    writeStruct.lastUpdated = DateTime.getCurrentDateTime();

    // The write goes into the same transaction as the read, so a rollback in nextId undoes the
    // advance.
    keyServerObj.nsmodifyMinimal(key, writeStruct);

    return (out);
  } // ::readAndModifyTable()

  /**
   * Key Server Transaction class. Defines the keyserver transaction that is
   * used when we're not in an application server environment.
   */

  static class KeyServerTransaction implements BizTransaction {

    /**
     * Return the name of the User Transaction
     *
     * @return Key Server Transaction.
     */
    public String getName() {
      return "Key Server Transaction";
    }

    /**
     * Indicates that this transaction is transactional.
     *
     * @return always true.
     */
    public boolean transactional() {

      return (true);
    }
  }

  /**
   * Gets instance of range-aware keyserver implementation, created by
   * reflection.
   *
   * @return Range aware key server interface
   *
   * @throws AppRuntimeException
   *           generic exception
   *
   */
  private static RangeAwareKeyServerInterface getRangeAwareImpl()
      throws AppRuntimeException {
    // Created on first use and then shared by all instances.
    if (null != stRangeAwareImpl) {
      return stRangeAwareImpl;
    }
    try {

      // Use reflection to avoid compile-time naming dependency
      Object o = (Class.forName(kRangeAwareKeyServerImplClass)).newInstance();
      // Guice runs the validator's @Inject validate(), so the group ranges are checked (and new
      // ones recorded as valid) before this server hands out its first range-aware block.
      Guice.createInjector().getInstance(
        Class.forName(kRangeAwareKeyServerValidatorImplClass));
      stRangeAwareImpl = (RangeAwareKeyServerInterface) o;

    } catch (ProvisionException e) {
      throw new AppRuntimeException(e.getCause());
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
    return stRangeAwareImpl;
  }

}
