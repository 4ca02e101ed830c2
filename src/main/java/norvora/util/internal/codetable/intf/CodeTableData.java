package norvora.util.internal.codetable.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CodeTableDataDtls;
import norvora.util.internal.codetable.struct.CodeTableDataKey;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This interface is used to manipulate the entries in the code table items
 * table.
 */
@BizInterface(
  BizInterfaceType.ENTITY)
public interface CodeTableData {

  /**
   * Creates the specified entry in the code table items table.
   *
   * @param details Details of the entity to create.
   */
  public void insert(final CodeTableDataDtls details) throws AppException,
    InformationalException;

  /**
   * Modifies the specified entry in the code table items table.
   * The entity being modified is identified by the key structure that is
   * passed in. The new details are in the details structure that was
   * passed in. 
   *
   * @param key Key that uniquely identifies the entry to modify.
   * @param details New details of the entry.
   */
  public void modify(final CodeTableDataKey key,
    final CodeTableDataDtls details) throws AppException,
    InformationalException;

  /**
   * Removes all entries from the code table items that relate to the
   * requested table name.
   *
   * @param key non-unique key identifying the code table to remove.
   */
  public void removeOneCodeTable(final CodeTableHeaderKey key)
    throws AppException, InformationalException;

  /**
   * Changes the name of an existing table.
   *
   * @param oldKey non-unique key identifying the code table to rename.
   * @param newKey the code table name field must contain the
   * revised name of the table.
   */
  public void changeTableName(final CodeTableHeaderKey oldKey,
    final CodeTableHeaderKey newKey) throws AppException,
    InformationalException;

  /**
   * Returns the specified entry from the code table items table.
   * The entry returned is identified by the key structure that is
   * passed in.
   *
   * @param key Key that uniquely identifies the entry to get.
   *
   * @return Details of the entry.
   */
  public CodeTableDataDtls read(final CodeTableDataKey key)
    throws AppException, InformationalException;

  /**
   * Returns the specified entry from the code table items table.
   * The entry returned is identified by the key structure that is
   * passed in.
   *
   * @param key Key that uniquely identifies the entry to get.
   * @param isForModifyFlag Indicates whether or not this method's results
   * will be used to modify the corresponding row in the database.
   *
   * @return Details of the entry.
   */
  public CodeTableDataDtls read(final CodeTableDataKey key,
    final boolean isForModifyFlag) throws AppException,
    InformationalException;

  /**
   * Returns the specified entry from the code table items table if it exists.
   * The entry returned is identified by the key structure passed in.
   *
   * @param notFoundIndicator reference to object indicating whether
   * the entity was found or not.
   * @param key Key that uniquely identifies the entry to get.
   *
   * @return Details of the entry, if it was found.
   */
  public CodeTableDataDtls read(final NotFoundIndicator notFoundIndicator,
    final CodeTableDataKey key) throws AppException,
    InformationalException;

  /**
   * Returns the specified entry from the code table items table if it exists.
   * The entry returned is identified by the key structure passed in.
   *
   * @param notFoundIndicator reference to object indicating whether
   * the entity was found or not.
   * @param key Key that uniquely identifies the entry to get.
   * @param isForModifyFlag Indicates whether or not this method's results
   * will be used to modify the corresponding row in the database.
   *
   * @return Details of the entry, if it was found.
   */
  public CodeTableDataDtls read(final NotFoundIndicator notFoundIndicator,
    final CodeTableDataKey key, final boolean isForModifyFlag)
    throws AppException, InformationalException;

}
