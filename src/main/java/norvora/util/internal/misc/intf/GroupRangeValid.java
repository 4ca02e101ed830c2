package norvora.util.internal.misc.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.GroupRangeValidDtls;
import norvora.util.internal.misc.struct.GroupRangeValidDtlsList;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Entity access for valid group ranges, with the same fields as GroupRange. It adds removeAll, so
 * the whole set can be cleared and reinserted. There is no single-row remove or modify.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface GroupRangeValid {

  /**
   * The insertion operation. This inserts a new record.
   */
  public void insert(

    GroupRangeValidDtls groupRangeValidDtls)

    throws AppException, InformationalException;

  /**
   * Retrieves all records.
   */
  public GroupRangeValidDtlsList readAll()
    throws AppException, InformationalException;

  /**
   * Retrieves all records, passing each one to the given operation.
   */
  public void readAll(ReadmultiOperation<GroupRangeValidDtls> data)
    throws AppException, InformationalException;

  /**
   * Removes all records.
   */
  public void removeAll()
    throws AppException, InformationalException;

}
