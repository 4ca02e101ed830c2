package norvora.util.internal.batch.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchGrpGrpAssocDtls;
import norvora.util.internal.batch.struct.BatchGrpGrpAssocDtlsList;
import norvora.util.internal.batch.struct.BatchGrpGrpAssocKey;
import norvora.util.internal.batch.struct.BatchGrpGrpAssocReadmultiKey;
import norvora.util.internal.batch.struct.BatchGrpGrpAssocReadmultiKey1;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Entity interface for table BatchGrpGrpAssoc; BatchGrpGrpAssocFactory.newInstance returns this
 * type. It declares no single-row read and no modify. Rows are written with insert and deleted
 * with remove by BatchGrpGrpAssocKey. They are read as lists by two separate keys: readmulti takes
 * BatchGrpGrpAssocReadmultiKey and readmultichildid takes BatchGrpGrpAssocReadmultiKey1. Every
 * method declares AppException and InformationalException. Each list read has a ReadmultiOperation
 * overload that returns void instead of a list.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface BatchGrpGrpAssoc {
  // ___________________________________________________________________________
  /**
   * Inserts a single row into table: BatchGrpGrpAssoc
   *
   * Map ID: BatchGrpGrpAssoc.insert
   */
  public void insert(BatchGrpGrpAssocDtls dtls)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Removes a single occurrence of a record from table: BatchGrpGrpAssoc
   *
   * Map ID: BatchGrpGrpAssoc.remove
   */
  public void remove(BatchGrpGrpAssocKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads all occurrences of a record from table: BatchGrpGrpAssoc
   *
   * Map ID: BatchGrpGrpAssoc.readmulti
   */
  public BatchGrpGrpAssocDtlsList readmulti(
    BatchGrpGrpAssocReadmultiKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * @see norvora.util.internal.batch.intf.BatchGrpGrpAssoc.readmulti
   */
  public void readmulti(BatchGrpGrpAssocReadmultiKey key,
    ReadmultiOperation<BatchGrpGrpAssocDtls> operation)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads all occurrences of a record from table: BatchGrpGrpAssoc
   *
   * Map ID: BatchGrpGrpAssoc.readmultichildid
   */
  public BatchGrpGrpAssocDtlsList readmultichildid(
    BatchGrpGrpAssocReadmultiKey1 key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * @see norvora.util.internal.batch.intf.BatchGrpGrpAssoc.readmultichildid
   */
  public void readmultichildid(BatchGrpGrpAssocReadmultiKey1 key,
    ReadmultiOperation<BatchGrpGrpAssocDtls> operation)
    throws AppException, InformationalException;
}
