package norvora.util.internal.deferredprocessing.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.struct.DPProcessDtls;
import norvora.util.internal.deferredprocessing.struct.DPProcessDtlsList;
import norvora.util.internal.deferredprocessing.struct.DPProcessKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * <p>
 * The DPProcess table maps the Deferred Process name to that Deferred Process
 * method to enact it. This is achieved for processes by noting the interface
 * the method is part of and the method name itself.
 * </p>
 *
 * <p>
 * The cached method discriminator is provided so that read can select with
 * 'returnNull' selected. The availability of a null return value enables the
 * read to return the null object, which signifies that the method is not cached
 * in T_DPProcess.
 * </p>
 *
 * <p>
 * A cached method is a method that has been entered in the T_DPProcess table to
 * enable quicker lookup of the method.
 * </p>
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface DPProcess {

  /**
   * Inserts the given details for a Deferred Processing Process into the table.
   *
   * @param dtls
   *          Details for Deferred Processing Process to be inserted into the
   *          table.
   */
  void insert(DPProcessDtls dtls) throws AppException,
    InformationalException;

  /** Read the details of a Deferred Processing process. */
  DPProcessDtls read(DPProcessKey key)
    throws AppException, InformationalException;

  /** Read the details of a Deferred Processing process. */
  DPProcessDtls read(DPProcessKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /** Read the details of a Deferred Processing process. */
  DPProcessDtls read(NotFoundIndicator notFoundIndicator,
    DPProcessKey key) throws AppException, InformationalException;

  /** Read the details of a Deferred Processing process. */
  DPProcessDtls read(NotFoundIndicator notFoundIndicator,
    DPProcessKey key, boolean forUpdate) throws AppException,
    InformationalException;

  /**
   * [Read with natural key, bulk retrieval]
   */
  DPProcessDtlsList nkreadmulti()
    throws AppException, InformationalException;

  /**
   * [Read with natural key, bulk retrieval]
   */
  void nkreadmulti(ReadmultiOperation<DPProcessDtls> operation)
    throws AppException, InformationalException;

  /**
   * [Removes a Deferred Processing process]
   */
  void remove(DPProcessKey key) throws AppException,
    InformationalException;
}
