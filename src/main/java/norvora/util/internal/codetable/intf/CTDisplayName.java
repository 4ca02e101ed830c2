package norvora.util.internal.codetable.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CTCountStruct;
import norvora.util.internal.codetable.struct.CTDisplayNameDtls;
import norvora.util.internal.codetable.struct.CTDisplayNameDtlsList;
import norvora.util.internal.codetable.struct.CTDisplayNameKey;
import norvora.util.internal.codetable.struct.CTDisplayNameLocalesKey;
import norvora.util.internal.codetable.struct.CodeTableDisplayNameKeyStruct1;
import norvora.util.internal.codetable.struct.CodeTableDisplayNameKeyStruct2;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This interface is used to manipulate the entries in the CTDisplayName 
 * table.
 */
@BizInterface(
  BizInterfaceType.ENTITY)
public interface CTDisplayName {
  
  /**
   * Creates a new entry in the CTDisplayName table.
   *
   * @param dtls   Details used to create the new entry.
   */
  public void insert(CTDisplayNameDtls dtls) throws AppException,
    InformationalException;

  /**
   * Modifies an entry in the CTDisplayName table. The entity being modified is
   * identified by the key structure that is passed in. The new details are in
   * the details structure that is passed in.
   *
   * @param  key           Key of the entity to modify.
   * @param  details       New entity data.
   */
  public void modify(final CTDisplayNameKey key,
    final CTDisplayNameDtls details) throws AppException,
    InformationalException;

  /**
   * Reads an entry from the CTDisplayName table. The entity to be read is 
   * identified by the key structure that is passed in. The entity details are 
   * returned.
   *
   * @param  key      Key of the entity to read.
   *
   * @return Details of the entity that was requested.
   */
  public CTDisplayNameDtls read(final CTDisplayNameKey key)
    throws AppException, InformationalException;

  /**
   * Reads an entry from the CTDisplayName table. The entity to be read is 
   * identified by the key structure that is passed in. The entity details are 
   * returned.
   *
   * @param  key             Key of the entity to read.
   * @param  isForModifyFlag Should the record be read for modify?
   *
   * @return Details of the entity that was requested.
   */
  public CTDisplayNameDtls read(final CTDisplayNameKey key,
    final boolean isForModifyFlag) throws AppException,
    InformationalException;

  /**
   * Reads an entry from the CTDisplayName table. The entity to be read is 
   * identified by the key structure that is passed in. The entity details are 
   * returned.
   *
   * @param  notFoundResult  Indicates whether the record was found.
   * @param  key     Key of the entity to read.
   * 
   * @return Details of the entity that was requested, if it was found.
   */
  public CTDisplayNameDtls read(final NotFoundIndicator notFoundResult,
    final CTDisplayNameKey key) throws AppException,
    InformationalException;

  /**
   * Reads an entry from the CTDisplayName table. The entity to be read is 
   * identified by the key structure that is passed in. The entity details are 
   * returned.
   *
   * @param  notFoundResult  Indicates whether the record was found.
   * @param  key             Key of the entity to read.
   * @param  isForModifyFlag Should the record be read for modify?
   *
   * @return Details of the entity that was requested, if it was found.
   */
  public CTDisplayNameDtls read(final NotFoundIndicator notFoundResult,
    final CTDisplayNameKey key, final boolean isForModifyFlag)
    throws AppException, InformationalException;

  /**
   * Removes an entry from the CTDisplayName table. The entity to be removed
   * is identified by the key structure that is passed in.
   *
   * @param  key           Key of the entity to remove.
   */
  public void remove(final CTDisplayNameKey key)
    throws AppException, InformationalException;

  /**
   * Returns a list of details for the code table with display names to
   * retrieve.
   *
   * @param key Reference to the table with the values to be retrieved.
   *
   * @return A list of display names for a code table.
   */
  public CTDisplayNameDtlsList searchByTableName(
    final CodeTableDisplayNameKeyStruct1 key) throws AppException,
    InformationalException;

  /**
   * Returns a list of details for the code table with display names to
   * retrieve.
   *
   * @param key Reference to the table with the values to be retrieved.
   * @param readMultiOperation ReadMulti Operation object
   */
  public void searchByTableName(final CodeTableDisplayNameKeyStruct1 key,
    final ReadmultiOperation<CTDisplayNameDtls> readMultiOperation)
    throws AppException, InformationalException;

  /**
   * Returns the display names matching the text and locale in the key
   * structure that is passed in.
   *
   * @param key Contains the text and locale to search for.
   *
   * @return A list of matching display names.
   */
  public CTDisplayNameDtlsList searchByTextAndLocale(
    final CodeTableDisplayNameKeyStruct2 key) throws AppException,
    InformationalException;

  /**
   * Returns the display names matching the text and locale in the key
   * structure that is passed in.
   *
   * @param key Contains the text and locale to search for.
   *
   * @param readMultiOperation ReadMulti Operation object
   */
  public void searchByTextAndLocale(
    final CodeTableDisplayNameKeyStruct2 key,
    final ReadmultiOperation<CTDisplayNameDtls> readMultiOperation)
    throws AppException, InformationalException;

  /**
   * Removes entries from CTDisplayName table that have a matching codeTableName
   * to the one specified.
   *
   * @param key Representation of the code table name.
   */
  public void removeCodeTable(final CodeTableHeaderKey key)
    throws AppException, InformationalException;

  /**
   * Searches for the count of Items based on their textId and localeKey. The
   * textId and localeKey are encoded into the key structure that is passed in.
   *
   * @param key      Contains the textId and localeKey.
   * 
   * @return Returns the matching count
   */
  public CTCountStruct countTextWithLocale(
    final CodeTableDisplayNameKeyStruct2 key) throws AppException,
    InformationalException;

  /**
   * Returns a list of details for all display names for a given locale.
   *
   * @param key Contains the locale for the display name.
   *
   * @return A list of display names for an locale.
   */
  public CTDisplayNameDtlsList readAllDisplayNamesByLocale(
    final CTDisplayNameLocalesKey key) throws AppException,
    InformationalException;

  /**
   * Returns a list of details for all display names for a given locale.
   *
   * @param key Contains the locale for the display name.
   * @param readMultiOperation ReadMulti Operation object
   */
  public void readAllDisplayNamesByLocale(final CTDisplayNameLocalesKey key,
    final ReadmultiOperation<CTDisplayNameDtls> readMultiOperation)
    throws AppException, InformationalException;

}
