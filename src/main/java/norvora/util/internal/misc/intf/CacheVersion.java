package norvora.util.internal.misc.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.CacheVersionDtls;
import norvora.util.internal.misc.struct.CacheVersionKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity access for cache version rows, keyed by cache name alone, so each cache has one version
 * row. Rows can be inserted, read and modified here but not removed. The selectForUpdate overloads
 * let a caller lock the row before calling modify.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface CacheVersion {

  /**
   * Inserts a record.
   */
  public void insert(

    CacheVersionDtls detailsDtls)

    throws AppException, InformationalException;

  /**
   * Primary key read.
   */
  public CacheVersionDtls read(

    CacheVersionKey key)

    throws AppException, InformationalException;

  /**
   * Primary key read, optionally locking the record for update.
   */
  public CacheVersionDtls read(

    CacheVersionKey key,

    boolean selectForUpdate)

    throws AppException, InformationalException;

  /**
   * Primary key read which reports a missing record through the
   * not found indicator.
   */
  public CacheVersionDtls read(
    NotFoundIndicator notFound,

    CacheVersionKey key)

    throws AppException, InformationalException;

  /**
   * Primary key read which reports a missing record through the
   * not found indicator, optionally locking the record for update.
   */
  public CacheVersionDtls read(
    NotFoundIndicator notFound,

    CacheVersionKey key,

    boolean selectForUpdate)

    throws AppException, InformationalException;

  /**
   * Primary key modify.
   */
  public void modify(

    CacheVersionKey key,

    CacheVersionDtls detailsDtls)

    throws AppException, InformationalException;

}
