package norvora.util.internal.codetable.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CTItem;
import norvora.util.internal.codetable.struct.CTItemDescAndCodeList;
import norvora.util.internal.codetable.struct.CTItemKey;
import norvora.util.internal.codetable.struct.CodeTableChildCodeList;
import norvora.util.internal.codetable.struct.CodeTableGetOneCodeTableIn;
import norvora.util.internal.codetable.struct.CodeTableGetOneCodeTableResult;
import norvora.util.internal.codetable.struct.CodeTableWithHierarchyDtls;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.DateTime;

/**
 * This interface is used to retrieve the codetable items
 *
 */
@BizInterface(
  BizInterfaceType.FACADE)
public interface CodeTable {

  /**
   * Returns a CTItem.
   *
   * @param key The <code>CTItem</code> identifier of the CTItem
   * to be retrieved. The <code>localeIdentifier</code> field
   * must be populated to the identifier of the locale to be used
   * when retrieving the item.
   */
  public CTItem getOneItem(final CTItemKey key) throws AppException,
    InformationalException;

  /**
   * Returns the latest timestamp for a code table.
   *
   * @param tableName The name of the code table to retrieve the latest
   * timestamp for.
   */
  public DateTime getOneTimestamp(final String tableName)
    throws AppException, InformationalException;

  /**
   * Returns a CodeTableGetOneCodeTableResult.
   *
   * @param key The <code>CodeTableGetOneCodeTableIn</code> identifier of the
   * CodeTableGetOneCodeTableResult object to be retrieved.
   */
  public CodeTableGetOneCodeTableResult getOneCodeTable(
    final CodeTableGetOneCodeTableIn key) throws AppException,
    InformationalException;

  /**
   * Returns a CTItem in the locale of the current user.
   *
   * @param key The <code>CTItem</code> identifier of the CTItem
   * to be retrieved.
   */
  public CTItem getOneItemForUserLocale(final CTItemKey key)
    throws AppException, InformationalException;

  /**
   * Returns the child items for a specific Parent code table.
   *
   * @param key The <code>CTItemKey</code> is used to populate the tablename and
   * itemcode of the parent.
   */
  public CodeTableChildCodeList getChildCodesForItem(final CTItemKey key)
    throws AppException, InformationalException;

  /**
   * Returns the codetable fields for a child codetable, together with its
   * hierarchy details.
   *
   * @param key The <code>CodeTableGetOneCodeTableIn</code> is used to populate the tablename
   * of the Child.
   */
  public CodeTableWithHierarchyDtls getCodeTableWithHierarchyDtls(
    final CodeTableGetOneCodeTableIn key) throws AppException,
    InformationalException;

  /**
   * Returns a list of display names and codes for the path to the selected
   * item.
   *
   * @param itemKey The <code>CTItemKey</code> is used to populate the tablename
   * of the Child and the root node.
   */
  public CTItemDescAndCodeList getSelectedItemPath(final CTItemKey itemKey)
    throws AppException, InformationalException;

}
