package norvora.util.internal.codetable.intf;

import norvora.util.administration.struct.CodeTableInHierarchyDetails;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CTHDisplayNameDetails;
import norvora.util.internal.codetable.struct.CTHDisplayNameDetailsList;
import norvora.util.internal.codetable.struct.CTHeaderDisplayNameDtls;
import norvora.util.internal.codetable.struct.CTHeaderDisplayNameDtlsList;
import norvora.util.internal.codetable.struct.CTHeaderDisplayNameLocaleKey;
import norvora.util.internal.codetable.struct.CTLocaleKey;
import norvora.util.internal.codetable.struct.ChildCTHeaderAndDisplayKey;
import norvora.util.internal.codetable.struct.CodeTableHeaderAndDisplayDtlsKey;
import norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls;
import norvora.util.internal.codetable.struct.CodeTableHeaderDtls;
import norvora.util.internal.codetable.struct.CodeTableHeaderDtlsList;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.internal.codetable.struct.CodeTableHeaderParentCodetableDtls;
import norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls;
import norvora.util.internal.codetable.struct.CodeTableHeaderTimestampDtls;
import norvora.util.internal.codetable.struct.CodeTableName;
import norvora.util.internal.codetable.struct.CodeTableNameStampDefaultCode;
import norvora.util.internal.codetable.struct.CodeTableNameStampDefaultCodeList;
import norvora.util.internal.codetable.struct.ParentCodeTable;
import norvora.util.internal.codetable.struct.joinCTHeaderCTItemDtls;
import norvora.util.internal.codetable.struct.joinCTHeaderCTItemDtlsList;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This interface is used to manipulate the header information for code tables.
 */
@BizInterface(
  BizInterfaceType.ENTITY)
public interface CodeTableHeader {

  /**
   * Reads an entry from the CODETABLEHEADER table. The entity to be read is
   * identified by the key structure that is passed in. The entity details are
   * returned.
   *
   * @param  key           Key of the entity to read
   *
   * @return Details of the entity that was requested.
   */
  public CodeTableHeaderDtls read(final CodeTableHeaderKey key)
    throws AppException, InformationalException;

  /**
   * Reads an entry from the CODETABLEHEADER table. The entity to be read is
   * identified by the key structure that is passed in. The entity details are
   * returned.
   *
   * @param  key           Key of the entity to read
   * @param  isForModifyFlag Should the record be read for modify?
   *
   * @return Details of the entity that was requested.
   */
  public CodeTableHeaderDtls read(final CodeTableHeaderKey key,
    final boolean isForModifyFlag) throws AppException,
    InformationalException;

  /**
   * Reads an entry from the CODETABLEHEADER table. The entity to be read is
   * identified by the key structure that is passed in. The entity details are
   * returned.
   *
   * @param  notFoundIndicator Whether or not to throw a RecordNotFound exception
   * @param  key               Key of the entity to read
   *
   * @return Details of the entity that was requested, if it was found.
   */
  public CodeTableHeaderDtls read(final NotFoundIndicator notFoundIndicator,
    final CodeTableHeaderKey key) throws AppException,
    InformationalException;

  /**
   * Reads an entry from the CODETABLEHEADER table. The entity to be read is
   * identified by the key structure that is passed in. The entity details are
   * returned.
   *
   * @param  notFoundIndicator Whether or not to throw a RecordNotFound exception
   * @param  key               Key of the entity to read
   * @param  isForModifyFlag   Should the record be read for modify?
   *
   * @return Details of the entity that was requested, if it was found.
   */
  public CodeTableHeaderDtls read(final NotFoundIndicator notFoundIndicator,
    final CodeTableHeaderKey key, final boolean isForModifyFlag)
    throws AppException, InformationalException;

  /**
   * Returns a list containing only code tables that have display names in
   * a particular locale.
   *
   * @param  key Locale that contain the display names to be retrieved.
   *
   * @return A list of display names for a code table for a particular locale.
   */
  public CTHDisplayNameDetailsList searchByCodeTableDisplayName(
    final CTHeaderDisplayNameLocaleKey key) throws AppException,
    InformationalException;

  /**
   * Returns a list containing only code tables that have display names in
   * a particular locale.
   *
   * @param  key Locale that contain the display names to be retrieved.
   *
   * @param  readMultiOperation ReadMulti Operation object
   */
  public void searchByCodeTableDisplayName(
    final CTHeaderDisplayNameLocaleKey key,
    final ReadmultiOperation<CTHDisplayNameDetails> readMultiOperation)
    throws AppException, InformationalException;

  /**
   * Removes an entry from the CODETABLEHEADER table. The entity to be removed
   * is identified by the key structure that is passed in.
   *
   * @param  key           Key of the entity to remove
   */
  public void remove(final CodeTableHeaderKey key) throws AppException,
    InformationalException;

  /**
   * Creates a new entry in the CODETABLEHEADER table.
   *
   * @param   details       Details used to create the new entry.
   */
  public void insert(final CodeTableHeaderDtls details)
    throws AppException, InformationalException;

  /**
   * Returns all entries from the Code Table header and Code Table Items table
   * ordered by header key, parent code table and parent item.
   */
  public joinCTHeaderCTItemDtlsList joinCTHeaderCTItem()
    throws AppException, InformationalException;

  /**
   * Returns all entries from the Code Table header and Code Table Items table
   * ordered by header key, parent code table and parent item.
   *
   * @param readMultiOperation ReadMulti Operation object
   */
  public void joinCTHeaderCTItem(
    final ReadmultiOperation<joinCTHeaderCTItemDtls> readMultiOperation)
    throws AppException, InformationalException;

  /**
   * Returns all entries from the Code Table header. If no entries are found,
   * this method will return an empty list.
   */
  public CodeTableHeaderDtlsList readEntireTable() throws AppException,
    InformationalException;

  /**
   * Returns all entries from the Code Table header.
   *
   * @param readMultiOperation ReadMulti Operation object
   */
  public void readEntireTable(
    final ReadmultiOperation<CodeTableHeaderDtls> readMultiOperation)
    throws AppException, InformationalException;

  /**
   * Reads the default code details from the CODETABLEHEADER table. The entity
   * to be read is identified by the key structure that is passed in.The
   * entity details are returned.
   *
   * @param key           Key of the entity to read
   *
   * @return Details of the entity that was requested
   */
  public CodeTableHeaderDefaultCodeDtls readDefaultCode(
    final CodeTableHeaderKey key) throws AppException,
    InformationalException;

  /**
   * Reads the default code details from the CODETABLEHEADER table. The entity
   * to be read is identified by the key structure that is passed in.The
   * entity details are returned.
   *
   * @param key           Key of the entity to read
   * @param isForModifyFlag Should the record be read for modify?
   *
   * @return Details of the entity that was requested
   */
  public CodeTableHeaderDefaultCodeDtls readDefaultCode(
    final CodeTableHeaderKey key, final boolean isForModifyFlag)
    throws AppException, InformationalException;

  /**
   * Reads the default code details from the CODETABLEHEADER table. The entity
   * to be read is identified by the key structure that is passed in.The
   * entity details are returned.
   *
   * @param  notFoundIndicator Whether or not to throw a RecordNotFound exception
   * @param  key               Key of the entity to read
   *
   * @return Details of the entity that was requested, if it was found.
   */
  public CodeTableHeaderDefaultCodeDtls readDefaultCode(
    final NotFoundIndicator notFoundIndicator, final CodeTableHeaderKey key)
    throws AppException, InformationalException;

  /**
   * Reads the default code details from the CODETABLEHEADER table. The entity
   * to be read is identified by the key structure that is passed in.The
   * entity details are returned.
   *
   * @param  notFoundIndicator Whether or not to throw a RecordNotFound exception
   * @param  key               Key of the entity to read
   * @param  isForModifyFlag   Should the record be read for modify?
   *
   * @return Details of the entity that was requested, if it was found.
   */
  public CodeTableHeaderDefaultCodeDtls readDefaultCode(
    final NotFoundIndicator notFoundIndicator, final CodeTableHeaderKey key,
    final boolean isForModifyFlag) throws AppException,
    InformationalException;

  /**
   * Modifies the default code for a code table. The code table is identified
   * by the key structure that is passed in.
   *
   * @param key Key of the entity to modify.
   * @param details details of the new default code.
   */
  public void modifyDefaultCode(final CodeTableHeaderKey key,
    final CodeTableHeaderDefaultCodeDtls details) throws AppException,
    InformationalException;

  /**
   * Reads the table name details from the CODETABLEHEADER table. The entity
   * to be read is identified by the key structure that is passed in.The
   * entity details are returned.
   *
   * @param key           Key of the entity to read
   *
   * @return Details of the entity that was requested
   */
  public CodeTableHeaderTableNameDtls readTableName(
    final CodeTableHeaderKey key) throws AppException,
    InformationalException;

  /**
   * Reads the table name details from the CODETABLEHEADER table. The entity
   * to be read is identified by the key structure that is passed in.The
   * entity details are returned.
   *
   * @param key           Key of the entity to read
   * @param isForModifyFlag Should the record be read for modify?
   *
   * @return Details of the entity that was requested
   */
  public CodeTableHeaderTableNameDtls readTableName(
    final CodeTableHeaderKey key, final boolean isForModifyFlag)
    throws AppException, InformationalException;

  /**
   * Reads the table name details from the CODETABLEHEADER table. The entity
   * to be read is identified by the key structure that is passed in.The
   * entity details are returned.
   *
   * @param  notFoundIndicator Whether or not to throw a RecordNotFound exception
   * @param  key               Key of the entity to read
   *
   * @return Details of the entity that was requested, if it was found.
   */
  public CodeTableHeaderTableNameDtls readTableName(
    final NotFoundIndicator notFoundIndicator, final CodeTableHeaderKey key)
    throws AppException, InformationalException;

  /**
   * Reads the table name details from the CODETABLEHEADER table. The entity
   * to be read is identified by the key structure that is passed in.The
   * entity details are returned.
   *
   * @param  notFoundIndicator Whether or not to throw a RecordNotFound exception
   * @param  key               Key of the entity to read
   * @param  isForModifyFlag   Should the record be read for modify?
   *
   * @return Details of the entity that was requested, if it was found.
   */
  public CodeTableHeaderTableNameDtls readTableName(
    final NotFoundIndicator notFoundIndicator, final CodeTableHeaderKey key,
    final boolean isForModifyFlag) throws AppException,
    InformationalException;

  /**
   * Modifies the table name details for a code table. The code table is
   * identified by the key structure that is passed in.
   *
   * @param key Key of the entity to modify.
   * @param details details of the new table name.
   */
  public void modifyTableName(final CodeTableHeaderKey key,
    final CodeTableHeaderTableNameDtls details) throws AppException,
    InformationalException;

  /**
   * Modifies the timestamp for a code table. The code table is
   * identified by the key structure that is passed in.
   *
   * @param key Key of the entity to modify.
   * @param details Timestamp details of the code table.
   */
  public void modifyTimestamp(final CodeTableHeaderKey key,
    final CodeTableHeaderTimestampDtls details) throws AppException,
    InformationalException;

  /**
   * Reads the child code attribute for a given parent code table from the
   * CODETABLEHEADER table. The parent code table is identified by the parent
   * code table key structure that is passed in.The entity details are
   * returned.
   *
   * @param parentKey The parent code table key.
   *
   * @return Details of child code if one is set on the table.
   */
  public CodeTableName getChildCode(final ParentCodeTable parentKey)
    throws AppException, InformationalException;

  /**
   * Reads the child code attribute for a given parent code table from the
   * CODETABLEHEADER table. The parent code table is identified by the parent
   * code table key structure that is passed in.The entity details are
   * returned.
   *
   * @param parentKey The parent code table key.
   * @param isForModifyFlag flag specifying if the read is being done for a
   *        subsequent modify operation.
   *
   * @return Details of child code if one is set on the table.
   */
  public CodeTableName getChildCode(final ParentCodeTable parentKey,
    final boolean isForModifyFlag) throws AppException,
    InformationalException;

  /**
   * Reads the child code attribute for a given parent code table from the
   * CODETABLEHEADER table. The parent code table is identified by the parent
   * code table key structure that is passed in.The entity details are
   * returned.
   *
   * @param notFoundIndicator flag to throw a RecordNotFound Exception or not.
   * @param parentKey The parent code table key.
   *
   * @return Details of child code, if the entity was found.
   */
  public CodeTableName getChildCode(final NotFoundIndicator notFoundIndicator,
    final ParentCodeTable parentKey) throws AppException,
    InformationalException;

  /**
   * Reads the child code attribute for a given parent code table from the
   * CODETABLEHEADER table. The parent code table is identified by the parent
   * code table key structure that is passed in.The entity details are
   * returned.
   *
   * @param notFoundIndicator flag to throw a RecordNotFound Exception or not.
   * @param parentKey The parent code table key.
   * @param isForModifyFlag flag specifying if the read is being done for a
   *        subsequent modify operation.
   *
   * @return Details of child code, if the entity was found.
   */
  public CodeTableName getChildCode(final NotFoundIndicator notFoundIndicator,
    final ParentCodeTable parentKey, final boolean isForModifyFlag)
    throws AppException, InformationalException;

  /**
   * Returns a child code table for a given parent.
   *
   * @param parentKey Details of the parent code table and it's parent code item.
   *
   * @return Details of a child code table.
   */
  public CodeTableHeaderDtls readChildCodeTable(
    final ParentCodeTable parentKey) throws AppException,
    InformationalException;

  /**
   * Returns a child code table for a given parent.
   *
   * @param parentKey Details of the parent code table and it's parent code item.
   * @param isForModifyFlag flag specifying if the read is being done for a
   * subsequent modify operation.
   *
   * @return Details of a child code table.
   */
  public CodeTableHeaderDtls readChildCodeTable(
    final ParentCodeTable parentKey, final boolean isForModifyFlag)
    throws AppException, InformationalException;

  /**
   * Returns a child code table for a given parent.
   *
   * @param notFoundIndicator flag to throw a RecordNotFound Exception or not.
   * @param parentKey Details of the parent code table and it's parent code item.
   *
   * @return Details of a child code table, if it was found.
   */
  public CodeTableHeaderDtls readChildCodeTable(
    final NotFoundIndicator notFoundIndicator, final ParentCodeTable parentKey)
    throws AppException, InformationalException;

  /**
   * Returns a child code table for a given parent.
   *
   * @param notFoundIndicator flag to throw a RecordNotFound Exception or not.
   * @param parentKey Details of the parent code table and it's parent code item.
   * @param isForModifyFlag flag specifying if the read is being done for a
   * subsequent modify operation.
   *
   * @return Details of a child code table, if it was found.
   */
  public CodeTableHeaderDtls readChildCodeTable(
    final NotFoundIndicator notFoundIndicator,
    final ParentCodeTable parentKey, final boolean isForModifyFlag)
    throws AppException, InformationalException;

  /**
   * Modifies the parent code table details for a code table. The code table
   * is identified by the key structure that is passed in.
   *
   * @param key Key of the entity to modify.
   * @param details the new non-key attribute values.
   */
  public void modifyParentCodetable(final CodeTableHeaderKey key,
    final CodeTableHeaderParentCodetableDtls details) throws AppException,
    InformationalException;

  /**
   * Returns the list of code header details for the specified code
   * table names.
   *
   * @param key The code table names.
   * @return The list of code table details.
   */
  public CodeTableNameStampDefaultCodeList searchByCodeTableName(
    final CodeTableName key) throws AppException, InformationalException;

  /**
   * Returns the list of code header details for the specified code
   * table names.
   *
   * @param key The code table names.
   * @param readMultiOperation ReadMulti Operation object
   */
  public void searchByCodeTableName(
    final CodeTableName key,
    final ReadmultiOperation<CodeTableNameStampDefaultCode> readMultiOperation)
    throws AppException, InformationalException;

  /**
   * Modifies information in the code table header table.
   *
   * @param key The key used to locate the record to be modified
   * @param details The new values of the record to be modified
   */
  public void modifyCodeTableHeader(final CodeTableHeaderKey key,
    final CodeTableHeaderTableNameDtls details) throws AppException,
    InformationalException;

  /**
   * Returns all the display names and descriptions for the specified locale.
   * If a display name cannot be found for the requested locale, attempts will
   * be made to retrieve the display name from the SystemLocale. If a display
   * name cannot be found for either locale, an empty string will be used.
   *
   * @param key The key used to get the display names and descriptions
   */
  public CTHeaderDisplayNameDtlsList readByLocaleWithFallback(
    final CTLocaleKey key) throws AppException, InformationalException;

  /**
   * Returns all the display names and descriptions for the specified locale.
   * If a display name cannot be found for the requested locale, attempts will
   * be made to retrieve the display name from the SystemLocale. If a display
   * name cannot be found for either locale, an empty string will be used.
   *
   * @param key The key used to get the display names and descriptions
   * @param readMultiOperation ReadMulti Operation object
   */
  public void readByLocaleWithFallback(final CTLocaleKey key,
    final ReadmultiOperation<CTHeaderDisplayNameDtls> readMultiOperation)
    throws AppException, InformationalException;

  /**
   * Reads code table details and the display name for the code table.
   *
   * @param key Contains the code table name and locale from which the details
   * are retrieved.
   */
  public CodeTableInHierarchyDetails readHeaderDetailsAndDisplayName(
    final CodeTableHeaderAndDisplayDtlsKey key) throws AppException,
    InformationalException;

  /**
   * Returns the code table details like hierarchy name, code table type and
   * the display name for the code table header identified by the specified
   * key.
   *
   * @param key Contains the locale and the parent code table details from which
   * the child code table details are retrieved.
   */
  public CodeTableInHierarchyDetails readChildCodeTableAndDisplayName(
    final ChildCTHeaderAndDisplayKey key) throws AppException,
    InformationalException;

  /**
   * Returns all entries from the Code Table header that are not part of any
   * hierarchy.
   */
  public CodeTableHeaderDtlsList readCodetablesExcludingTablesInHierarchy()
    throws AppException, InformationalException;

  /**
   * Returns all entries from the Code Table header that are not part of any
   * hierarchy.
   *
   * @param readMultiOperation ReadMulti Operation object
   */
  public void readCodetablesExcludingTablesInHierarchy(
    final ReadmultiOperation<CodeTableHeaderDtls> readMultiOperation)
    throws AppException, InformationalException;

}
