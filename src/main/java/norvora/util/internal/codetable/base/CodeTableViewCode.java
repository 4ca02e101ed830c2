/*
 * Reads every CTViewCode row for one code table through one shared data-access object built when
 * the class loads. Its metadata ties result type CTViewCodeDtls to key type CodeTableHeaderKey,
 * with no second argument, no order clause and no where clause, under the nsreadmulti operation
 * named readAllCodes. Whether an audit trail is kept comes from a configuration property that
 * defaults to false. Both overloads run that same object: one streams rows into a caller-supplied
 * ReadmultiOperation, the other collects them into a new CTViewCodeDtlsList.
 */
package norvora.util.internal.codetable.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CTViewCodeDtls;
import norvora.util.internal.codetable.struct.CTViewCodeDtlsList;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.resources.Configuration;

/** Server side implementation for {@link norvora.util.internal.codetable} */
public abstract class CodeTableViewCode implements 
  norvora.util.internal.codetable.intf.CodeTableViewCode {

  /**
   * Static and final, so the audit flag is read from configuration once at class load; later
   * changes to the property do not reach this object.
   */
  private static final DataAccess readAllCodes$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(CTViewCodeDtls.class, 
      CodeTableHeaderKey.class, 
      DataAccess.kNoArg2Class,
      "nsreadmulti", // $NON-NLS-1$  
      "CodeTableViewCode", // $NON-NLS-1$  
      "readAllCodes", // $NON-NLS-1$  
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableViewCode.readAllCodes",
        false), 
      DataAccess.kNoOrderClause, 
      DataAccess.kNoWhereClause)
    );

  /** Lists all codes from CTViewCode for a table */
  @Override
  public void readAllCodes(
    final CodeTableHeaderKey tableName,
    final ReadmultiOperation<CTViewCodeDtls> rmop)
    throws AppException, InformationalException {
    // Uses the same null first argument and false last argument as the list overload, so both
    // paths run an identical query.
    readAllCodes$da.execute(null, tableName, rmop, false); 
  }

  /** Lists all codes from CTViewCode for a table */
  @Override
  public CTViewCodeDtlsList readAllCodes(final CodeTableHeaderKey key)
    throws AppException, InformationalException {
    final CTViewCodeDtlsList result = new CTViewCodeDtlsList();
    // The collector receives Configuration.getReadMultiMax() and result.dtls as its target, so the
    // list returned below is filled by this call.
    readAllCodes$da.execute(
      null, key, 
      new StandardReadmultiOperation<CTViewCodeDtls, AppException, InformationalException>
        (Configuration.getReadMultiMax(), result.dtls, false), 
      false);
    return result;
  }
}
