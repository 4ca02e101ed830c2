package norvora.util.internal.misc.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.KeyServerDtls;
import norvora.util.internal.misc.struct.KeyServerKey;
import norvora.util.internal.misc.struct.KeyServerMinimalRead;
import norvora.util.internal.misc.struct.KeyServerMinimalWrite;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity access for key server rows, one per keySetCode. The minimal read returns only
 * humanReadable, nextUniqueIdBlock and strategy. The minimal modify writes only lastUpdated and
 * nextUniqueIdBlock, leaving keySetCode, humanReadable, annotation and strategy as stored. A
 * caller can read minimal with selectForUpdate and then call nsmodifyMinimal to advance
 * nextUniqueIdBlock on the locked row. The plain modify instead takes a full KeyServerDtls.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface KeyServer {

  /**
   * Inserts a record.
   */
  public void insert(

    KeyServerDtls detailsDtls)

    throws AppException, InformationalException;

  /**
   * Primary key read.
   */
  public KeyServerDtls read(

    KeyServerKey key)

    throws AppException, InformationalException;

  /**
   * Primary key read, optionally locking the record for update.
   */
  public KeyServerDtls read(

    KeyServerKey key,

    boolean selectForUpdate)

    throws AppException, InformationalException;

  /**
   * Primary key read which reports a missing record through the
   * not found indicator.
   */
  public KeyServerDtls read(
    NotFoundIndicator notFound,

    KeyServerKey key)

    throws AppException, InformationalException;

  /**
   * Primary key read which reports a missing record through the
   * not found indicator, optionally locking the record for update.
   */
  public KeyServerDtls read(
    NotFoundIndicator notFound,

    KeyServerKey key,

    boolean selectForUpdate)

    throws AppException, InformationalException;

  /**
   * Primary key modify.
   */
  public void modify(

    KeyServerKey key,

    KeyServerDtls detailsDtls)

    throws AppException, InformationalException;

  /**
   * Reads the minimal key server details for the given key.
   */
  public KeyServerMinimalRead nsreadMinimal(

    KeyServerKey key)

    throws AppException, InformationalException;

  /**
   * Reads the minimal key server details for the given key, optionally
   * locking the record for update.
   */
  public KeyServerMinimalRead nsreadMinimal(

    KeyServerKey key,

    boolean selectForUpdate)

    throws AppException, InformationalException;

  /**
   * Reads the minimal key server details for the given key, reporting a
   * missing record through the not found indicator.
   */
  public KeyServerMinimalRead nsreadMinimal(
    NotFoundIndicator notFound,

    KeyServerKey key)

    throws AppException, InformationalException;

  /**
   * Reads the minimal key server details for the given key, reporting a
   * missing record through the not found indicator and optionally
   * locking the record for update.
   */
  public KeyServerMinimalRead nsreadMinimal(
    NotFoundIndicator notFound,

    KeyServerKey key,

    boolean selectForUpdate)

    throws AppException, InformationalException;

  /**
   * Modifies the minimal key server details for the given key.
   */
  public void nsmodifyMinimal(

    KeyServerKey key,

    KeyServerMinimalWrite detailsDtls)

    throws AppException, InformationalException;

}
