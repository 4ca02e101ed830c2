package norvora.util.internal.batch.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchGroupDescDtls;
import norvora.util.internal.batch.struct.BatchGroupDescDtlsList;
import norvora.util.internal.batch.struct.BatchGroupDescKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity interface for table BatchGroupDesc; BatchGroupDescFactory.newInstance returns this type.
 * It declares insert, read, remove and readmulti, but no modify. Every method declares
 * AppException and InformationalException. read has four overloads under one Map ID, adding a lock
 * flag, a leading NotFoundIndicator, or both. readmulti takes no key. Its ReadmultiOperation
 * overload returns void, so rows reach the caller through that operation rather than through a
 * list.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface BatchGroupDesc {
  // ___________________________________________________________________________
  /**
   * Inserts a single row into table: BatchGroupDesc
   *
   * Map ID: BatchGroupDesc.insert
   */
  public void insert(BatchGroupDescDtls dtls)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchGroupDesc
   *
   * Map ID: BatchGroupDesc.read
   */
  public BatchGroupDescDtls read(BatchGroupDescKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchGroupDesc
   *
   * Map ID: BatchGroupDesc.read
   */
  public BatchGroupDescDtls read(BatchGroupDescKey key, boolean lock)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchGroupDesc
   *
   * Map ID: BatchGroupDesc.read
   *
   * @ELFDoc NOTFOUND
   */
  public BatchGroupDescDtls read(NotFoundIndicator notFoundInd,
    BatchGroupDescKey key) throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchGroupDesc
   *
   * Map ID: BatchGroupDesc.read
   *
   * @ELFDoc NOTFOUND
   */
  public BatchGroupDescDtls read(NotFoundIndicator notFoundInd,
    BatchGroupDescKey key, boolean lock)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Removes a single occurrence of a record from table: BatchGroupDesc
   *
   * Map ID: BatchGroupDesc.remove
   */
  public void remove(BatchGroupDescKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads all occurrences of a record from table: BatchGroupDesc
   *
   * Map ID: BatchGroupDesc.readmulti
   */
  public BatchGroupDescDtlsList readmulti()
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * @see norvora.util.internal.batch.intf.BatchGroupDesc.readmulti
   */
  public void readmulti(ReadmultiOperation<BatchGroupDescDtls> operation)
    throws AppException, InformationalException;
}
