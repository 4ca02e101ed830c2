/*
 * Writes a failed-login record in a transaction kept apart from the caller's own. Inside an
 * application server, the current transaction is suspended around the parent's logFailure and
 * resumed afterwards. Outside one, the current transaction info is backed up, and a local
 * transaction is begun, committed and closed, then the backup is restored. On any failure, the
 * local work is rolled back or the suspended transaction is resumed, and the error is rethrown as
 * an AppException carrying both names.
 */
package norvora.util.internal.misc.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.BizTransaction;
import norvora.util.internal.security.impl.AuthorisationLogImpl;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;

import javax.ejb.EJBContext;

public class AuthorisationLogEntityWrapper extends
  AuthorisationLogImpl {

  static class AuthorisationLogTransaction implements
  BizTransaction {
    public String getName() {
      return "Authorization Log Transaction";
    }

    public boolean transactional() {
      return true;
    }
  }

  /**
   * {@inheritDoc}
   */
  public void logFailure(final String userName, final String identifierName)
  throws DatabaseException, AppException,
  InformationalException {
    // Stays null inside an application server, so the catch block checks it before rolling back.
    TransactionInfo localTransaction = null;
    // Set the transaction context if not running in a AppServer.
    if (!Configuration.runningInAppServer()) {
      final EJBContext oldContext = TransactionInfo.getEJBContext();
      // The backup must come before setTransactionInfo replaces the context. The success and
      // failure paths both restore it.
      TransactionInfo.backUpTransactionInfo();
      localTransaction = TransactionInfo.setTransactionInfo(
          TransactionInfo.TransactionType.kOnline,
          new AuthorisationLogTransaction(), oldContext, null);
    }
    try {
      if (Configuration.runningInAppServer()) {
        TransactionInfo.suspendTransaction();
      } else {
        // begin the local transaction
        localTransaction.begin();
      }
      // Runs inside whichever transaction context was prepared above.
      super.logFailure(userName, identifierName);
      // commit the transaction, close the connection and restore the
      // previous transaction context that has been backed up
      if (Configuration.runningInAppServer()) {
        TransactionInfo.resumeTransaction(false);
      } else {
        localTransaction.commit();
        localTransaction.closeConnection();
        TransactionInfo.restoreTransactionInfo();
      }
    } catch (final Throwable e) {
      e.printStackTrace(System.out);
      if (Configuration.runningInAppServer()) {
        try {
          // True here on failure, against false on the success path.
          TransactionInfo.resumeTransaction(true);
        } catch (final Exception e1) {
          e1.printStackTrace(System.out);
        }
      } else {
        if (localTransaction != null) {
          try {
            localTransaction.rollback();
          } catch (final Exception e1) {
            e1.printStackTrace(System.out);
          }
          localTransaction.closeConnection();
        }
        TransactionInfo.restoreTransactionInfo();
      }
      // Every Throwable, errors included, ends here, so callers only ever see this AppException.
      final AppException appException = new AppException(
          INFRASTRUCTURE.LOG_ID_CANNOT_ACCESS_TABLE, e);
      appException.arg(userName);
      appException.arg(identifierName);
      throw appException;
    }

  }
}
