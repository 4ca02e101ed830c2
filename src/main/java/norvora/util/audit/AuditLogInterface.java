package norvora.util.audit;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

/**
 * Records audited calls: a method call, or a data access write with the key and the before and
 * after images of the row as XML.
 */
public interface AuditLogInterface {

  /** The kind of data access write being audited. */
  enum OperationType {
    /** A row was inserted. */
    kInsert('I'),
    /** A row was modified. */
    kModify('M'),
    /** A row was removed. */
    kRemove('D');

    private final char compact;

    OperationType(final char compact) {
      this.compact = compact;
    }

    /**
     * Returns the single character stored for this type.
     *
     * @return I, M or D
     */
    public char toCompactRepresentation() {
      return compact;
    }
  }

  /**
   * Records a method call.
   *
   * @param timeStamp when it happened
   * @param userId the program user
   * @param programName the method
   * @param tranType the transaction type, null if unknown
   * @throws DatabaseException if the record cannot be written
   * @throws AppException if the record cannot be written
   * @throws InformationalException if the record cannot be written
   */
  void auditMethodCall(DateTime timeStamp, String userId, String programName,
    TransactionInfo.TransactionType tranType)
    throws DatabaseException, AppException, InformationalException;

  /**
   * Records a data access write.
   *
   * @param timeStamp when it happened
   * @param userId the program user
   * @param programName the operation
   * @param tranType the transaction type, null if unknown
   * @param tableName the entity written
   * @param keyRepresentation the key as XML, or ""
   * @param beforeRepresentation the row before the write as XML, or "" for an insert
   * @param afterRepresentation the row after the write as XML, or "" for a remove
   * @param operationType the kind of write, null if unknown
   * @throws DatabaseException if the record cannot be written
   * @throws AppException if the record cannot be written
   * @throws InformationalException if the record cannot be written
   * @throws AppRuntimeException if an image is not well-formed XML
   */
  void auditDataAccessCall(DateTime timeStamp, String userId, String programName,
    TransactionInfo.TransactionType tranType, String tableName, String keyRepresentation,
    String beforeRepresentation, String afterRepresentation, OperationType operationType)
    throws DatabaseException, AppException, InformationalException, AppRuntimeException;
}
