package norvora.util.internal.ieg.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.ScriptGroupRelsDtls;
import norvora.util.internal.ieg.struct.ScriptGroupRelsDtlsList;
import norvora.util.internal.ieg.struct.ScriptGroupRelsKey;
import norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiForScriptKey;
import norvora.util.internal.ieg.struct.ScriptGroupRelsReadmultiKey;
import norvora.util.internal.ieg.struct.ScriptKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity operations on script-to-group relationship rows. There is no modify: rows are inserted,
 * read and dropped. dropGroupsForScript is keyed by ScriptKey and, per its doc, removes the
 * relationship rows only. readmulti and readmultiForScript take different key structs, so they
 * select rows by different fields. Each has a list-returning form and a form that hands rows to a
 * ReadmultiOperation. The read overloads follow the four-way pattern: key only, key with
 * forUpdate, and each with a leading NotFoundIndicator. Only the indicator forms let a missing row
 * be detected without catching AppException.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface ScriptGroupRels {

  /**
   * Insert method for entity: ScriptGroupRels
   *
   * @param details
   *        details for the script group rels entity being inserted
   */
  public void insert(
    ScriptGroupRelsDtls details)
    throws AppException, InformationalException;

  /**
   * Read all the script group rels for a key.
   *
   * @param key
   * @return ScriptGroupRelsDtlsList
   */
  public ScriptGroupRelsDtlsList readmulti(
    ScriptGroupRelsReadmultiKey key)
    throws AppException, InformationalException;

  /**
   * Read all the script group rels for a key.
   *
   * @param key
   * @param operation - the customer supplied implementation
   */
  public void readmulti(
    ScriptGroupRelsReadmultiKey key,
    ReadmultiOperation<ScriptGroupRelsDtls> operation)
    throws AppException, InformationalException;

  /**
   * Drops the script group relationship only.
   *
   * @param key
   */
  public void dropGroupsForScript(
    ScriptKey key)
    throws AppException, InformationalException;

  /**
   * Read a ScriptGroupRels object from database.
   *
   * @param key
   * @return ScriptGroupRelsDtls.
   */
  public ScriptGroupRelsDtls read(
    ScriptGroupRelsKey key)
    throws AppException, InformationalException;

  /**
   * Read a ScriptGroupRels object from database.
   *
   * @param key
   * @param forUpdate
   * @return ScriptGroupRelsDtls.
   */
  public ScriptGroupRelsDtls read(
    ScriptGroupRelsKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Read a ScriptGroupRels object from database.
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
   * @return ScriptGroupRelsDtls.
   */
  public ScriptGroupRelsDtls read(
    NotFoundIndicator notFoundIndicator,
    ScriptGroupRelsKey key)
    throws AppException, InformationalException;

  /**
   * Read a ScriptGroupRels object from database.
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
   * @return ScriptGroupRelsDtls.
   */
  public ScriptGroupRelsDtls read(
    NotFoundIndicator notFoundIndicator,
    ScriptGroupRelsKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Read all the groups to which a script is associated to.
   *
   * @param key
   * @return A list of group information relationship
   */
  public ScriptGroupRelsDtlsList readmultiForScript(
    ScriptGroupRelsReadmultiForScriptKey key)
    throws AppException, InformationalException;

  /**
   * Read all the groups to which a script is associated to.
   *
   * @param key
   * @param operation - the customer supplied implementation
   */
  public void readmultiForScript(
    ScriptGroupRelsReadmultiForScriptKey key,
    ReadmultiOperation<ScriptGroupRelsDtls> operation)
    throws AppException, InformationalException;

}
