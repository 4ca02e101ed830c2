/*
 * Declares entity-kind operations on extended user information records, reachable through several
 * keys. ExtendedUsersInfoKey serves insert, modify, read and remove. There are further lookups by
 * a login ID key struct, by an upper login ID key struct, and by user name. Each single-record
 * lookup comes as four overloads that add an updateLock flag, a leading NotFoundIndicator, or
 * both. Multi-row queries come in a list-returning form and a ReadmultiOperation callback form.
 */
package norvora.util.internal.security.intf;

import norvora.util.administration.struct.ExtendedUsersInfoLoginID;
import norvora.util.administration.struct.ExtendedUsersInfoUserName;
import norvora.util.administration.struct.MatchLoginIDCount;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.ExtendedUsersInfoDtls;
import norvora.util.internal.security.struct.ExtendedUsersInfoDtlsList;
import norvora.util.internal.security.struct.ExtendedUsersInfoDtlsStruct1;
import norvora.util.internal.security.struct.ExtendedUsersInfoKey;
import norvora.util.internal.security.struct.ExtendedUsersInfoLoginIDKeyStruct;
import norvora.util.internal.security.struct.ExtendedUsersInfoUpperLoginIDKeyStruct;
import norvora.util.internal.security.struct.ExtendedUsersInfoUserNameDtlsStruct;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface ExtendedUsersInfo {
  public void insert(
    ExtendedUsersInfoDtls extendedUsersInfoDtls)
    throws AppException,
      InformationalException;

  public void modify(
    ExtendedUsersInfoKey extendedUsersInfoKey,
    ExtendedUsersInfoDtls extendedUsersInfoDtls)
    throws AppException,
      InformationalException;

  public ExtendedUsersInfoDtls read(
    ExtendedUsersInfoKey extendedUsersInfoKey)
    throws AppException,
      InformationalException;

  /**
   * The updateLock flag is the only difference from the previous overload; the key and return
   * types are unchanged.
   */
  public ExtendedUsersInfoDtls read(
    ExtendedUsersInfoKey extendedUsersInfoKey,
    boolean updateLock)
    throws AppException,
      InformationalException;

  public ExtendedUsersInfoDtls read(
    NotFoundIndicator notFoundIndicator,
    ExtendedUsersInfoKey extendedUsersInfoKey)
    throws AppException,
      InformationalException;

  public ExtendedUsersInfoDtls read(
    NotFoundIndicator notFoundIndicator,
    ExtendedUsersInfoKey extendedUsersInfoKey,
    boolean updateLock)
    throws AppException,
      InformationalException;

  public void remove(
    ExtendedUsersInfoKey extendedUsersInfoKey)
    throws AppException,
      InformationalException;

  /**
   * Returns a list rather than a single record, so more than one ExtendedUsersInfoDtls can come
   * back for one key struct. The next overload streams the same row type to a ReadmultiOperation.
   */
  public ExtendedUsersInfoDtlsList readCaseInsensitiveLoginID(
    ExtendedUsersInfoUpperLoginIDKeyStruct extendedUsersInfoUpperLoginIDKeyStruct)
    throws AppException,
      InformationalException;

  public void readCaseInsensitiveLoginID(
    ExtendedUsersInfoUpperLoginIDKeyStruct extendedUsersInfoUpperLoginIDKeyStruct,
    ReadmultiOperation<ExtendedUsersInfoDtls> readmultiOperation)
    throws AppException,
      InformationalException;

  /**
   * Takes no key at all and returns its ExtendedUsersInfoDtls rows in a list. The following
   * overload hands each row to a callback instead.
   */
  public ExtendedUsersInfoDtlsList readAllLoginIDs()
    throws AppException,
      InformationalException;

  public void readAllLoginIDs(
    ReadmultiOperation<ExtendedUsersInfoDtls> readmultiOperation)
    throws AppException,
      InformationalException;

  /**
   * Maps a login ID key struct to an ExtendedUsersInfoUserNameDtlsStruct. That same struct type is
   * the input of readUserName, so the two calls chain from a login ID through to an
   * ExtendedUsersInfoDtlsStruct1.
   */
  public ExtendedUsersInfoUserNameDtlsStruct readLoginID(
    ExtendedUsersInfoLoginIDKeyStruct extendedUsersInfoLoginIDKeyStruct)
    throws AppException,
      InformationalException;

  public ExtendedUsersInfoUserNameDtlsStruct readLoginID(
    ExtendedUsersInfoLoginIDKeyStruct extendedUsersInfoLoginIDKeyStruct,
    boolean updateLock)
    throws AppException,
      InformationalException;

  public ExtendedUsersInfoUserNameDtlsStruct readLoginID(
    NotFoundIndicator notFoundIndicator,
    ExtendedUsersInfoLoginIDKeyStruct extendedUsersInfoLoginIDKeyStruct)
    throws AppException,
      InformationalException;

  public ExtendedUsersInfoUserNameDtlsStruct readLoginID(
    NotFoundIndicator notFoundIndicator,
    ExtendedUsersInfoLoginIDKeyStruct extendedUsersInfoLoginIDKeyStruct,
    boolean updateLock)
    throws AppException,
      InformationalException;

  /**
   * Takes the struct returned by readLoginID and returns ExtendedUsersInfoDtlsStruct1. Its four
   * overloads follow the same updateLock and NotFoundIndicator pattern as the other lookups.
   */
  public ExtendedUsersInfoDtlsStruct1 readUserName(
    ExtendedUsersInfoUserNameDtlsStruct extendedUsersInfoUserNameDtlsStruct)
    throws AppException,
      InformationalException;

  public ExtendedUsersInfoDtlsStruct1 readUserName(
    ExtendedUsersInfoUserNameDtlsStruct extendedUsersInfoUserNameDtlsStruct,
    boolean updateLock)
    throws AppException,
      InformationalException;

  public ExtendedUsersInfoDtlsStruct1 readUserName(
    NotFoundIndicator notFoundIndicator,
    ExtendedUsersInfoUserNameDtlsStruct extendedUsersInfoUserNameDtlsStruct)
    throws AppException,
      InformationalException;

  public ExtendedUsersInfoDtlsStruct1 readUserName(
    NotFoundIndicator notFoundIndicator,
    ExtendedUsersInfoUserNameDtlsStruct extendedUsersInfoUserNameDtlsStruct,
    boolean updateLock)
    throws AppException,
      InformationalException;

  /**
   * Goes the other way, from an ExtendedUsersInfoUserName to an ExtendedUsersInfoLoginID. That
   * returned type is also the argument of countMatchingLoginID.
   */
  public ExtendedUsersInfoLoginID readUserNameWithLoginID(
    ExtendedUsersInfoUserName extendedUsersInfoUserName)
    throws AppException,
      InformationalException;

  public ExtendedUsersInfoLoginID readUserNameWithLoginID(
    ExtendedUsersInfoUserName extendedUsersInfoUserName,
    boolean updateLock)
    throws AppException,
      InformationalException;

  public ExtendedUsersInfoLoginID readUserNameWithLoginID(
    NotFoundIndicator notFoundIndicator,
    ExtendedUsersInfoUserName extendedUsersInfoUserName)
    throws AppException,
      InformationalException;

  public ExtendedUsersInfoLoginID readUserNameWithLoginID(
    NotFoundIndicator notFoundIndicator,
    ExtendedUsersInfoUserName extendedUsersInfoUserName,
    boolean updateLock)
    throws AppException,
      InformationalException;

  /**
   * Returns a MatchLoginIDCount for an ExtendedUsersInfoLoginID, a count result instead of the
   * matching records themselves.
   */
  public MatchLoginIDCount countMatchingLoginID(
    ExtendedUsersInfoLoginID extendedUsersInfoLoginID)
    throws AppException,
      InformationalException;
}
