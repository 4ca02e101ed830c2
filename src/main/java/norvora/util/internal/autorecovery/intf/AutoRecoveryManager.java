/*
 * Declares the facade for auto-recovery data: save submitted form data, read it back, and remove
 * it. Neither readAutoRecovery nor removeAutoRecovery takes an argument, so these two calls do not
 * name a record themselves.
 */
package norvora.util.internal.autorecovery.intf;

import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade Interface for managing AutoRecovery functionality.
 *
 */
@BizInterface(BizInterfaceType.FACADE)
public interface AutoRecoveryManager  {

  /**
   * Returns an AutoRecoveryResponse, whose only field is the form data string.
   */
  public abstract norvora.util.internal.autorecovery.struct.AutoRecoveryResponse saveAutoRecovery(
    final norvora.util.internal.autorecovery.struct.AutoRecoveryFormData formData)
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

  public abstract void removeAutoRecovery()
    throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException;

  public abstract norvora.util.internal.autorecovery.struct.AutoRecoveryResponse
    readAutoRecovery()
      throws norvora.util.exception.AppException,
        norvora.util.exception.InformationalException;

}
