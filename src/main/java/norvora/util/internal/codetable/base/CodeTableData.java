package norvora.util.internal.codetable.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.codetable.struct.CodeTableDataDtls;
import norvora.util.internal.codetable.struct.CodeTableDataKey;
import norvora.util.resources.Configuration;

/**
 * Provides access to the codetable data tables
 * 
 * 
 */
public abstract class CodeTableData
  implements
    norvora.util.internal.codetable.intf.CodeTableData {

  private final static DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.util.internal.codetable.struct.CodeTableDataDtls.class,
      DataAccess.kNoArg2Class, "insert", "CodeTableData", "insert",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableData.insert",
          true), null, true, true));

  /**
   * Inserts the supplied object into the database
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * @param details
   *          the CodeTableDataDtls object to be inserted
   * @generated
   */
  public void insert(final norvora.util.internal.codetable.struct.CodeTableDataDtls details)
    throws AppException, InformationalException {

    insert$da.execute(null, details);
  }

  private final static DataAccess modify$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableDataDtls.class,
      norvora.util.internal.codetable.struct.CodeTableDataKey.class,
      norvora.util.internal.codetable.struct.CodeTableDataDtls.class,
      "modify", "CodeTableData", "modify", Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableData.modify",
          false), null, true, true));

  /**
   * Modifies the object in the database with the one supplied
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * @param key
   *          the primary key of the CodeTableDataDtls object to be modified
   * @param details
   *          the modified object to be persisted
   * @generated
   */
  public void modify(final CodeTableDataKey key,
    final norvora.util.internal.codetable.struct.CodeTableDataDtls details)
    throws AppException, InformationalException {

    modify$da.execute(null, key, details);
  }

  private final static DataAccess removeOneCodeTable$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass,
        norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
        DataAccess.kNoArg2Class, "nsremove", "CodeTableData",
        "removeOneCodeTable", Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableData.removeOneCodeTable",
            false), null, false));

  /**
   * remove code table
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * @param TableName
   *          the object to be removed
   */
  public void removeOneCodeTable(
    final norvora.util.internal.codetable.struct.CodeTableHeaderKey TableName)
    throws AppException, InformationalException {

    removeOneCodeTable$da.execute(null, TableName);
  }

  private final static DataAccess changeTableName$da = DataAccessFactory
    .newInstance(
      new DatabaseMetaData(DataAccess.kNoResultClass,
        norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
        norvora.util.internal.codetable.struct.CodeTableHeaderKey.class,
        "nsmodify", "CodeTableData", "changeTableName", Configuration
          .getBooleanProperty(
            "norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableData.changeTableName",
            false), null, false, true));

  /**
   * change name of code table
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * @param oldNameKey
   *          the primary key of the CodeTableHeader to be changed.
   * @param newNameKey
   *          the new name
   */
  public void changeTableName(
    final norvora.util.internal.codetable.struct.CodeTableHeaderKey oldNameKey,
    final norvora.util.internal.codetable.struct.CodeTableHeaderKey newNameKey)
    throws AppException, InformationalException {

    changeTableName$da.execute(null, oldNameKey, newNameKey);
  }

  private final static DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(
      norvora.util.internal.codetable.struct.CodeTableDataDtls.class,
      norvora.util.internal.codetable.struct.CodeTableDataKey.class,
      DataAccess.kNoArg2Class, "read", "CodeTableData", "read",
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.codetable.CodeTableData.read",
          false), null, false));

  /**
   * Returns a CodeTableDataDtls object from the database based on the supplied
   * primary key. Optionally updates the database to set the lock flag true
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * @param key
   *          the primary key of the CodeTableData to be read.
   * @param forUpdate
   *          flag indicating whether the data is to be updated (and so locked)
   *          or just a read.
   * @return the resultant CodeTableDataDtls object
   * @generated
   */
  public norvora.util.internal.codetable.struct.CodeTableDataDtls read(
    final CodeTableDataKey key, final boolean forUpdate) throws AppException,
    InformationalException {

    final CodeTableDataDtls result = (CodeTableDataDtls) read$da.execute(null,
      key, forUpdate);
    return result;
  }

  /**
   * Returns a CodeTableDataDtls object from the database based on the supplied
   * primary key. Optionally updates the database to set the lock flag true
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * @param key
   *          the primary key of the CodeTableData to be read.
   * @param forUpdate
   *          flag indicating whether the data is to be updated (and so locked)
   *          or just a read.
   * @return the resultant CodeTableDataDtls object
   * @generated
   */
  public norvora.util.internal.codetable.struct.CodeTableDataDtls read(
    final norvora.util.type.NotFoundIndicator nfIndicator, final CodeTableDataKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    final CodeTableDataDtls result = (CodeTableDataDtls) read$da.execute(
      nfIndicator, key, forUpdate);
    return result;
  }

  /**
   * Returns a CodeTableDataDtls object from the database based on the supplied
   * primary key.
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * @param key
   *          the find criteria
   * @return the CodeTableDataDtls retrieved from the database
   * @generated
   */
  public norvora.util.internal.codetable.struct.CodeTableDataDtls read(
    final CodeTableDataKey key) throws AppException, InformationalException {

    final CodeTableDataDtls result = (CodeTableDataDtls) read$da.execute(null,
      key, false);
    return result;
  }

  /**
   * Returns a CodeTableDataDtls object from the database based on the supplied
   * primary key.
   * 
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   * @param key
   *          the find criteria
   * @return the CodeTableDataDtls retrieved from the database
   * @generated
   */
  public norvora.util.internal.codetable.struct.CodeTableDataDtls read(
    final norvora.util.type.NotFoundIndicator nfIndicator,
    final CodeTableDataKey key) throws AppException, InformationalException {

    final CodeTableDataDtls result = (CodeTableDataDtls) read$da.execute(
      nfIndicator, key, false);
    return result;
  }
}
