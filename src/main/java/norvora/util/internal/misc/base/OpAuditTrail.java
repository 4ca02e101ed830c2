/*
 * Inserts an audit trail record into the database through one shared low-level data access object,
 * built once when the class loads. That object is described by metadata that names the details
 * struct as its argument and has no result class. It also carries a configuration flag, read at
 * class load and defaulting to false, under a property key tied to this insert. insert hands the
 * caller's details straight to it.
 */
package norvora.util.internal.misc.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.OpAuditTrailDtls;
import norvora.util.resources.Configuration;

/**
 * This class contains only the insert method, which calls the database
 * insert function.
 */
public abstract class OpAuditTrail implements
    norvora.util.internal.misc.intf.OpAuditTrail {

  /* Low level query to perform database insert. */
  private static final DataAccess insertDataAccess =
    DataAccessFactory.newInstance(
      new DatabaseMetaData(
          DataAccess.kNoResultClass,
          OpAuditTrailDtls.class,
          DataAccess.kNoArg2Class,
          "insert",
          "OpAuditTrail",
          "insert",
          Configuration
              .getBooleanProperty(
                  "norvora.audit.audittrail."
                   + "norvora.util.internal.misc.OpAuditTrail.insert",
                  false), null, false, true));

  /**
   * {@inheritDoc}
   */
  public void insert(final OpAuditTrailDtls details) throws
  AppException, InformationalException {
    // Null fills the result slot, matching the metadata's lack of a result class.
    insertDataAccess.execute(null, details);
  }

}
