package norvora.util.internal.ieg.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.IEGExecutionInfoDtls;
import norvora.util.internal.ieg.struct.IEGExecutionInfoDtlsList;
import norvora.util.internal.ieg.struct.IEGExecutionInfoKey;
import norvora.util.internal.ieg.struct.IEGScriptDateKey;
import norvora.util.internal.ieg.struct.IEGScriptExecutionReadExecDetails;
import norvora.util.internal.ieg.struct.IEGScriptExecutionReadExecKey;
import norvora.util.internal.ieg.struct.IEGScriptExecutionSearchDetails;
import norvora.util.internal.ieg.struct.IEGScriptExecutionSearchDetailsList;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity operations on execution info records. The read and readExec families each come in four
 * overloads: key only, key with forUpdate, and each of those with a leading NotFoundIndicator.
 * Only the indicator forms let a caller test for a missing record without catching AppException.
 * readExec uses its own key and details structs, IEGScriptExecutionReadExecKey and
 * IEGScriptExecutionReadExecDetails, distinct from IEGExecutionInfoKey and IEGExecutionInfoDtls. A
 * caller holding one key type cannot pass it to the other family. searchBeforeDate is keyed by an
 * IEGScriptDateKey and returns search details rather than full execution details. nkreadmulti
 * takes no key and covers every record. Each multi-row query has two forms with the same filter.
 * One returns the whole list; the other passes each row to a caller-supplied ReadmultiOperation
 * and returns nothing. Keep the filters of the two forms alike so both give the same rows.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface IEGExecutionInfo {

  /**
   * Insert method for entity: IEGExecutionInfo
   *
   * @param details
   *        details for the execution info entity being inserted
   */
  public void insert(
    IEGExecutionInfoDtls details)
    throws AppException, InformationalException;

  /**
   * Read a IEGExecutionInfo object from database.
   *
   * @param key
   * @return IEGExecutionInfoDtls Execution information for the object read.
   */
  public IEGExecutionInfoDtls read(
    IEGExecutionInfoKey key)
    throws AppException, InformationalException;

  /**
   * Read a IEGExecutionInfo object from database.
   *
   * @param key
   * @param forUpdate
   * @return IEGExecutionInfoDtls Execution information for the object read.
   */
  public IEGExecutionInfoDtls read(
    IEGExecutionInfoKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Read a IEGExecutionInfo object from database.
   *
   * @param notFoundIndicator
   * <pre>
   * If the object to be read is not found, then if
   * <code>notFoundIndicator</code> is not null, the object is not
   * returned and <code>notFoundIndicator</code> is set to true. If
   * <code>notFoundIndicator</code> is null and the object to be read is not
   * found, AppException is thrown.
   * </pre>
   *
   * @param key
   * @return IEGExecutionInfoDtls Execution information for the object read.
   */
  public IEGExecutionInfoDtls read(
    NotFoundIndicator notFoundIndicator,
    IEGExecutionInfoKey key)
    throws AppException, InformationalException;

  /**
   * Read a IEGExecutionInfo object from database.
   *
   * @param notFoundIndicator
   * <pre>
   * If the object to be read is not found, then if
   * <code>notFoundIndicator</code> is not null, the object is not
   * returned and <code>notFoundIndicator</code> is set to true. If
   * <code>notFoundIndicator</code> is null and the object to be read is not
   * found, AppException is thrown.
   * </pre>
   *
   * @param key
   * @param forUpdate
   * @return IEGExecutionInfoDtls Execution information for the object read.
   */
  public IEGExecutionInfoDtls read(
    NotFoundIndicator notFoundIndicator,
    IEGExecutionInfoKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Modify method for entity: IEGExecutionInfo
   *
   * @param key
   * @param details
   *        details for the execution info entity being modified
   */
  public void modify(
    IEGExecutionInfoKey key,
    IEGExecutionInfoDtls details)
    throws AppException, InformationalException;

  /**
   * Delete entity: IEGExecutionInfo
   * <p>
   * We throw an exception if the instance does not exist.
   *
   * @param key
   */
  public void remove(
    IEGExecutionInfoKey key)
    throws AppException, InformationalException;

  /**
   * Read all IEGExecutionInfo objects by ID.
   *
   * @return IEGExecutionInfoDtlsList A list of execution information details.
   */
  public IEGExecutionInfoDtlsList nkreadmulti()
    throws AppException, InformationalException;

  /**
   * Read multiple reader for entity: IEGExecutionInfo
   *
   * @param operation - the customer supplied implementation
   */
  public void nkreadmulti(
    ReadmultiOperation<IEGExecutionInfoDtls> operation)
    throws AppException, InformationalException;

  /**
   * Search for a script execution with a create date time before the given
   * date time.
   *
   * @param key
   * @return scriptExecDetailsList
   */
  public IEGScriptExecutionSearchDetailsList
    searchBeforeDate(IEGScriptDateKey key)
      throws AppException, InformationalException;

  /**
   * Search for a script execution with a create date time before the given
   * date time.
   *
   * @param key
   * @param operation - the customer supplied implementation
   */
  public void searchBeforeDate(IEGScriptDateKey key,
    ReadmultiOperation<IEGScriptExecutionSearchDetails> operation)
      throws AppException, InformationalException;

  /**
   * Reads a single script execution.
   *
   * @param key
   * @return scriptExecDetails
   */
  public IEGScriptExecutionReadExecDetails
    readExec(IEGScriptExecutionReadExecKey key)
      throws AppException, InformationalException;

  /**
   * Reads a single script execution.
   *
   * @param key
   * @param forUpdate
   * @return scriptExecDetails
   */
  public IEGScriptExecutionReadExecDetails
    readExec(IEGScriptExecutionReadExecKey key, boolean forUpdate)
      throws AppException, InformationalException;

  /**
   * Reads a single script execution.
   *
   * @param notFoundIndicator
   * <pre>
   * If the object to be read is not found, then if
   * <code>notFoundIndicator</code> is not null, the object is not
   * returned and <code>notFoundIndicator</code> is set to true. If
   * <code>notFoundIndicator</code> is null and the object to be read is not
   * found, AppException is thrown.
   * </pre>
   *
   * @param key
   * @return scriptExecDetails
   */
  public IEGScriptExecutionReadExecDetails
    readExec(NotFoundIndicator notFoundIndicator,
      IEGScriptExecutionReadExecKey key)
        throws AppException, InformationalException;

  /**
   * Reads a single script execution.
   *
   * @param notFoundIndicator
   * <pre>
   * If the object to be read is not found, then if
   * <code>notFoundIndicator</code> is not null, the object is not
   * returned and <code>notFoundIndicator</code> is set to true. If
   * <code>notFoundIndicator</code> is null and the object to be read is not
   * found, AppException is thrown.
   * </pre>
   *
   * @param key
   * @param forUpdate
   * @return scriptExecDetails
   */
  public IEGScriptExecutionReadExecDetails readExec(
    NotFoundIndicator notFoundIndicator,
    IEGScriptExecutionReadExecKey key, boolean forUpdate)
      throws AppException, InformationalException;

}
