package norvora.util.internal.ieg.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.GroupInformationDtls;
import norvora.util.internal.ieg.struct.GroupInformationDtlsList;
import norvora.util.internal.ieg.struct.GroupInformationKey;
import norvora.util.internal.ieg.struct.QuestionGroupDtls;
import norvora.util.internal.ieg.struct.QuestionGroupDtlsList;
import norvora.util.internal.ieg.struct.QuestionGroupId;
import norvora.util.internal.ieg.struct.QuestionGroupVersionNo;
import norvora.util.internal.ieg.struct.ScriptKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity operations on group information records. Reads come in four overloads: key only, key with
 * forUpdate, and each of those with a leading NotFoundIndicator. Only the indicator forms let a
 * caller test for a missing record instead of catching AppException. Every multi-row query has two
 * forms with the same filter. One returns the whole result as a list. The other hands each row to
 * a caller-supplied ReadmultiOperation and returns nothing, so the two forms should stay in step.
 * nkreadmulti takes no key, so it covers every record. listExcludingScript is keyed by a
 * ScriptKey, yet it yields QuestionGroupDtls rather than GroupInformationDtls.
 * getVersionNoForGroup is keyed by QuestionGroupId and yields only a QuestionGroupVersionNo.
 * Callers depend on those struct types, so changing them changes what every caller receives. The
 * getVersionNoForGroup overloads follow the same four-way pattern as read, including the forUpdate
 * flag and the NotFoundIndicator behaviour.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface GroupInformation {

  /**
   * Insert method for entity: GroupInformation
   *
   * @param details
   *        details for the group information entity being inserted
   */
  public void insert(
    GroupInformationDtls details)
    throws AppException, InformationalException;

  /**
   * Read a GroupInformation object from database.
   *
   * @param key
   * @return GroupInformationDtls Group information for the object read.
   */
  public GroupInformationDtls read(
    GroupInformationKey key)
    throws AppException, InformationalException;

  /**
   * Read a GroupInformation object from database.
   *
   * @param key
   * @param forUpdate
   * @return GroupInformationDtls Group information for the object read.
   */
  public GroupInformationDtls read(
    GroupInformationKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Read a GroupInformation object from database.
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
   * @return GroupInformationDtls Group information for the object read.
   */
  public GroupInformationDtls read(
    NotFoundIndicator notFoundIndicator,
    GroupInformationKey key)
    throws AppException, InformationalException;

  /**
   * Read a GroupInformation object from database.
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
   * @return GroupInformationDtls Group information for the object read.
   */
  public GroupInformationDtls read(
    NotFoundIndicator notFoundIndicator,
    GroupInformationKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Modify method for entity: GroupInformation
   *
   * @param key
   * @param details
   *        details for the group information entity being modified
   */
  public void modify(
    GroupInformationKey key,
    GroupInformationDtls details)
    throws AppException, InformationalException;

  /**
   * Delete entity: GroupInformation
   * <p>
   * We throw an exception if the instance does not exist.
   *
   * @param key
   */
  public void remove(
    GroupInformationKey key)
    throws AppException, InformationalException;

  /**
   * Read all GroupInformation objects by ID.
   *
   * @return GroupInformationDtlsList A list of group information details.
   */
  public GroupInformationDtlsList nkreadmulti()
    throws AppException, InformationalException;

  /**
   * Read multiple reader for entity: GroupInformation
   *
   * @param operation - the customer supplied implementation
   */
  public void nkreadmulti(
    ReadmultiOperation<GroupInformationDtls> operation)
    throws AppException, InformationalException;

  /**
   * List only the question groups for which a script doesn't exist.
   *
   * @param key
   * @return QuestionGroupDtlsList
   */
  public QuestionGroupDtlsList listExcludingScript(
    ScriptKey key)
    throws AppException, InformationalException;

  /**
   * List only the question groups for which a script doesn't exist.
   *
   * @param key
   * @param operation - the customer supplied implementation
   */
  public void listExcludingScript(
    ScriptKey key,
    ReadmultiOperation<QuestionGroupDtls> operation)
    throws AppException, InformationalException;

  /**
   * This method will return the version number of the group
   *
   * @param key
   * @return the version number
   */
  public QuestionGroupVersionNo
    getVersionNoForGroup(
      QuestionGroupId key)
    throws AppException, InformationalException;

  /**
   * This method will return the version number of the group
   *
   * @param key
   * @param forUpdate
   * @return the version number
   */
  public QuestionGroupVersionNo
    getVersionNoForGroup(
      QuestionGroupId key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * This method will return the version number of the group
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
   * @return the version number
   */
  public QuestionGroupVersionNo
    getVersionNoForGroup(
      NotFoundIndicator notFoundIndicator,
      QuestionGroupId key)
    throws AppException, InformationalException;

  /**
   * This method will return the version number of the group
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
   * @return the version number
   */
  public QuestionGroupVersionNo
    getVersionNoForGroup(
      NotFoundIndicator notFoundIndicator,
      QuestionGroupId key, boolean forUpdate)
    throws AppException, InformationalException;

}
