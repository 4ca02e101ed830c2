package norvora.util.internal.deferredprocessing.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.struct.DPProcessInstFinishTime;
import norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtls;
import norvora.util.internal.deferredprocessing.struct.DPProcessInstanceDtlsList;
import norvora.util.internal.deferredprocessing.struct.DPProcessInstanceKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * <p>
 * All ticket related activity is associated with a process instance.
 * </p>
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface DPProcessInstance {

  /** Read the details of a Deferred Processing process instance. */
  DPProcessInstanceDtls read(DPProcessInstanceKey key)
    throws AppException, InformationalException;

  /** Read the details of a Deferred Processing process instance. */
  DPProcessInstanceDtls read(DPProcessInstanceKey key,
    boolean forUpdate) throws AppException, InformationalException;

  /** Read the details of a Deferred Processing process instance. */
  DPProcessInstanceDtls read(NotFoundIndicator notFoundIndicator,
    DPProcessInstanceKey key) throws AppException, InformationalException;

  /** Read the details of a Deferred Processing process instance. */
  DPProcessInstanceDtls read(NotFoundIndicator notFoundIndicator,
    DPProcessInstanceKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Creates a new Deferred Processing instance for any given process. A
   * transaction should be active when using this function.
   *
   * @param dtls
   *          The details for the process instance to be created
   */
  void insert(DPProcessInstanceDtls dtls)
    throws AppException, InformationalException;

  /**
   * This update-mode operation sets the finish time for a Deferred Processing
   * instance. A transaction should be active when using this function.
   *
   * @param key
   *          Primary key.
   * @param finishTime
   *          Deferred processing finish time.
   *
   */
  void setFinishTime(DPProcessInstanceKey key,
    DPProcessInstFinishTime finishTime)
    throws AppException, InformationalException;

  /**
   * Bulk retrieval of all process instances.
   *
   */
  DPProcessInstanceDtlsList nkreadmulti()
    throws AppException, InformationalException;

  /**
   * Bulk retrieval of all process instances.
   *
   */
  void nkreadmulti(ReadmultiOperation<DPProcessInstanceDtls> operation)
    throws AppException, InformationalException;

}
