package norvora.util.internal.resources.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.resources.struct.AppResourceDtls;
import norvora.util.internal.resources.struct.AppResourceDtlsList;
import norvora.util.internal.resources.struct.AppResourceKey;
import norvora.util.internal.resources.struct.NSResourceDetails;
import norvora.util.internal.resources.struct.NSResourceDetailsList;
import norvora.util.internal.resources.struct.NSResourceKey;
import norvora.util.internal.resources.struct.ResourceCategory;
import norvora.util.internal.resources.struct.ResourceIDKey;
import norvora.util.internal.resources.struct.ResourceName;
import norvora.util.internal.resources.struct.ResourceNameIDLocale;
import norvora.util.internal.resources.struct.ResourceNameIDLocaleList;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity interface. ResourcesStore uses readByNameAndLocale, insert and modify. impl.AppResource
 * rejects inserting a second row with the same name and locale, raising
 * LOG_ID_DUPLICATE_APP_RESOURCE.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface AppResource {

  // ___________________________________________________________________________
  /**
   * Operation to create the values in the database represented by the details
   * structure.
   *
   * @param dtls
   *          Details of the variable message to create in the database.
   */
  public void insert(AppResourceDtls dtls)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Operation to read all resources.
   */
  public AppResourceDtlsList readAllResources()
    throws AppException, InformationalException;

  /**
   * Same read as readAllResources(), but the rows go to a ReadmultiOperation over AppResourceDtls
   * instead of being returned as AppResourceDtlsList.
   */
  public void readAllResources(
    ReadmultiOperation<AppResourceDtls> operation)
      throws AppException, InformationalException;

  /**
   * Returns the NSResourceDetails rows matching the name in key.
   */
  public NSResourceDetailsList readByName(ResourceName key)
    throws AppException, InformationalException;

  /**
   * ReadmultiOperation form of readByName(ResourceName).
   */
  public void readByName(
    ResourceName key,
    ReadmultiOperation<NSResourceDetails> operation)
      throws AppException, InformationalException;

  /**
   * Reads the specified resource or throws RecordNotFoundException.
   * 
   * @param key
   *          Name and locale of the resource to read.
   * @return Details of the resource.
   * @throws AppException
   * @throws InformationalException
   */
  public NSResourceDetails readByNameAndLocale(NSResourceKey key)
    throws AppException, InformationalException;

  /**
   * Returns the NSResourceDetails rows for the category in key.
   */
  public NSResourceDetailsList readByCategory(ResourceCategory key)
    throws AppException, InformationalException;

  /**
   * ReadmultiOperation form of readByCategory(ResourceCategory).
   */
  public void readByCategory(
    ResourceCategory key,
    ReadmultiOperation<NSResourceDetails> operation)
      throws AppException, InformationalException;

  /**
   * Takes no key. It returns rows whose category is empty.
   */
  public NSResourceDetailsList readByEmptyCategory()
    throws AppException, InformationalException;

  /**
   * ReadmultiOperation form of readByEmptyCategory().
   */
  public void readByEmptyCategory(
    ReadmultiOperation<NSResourceDetails> operation)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Operation to retrieve the row with the specified key value from the entity.
   *
   * @param key
   *          Key structure defining which row to retrieve from the database.
   *
   * @return Details of the row retrieved.
   */
  public AppResourceDtls read(AppResourceKey key)
    throws AppException, InformationalException;

  /**
   * Same as read(AppResourceKey), with a forUpdate flag.
   */
  public AppResourceDtls read(
    AppResourceKey key,
    boolean forUpdate)
      throws AppException, InformationalException;

  /**
   * Variant taking a NotFoundIndicator, for callers that handle a missing row through the
   * indicator.
   */
  public AppResourceDtls read(
    NotFoundIndicator notInDatabase,
    AppResourceKey key)
      throws AppException, InformationalException;

  /**
   * NotFoundIndicator variant combined with the forUpdate flag.
   */
  public AppResourceDtls read(
    NotFoundIndicator notInDatabase,
    AppResourceKey key,
    boolean forUpdate)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Operation to modify the row specified by the key value using the data within
   * the details structure.
   *
   * @param key
   *          Key structure defining which row to modify in the database.
   * @param dtls
   *          Details containing the new state for the row to be modified.
   */
  public void modify(AppResourceKey key, AppResourceDtls dtls)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Operation to remove the row specified by the key value from this entity.
   *
   * @param key
   *          Key structure defining which row to remove from the database.
   */
  public void remove(AppResourceKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Operation to remove the row specified by the key value from this entity.
   * 
   * @param key
   *          Key structure defining which row to remove from the database.
   * @throws AppException
   *           Generic application exception
   * @throws InformationalException
   *           Generic informational exception
   */
  public void
    removeByNameAndLocale(NSResourceKey key)
      throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Operation to read all the resource rows referenced by the ResourceName
   * structure, ignores the other fields in the ResourceName structure.
   *
   * @param key
   *          Key structure defining which row to retrieve from the database.
   *
   * @return Details of the row retrieved.
   */
  public AppResourceDtlsList
    readByIEGScriptDefinitionID(ResourceName key)
      throws AppException, InformationalException;

  /**
   * ReadmultiOperation form of readByIEGScriptDefinitionID(ResourceName), delivering
   * AppResourceDtls rows.
   */
  public void
    readByIEGScriptDefinitionID(
      ResourceName key,
      ReadmultiOperation<AppResourceDtls> operation)
        throws AppException, InformationalException;

  /**
   * Removes the rows selected by the same ResourceName key used by readByIEGScriptDefinitionID.
   */
  public void
    removeByIEGScriptDefinitionID(ResourceName key)
      throws AppException, InformationalException;

  /**
   * Looks up only the name for a given resource ID.
   */
  public ResourceName
    readResourceNameByID(ResourceIDKey key)
      throws AppException, InformationalException;

  /**
   * readResourceNameByID with a forUpdate flag.
   */
  public ResourceName
    readResourceNameByID(ResourceIDKey key, boolean forUpdate)
      throws AppException, InformationalException;

  /**
   * readResourceNameByID taking a NotFoundIndicator.
   */
  public ResourceName
    readResourceNameByID(NotFoundIndicator notInDatabase, ResourceIDKey key)
      throws AppException, InformationalException;

  /**
   * NotFoundIndicator variant of readResourceNameByID with the forUpdate flag.
   */
  public ResourceName
    readResourceNameByID(
      NotFoundIndicator notInDatabase,
      ResourceIDKey key,
      boolean forUpdate)
        throws AppException, InformationalException;

  /**
   * Operation to remove the resource rows referenced by the ResourceName
   * structure.
   *
   * @param key
   *          Key structure defining which rows to remove from the database.
   */
  public void
    removeByName(ResourceName key)
      throws AppException, InformationalException;

  /**
   * Operation to read all the resource rows referenced by the ResourceName
   * structure, ignores the other fields in the ResourceName structure.
   *
   * @param key
   *          Key structure defining which row to retrieve from the database.
   *
   * @return Details of the row retrieved.
   */
  public ResourceNameIDLocaleList
    readByLikeName(ResourceName key)
      throws AppException, InformationalException;

  /**
   * ReadmultiOperation form of readByLikeName(ResourceName), delivering ResourceNameIDLocale rows.
   */
  public void
    readByLikeName(
      ResourceName key,
      ReadmultiOperation<ResourceNameIDLocale> operation)
        throws AppException, InformationalException;

}
