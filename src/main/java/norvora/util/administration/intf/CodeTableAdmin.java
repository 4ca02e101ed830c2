package norvora.util.administration.intf;

import norvora.util.administration.struct.CodeTableAdminListAllTablesOut;
import norvora.util.administration.struct.CodeTableHeaderDetailsList;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.administration.struct.CodeTableItemUniqueKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CodeTableItemDtlsList;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Maintains code table items and lists code tables. The changes go to the
 * code table entities; lookups see them once the code table cache is
 * reloaded.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface CodeTableAdmin {

  /**
   * Adds an item to an existing code table.
   *
   * @param details the item; its locale is the item's locale.
   * @throws AppException RecordNotFoundException when the code table does not
   * exist, DuplicateRecordException when the item exists.
   */
  void addItem(CodeTableItemDetails details)
    throws AppException, InformationalException;

  /**
   * Changes an item's description, annotation, enabled flag and sort order.
   * The item keeps its parent code.
   *
   * @param key the item.
   * @param details the new values, with the version that was read.
   */
  void changeItem(CodeTableItemUniqueKey key, CodeTableItemDetails details)
    throws AppException, InformationalException;

  /**
   * Deletes an item.
   *
   * @param key the item.
   * @throws AppException RecordNotFoundException when it does not exist.
   */
  void deleteItem(CodeTableItemUniqueKey key)
    throws AppException, InformationalException;

  /**
   * Lists the code tables of a hierarchy, top table first.
   *
   * @param hierarchyName the hierarchy.
   * @return its tables, each followed by its child.
   * @throws AppException RecordNotFoundException when the hierarchy or its top
   * table does not exist.
   */
  CodeTableHeaderDetailsList listCodeTablesInHierarchy(String hierarchyName)
    throws AppException, InformationalException;

  /**
   * @return every code table.
   */
  CodeTableAdminListAllTablesOut listAllTables()
    throws AppException, InformationalException;

  /**
   * Lists the items of a code table in every locale.
   *
   * @param tableName the code table.
   * @return its items.
   * @throws AppException RecordNotFoundException when the table does not
   * exist.
   */
  CodeTableItemDtlsList listAllItems(String tableName)
    throws AppException, InformationalException;
}
