/*
 * Maps the administration structs onto the code table entities and back. Item writes copy
 * CodeTableItemDetails into the entity's row struct and go through CodeTableItemFactory, and
 * itemKey turns the table, code and locale key into the entity key for change and delete. The
 * hierarchy listing walks from the hierarchy's top table through getChildCode until no child is
 * found. The full listing copies every header's name, and the item listing reads the header before
 * it reads the items. No state is kept between calls; each method gets its entity objects from the
 * factories when it runs.
 */
package norvora.util.administration.impl;

import norvora.util.administration.struct.CodeTableAdminListAllTablesOut;
import norvora.util.administration.struct.CodeTableHeaderDetails;
import norvora.util.administration.struct.CodeTableHeaderDetailsList;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.administration.struct.CodeTableItemUniqueKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.fact.CodeTableHeaderFactory;
import norvora.util.internal.codetable.fact.CodeTableHierarchyFactory;
import norvora.util.internal.codetable.fact.CodeTableItemFactory;
import norvora.util.internal.codetable.intf.CodeTableHeader;
import norvora.util.internal.codetable.struct.CodeTableHeaderDtls;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.internal.codetable.struct.CodeTableHierarchyKey;
import norvora.util.internal.codetable.struct.CodeTableItemDtls;
import norvora.util.internal.codetable.struct.CodeTableItemDtlsList;
import norvora.util.internal.codetable.struct.CodeTableItemDtlsWithoutParentCode;
import norvora.util.internal.codetable.struct.CodeTableItemKey;
import norvora.util.internal.codetable.struct.CodeTableName;
import norvora.util.internal.codetable.struct.ParentCodeTable;
import norvora.util.type.NotFoundIndicator;

/**
 * Code table administration over the code table entities. Item writes run the
 * item entity's hooks, which check the table and touch its header timestamp.
 */
public abstract class CodeTableAdmin
  implements norvora.util.administration.intf.CodeTableAdmin {

  /** New items start at this version. */
  private static final int kFirstVersionNo = 1;

  /**
   * Inserts the item with no parent code.
   */
  @Override
  public void addItem(final CodeTableItemDetails details)
    throws AppException, InformationalException {

    final CodeTableItemDtls dtls = new CodeTableItemDtls();

    dtls.tableName = details.tableName;
    dtls.code = details.code;
    dtls.description = details.description;
    dtls.annotation = details.annotation;
    dtls.isEnabled = details.isEnabled;
    dtls.sortOrder = details.sortOrder;
    dtls.localeIdentifier = details.locale;
    // A new row always starts at version 1, whatever versionNo the caller put in details, so a
    // later changeItem on that item must pass 1.
    dtls.versionNo = kFirstVersionNo;
    CodeTableItemFactory.newInstance().insert(dtls);
  }

  /**
   * Updates every column but the parent code and comments, checking the
   * version.
   */
  @Override
  public void changeItem(final CodeTableItemUniqueKey key,
    final CodeTableItemDetails details)
    throws AppException, InformationalException {

    final CodeTableItemDtlsWithoutParentCode dtls =
      new CodeTableItemDtlsWithoutParentCode();

    dtls.tableName = details.tableName;
    dtls.code = details.code;
    dtls.description = details.description;
    dtls.annotation = details.annotation;
    dtls.isEnabled = details.isEnabled;
    dtls.sortOrder = details.sortOrder;
    dtls.localeIdentifier = details.locale;
    // The versionNo the caller read is passed through unchanged, so the entity can compare it with
    // the stored row; right after addItem that value is 1.
    dtls.versionNo = details.versionNo;
    CodeTableItemFactory.newInstance().updateWithoutParentCode(itemKey(key),
      dtls);
  }

  /**
   * Removes the item; its header's timestamp is touched.
   */
  @Override
  public void deleteItem(final CodeTableItemUniqueKey key)
    throws AppException, InformationalException {
    // The entity key holds table, code and locale, so only the item in that one locale is named
    // for removal.
    CodeTableItemFactory.newInstance().remove(itemKey(key));
  }

  /**
   * Reads the hierarchy's top table, then follows each table's child.
   */
  @Override
  public CodeTableHeaderDetailsList listCodeTablesInHierarchy(
    final String hierarchyName) throws AppException, InformationalException {

    final CodeTableHeaderDetailsList result = new CodeTableHeaderDetailsList();
    final CodeTableHierarchyKey hierarchyKey = new CodeTableHierarchyKey();

    hierarchyKey.hierarchyName = hierarchyName;
    final CodeTableHeader headerObj = CodeTableHeaderFactory.newInstance();
    final CodeTableHeaderKey headerKey = new CodeTableHeaderKey();

    // Reads the hierarchy row for its top table name; the header read on the next line makes an
    // unknown top table fail before the loop starts.
    headerKey.tableName =
      CodeTableHierarchyFactory.newInstance().read(hierarchyKey).codetable;
    String tableName = headerObj.read(headerKey).tableName;

    while (tableName != null) {
      final CodeTableHeaderDetails table = new CodeTableHeaderDetails();

      table.tableName = tableName;
      result.dtls.add(table);
      final ParentCodeTable parent = new ParentCodeTable();
      // A new indicator is made on each pass, so one table's lookup result is never read for the
      // next table.
      final NotFoundIndicator notFound = new NotFoundIndicator();

      parent.parentCodetable = tableName;
      // getChildCode reports a missing child through notFound instead of throwing. For a top table
      // A whose child is B, where B has no child, the list becomes A then B and the loop stops
      // with tableName null.
      final CodeTableName child = headerObj.getChildCode(notFound, parent);

      tableName = notFound.isNotFound() ? null : child.tableName;
    }
    return result;
  }

  /**
   * Lists every header, in table name order.
   */
  @Override
  public CodeTableAdminListAllTablesOut listAllTables()
    throws AppException, InformationalException {

    final CodeTableAdminListAllTablesOut result =
      new CodeTableAdminListAllTablesOut();

    // Only the table name is copied from each header row; when there are no header rows the result
    // list is empty.
    for (final CodeTableHeaderDtls header : CodeTableHeaderFactory
      .newInstance().readEntireTable().dtls) {
      final CodeTableHeaderDetails table = new CodeTableHeaderDetails();

      table.tableName = header.tableName;
      result.dtls.add(table);
    }
    return result;
  }

  /**
   * Reads the header first, so an unknown table fails rather than giving an
   * empty list.
   */
  @Override
  public CodeTableItemDtlsList listAllItems(final String tableName)
    throws AppException, InformationalException {

    final CodeTableHeaderKey headerKey = new CodeTableHeaderKey();

    headerKey.tableName = tableName;
    CodeTableHeaderFactory.newInstance().read(headerKey);
    // The header key is reused as the readmulti key, so the items of the table in every locale
    // come back together.
    return CodeTableItemFactory.newInstance().readmulti(headerKey);
  }

  /**
   * @param key the administration key.
   * @return the item entity's key.
   */
  private static CodeTableItemKey itemKey(final CodeTableItemUniqueKey key) {
    // Shared by changeItem and deleteItem; the administration struct's locale field becomes the
    // entity's localeIdentifier.
    final CodeTableItemKey result = new CodeTableItemKey();

    result.tableName = key.tableName;
    result.code = key.code;
    result.localeIdentifier = key.locale;
    return result;
  }
}
