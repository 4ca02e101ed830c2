package norvora.util.internal.deferredprocessing.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.struct.DPTicketDtls;
import norvora.util.internal.deferredprocessing.struct.DPTicketDtlsList;
import norvora.util.internal.deferredprocessing.struct.DPTicketKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * The TDPTicket table stores the tickets contained in a deferred processing
 * process.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface DPTicket {

  /**
   * Returns a single Deferred Processing ticket's details.
   *
   * @param key
   *          Primary key
   */
  DPTicketDtls read(DPTicketKey key)
    throws AppException, InformationalException;

  /**
   * Returns a single Deferred Processing ticket's details.
   *
   * @param key
   *          Primary key
   * @param forUpdate
   *          Used to obtain a lock that makes modifications to the record
   *          atomic with this read. This means that any subsequent updates are
   *          guaranteed to be safe but will cause a performance hit.
   */
  DPTicketDtls read(DPTicketKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Returns a single Deferred Processing ticket's details.
   *
   * @param notFoundIndicator
   *          If the record is not found then setting this enumeration to
   *          returnNull will return null in the details struct. By default an
   *          exception would be thrown.
   * @param key
   *          Primary key
   */
  DPTicketDtls read(NotFoundIndicator notFoundIndicator,
    DPTicketKey key) throws AppException, InformationalException;

  /**
   * Returns a single Deferred Processing ticket's details.
   *
   * @param notFoundIndicator
   *          If the record is not found then setting this enumeration to
   *          returnNull will return null in the details struct. By default an
   *          exception would be thrown.
   * @param key
   *          Primary key
   * @param forUpdate
   *          Used to obtain a lock that makes modifications to the record
   *          atomic with this read. This means that any subsequent updates are
   *          guaranteed to be safe but will cause a performance hit.
   */
  DPTicketDtls read(NotFoundIndicator notFoundIndicator,
    DPTicketKey key, boolean forUpdate) throws AppException,
    InformationalException;

  /**
   * Creates a new Deferred Processing ticket record. A transaction should be
   * active when using this function.
   *
   * @param dtls
   *          The details for the Deferred Processing ticket.
   */
  void insert(DPTicketDtls dtls) throws AppException,
    InformationalException;

  /**
   * Updates a Deferred Processing ticket record. A transaction should be active
   * when using this function.
   *
   * @param key
   *          Primary key
   * @param dtls
   *          The details for the Deferred Processing ticket.
   *
   */
  void modify(DPTicketKey key, DPTicketDtls dtls)
    throws AppException, InformationalException;

  /**
   * [Read with natural key, bulk retrieval]
   */
  DPTicketDtlsList nkreadmulti() throws AppException,
    InformationalException;

  /**
   * [Read with natural key, bulk retrieval]
   */
  void nkreadmulti(ReadmultiOperation<DPTicketDtls> operation)
    throws AppException, InformationalException;

}
