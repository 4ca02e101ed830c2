/*
 * Reads every CTView row for one code table through one shared data-access object built when the
 * class loads. Its metadata ties result type CTViewDtls to key type CodeTableHeaderKey, with no
 * second argument, no order clause and no where clause, under the nsreadmulti operation named
 * readAllViews. Whether an audit trail is kept comes from a configuration property that defaults
 * to false. Both overloads run that same object: one streams rows into a caller-supplied
 * ReadmultiOperation, the other collects them into a new CTViewDtlsList.
 */
package norvora.util.internal.codetable.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CTViewDtls;
import norvora.util.internal.codetable.struct.CTViewDtlsList;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.resources.Configuration;

/** Server side implementation for {@link norvora.util.internal.codetable} */
public abstract class CodeTableView implements 
  norvora.util.internal.codetable.intf.CodeTableView {

  /**
   * Static and final, so the audit flag is read from configuration once at class load; changing
   * the property afterwards does not affect this object.
   */
  private static final DataAccess readAllViews$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CTViewDtls.class, 
      CodeTableHeaderKey.class, 
      DataAccess.kNoArg2Class,
      "nsreadmulti", // $NON-NLS-1$  
      "CodeTableView", // $NON-NLS-1$  
      "readAllViews", // $NON-NLS-1$  
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableView.readAllViews",
        false), 
      DataAccess.kNoOrderClause, 
      DataAccess.kNoWhereClause)
    );

  /** Lists all entries in CTView for a table */
  @Override
  public void readAllViews(
    final CodeTableHeaderKey tableName,
    final ReadmultiOperation<CTViewDtls> rmop)
    throws AppException, InformationalException {
    // Passes null first and false last, the same values the list overload uses, so both paths
    // issue the same query and differ only in where rows go.
    readAllViews$da.execute(null, tableName, rmop, false); 
  }

  /** Lists all entries in CTView for a table */
  @Override
  public CTViewDtlsList readAllViews(final CodeTableHeaderKey key)
    throws AppException, InformationalException {
    final CTViewDtlsList result = new CTViewDtlsList();
    // The collector is given Configuration.getReadMultiMax() and result.dtls as its target list,
    // so the list returned below is filled by this call.
    readAllViews$da.execute(
      null, key, 
      new StandardReadmultiOperation<CTViewDtls, AppException, InformationalException>
        (Configuration.getReadMultiMax(), result.dtls, false), 
      false);
    return result;
  }

}
