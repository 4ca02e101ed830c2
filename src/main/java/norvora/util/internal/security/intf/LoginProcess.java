/*
 * Declares a facade-kind interface whose single login call takes no arguments and returns
 * UserDetails, so any input it needs cannot come through its parameters.
 */
package norvora.util.internal.security.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.UserDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@BizInterface(BizInterfaceType.FACADE)
public interface LoginProcess {

  public UserDetails login()
    throws AppException,
        InformationalException;

}
