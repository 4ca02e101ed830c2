package norvora.util.internal.batch.intf;

import norvora.util.administration.struct.BatchErrorCodesDetails;
import norvora.util.administration.struct.BatchErrorCodesDetailsList;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchErrorCodesDtls;
import norvora.util.internal.batch.struct.BatchErrorCodesKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity interface for table BatchErrorCodes; BatchErrorCodesFactory.newInstance returns this
 * type. Every method declares AppException and InformationalException, so callers must handle or
 * rethrow both. read has four overloads under one Map ID: with or without a lock flag, and with or
 * without a leading NotFoundIndicator. modify takes the key and the new details as separate
 * arguments. getAllErrorCodes takes no key and yields BatchErrorCodesDetails from the
 * administration struct package rather than BatchErrorCodesDtls. Its ReadmultiOperation overload
 * returns void, so rows reach the caller through that operation.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface BatchErrorCodes {
  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchErrorCodes
   *
   * Map ID: BatchErrorCodes.read
   */
  public BatchErrorCodesDtls read(BatchErrorCodesKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Read operation that can optionally lock the record 
   *
   * @see norvora.util.internal.batch.intf.BatchErrorCodes.read
   */
  public BatchErrorCodesDtls read(BatchErrorCodesKey key, boolean lock)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchErrorCodes
   *
   * Map ID: BatchErrorCodes.read
   *
   * @ELFDoc NOTFOUND
   */
  public BatchErrorCodesDtls read(NotFoundIndicator notFoundInd,
    BatchErrorCodesKey key) throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Read operation that can optionally lock the record 
   *
   * @see norvora.util.internal.batch.intf.BatchErrorCodes.read
   *
   * @ELFDoc NOTFOUND
   */
  public BatchErrorCodesDtls read(NotFoundIndicator notFoundInd,
    BatchErrorCodesKey key, boolean lock)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Inserts a single row into table: BatchErrorCodes
   *
   * Map ID: BatchErrorCodes.insert
   */
  public void insert(BatchErrorCodesDtls dtls)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Removes a single occurrence of a record from table: BatchErrorCodes
   *
   * Map ID: BatchErrorCodes.remove
   */
  public void remove(BatchErrorCodesKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads all occurrences of a record from table: BatchErrorCodes
   */
  public BatchErrorCodesDetailsList getAllErrorCodes()
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Read all error codes
   *
   * @see norvora.util.internal.batch.intf.BatchErrorCodes.getAllErrorCodes
   */
  public void getAllErrorCodes(
    ReadmultiOperation<BatchErrorCodesDetails> operation)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Updates the specified row in table: BatchErrorCodes
   *
   * Map ID: BatchErrorCodes.modify
   */
  public void modify(BatchErrorCodesKey key, BatchErrorCodesDtls dtls)
    throws AppException, InformationalException;
}
