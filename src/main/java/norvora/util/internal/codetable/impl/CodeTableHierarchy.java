/*
 * Deletes every code table belonging to a hierarchy before the hierarchy record itself is removed.
 * The pre-remove hook asks the administration layer for the hierarchy's tables, then removes each
 * one's header by table name; the post-remove hook does nothing.
 */
package norvora.util.internal.codetable.impl;

import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableHeaderDetails;
import norvora.util.administration.struct.CodeTableHeaderDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.fact.CodeTableHeaderFactory;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.internal.codetable.struct.CodeTableHierarchyKey;
import norvora.util.message.INFRASTRUCTURE;

public abstract class CodeTableHierarchy extends norvora.util.internal.codetable.base.CodeTableHierarchy {

//__________________________________________________________________________
  /**
   * Empty
   */
  @Override
  protected void postremove(CodeTableHierarchyKey key)
   throws AppException, InformationalException {
  }

//
  /**
   * Pre-remove - removes every code table associated with this hierarchy.
   * @throws AppException if the code tables in this hierarchy cannot be
   *         listed
   * @throws InformationalException
   */
  @Override
  protected void preremove(CodeTableHierarchyKey key)
   throws AppException, InformationalException {

    CodeTableAdmin codeTableAdminObj = CodeTableAdminFactory.newInstance();

    final CodeTableHeaderDetailsList listofCodeTables;
    try {
      // Any AppException from listing, whatever its cause, is replaced by one carrying the
      // hierarchy name as its argument, so callers see which hierarchy failed rather than the
      // listing's own message.
      listofCodeTables = codeTableAdminObj.listCodeTablesInHierarchy
        (key.hierarchyName);
    } catch (AppException ae) {
      // codetable hierarchy bom codetable does not exist
      AppException appExcep = new AppException(
           INFRASTRUCTURE
          .ID_CODETABLE_HIERARCHY_BOM_CODETABLE_DOES_NOT_EXIST);
      appExcep.arg(key.hierarchyName);
      throw appExcep;
    }
    // Remove code tables
    for (CodeTableHeaderDetails codeTableHeaderDetails : listofCodeTables.dtls) {
      // Each table's header is removed by table name alone. An empty list removes nothing, and an
      // exception on one table stops the loop with the earlier tables already removed.
      final norvora.util.internal.codetable.intf.CodeTableHeader codeTableHeaderObj
        = CodeTableHeaderFactory.newInstance();
       final CodeTableHeaderKey codeTableHeaderKey = new CodeTableHeaderKey();
       codeTableHeaderKey.tableName = codeTableHeaderDetails.tableName;
       codeTableHeaderObj.remove(codeTableHeaderKey);
    }
  }
}
