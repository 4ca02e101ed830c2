/*
 * Declares an entity-kind interface for authorisation log entries that offers only insert,
 * LogKey-based reads and a count. It has no read by key, no modify and no remove.
 */
package norvora.util.internal.security.intf;

import norvora.util.administration.struct.LogCountStruct;
import norvora.util.administration.struct.LogKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.AuthorisationLogDtls;
import norvora.util.internal.security.struct.AuthorisationLogDtlsList;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@BizInterface(BizInterfaceType.ENTITY)
public interface AuthorisationLog {
  public void insert(
    AuthorisationLogDtls authorisationLogDtls)
    throws AppException,
      InformationalException;

  /**
   * Two forms of the same query: one returns an AuthorisationLogDtlsList, and the other passes
   * each AuthorisationLogDtls to the supplied ReadmultiOperation.
   */
  public AuthorisationLogDtlsList readmulti(
    LogKey LogKey)
    throws AppException,
      InformationalException;

  public void readmulti(
    LogKey LogKey,
    ReadmultiOperation<AuthorisationLogDtls> readmultiOperation)
    throws AppException,
      InformationalException;

  public LogCountStruct countEntries(
    LogKey LogKey)
    throws AppException,
      InformationalException;
}
