package norvora.util.internal.misc.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.AuditTrailDtls;
import norvora.util.internal.misc.struct.AuditTrailDtlsList;
import norvora.util.resources.Configuration;

/**
 * This type is used to read and write audit records to the database.
 */
public abstract class AuditTrail implements norvora.util.internal.misc.intf.AuditTrail {

  // __________________________________________________________________________
  /**
   * Reads all records in the audit trail table.
   * 
   * @param rmop Readmulti operation to execute after a read.
   *
   * @throws AppException Generic Exception Signature
   */
   //__________________________________________________________________________
  @Override
  public void readAll(ReadmultiOperation<AuditTrailDtls> rmop)
  throws AppException, InformationalException {
    // Both key arguments are null because the readAll metadata declares no argument classes. Rows
    // reach rmop ordered by timeEntered, the column named in that metadata.
    readAll$da.execute(null, null, rmop, false);
  }

  // __________________________________________________________________________
  /**
   * Reads all records in the audit trail table.
   * 
   * @return List of audit trail records.
   * 
   * @throws AppException Generic Exception Signature
   */
   //__________________________________________________________________________
  @Override
  public AuditTrailDtlsList readAll() throws AppException, InformationalException {
    AuditTrailDtlsList auditTrailDtlsList = new AuditTrailDtlsList();

    // Rows are appended to the dtls of the list built just above, so an empty table yields an
    // empty list, not null. The first argument is 0 here, where the GroupRange and GroupRangeValid
    // reads pass Configuration.getReadMultiMax().
    readAll$da.execute(null, null,
      new StandardReadmultiOperation<AuditTrailDtls>(0,auditTrailDtlsList.dtls, false), false);

    return auditTrailDtlsList;
  }

  // __________________________________________________________________________
  /**
   * Insert a named audit record into the audit trail table.
   *
   * @param dtls The record to insert
   *
   * @throws AppException Generic Exception Signature
   */
   //__________________________________________________________________________
  @Override
  public void insert(AuditTrailDtls dtls)
  throws AppException, InformationalException {

    // The audit flag for this insert is read from configuration once, when the class initialises
    // its static metadata, and defaults to false. Changing the property later has no effect on an
    // already loaded class.
    insert$da.execute(null, dtls);

  } 

  // ___________________________________________________________________________
  /**
   * reads all audit trail details
   */
  private static final DataAccess
    readAll$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(AuditTrailDtls.class,DataAccess.kNoArg1Class,
      DataAccess.kNoArg2Class,"nkreadmulti","AuditTrail",
      "readAll",Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.misc.AuditTrail.readAll"
          ,false),"timeEntered",DataAccess.kNoWhereClause)
  ); 
  // ___________________________________________________________________________
  /**
   * insert audit trail details
   */
  private static final DataAccess
    insert$da =
      DataAccessFactory.newInstance(
        new DatabaseMetaData(DataAccess.kNoResultClass,
        AuditTrailDtls.class,DataAccess.kNoArg2Class,
        "insert","AuditTrail","insert",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.misc.AuditTrail.insert"
          ,false),null,
        false,
        true)
      );
}
