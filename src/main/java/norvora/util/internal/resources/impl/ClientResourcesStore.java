package norvora.util.internal.resources.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.resources.fact.ResourcesStoreFactory;
import norvora.util.internal.resources.struct.ClientResourceDetails;
import norvora.util.internal.resources.struct.ResourceDetails;
import norvora.util.internal.resources.struct.ResourceKey;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Trace;

/**
 * Provides adjustments to base class
 *
 */
public class ClientResourcesStore extends norvora.util.internal.resources.base.ClientResourcesStore {

  @Override
  public ClientResourceDetails getResource(ResourceKey resourceKey) throws AppException, InformationalException {
    ClientResourceDetails clientResourceDtls = new ClientResourceDetails();
    // Each call gets the store through the factory, so a registered ResourcesStore delegate is
    // honoured.
    norvora.util.internal.resources.intf.ResourcesStore resourcesStore = ResourcesStoreFactory.newInstance();
    ResourceDetails resourceDtls = null;
    boolean resourceNotFound = false;

    clientResourceDtls.resourceNotFound = false;
    // Non-AppException failures are always wrapped in ID_UNHANDLED and thrown. Any AppException,
    // not only a missing resource, is rethrown only while dynamic UIM tracing is on; otherwise it
    // becomes resourceNotFound.
    try {
      resourceDtls = resourcesStore.getResource(resourceKey);
    } catch (Exception e) {
      resourceNotFound = true;
      if(!(e instanceof AppException)) {
        throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
      }      
      
      /*
       * If dynamic UIM tracing is switched on the exception is passed on.
       * Otherwise we just signal on return (see below) that the resource
       * was not found.
       */
      if (Trace.tracingDynamicUIM()) {
        throw (AppException)e;
      } 
      else {
        // Resource not found so set the notFoundResource flag to be returned.
        clientResourceDtls.resourceNotFound = true;        
      }
    }
    
    // When not found, dtls is left at its default values and only the flag is meaningful.
    if(!resourceNotFound) {
      clientResourceDtls.dtls.assign(resourceDtls);      
    }  
    return clientResourceDtls;
  }
}
