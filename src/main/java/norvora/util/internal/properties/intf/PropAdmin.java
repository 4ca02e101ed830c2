package norvora.util.internal.properties.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/** 
 * Property Administration business logic.
 * 
 */
@BizInterface(BizInterfaceType.FACADE) public interface PropAdmin {

  /** 
   * This method provides an entry point for the facade layer to obtain
   * a list of all properties and their values.
   */
  public norvora.util.internal.properties.struct.PropertyNameAndValueList getProperties()
    throws AppException, InformationalException;

  // ___________________________________________________________________________

}
