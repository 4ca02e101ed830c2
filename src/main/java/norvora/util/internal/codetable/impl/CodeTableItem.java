package norvora.util.internal.codetable.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.fact.CodeTableHeaderFactory;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.internal.codetable.struct.CodeTableHeaderTimestampDtls;
import norvora.util.internal.codetable.struct.CodeTableItemDtls;
import norvora.util.internal.codetable.struct.CodeTableItemDtlsWithoutParentCode;
import norvora.util.internal.codetable.struct.CodeTableItemKey;
import norvora.util.internal.codetable.struct.CodeTableItemWithCommentDtlsWithoutParentCode;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

/**
 * Entity hooks for code table items. Every item insert, update and removal touches the owning
 * header's timestamp, and an insert requires the header to exist.
 */
public abstract class CodeTableItem extends
  norvora.util.internal.codetable.base.CodeTableItem {

  /**
   * Updates the code table header timestamp in order to indicate the last time
   * a code was updated
   */
  @Override
  protected void postupdate(CodeTableItemKey key,
      CodeTableItemDtls details) throws DatabaseException,
    AppException, InformationalException {

    updateHeaderTimestamp(key.tableName);
  }

  /**
   * Same as postupdate: touches the header timestamp for the item's table.
   */
  @Override
  protected void postupdateWithoutParentCode(CodeTableItemKey key,
      CodeTableItemDtlsWithoutParentCode details) throws DatabaseException,
    AppException, InformationalException {
    updateHeaderTimestamp(key.tableName);

  }

  /**
   * Same as postupdate, for updates that also carry a comment.
   */
  @Override
  protected void postupdateWithCommentWithoutParentCode(
      CodeTableItemKey key,
      CodeTableItemWithCommentDtlsWithoutParentCode details)
    throws DatabaseException, AppException, InformationalException {
    updateHeaderTimestamp(key.tableName);

  }

  /**
   * Updates the code table header timestamp in order to indicate the last time
   * a code was removed
   */
  @Override
  protected void postremove(CodeTableItemKey key)
    throws DatabaseException, AppException, InformationalException {

    updateHeaderTimestamp(key.tableName);
  }

  /**
   * Updates the code table header timestamp in order to indicate the last time
   * a code was inserted
   */
  @Override
  protected void postinsert(CodeTableItemDtls details)
    throws DatabaseException, AppException, InformationalException {

    // Inserts have no key, so the table name comes from the details.
    updateHeaderTimestamp(details.tableName);
  }

  /**
   * Check to determine whether we are inserting against a valid code table
   * name. i.e.(The code table name must exist in the code table header).
   *
   * If the code table name does NOT exist a RecordNotFoundException will be
   * thrown.
   */
  @Override
  protected void preinsert(CodeTableItemDtls details)
    throws DatabaseException, AppException, InformationalException {


    norvora.util.internal.codetable.intf.CodeTableHeader headerBO =
      CodeTableHeaderFactory.newInstance();
    CodeTableHeaderKey headerKey = new CodeTableHeaderKey();

    headerKey.tableName = details.tableName;
    // The result is unused. The read is there so that a missing header throws and stops the
    // insert.
    headerBO.read(headerKey);


  }

  private void updateHeaderTimestamp(String tableName)
    throws DatabaseException, AppException, InformationalException {

    final norvora.util.internal.codetable.intf.CodeTableHeader ctHeader =
      CodeTableHeaderFactory.newInstance();
    final CodeTableHeaderKey codeTableHeaderKey = new CodeTableHeaderKey();
    codeTableHeaderKey.tableName = tableName;

    final CodeTableHeaderTimestampDtls codeTableHeaderTimestampDtls =
      new CodeTableHeaderTimestampDtls();
    // The time comes from the transaction's program timestamp rather than the current clock time.
    codeTableHeaderTimestampDtls.timeEntered = new DateTime(
      TransactionInfo.getProgramTimeStamp());

    ctHeader.modifyTimestamp(codeTableHeaderKey, codeTableHeaderTimestampDtls);
  }
}
