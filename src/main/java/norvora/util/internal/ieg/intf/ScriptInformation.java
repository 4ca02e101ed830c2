package norvora.util.internal.ieg.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.ScriptInformationDtls;
import norvora.util.internal.ieg.struct.ScriptInformationDtlsList;
import norvora.util.internal.ieg.struct.ScriptInformationKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity operations on script information records, the same shape as GroupInformation without its
 * extra queries. Reads come in four overloads: key only, key with forUpdate, and each with a
 * leading NotFoundIndicator. Only the indicator forms report a missing record without
 * AppException. nkreadmulti takes no key and covers every record. It has a list form and a form
 * that passes each row to a ReadmultiOperation and returns nothing.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface ScriptInformation {

  /**
   * Insert method for entity: ScriptInformation
   *
   * @param details
   *        details for the script information entity being inserted
   */
  public void insert(
    ScriptInformationDtls details)
    throws AppException, InformationalException;

  /**
   * Read a ScriptInformation object from database.
   *
   * @param key
   * @return ScriptInformationDtls Script information for the object read.
   */
  public ScriptInformationDtls read(
    ScriptInformationKey key)
    throws AppException, InformationalException;

  /**
   * Read a ScriptInformation object from database.
   *
   * @param key
   * @param forUpdate
   * @return ScriptInformationDtls Script information for the object read.
   */
  public ScriptInformationDtls read(
    ScriptInformationKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Read a ScriptInformation object from database.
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
   * @return ScriptInformationDtls Script information for the object read.
   */
  public ScriptInformationDtls read(
    NotFoundIndicator notFoundIndicator,
    ScriptInformationKey key)
    throws AppException, InformationalException;

  /**
   * Read a ScriptInformation object from database.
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
   * @return ScriptInformationDtls Script information for the object read.
   */
  public ScriptInformationDtls read(
    NotFoundIndicator notFoundIndicator,
    ScriptInformationKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Modify method for entity: ScriptInformation
   *
   * @param key
   * @param details
   *        details for the script information entity being modified
   */
  public void modify(
    ScriptInformationKey key,
    ScriptInformationDtls details)
    throws AppException, InformationalException;

  /**
   * Delete entity: ScriptInformation
   * <p>
   * We throw an exception if the instance does not exist.
   *
   * @param key
   */
  public void remove(
    ScriptInformationKey key)
    throws AppException, InformationalException;

  /**
   * Read all ScriptInformation objects by ID.
   *
   * @return ScriptInformationDtlsList A list of script
   * information details.
   */
  public ScriptInformationDtlsList nkreadmulti()
    throws AppException, InformationalException;

  /**
   * Read multiple reader for entity: ScriptInformation
   *
   * @param operation - the customer supplied implementation
   */
  public void nkreadmulti(
    ReadmultiOperation<ScriptInformationDtls> operation)
    throws AppException, InformationalException;

}
