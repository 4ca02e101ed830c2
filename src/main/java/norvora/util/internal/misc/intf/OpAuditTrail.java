/*
 * Declares an entity interface whose only operation inserts one OpAuditTrailDtls record; no read,
 * modify or remove operation is declared.
 */
package norvora.util.internal.misc.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.OpAuditTrailDtls;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@BizInterface(BizInterfaceType.ENTITY)
public interface OpAuditTrail {

  public void insert(

    OpAuditTrailDtls detailsDtls)

    throws AppException, InformationalException;

}
