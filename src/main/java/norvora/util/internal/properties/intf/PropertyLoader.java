/*
 * Declares the single process operation for importing properties; impl.PropertyLoader supplies its
 * body and PropertyLoaderFactory hands out instances.
 */
package norvora.util.internal.properties.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/** 
 * Process interface for loading properties.
 * 
 */
@BizInterface(BizInterfaceType.PROCESS) public interface PropertyLoader {

  /**
   * Marked as a facade method with tx true, audit off and an empty bizDate; the key carries the
   * properties file and schema paths.
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "") public void importProperties(
    norvora.util.internal.properties.struct.ImportPropertiesKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________

}
