package norvora.util.internal.misc.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.KeySetRangeDtls;
import norvora.util.internal.misc.struct.KeySetRangeKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity access for key set ranges. The key holds only keySetCode, so each key set has at most one
 * row, naming one group number and range number plus a notificationBlock. There is no remove, so
 * rows are only inserted, read and modified.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface KeySetRange {

  /**
   * Inserts a record.
   */
  public void insert(

    KeySetRangeDtls detailsDtls)

    throws AppException, InformationalException;

  /**
   * Primary key modify.
   */
  public void modify(

    KeySetRangeKey key,

    KeySetRangeDtls detailsDtls)

    throws AppException, InformationalException;

  /**
   * Primary key read.
   */
  public KeySetRangeDtls read(

    KeySetRangeKey key)

    throws AppException, InformationalException;

  /**
   * Primary key read, optionally locking the record for update.
   */
  public KeySetRangeDtls read(

    KeySetRangeKey key,

    boolean selectForUpdate)

    throws AppException, InformationalException;

  /**
   * Primary key read which reports a missing record through the
   * not found indicator.
   */
  public KeySetRangeDtls read(
    NotFoundIndicator notFound,

    KeySetRangeKey key)

    throws AppException, InformationalException;

  /**
   * Primary key read which reports a missing record through the
   * not found indicator, optionally locking the record for update.
   */
  public KeySetRangeDtls read(
    NotFoundIndicator notFound,

    KeySetRangeKey key,

    boolean selectForUpdate)

    throws AppException, InformationalException;

}
