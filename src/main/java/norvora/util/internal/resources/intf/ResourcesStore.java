package norvora.util.internal.resources.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.resources.struct.ResourceDetails;
import norvora.util.internal.resources.struct.ResourceKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * This facade provides access to the ResourcesStore public interface.
 * 
 * Loads the appropriate message based on context aware user locale.
 * 
 *
 */

@BizInterface(BizInterfaceType.FACADE)
public interface ResourcesStore {

  /**
   * Retrieves the contents of a resource.
   * 
   * If the requested resource cannot be found for the specified locale exactly,
   * fallbacks to less-specific locales are applied, and if no resource is found
   * then an AppException is thrown.
   * 
   * @param resourceKey
   *          Key for the resource to be retrieved.
   * @return Resource details.
   */
  public ResourceDetails getResource(ResourceKey resourceKey)
    throws AppException, InformationalException;

  /**
   * Stores, or updates if already present, the contents of a resource.
   * 
   * @param details
   *          Details of the resource to be stored/updated.
   */
  public void setResource(ResourceDetails details)
    throws AppException, InformationalException;

}
