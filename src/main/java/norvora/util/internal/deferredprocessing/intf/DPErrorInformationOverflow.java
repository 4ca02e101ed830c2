package norvora.util.internal.deferredprocessing.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowDtls;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationOverflowKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * <P>
 * Used to provide support for large stack traces associated with Deferred
 * Processing errors. This table is associated with the T_DPErrorInformation
 * table and is only used when the stack trace associated with a particular
 * error exceeds the maximum length of the stackTrace field in
 * T_DPErrorInformation.
 * </P>
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface DPErrorInformationOverflow {

  /**
   * Insert the contents of a stack trace for an error that could not be saved
   * in the T_DPErrorInformation stackTrace field.
   *
   * @param dtls
   *          Details of one portion of a stackTrace for transactions that error
   *          (DPErrorInformationOverflow structure)
   */
  void insert(DPErrorInformationOverflowDtls dtls) throws AppException,
    InformationalException;

  /**
   * Returns details of the stack trace.
   *
   * @param key
   *          Unique identifier for table.
   *
   */
  DPErrorInformationOverflowDtls read(
    DPErrorInformationOverflowKey key)
    throws AppException, InformationalException;

  /**
   * Returns details of the stack trace.
   *
   * @param key
   *          Unique identifier for table.
   * @param forUpdate
   *          Used to obtain a lock that makes modifications to the record
   *          atomic with this read. This means that any subsequent updates are
   *          guaranteed to be safe but will cause a performance hit.
   *
   */
  DPErrorInformationOverflowDtls read(
    DPErrorInformationOverflowKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Returns details of the stack trace.
   *
   * @param notFoundIndicator
   *          If the record is not found then setting this enumeration to
   *          returnNull will return null in the details struct. By default an
   *          exception would be thrown.
   * @param key
   *          Unique identifier for table.
   */
  DPErrorInformationOverflowDtls read(
    NotFoundIndicator notFoundIndicator,
    DPErrorInformationOverflowKey key)
    throws AppException, InformationalException;

  /**
   * Returns details of the stack trace.
   *
   * @param notFoundIndicator
   *          If the record is not found then setting this enumeration to
   *          returnNull will return null in the details struct. By default an
   *          exception would be thrown.
   * @param key
   *          Unique identifier for table.
   * @param forUpdate
   *          Used to obtain a lock that makes modifications to the record
   *          atomic with this read. This means that any subsequent updates are
   *          guaranteed to be safe but will cause a performance hit.
   *
   */
  DPErrorInformationOverflowDtls read(
    NotFoundIndicator notFoundIndicator,
    DPErrorInformationOverflowKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Deletes a stack trace.
   *
   * @param key
   *          Unique identifier for table.
   */
  void remove(DPErrorInformationOverflowKey key) throws AppException,
    InformationalException;
}
