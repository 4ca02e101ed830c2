package norvora.util.internal.misc.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.AuditTrailDtls;
import norvora.util.internal.misc.struct.AuditTrailDtlsList;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Entity access for audit trail records. Only insert and the two whole-table reads are offered, so
 * records are never modified or removed through this interface.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface AuditTrail {

  /**
   * Retrieves all records.
   */
  public AuditTrailDtlsList readAll()
    throws AppException, InformationalException;

  /**
   * Retrieves all records, passing each one to the given operation.
   */
  public void readAll(ReadmultiOperation<AuditTrailDtls> data)
    throws AppException, InformationalException;

  /**
   * Inserts an audit trail record.
   */
  public void insert(

    AuditTrailDtls auditTrailDtls)

    throws AppException, InformationalException;

}
