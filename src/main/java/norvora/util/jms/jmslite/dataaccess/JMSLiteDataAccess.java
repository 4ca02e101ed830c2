package norvora.util.jms.jmslite.dataaccess;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Storage of JMSLite messages. The implementation lives in the application layer, which owns the
 * JMSLiteMessage table; JMSLiteDataAccessFactory creates it.
 */
public interface JMSLiteDataAccess {

  /**
   * Stores a message.
   *
   * @param dtls the message.
   */
  void insert(JMSLiteMessageDtls dtls) throws AppException, InformationalException;

  /**
   * Reads a message.
   *
   * @param key the key of the message.
   * @return the message.
   */
  JMSLiteMessageDtls read(JMSLiteMessageKey key) throws AppException, InformationalException;

  /**
   * Reads a message, locking it when forUpdate is true.
   *
   * @param key the key of the message.
   * @param forUpdate whether to lock the message.
   * @return the message.
   */
  JMSLiteMessageDtls read(JMSLiteMessageKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Removes a message.
   *
   * @param key the key of the message.
   */
  void remove(JMSLiteMessageKey key) throws AppException, InformationalException;

  /**
   * Passes every message of the outbox or of the queue to the operation. The rows it receives are
   * the application layer's structs; convert turns one into a JMSLiteMessageDtls.
   *
   * @param key selects the outbox or the queue.
   * @param readmultiOperation the operation applied to each row.
   */
  @SuppressWarnings("rawtypes")
  void readAllByType(DBToJmsIndicatorWrapper key, ReadmultiOperation readmultiOperation)
    throws AppException, InformationalException;

  /**
   * Converts a row passed to a readAllByType operation.
   *
   * @param object the row.
   * @return the message it holds.
   */
  JMSLiteMessageDtls convert(Object object);
}
