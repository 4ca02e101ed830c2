/*
 * Declares entity-kind operations on SecurityFidSid records, which can be reached from either side
 * of the pair. The Sid side uses SidWrapperStruct or SecurityIdentifierKey, and the Fid side uses
 * FidWrapperStruct or FunctionIdentifierKey. Besides insert and two kinds of removal, it offers a
 * join with function identifier data and a modifySid update.
 */
package norvora.util.internal.security.intf;

import norvora.util.administration.struct.SidWrapperStruct;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.FidSidFunctionIdentifierDtls;
import norvora.util.internal.security.struct.FidSidFunctionIdentifierDtlsList;
import norvora.util.internal.security.struct.FidWrapperStruct;
import norvora.util.internal.security.struct.FunctionIdentifierKey;
import norvora.util.internal.security.struct.SecurityFidSidDtls;
import norvora.util.internal.security.struct.SecurityFidSidDtlsList;
import norvora.util.internal.security.struct.SecurityFidSidKey;
import norvora.util.internal.security.struct.SecurityIdentifierKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface SecurityFidSid {
  /**
   * Returns the join as FidSidFunctionIdentifierDtls, a row type distinct from SecurityFidSidDtls.
   * The callback overload hands each joined row to a ReadmultiOperation.
   */
  public FidSidFunctionIdentifierDtlsList joinFidSidFunctionIdentifier()
    throws AppException,
      InformationalException;

  public void joinFidSidFunctionIdentifier(
    ReadmultiOperation<FidSidFunctionIdentifierDtls> readmultiOperation)
    throws AppException,
      InformationalException;

  /**
   * Removes by the full SecurityFidSidKey, whereas removeSid below takes only a SidWrapperStruct.
   */
  public void remove(
    SecurityFidSidKey securityFidSidKey)
    throws AppException,
      InformationalException;

  public void insert(
    SecurityFidSidDtls securityFidSidDtls)
    throws AppException,
      InformationalException;

  public SecurityFidSidDtlsList readAllFidSid()
    throws AppException,
      InformationalException;

  public void readAllFidSid(
    ReadmultiOperation<SecurityFidSidDtls> readmultiOperation)
    throws AppException,
      InformationalException;

  public void removeSid(
    SidWrapperStruct sidWrapperStruct)
    throws AppException,
      InformationalException;

  /**
   * readAllSid and readAllFid return lists, so one Sid or Fid value may match several
   * SecurityFidSidDtls rows. readSid and readFid return a single record for their own key types.
   */
  public SecurityFidSidDtlsList readAllSid(
    SidWrapperStruct sidWrapperStruct)
    throws AppException,
      InformationalException;

  public void readAllSid(
    SidWrapperStruct sidWrapperStruct,
    ReadmultiOperation<SecurityFidSidDtls> readmultiOperation)
    throws AppException,
      InformationalException;

  public SecurityFidSidDtlsList readAllFid(
    FidWrapperStruct fidWrapperStruct)
    throws AppException,
      InformationalException;

  public void readAllFid(
    FidWrapperStruct fidWrapperStruct,
    ReadmultiOperation<SecurityFidSidDtls> readmultiOperation)
    throws AppException,
      InformationalException;

  /**
   * Single-record read by SecurityIdentifierKey. Like readFid, it has four overloads that add
   * updateLock, a leading NotFoundIndicator, or both.
   */
  public SecurityFidSidDtls readSid(
    SecurityIdentifierKey securityIdentifierKey)
    throws AppException,
      InformationalException;

  public SecurityFidSidDtls readSid(
    SecurityIdentifierKey securityIdentifierKey,
    boolean updateLock)
    throws AppException,
      InformationalException;

  public SecurityFidSidDtls readSid(
    NotFoundIndicator notFoundIndicator,
    SecurityIdentifierKey securityIdentifierKey)
    throws AppException,
      InformationalException;

  public SecurityFidSidDtls readSid(
    NotFoundIndicator notFoundIndicator,
    SecurityIdentifierKey securityIdentifierKey,
    boolean updateLock)
    throws AppException,
      InformationalException;

  /**
   * Reads one SecurityFidSidDtls by FunctionIdentifierKey, the same key type that
   * FunctionIdentifier.read takes.
   */
  public SecurityFidSidDtls readFid(
    FunctionIdentifierKey functionIdentifierKey)
    throws AppException,
      InformationalException;

  public SecurityFidSidDtls readFid(
    FunctionIdentifierKey functionIdentifierKey,
    boolean updateLock)
    throws AppException,
      InformationalException;

  public SecurityFidSidDtls readFid(
    NotFoundIndicator notFoundIndicator,
    FunctionIdentifierKey functionIdentifierKey)
    throws AppException,
      InformationalException;

  public SecurityFidSidDtls readFid(
    NotFoundIndicator notFoundIndicator,
    FunctionIdentifierKey functionIdentifierKey,
    boolean updateLock)
    throws AppException,
      InformationalException;

  /**
   * Modifies using a SecurityIdentifierKey together with a SidWrapperStruct, the same wrapper type
   * that removeSid and readAllSid take.
   */
  public void modifySid(
    SecurityIdentifierKey securityIdentifierKey,
    SidWrapperStruct sidWrapperStruct)
    throws AppException,
      InformationalException;
}
