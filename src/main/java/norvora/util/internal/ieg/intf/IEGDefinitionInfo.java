package norvora.util.internal.ieg.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.IEGDefinitionInfoDtls;
import norvora.util.internal.ieg.struct.IEGDefinitionInfoDtlsList;
import norvora.util.internal.ieg.struct.IEGScriptDetails;
import norvora.util.internal.ieg.struct.QuestionGroupDtls;
import norvora.util.internal.ieg.struct.QuestionGroupDtlsList;
import norvora.util.internal.ieg.struct.QuestionScriptDtls;
import norvora.util.internal.ieg.struct.QuestionScriptDtlsList;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Entity operations on definition info records. Unlike the other entity interfaces here, there is
 * no keyed read or modify: records are only inserted, listed and removed. remove takes the full
 * details struct rather than a key. The type queries are keyed by IEGScriptDetails, which carries
 * the type. They return question script or question group rows, not IEGDefinitionInfo rows. The
 * WithoutType queries take no argument and cover groups or scripts whose type is empty. Each query
 * has a list-returning form and a form that hands rows to a ReadmultiOperation.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface IEGDefinitionInfo {

  /**
   * Insert method for entity: IEGDefinitionInfo
   *
   * @param details
   *        details for the iEGDefinitionInfo entity being inserted
   */
  public void insert(
    IEGDefinitionInfoDtls details)
    throws AppException, InformationalException;

  /**
   * Read multiple reader for entity: IEGDefinitionInfo
   *
   * @return IEGDefinitionInfoDtlsList details for all iEGDefinitionInfo
   * entities read
   */
  public IEGDefinitionInfoDtlsList readmulti()
    throws AppException, InformationalException;

  /**
   * Read multiple reader for entity: IEGDefinitionInfo
   *
   * @param operation - the customer supplied implementation
   */
  public void readmulti(
    ReadmultiOperation<IEGDefinitionInfoDtls> operation)
    throws AppException, InformationalException;

  /**
   * Given a type, reads all the scripts of that type.
   *
   * @param iegScriptDetails
   * contains the type
   * @return QuestionScriptDtlsList
   */
  public QuestionScriptDtlsList nsmultiScriptByType(
    IEGScriptDetails iegScriptDetails)
    throws AppException, InformationalException;

  /**
   * Given a type, reads all the scripts of that type.
   *
   * @param iegScriptDetails
   * contains the type
   * @param operation - the customer supplied implementation
   */
  public void nsmultiScriptByType(
    IEGScriptDetails iegScriptDetails,
    ReadmultiOperation<QuestionScriptDtls> operation)
    throws AppException, InformationalException;

  /**
   * Reads all the groups for the given type
   *
   * @param iegScriptDetails
   * The type
   * @return A list of groups that match the type
   */
  public QuestionGroupDtlsList nsmultiGroupByType(
    IEGScriptDetails iegScriptDetails)
    throws AppException, InformationalException;

  /**
   * Reads all the groups for the given type
   *
   * @param iegScriptDetails
   * The type
   * @param operation - the customer supplied implementation
   */
  public void nsmultiGroupByType(
    IEGScriptDetails iegScriptDetails,
    ReadmultiOperation<QuestionGroupDtls> operation)
    throws AppException, InformationalException;

  /**
   * Delete entity: IEGDefinitionInfo
   *
   * @param details
   *        details for the iEGDefinitionInfo entity being deleted
   */
  public void remove(
    IEGDefinitionInfoDtls details)
    throws AppException, InformationalException;

  /**
   * Find the Groups for which the type is empty
   *
   * @return List of question groups
   */
  public QuestionGroupDtlsList nsmultiGroupWithoutType()
    throws AppException, InformationalException;

  /**
   * Find the Groups for which the type is empty
   *
   * @param operation - the customer supplied implementation
   */
  public void nsmultiGroupWithoutType(
    ReadmultiOperation<QuestionGroupDtls> operation)
    throws AppException, InformationalException;

  /**
   * Find the Scripts for which the type is empty
   *
   * @return List of question scripts
   */
  public QuestionScriptDtlsList nsmultiScriptWithoutType()
    throws AppException, InformationalException;

  /**
   * Find the Scripts for which the type is empty
   *
   * @param operation - the customer supplied implementation
   */
  public void nsmultiScriptWithoutType(
    ReadmultiOperation<QuestionScriptDtls> operation)
    throws AppException, InformationalException;

}
