package norvora.util.internal.batch.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchParamValueDtls;
import norvora.util.internal.batch.struct.BatchParamValueDtlsList;
import norvora.util.internal.batch.struct.BatchParamValueKey;
import norvora.util.internal.batch.struct.BatchParamValueReadmultiKey1;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity interface for table BatchParamValue; BatchParamValueFactory.newInstance returns this
 * type. It declares insert, read, remove and readmulti, but no modify. Single-row methods take
 * BatchParamValueKey, while readmulti takes BatchParamValueReadmultiKey1, the only list key
 * declared here. read has four overloads under one Map ID, adding a lock flag, a leading
 * NotFoundIndicator, or both. The ReadmultiOperation overload returns void, so rows reach the
 * caller only through that operation. Every method declares AppException and
 * InformationalException, so callers must handle or rethrow both.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface BatchParamValue {
  // ___________________________________________________________________________
  /**
   * Inserts a single row into table: BatchParamValue
   *
   * Map ID: BatchParamValue.insert
   */
  public void insert(BatchParamValueDtls dtls)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamValue
   *
   * Map ID: BatchParamValue.read
   */
  public BatchParamValueDtls read(BatchParamValueKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamValue
   *
   * Map ID: BatchParamValue.read
   */
  public BatchParamValueDtls read(BatchParamValueKey key, boolean lock)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamValue
   *
   * Map ID: BatchParamValue.read
   *
   * @ELFDoc NOTFOUND
   */
  public BatchParamValueDtls read(NotFoundIndicator notFoundInd,
    BatchParamValueKey key) throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamValue
   *
   * Map ID: BatchParamValue.read
   *
   * @ELFDoc NOTFOUND
   */
  public BatchParamValueDtls read(NotFoundIndicator notFoundInd,
    BatchParamValueKey key, boolean lock)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Removes a single occurrence of a record from table: BatchParamValue
   *
   * Map ID: BatchParamValue.remove
   */
  public void remove(BatchParamValueKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads all occurrences of a record from table: BatchParamValue
   *
   * Map ID: BatchParamValue.readmulti
   */
  public BatchParamValueDtlsList readmulti(
    BatchParamValueReadmultiKey1 key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * @see norvora.util.internal.batch.intf.BatchParamValue.readmulti
   */
  public void readmulti(BatchParamValueReadmultiKey1 key,
    ReadmultiOperation<BatchParamValueDtls> operation)
    throws AppException, InformationalException;
}
