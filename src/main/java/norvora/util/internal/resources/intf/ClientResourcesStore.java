package norvora.util.internal.resources.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.resources.struct.ClientResourceDetails;
import norvora.util.internal.resources.struct.ResourceKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * This facade provides access to the client ResourcesStore public interface.
 * 
 * Loads the appropriate message based on context aware user locale.
 * 
 *
 */

@BizInterface(BizInterfaceType.FACADE)
public interface ClientResourcesStore {

  /**
   * Retrieves the contents of a resource.
   * 
   * Populates the resource not found indicator in the returned details
   * structure. Passes exceptions other than application exceptions down the
   * call stack for further handling.
   * 
   * @param resourceKey
   *          Key for the resource to be retrieved.
   * @return Resource details together with a resource not found indicator.
   *         Resource details will be set to default values if resource was not
   *         found.
   */
  public ClientResourceDetails getResource(ResourceKey resourceKey)
    throws AppException, InformationalException;

}
