/*
 * Declares the record operations for authentication log entries, annotated as an entity kind of
 * BizInterface. Insert, keyed read, modify and remove work on AuthenticationLogDtls by
 * AuthenticationLogKey. readmulti and countEntries select by a LogKey instead. Every method
 * declares AppException and InformationalException, so callers must handle both.
 */
package norvora.util.internal.security.intf;

import norvora.util.administration.struct.LogCountStruct;
import norvora.util.administration.struct.LogKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.AuthenticationLogDtls;
import norvora.util.internal.security.struct.AuthenticationLogDtlsList;
import norvora.util.internal.security.struct.AuthenticationLogKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface AuthenticationLog {
  public void insert(
    AuthenticationLogDtls authenticationLogDtls)
    throws AppException,
      InformationalException;

  public AuthenticationLogDtls read(
    AuthenticationLogKey authenticationLogKey)
    throws AppException,
      InformationalException;

  /**
   * The read overloads differ only by an added updateLock flag and a leading NotFoundIndicator
   * argument. All four take the same key type and return AuthenticationLogDtls.
   */
  public AuthenticationLogDtls read(
    AuthenticationLogKey authenticationLogKey,
    boolean updateLock)
    throws AppException,
      InformationalException;

  public AuthenticationLogDtls read(
    NotFoundIndicator notFoundIndicator,
    AuthenticationLogKey authenticationLogKey)
    throws AppException,
      InformationalException;

  public AuthenticationLogDtls read(
    NotFoundIndicator notFoundIndicator,
    AuthenticationLogKey authenticationLogKey,
    boolean updateLock)
    throws AppException,
      InformationalException;

  public void modify(
    AuthenticationLogKey authenticationLogKey,
    AuthenticationLogDtls authenticationLogDtls)
    throws AppException,
      InformationalException;

  public void remove(
    AuthenticationLogKey authenticationLogKey)
    throws AppException,
      InformationalException;

  /**
   * Returns all entries for the LogKey at once as an AuthenticationLogDtlsList. The overload below
   * hands each AuthenticationLogDtls to a ReadmultiOperation instead of returning a list.
   */
  public AuthenticationLogDtlsList readmulti(
    LogKey LogKey)
    throws AppException,
      InformationalException;

  public void readmulti(
    LogKey LogKey,
    ReadmultiOperation<AuthenticationLogDtls> readmultiOperation)
    throws AppException,
      InformationalException;

  /**
   * Takes the same LogKey as readmulti but returns a LogCountStruct rather than the entries.
   */
  public LogCountStruct countEntries(
    LogKey LogKey)
    throws AppException,
      InformationalException;
}
