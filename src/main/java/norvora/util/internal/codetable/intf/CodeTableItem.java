package norvora.util.internal.codetable.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CTCountStruct;
import norvora.util.internal.codetable.struct.CTItemDefaultCodeSearchKey;
import norvora.util.internal.codetable.struct.CTItemDescriptionAndCodeKey;
import norvora.util.internal.codetable.struct.CTItemDescriptionKey;
import norvora.util.internal.codetable.struct.CTItemKeyWithParentCode;
import norvora.util.internal.codetable.struct.CTItemSearch;
import norvora.util.internal.codetable.struct.CTItemSearchList;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.internal.codetable.struct.CodeTableItemDtls;
import norvora.util.internal.codetable.struct.CodeTableItemDtlsList;
import norvora.util.internal.codetable.struct.CodeTableItemDtlsWithoutParentCode;
import norvora.util.internal.codetable.struct.CodeTableItemKey;
import norvora.util.internal.codetable.struct.CodeTableItemKeyWithLanguage;
import norvora.util.internal.codetable.struct.CodeTableItemWithCommentDtlsWithoutParentCode;
import norvora.util.internal.codetable.struct.CodeTableItemWithLocaleAndLanguage;
import norvora.util.internal.codetable.struct.CodeTableItemWithoutAnnotation;
import norvora.util.internal.codetable.struct.CodeTableItemWithoutAnnotationList;
import norvora.util.internal.codetable.struct.CodeTableItemWithoutCodeKey;
import norvora.util.internal.codetable.struct.CodeTableItemWithoutLanguageKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity interface for code table items. A code table item consists of a code
 * value, the code's associated description, a flag indicating if the code is
 * enabled for use, and an optional parent code value.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface CodeTableItem {

  /**
   * Reads a CodeTableItem object with a certain primary key and returns the
   * object read.
   *
   * @param key
   * The primary key value of the object to be read
   *
   * @return A CodeTableItemDtls structure
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtls read(CodeTableItemKey key) throws AppException,
      InformationalException;

  /**
   * Reads a CodeTableItem object with a certain primary key and returns the
   * object read.
   *
   * @param key
   * The primary key value of the object to be read
   *
   * @param crossLocale
   * True if not entirely locale specific. Allows Cross Locale search to take
   * place.
   *
   * @return A CodeTableItemDtls structure
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtls read(CodeTableItemKey key,
      boolean crossLocale)
    throws AppException, InformationalException;

  /**
   * Reads a CodeTableItem object with a certain key and returns the object
   * read.
   *
   * @param nfDetails
   * If the information which needs to be read does not exist then this
   * indicator is set.
   *
   * @param key
   * The key of the CodeTableItem to be read.
   *
   * @return the data for the CodeTableItem requested
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtls read(NotFoundIndicator nfDetails,
      CodeTableItemKey key)
    throws AppException, InformationalException;

  /**
   * Reads a CodeTableItem object with a certain key and returns the object
   * read.
   *
   * @param nfDetails
   * If the information which needs to be read does not exist then this
   * indicator is set.
   *
   * @param key
   * The key of the CodeTableItem to be read.
   *
   * @param crossLocale
   * True if not entirely locale specific. Allows Cross Locale search to take
   * place.
   *
   * @return the data for the CodeTableItem requested
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtls read(NotFoundIndicator nfDetails,
      CodeTableItemKey key,
      boolean crossLocale)
    throws AppException, InformationalException;

  /**
   * This method will remove a CodeTableItem object with a certain primary key.
   *
   * @param key
   * The primary key value of the object to be removed
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void remove(CodeTableItemKey key)
    throws AppException, InformationalException;

  /**
   * Inserts a CodeTableItem object.
   *
   * @param dtls
   * details of the Code Table Item.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void insert(CodeTableItemDtls dtls)
    throws AppException, InformationalException;

  /**
   * This method will retrieve all the Code Table Items associated with a
   * CodeTable.
   *
   * @param key
   * Details of the header key of the code table.
   *
   * @return collection of code table items.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtlsList readmulti(CodeTableHeaderKey key)
    throws AppException, InformationalException;

  /**
   * This method will retrieve all the Code Table Items associated with a
   * CodeTable.
   *
   * @param key
   * Details of the header key of the code table.
   *
   * @param operation
   * The operation provides the implementation of onRead(...) to handle events
   * as data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void readmulti(CodeTableHeaderKey key,
      ReadmultiOperation<CodeTableItemDtls> operation)
    throws AppException, InformationalException;

  /**
   * This method will remove all of the code table items on a code table.
   *
   * @param key
   * The key for the table record.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void removeOneCodeTable(CodeTableHeaderKey key)
    throws AppException, InformationalException;

  /**
   * Inserts a code table item without timestamps.
   *
   * @param dtls
   * The code table item.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void insertWithoutTimestamp(CodeTableItemDtls dtls)
    throws AppException, InformationalException;

  /**
   * Changes the table name of all code table items on a code table.
   *
   * @param oldHeaderKey
   * The key of the existing code table header.
   *
   * @param newHeaderKey
   * The key of the new code table header.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void changeTableName(
      CodeTableHeaderKey oldHeaderKey,
      CodeTableHeaderKey newHeaderKey)
    throws AppException, InformationalException;

  /**
   * Returns the number of description records in the code table item record.
   * Note that the description field does not have a unique constraint.
   *
   * @param key
   * The updated code table item key.
   *
   * @return The number of records in the code table with the same description,
   * including that of the code table item with the same code value.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CTCountStruct countDescriptionsOnTable(
      CTItemDescriptionAndCodeKey key)
    throws AppException, InformationalException;

  /**
   * Returns the number of description records in the code table item record
   * for different code values. Note that the description field does not have
   * a unique constraint.
   *
   * @param key
   * The updated code table item key.
   *
   * @return The number of records in the code table with the same description
   * and different code value.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CTCountStruct
    countDescriptionsWithDifferentCodeOnTable(
      CTItemDescriptionAndCodeKey key)
        throws AppException, InformationalException;

  /**
   * Returns all code table item records in the specified code table without
   * any of their associated annotations.
   *
   * @param headerKey
   * A key struct containing the code table name.
   *
   * @return A collection of code table items.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemWithoutAnnotationList
    readAllWithoutAnnotations(
      CodeTableHeaderKey headerKey)
        throws AppException, InformationalException;

  /**
   * Returns all code table item records in the specified code table without
   * any of their associated annotations.
   *
   * @param headerKey
   * A key struct containing the code table name.
   *
   * @param operation
   * Operation provides the implementation of onRead(...) to handle events as
   * data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void readAllWithoutAnnotations(
      CodeTableHeaderKey headerKey,
      ReadmultiOperation<CodeTableItemWithoutAnnotation> operation)
    throws AppException, InformationalException;

  /**
   * Returns the number of item records in the specified code table that have
   * the same code value.
   *
   * @param key
   * The code table item key to be read.
   *
   * @return The number of records in the code table with the same code value.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CTCountStruct countCodeTableItems(
      CodeTableItemWithoutLanguageKey key)
    throws AppException, InformationalException;

  /**
   * This method will read and return a collection of code table items
   * associated to the parent code table in the specified locale.
   *
   * @param key
   * The key for the code table item record.
   *
   * @return A collection of child code table items in the specified locale.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtlsList readChildrenOneLocale(
      CodeTableItemKey key)
    throws AppException, InformationalException;

  /**
   * This method will read and return a collection of code table items
   * associated to the parent code table in the specified locale.
   *
   * @param key
   * The key for the code table item record.
   *
   * @param operation
   * The operation provides the implementation of onRead(...) to handle events
   * as data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void readChildrenOneLocale(
      CodeTableItemKey key,
      ReadmultiOperation<CodeTableItemDtls> operation)
    throws AppException, InformationalException;

  /**
   * This method will read and return a collection of unlinked code table
   * items in the specified locale.
   *
   * @param key
   * The key for the code table item record.
   *
   * @return A collection of unlinked code table items in the specified locale.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtlsList readUnlinkedCodes(
      CodeTableItemKey key)
    throws AppException, InformationalException;

  /**
   * This method will read a collection of unlinked code table items in the
   * specified locale.
   *
   * @param key
   * The key for the code table item record.
   *
   * @param operation
   * The operation provides the implementation of onRead(...) to handle events
   * as data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void readUnlinkedCodes(
      CodeTableItemKey key,
      ReadmultiOperation<CodeTableItemDtls> operation)
    throws AppException, InformationalException;

  /**
   * This method will read and return a collection of code table items in all
   * locales associated with the specified code value.
   *
   * @param key
   * The key for the code table item record.
   *
   * @return A collection of code table items in all locales.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtlsList readAllLocales(
      CodeTableItemWithoutLanguageKey key)
    throws AppException, InformationalException;

  /**
   * This method will read and return a collection of code table items in all
   * locales associated with the specified code value.
   *
   * @param key
   * The key for the code table item record.
   *
   * @param operation
   * The operation provides the implementation of onRead(...) to handle events
   * as data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void readAllLocales(
      CodeTableItemWithoutLanguageKey key,
      ReadmultiOperation<CodeTableItemDtls> operation)
    throws AppException, InformationalException;

  /**
   * This method will read a collection of code table items in one locale.
   *
   * @param key
   * The key for the code table item record.
   *
   * @return A collection of code table items in one locale.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtlsList readOneLocale(
      CodeTableItemWithoutCodeKey key)
    throws AppException, InformationalException;

  /**
   * This method will read a collection of code table items in one locale.
   *
   * @param key
   * The key for the code table item record.
   *
   * @param operation
   * The operation provides the implementation of onRead(...) to handle events
   * as data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void readOneLocale(
      CodeTableItemWithoutCodeKey key,
      ReadmultiOperation<CodeTableItemDtls> operation)
    throws AppException, InformationalException;

  /**
   * This method will read and return a collection of code table items, in all
   * locales, that are children of the specified code value.
   *
   * @param key
   * A key containing the code table item code and the table name.
   *
   * @return A collection of code table items.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtlsList readChildren(
      CodeTableItemKey key)
    throws AppException, InformationalException;

  /**
   * This method will read a collection of code table items, in all locales,
   * that are children of the specified code value.
   *
   * @param key
   * A key containing the code table item code and the table name.
   *
   * @param operation
   * The operation provides the implementation of onRead(...) to handle events
   * as data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void readChildren(
      CodeTableItemKey key,
      ReadmultiOperation<CodeTableItemDtls> operation)
    throws AppException, InformationalException;

  /**
   * This method will modify the details (excluding the parent code) for a
   * particular code table item record.
   *
   * @param key
   * The key for the code table item record.
   *
   * @param dtls
   * The code table item details without the parent code.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void updateWithoutParentCode(
      CodeTableItemKey key,
      CodeTableItemDtlsWithoutParentCode dtls)
    throws AppException, InformationalException;

  /**
   * This method will modify the details for a particular code table item
   * record.
   *
   * @param key
   * The key for the code table item record.
   *
   * @param dtls
   * The code table item details.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void update(
      CodeTableItemKey key,
      CodeTableItemDtls dtls)
    throws AppException, InformationalException;

  /**
   * Returns the number of records in the specified code table with the same
   * description and parent code. Note that the description field does not
   * have a unique constraint.
   *
   * @param key
   * The key for the code table item record.
   *
   * @return The number of records in the code table with the same description
   * and parent code.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CTCountStruct
    countDescriptionSameParentCodeOnTable(CTItemKeyWithParentCode key)
      throws AppException, InformationalException;

  /**
   * Returns the number of same description records in the specified code
   * table related to the parent code value but with different code values.
   * Note that the description field does not have a unique constraint.
   *
   * @param key
   * The key for the code table item record.
   *
   * @return The number of records in the code table with the same parent code
   * and different code values.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CTCountStruct
    countDescriptionSameParentCodeDifferentCode(CTItemDescriptionAndCodeKey key)
      throws AppException, InformationalException;

  /**
   * Returns all of the enabled code table items in a code table.
   *
   * @param key
   * The code table key.
   *
   * @return A collection of code table items.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtlsList readEnabled(
      CodeTableHeaderKey key)
    throws AppException, InformationalException;

  /**
   * Returns all of the enabled code table items in a code table. This
   * operation is version of readmulti operation where the caller can provide
   * an implementation for on read to avoid returning a list of objects.
   *
   * @param key
   * The code table key.
   *
   * @param operation
   * Operation provides the implementation of onRead(...) to handle events as
   * data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void readEnabled(
      CodeTableHeaderKey key,
      ReadmultiOperation<CodeTableItemDtls> operation)
    throws AppException, InformationalException;

  /**
   * Returns all of the disabled code table items in a code table.
   *
   * @param key
   * A code table key.
   *
   * @return A collection of disabled code table items.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtlsList readDisabled(
      CodeTableHeaderKey key)
    throws AppException, InformationalException;

  /**
   * Returns all of the disabled code table items in a code table. This
   * operation is version of readmulti operation where the caller can provide
   * an implementation for on read to avoid returning a list of objects.
   *
   * @param key
   * A code table key.
   *
   * @param operation
   * Operation provides the implementation of onRead(...) to handle events as
   * data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void readDisabled(
      CodeTableHeaderKey key,
      ReadmultiOperation<CodeTableItemDtls> operation)
    throws AppException, InformationalException;

  /**
   * Returns the unlinked code table items in a code table located in a locale
   * other than the supplied locale.
   *
   * @param key
   * Key for the code table item record.
   *
   * @return A collection of unlinked code table items in a code table located
   * in a locale other than the supplied locale.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtlsList listUnlinkedCodesExcludeLocale(
      CodeTableItemWithLocaleAndLanguage key)
    throws AppException, InformationalException;

  /**
   * Returns the unlinked code table items in a code table located in a locale
   * other than the supplied locale.
   *
   * @param key
   * Key for the code table item record.
   *
   * @param operation
   * Operation provides the implementation of onRead(...) to handle events as
   * data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void listUnlinkedCodesExcludeLocale(
      CodeTableItemWithLocaleAndLanguage key,
      ReadmultiOperation<CodeTableItemDtls> operation)
    throws AppException, InformationalException;

  /**
   * Returns the child collection of code table items in a locale, excluding
   * duplicates.
   *
   * @param key
   * Key for the code table item record.
   *
   * @return A collection of child code table items.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtlsList readChildrenOneLocaleExcludeDuplicates(
      CodeTableItemKeyWithLanguage key)
    throws AppException, InformationalException;

  /**
   * Returns the child collection of code table items in a locale, excluding
   * duplicates.
   *
   * @param key
   * Key for the code table item record.
   *
   * @param operation
   * Operation provides the implementation of onRead(...) to handle events as
   * data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void readChildrenOneLocaleExcludeDuplicates(
      CodeTableItemKeyWithLanguage key,
      ReadmultiOperation<CodeTableItemDtls> operation)
    throws AppException, InformationalException;

  /**
   * Return a collection of code items in one locale, excluding duplicates.
   *
   * @param key
   * Key for the code table item record.
   *
   * @return A collection of code table items in a single code table.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtlsList readOneLocaleExcludeDuplicates(
      CodeTableItemKeyWithLanguage key)
    throws AppException, InformationalException;

  /**
   * Return a collection of code items in one locale, excluding duplicates.
   *
   * @param key
   * Key for the code table item record.
   *
   * @param operation
   * Operation provides the implementation of onRead(...) to handle events as
   * data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void readOneLocaleExcludeDuplicates(
      CodeTableItemKeyWithLanguage key,
      ReadmultiOperation<CodeTableItemDtls> operation)
    throws AppException, InformationalException;

  /**
   * This method will modify the details, including the comment and excluding
   * the parent code, for a particular code table item record.
   *
   * @param key
   * The key for the code table item record.
   *
   * @param dtls
   * The code table item details with comment and without the parent code.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void updateWithCommentWithoutParentCode(
      CodeTableItemKey key,
      CodeTableItemWithCommentDtlsWithoutParentCode dtls)
    throws AppException, InformationalException;

  /**
   * Searches the code table for items containing the specified description.
   *
   * @param key
   * Key for code table item search.
   *
   * @return A collection of code table items, including the code table name,
   * which contain the specified description.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CTItemSearchList searchByCodeTableItemDescription(
      CTItemDescriptionKey key)
    throws AppException, InformationalException;

  /**
   * Searches the code table for items containing the specified description.
   * This operation is version of readmulti operation where the caller can
   * provide an implementation for on read to avoid returning a list of
   * objects.
   *
   * @param key
   * Key for code table item search.
   *
   * @param operation
   * Operation provides the implementation of onRead(...) to handle events as
   * data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void searchByCodeTableItemDescription(
      CTItemDescriptionKey key,
      ReadmultiOperation<CTItemSearch> operation)
    throws AppException, InformationalException;

  /**
   * Returns a collection of code table items for the supplied code, using the
   * fallback locale where the item does not exist in the locale required.
   *
   * @param key
   * Key for code table default code item search.
   *
   * @return A collection of code table items.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public CodeTableItemDtlsList readCodeByFallbackLocale(
      CTItemDefaultCodeSearchKey key)
    throws AppException, InformationalException;

  /**
   * Returns a collection of code table items for the supplied code, using the
   * fallback locale where the item does not exist in the locale required.
   * This operation is version of readmulti operation where the caller can
   * provide an implementation for on read to avoid returning a list of
   * objects.
   *
   * @param key
   * Key for code table default code item search.
   *
   * @param operation
   * Operation provides the implementation of onRead(...) to handle events as
   * data is read.
   *
   * @throws AppException
   * General Exception signature.
   *
   * @throws InformationalException
   * General Exception signature.
   */
  public void readCodeByFallbackLocale(
      CTItemDefaultCodeSearchKey key,
      ReadmultiOperation<CodeTableItemDtls> operation)
    throws AppException, InformationalException;

}
