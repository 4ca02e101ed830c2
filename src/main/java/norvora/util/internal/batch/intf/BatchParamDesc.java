package norvora.util.internal.batch.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchParamDescDtls;
import norvora.util.internal.batch.struct.BatchParamDescDtlsList;
import norvora.util.internal.batch.struct.BatchParamDescKey;
import norvora.util.internal.batch.struct.BatchParamDescReadmultiKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity interface for table BatchParamDesc; BatchParamDescFactory.newInstance returns this type.
 * It declares insert, read, modify, remove and readmulti. Single-row methods take
 * BatchParamDescKey, while readmulti takes BatchParamDescReadmultiKey, a separate type, so a list
 * read is not keyed like a single-row read. read has four overloads under one Map ID, adding a
 * lock flag, a leading NotFoundIndicator, or both. modify takes the key and the new details as
 * separate arguments. Every method declares AppException and InformationalException. The
 * ReadmultiOperation overload returns void, so rows reach the caller only through that operation.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface BatchParamDesc {
  // ___________________________________________________________________________
  /**
   * Inserts a single row into table: BatchParamDesc
   *
   * Map ID: BatchParamDesc.insert
   */
  public void insert(BatchParamDescDtls dtls)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamDesc
   *
   * Map ID: BatchParamDesc.read
   */
  public BatchParamDescDtls read(BatchParamDescKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamDesc
   *
   * Map ID: BatchParamDesc.read
   */
  public BatchParamDescDtls read(BatchParamDescKey key, boolean lock)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamDesc
   *
   * Map ID: BatchParamDesc.read
   *
   * @ELFDoc NOTFOUND
   */
  public BatchParamDescDtls read(NotFoundIndicator notFoundInd,
    BatchParamDescKey key) throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamDesc
   *
   * Map ID: BatchParamDesc.read
   *
   * @ELFDoc NOTFOUND
   */
  public BatchParamDescDtls read(NotFoundIndicator notFoundInd,
    BatchParamDescKey key, boolean lock)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Updates the specified row in table: BatchParamDesc
   *
   * Map ID: BatchParamDesc.modify
   */
  public void modify(BatchParamDescKey key, BatchParamDescDtls dtls)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads all occurrences of a record from table: BatchParamDesc
   *
   * Map ID: BatchParamDesc.readmulti
   */
  public BatchParamDescDtlsList readmulti(BatchParamDescReadmultiKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * @see norvora.util.internal.batch.intf.BatchParamDesc.readmulti
   */
  public void readmulti(BatchParamDescReadmultiKey key,
    ReadmultiOperation<BatchParamDescDtls> operation)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Removes a single occurrence of a record from table: BatchParamDesc
   *
   * Map ID: BatchParamDesc.remove
   */
  public void remove(BatchParamDescKey key)
    throws AppException, InformationalException;
}
