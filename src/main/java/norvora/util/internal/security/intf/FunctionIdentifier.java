/*
 * Declares entity-kind read access to function identifier records; no insert, modify or remove is
 * declared. Reads by FunctionIdentifierKey come in four overloads that add updateLock, a leading
 * NotFoundIndicator, or both. Each multi-row query has a list-returning form and a
 * ReadmultiOperation callback form.
 */
package norvora.util.internal.security.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.FidWrapperStruct;
import norvora.util.internal.security.struct.FidWrapperStructList;
import norvora.util.internal.security.struct.FunctionIdentifierDtls;
import norvora.util.internal.security.struct.FunctionIdentifierDtlsList;
import norvora.util.internal.security.struct.FunctionIdentifierKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface FunctionIdentifier {
  public FunctionIdentifierDtls read(
    FunctionIdentifierKey functionIdentifierKey)
    throws AppException,
      InformationalException;

  public FunctionIdentifierDtls read(
    FunctionIdentifierKey functionIdentifierKey,
    boolean updateLock)
    throws AppException,
      InformationalException;

  public FunctionIdentifierDtls read(
    NotFoundIndicator notFoundIndicator,
    FunctionIdentifierKey functionIdentifierKey)
    throws AppException,
      InformationalException;

  public FunctionIdentifierDtls read(
    NotFoundIndicator notFoundIndicator,
    FunctionIdentifierKey functionIdentifierKey,
    boolean updateLock)
    throws AppException,
      InformationalException;

  /**
   * Takes no key and returns every FunctionIdentifierDtls row in a list. The next overload streams
   * the same rows to a callback.
   */
  public FunctionIdentifierDtlsList readAllFids()
    throws AppException,
      InformationalException;

  public void readAllFids(
    ReadmultiOperation<FunctionIdentifierDtls> readmultiOperation)
    throws AppException,
      InformationalException;

  /**
   * Yields FidWrapperStruct values, the argument type of SecurityFidSid.readAllFid, so each result
   * can drive that lookup.
   */
  public FidWrapperStructList joinFidSecurityFidSid()
    throws AppException,
      InformationalException;

  public void joinFidSecurityFidSid(
    ReadmultiOperation<FidWrapperStruct> readmultiOperation)
    throws AppException,
      InformationalException;
}
