package norvora.util.internal.codetable.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.codetable.fact.CTDisplayNameFactory;
import norvora.util.internal.codetable.fact.CodeTableDataFactory;
import norvora.util.internal.codetable.fact.CodeTableHeaderFactory;
import norvora.util.internal.codetable.fact.CodeTableItemFactory;
import norvora.util.internal.codetable.intf.CTDisplayName;
import norvora.util.internal.codetable.intf.CodeTableData;
import norvora.util.internal.codetable.struct.CodeTableHeaderDefaultCodeDtls;
import norvora.util.internal.codetable.struct.CodeTableHeaderDtls;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.internal.codetable.struct.CodeTableHeaderParentCodetableDtls;
import norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls;
import norvora.util.internal.codetable.struct.CodeTableHeaderTimestampDtls;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;
import norvora.util.type.UniqueID;

/**
 * Entity hooks for code table headers. Renaming a header also renames the items and data filed
 * under its name. Removing a header first removes its items, display names and data.
 */
public abstract class CodeTableHeader extends
  norvora.util.internal.codetable.base.CodeTableHeader {

  // ___________________________________________________________________________
  /**
   * Pre modification - updates the <code>timeEntered</code> field to the
   * current date and time. See {@link DateTime#getCurrentDateTime()}.
   */
  @Override
  protected void premodifyDefaultCode(CodeTableHeaderKey key,
      CodeTableHeaderDefaultCodeDtls details) {
    details.timeEntered = DateTime.getCurrentDateTime();
  }

  // ___________________________________________________________________________
  /**
   * Pre modification - updates the <code>timeEntered</code> field to the
   * current date and time. See {@link DateTime#getCurrentDateTime()}.
   */
  protected void premodifyTimestamp(CodeTableHeaderKey key,
      CodeTableHeaderTimestampDtls details) {
    details.timeEntered = DateTime.getCurrentDateTime();
  }

  // ___________________________________________________________________________
  /**
   * Pre modification - updates the <code>timeEntered</code> field to the
   * current date and time. See {@link DateTime#getCurrentDateTime()}.
   */
  @Override
  protected void premodifyParentCodetable(CodeTableHeaderKey key,
      CodeTableHeaderParentCodetableDtls details) {
    details.timeEntered = DateTime.getCurrentDateTime();
  }

  // ___________________________________________________________________________
  /**
   * Pre modification - updates the <code>timeEntered</code> field to the
   * current date and time. See {@link DateTime#getCurrentDateTime()}.
   *
   * A code table can be thought of as being a number of rows (code table items)
   * which describe a column (code table data) which relate to class instances
   * (code table header).
   *
   * A code table name is used to identify a column of data and is used in
   * various records. Therefore, when a code table name is updated some
   * additional actions need to be performed. Hence, this method is
   * responsible for ensuring that all these entities are updated appropriately
   * when a code table name is modified.
   *
   *
   */
  @Override
  protected void premodifyTableName(CodeTableHeaderKey key,
      CodeTableHeaderTableNameDtls details) throws DatabaseException,
    AppException, InformationalException {

    details.timeEntered = DateTime.getCurrentDateTime();

    // 1. Create a unique id
    String uniq = "" + UniqueID.nextUniqueID();
    // Set once the temporary header row exists and cleared once it is removed. The finally block
    // uses it to decide whether to clean up.
    boolean tempInsert = false;
    CodeTableHeaderKey uniqKey = new CodeTableHeaderKey();
    uniqKey.tableName = uniq;
    // 2. Check for new     name parameters
    if (!key.tableName.equals(details.tableName)) {
      // 3.a Get a copy of the original copies
      norvora.util.internal.codetable.intf.CodeTableHeader codeTableHeaderObj =
        CodeTableHeaderFactory.newInstance();
      CodeTableHeaderDtls codeHeaderOriginalDtls = null;
      try {
        // A missing original leaves this null, and the rename below is then skipped.
        codeHeaderOriginalDtls = codeTableHeaderObj.read(key);
      } catch (norvora.util.exception.RecordNotFoundException e) {
        // We don't want this exception to be thrown.
        // We allow the null object to be returned as we check for a null
        // value
        // later.
      }
      // 3.b Check to see if the new name is already in the table
      NotFoundIndicator dupFound = new NotFoundIndicator();
      // If a header with the new name exists, the original is missing, or the version numbers
      // differ, this method does nothing beyond setting timeEntered, and the key keeps its old
      // name.
      try {
        CodeTableHeaderKey duplicateKey = new CodeTableHeaderKey();
        duplicateKey.tableName = details.tableName;
        // Reading with an indicator reports a missing row through dupFound. isNotFound() is true
        // when no header already has the new name.
        codeTableHeaderObj.read(dupFound, duplicateKey);
      } catch (norvora.util.exception.RecordNotFoundException e) {
        // We don't want this exception to be thrown
        // The not found indicator is checked later.
      }
      // 4. Was no dup found and the original version present and no version
      // exceptions?
      if (dupFound.isNotFound() && codeHeaderOriginalDtls != null
        && (details.versionNo == codeHeaderOriginalDtls.versionNo)) {
        // 5. Copy to a temp
        CodeTableHeaderDtls newCodeHeaderDtls =
          codeHeaderOriginalDtls.deepClone();
        newCodeHeaderDtls.tableName = uniq;
        newCodeHeaderDtls.versionNo = details.versionNo;
        newCodeHeaderDtls.timeEntered = details.timeEntered;
        // The temporary header takes the original's fields under the unique name, so the items can
        // be moved onto it while the original header row is renamed. At every step the items'
        // table name matches an existing header row.
        codeTableHeaderObj.insert(newCodeHeaderDtls);
        tempInsert = true;
        // The order of steps matters. Items move from the old name to the temporary name, then the
        // header is renamed, then items move from the temporary name to the new name, and finally
        // data moves from the old name to the new name. A missing item or data row is ignored at
        // each step.
        try {
          // 6. Update the CodeTableItem with the new table name
          modifyCodeTableItem(key.tableName, uniq);
          // 7. Update the CodeTableHeader with the new table name
          CodeTableHeaderTableNameDtls copy =
            details.deepClone();
          copy.versionNo = codeHeaderOriginalDtls.versionNo;
          // Update the tableName field
          modifyCodeTableHeader(key, copy);
          // 8. Rename the associated Code table Item and code table data
          modifyCodeTableItem(uniq, details.tableName);
          modifyCodeTableData(key.tableName, details.tableName);
          codeTableHeaderObj.remove(uniqKey);
          // The flag is cleared before the key is renamed, so the finally block does not remove
          // the temporary row a second time. The key is then set to the new name, so
          // postmodifyTableName sees equal names and does not repeat the item and data rename done
          // here.
          tempInsert = false;
          // Update the key with new name for post-modify
          key.tableName = details.tableName;
        } finally {
          // tempInsert is still true only if a step after the insert threw. In that case the
          // temporary header is removed, and any failure of that removal is swallowed so the
          // original exception propagates.
          try {
            if (tempInsert) {
              codeTableHeaderObj.remove(uniqKey);
            }
          } catch (Throwable th) {
            // Nothing to do.
          }
        }
      }
    }
  }

  // ___________________________________________________________________________
  /**
   * Post modification - updates the associated code table item and code table
   * data with the new name if the code table name has been altered.
   */
  @Override
  protected void postmodifyTableName(CodeTableHeaderKey key,
      CodeTableHeaderTableNameDtls details) throws DatabaseException,
    AppException, InformationalException {
    // When premodifyTableName completed the rename, it set the key to the new name, so the names
    // match here and nothing is renamed again.
    this.propogateTableNameUpdate(key.tableName, details.tableName);
  }

  // ___________________________________________________________________________
  /**
   * Pre-update - updates the <code>timeEntered</code> field to the current
   * date and time. See {@link DateTime#getCurrentDateTime()}.
   */
  protected void preupdate(CodeTableHeaderKey key,
      CodeTableHeaderDtls details) {
    details.timeEntered = DateTime.getCurrentDateTime();
  }

  // ___________________________________________________________________________
  /**
   * Post-update - updates the associated code table item and code table data
   * with the new name if the code table name has been altered.
   */
  protected void postupdate(CodeTableHeaderKey key,
      CodeTableHeaderDtls details) throws DatabaseException, AppException,
    InformationalException {
    this.propogateTableNameUpdate(key.tableName, details.tableName);
  }

  // ___________________________________________________________________________
  /**
   * Propagates any code table name changes to the associated code table item
   * and code table data tables.
   *
   * @param oldName
   *          - old code table name
   * @param newName
   *          - new code table name
   * @throws AppException
   * @throws DatabaseException
   * @throws InformationalException
   */
  private void propogateTableNameUpdate(String oldName, String newName)
    throws DatabaseException, AppException, InformationalException {
    // If the code table name hasn't changed then do nothing.
    if (!oldName.equals(newName)) {
      norvora.util.internal.codetable.intf.CodeTableItem theItem =
        CodeTableItemFactory.newInstance();
      CodeTableData ctHeaderData =
        CodeTableDataFactory.newInstance();
      CodeTableHeaderKey oldNameKey = new CodeTableHeaderKey();
      CodeTableHeaderKey newNameKey = new CodeTableHeaderKey();
      oldNameKey.tableName = oldName;
      newNameKey.tableName = newName;
      try {
        // Items are renamed before data. A RecordNotFoundException from either rename is caught
        // on its own, so a missing item does not stop the data rename.
        theItem.changeTableName(oldNameKey, newNameKey);
      } catch (RecordNotFoundException rnf) {
        // A definite possibility.
      }
      try {
        ctHeaderData.changeTableName(oldNameKey, newNameKey);
      } catch (RecordNotFoundException rnf) {
        // A definite possibility.
      }
    }
  }

  // ___________________________________________________________________________
  /**
   * There is no post-remove functionality required here.
   */
  @Override
  protected void postremove(CodeTableHeaderKey key) throws DatabaseException,
    AppException, InformationalException {
    // nothing to do.
  }

  // ___________________________________________________________________________
  /**
   * Calls CodeTableItem, CodeTableData and CodeTableDisplayName functions
   * to remove the code table items, code table display names and code table
   * data attributable to the code table name in the argument.
   *
   * If any of the code table items cannot be found the exception is ignored.
   */
  @Override
  protected void preremove(CodeTableHeaderKey key) throws DatabaseException,
    AppException, InformationalException {
    CodeTableHeaderKey tableNameHolder = new CodeTableHeaderKey();
    norvora.util.internal.codetable.intf.CodeTableItem ctItemBO =
      CodeTableItemFactory.newInstance();
    CodeTableData ctHeaderData =
      CodeTableDataFactory.newInstance();
    CTDisplayName ctDisplayName = CTDisplayNameFactory.newInstance();


    // The table name is set inside the first try, and the later removals reuse it. Each removal
    // runs in its own try, so a missing item, display name or data row does not stop the rest.
    try {
      tableNameHolder.tableName = key.tableName;
      ctItemBO.removeOneCodeTable(tableNameHolder);
    } catch (RecordNotFoundException rnf) {
      // Nothing to do
    }

    try {

      ctDisplayName.removeCodeTable(tableNameHolder);
    } catch (RecordNotFoundException rnf) {
      // Nothing to do
    }

    try {

      ctHeaderData.removeOneCodeTable(tableNameHolder);
    } catch (RecordNotFoundException rnf) {
      // Nothing to do
    }
  }

  // ___________________________________________________________________________
  /**
   * Changes the name of the code table associated with code table items to the
   * new name provided. If there is no code table item found the exception is
   * ignored.
   *
   * @param oldTableName
   *          - the current name to be changed (not updated)
   * @param newTableName
   *          - the name who's name is updated with the associated code table.
   * @throws AppException
   * @throws InformationalException
   */
  private void modifyCodeTableItem(String oldTableName, String newTableName)
    throws AppException, InformationalException {

    norvora.util.internal.codetable.intf.CodeTableItem theItem =
      CodeTableItemFactory.newInstance();

    CodeTableHeaderKey oldNameKey = new CodeTableHeaderKey();
    CodeTableHeaderKey newNameKey = new CodeTableHeaderKey();
    oldNameKey.tableName = oldTableName;
    newNameKey.tableName = newTableName;
    try {
      theItem.changeTableName(oldNameKey, newNameKey);
    } catch (RecordNotFoundException e) {
      // A definite possibility.
    }

  }

  // ___________________________________________________________________________
  /**
   * Changes the name of the code table associated with code table data to the
   * new name provided. If there is no code table data found the exception is
   * ignored.
   *
   * @param oldTableName
   *          - the current name to be changed (not updated)
   * @param newTableName
   *          - the name who's name is updated with the associated code table.
   * @throws AppException
   * @throws InformationalException
   */
  private void modifyCodeTableData(String oldTableName, String newTableName)
    throws AppException, InformationalException {
    CodeTableData ctHeaderData =
      CodeTableDataFactory.newInstance();

    CodeTableHeaderKey oldNameKey = new CodeTableHeaderKey();
    CodeTableHeaderKey newNameKey = new CodeTableHeaderKey();
    oldNameKey.tableName = oldTableName;
    newNameKey.tableName = newTableName;
    try {
      ctHeaderData.changeTableName(oldNameKey, newNameKey);
    } catch (RecordNotFoundException e) {
      // A definite possibility.
    }

  }


}
