package norvora.util.internal.misc.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.GroupRangeDtls;
import norvora.util.internal.misc.struct.GroupRangeDtlsList;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Entity access for group range rows, limited to insert and whole-table reads. Unlike
 * GroupRangeValid there is no removeAll, so rows can only accumulate through this interface.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface GroupRange {

  /**
   * The insertion operation. This inserts a new record.
   */
  public void insert(

    GroupRangeDtls groupRangeDtls)

    throws AppException, InformationalException;

  /**
   * Retrieves all records.
   */
  public GroupRangeDtlsList readAll()
    throws AppException, InformationalException;

  /**
   * Retrieves all records, passing each one to the given operation.
   */
  public void readAll(ReadmultiOperation<GroupRangeDtls> data)
    throws AppException, InformationalException;

}
