package norvora.util.internal.batch.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchGroupTranslationDtls;
import norvora.util.internal.batch.struct.BatchGroupTranslationDtlsList;
import norvora.util.internal.batch.struct.BatchGroupTranslationKey;
import norvora.util.internal.batch.struct.BatchGroupTranslationKeyStruct1;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Entity interface for table BatchGroupTranslation; BatchGroupTranslationFactory.newInstance
 * returns this type. It declares no single-row read. The only read is readAllTranslation, keyed by
 * BatchGroupTranslationKeyStruct1 rather than the BatchGroupTranslationKey used by modify and
 * remove. Every method declares AppException and InformationalException. The ReadmultiOperation
 * overload returns void, so rows reach the caller through that operation.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface BatchGroupTranslation {
  // ___________________________________________________________________________
  /**
   * Inserts a single row into table: BatchGroupTranslation
   *
   * Map ID: BatchGroupTranslation.insert
   */
  public void insert(BatchGroupTranslationDtls dtls)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Updates the specified row in table: BatchGroupTranslation
   *
   * Map ID: BatchGroupTranslation.modify
   */
  public void modify(BatchGroupTranslationKey key,
    BatchGroupTranslationDtls dtls)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Removes a single occurrence of a record from table: BatchGroupTranslation
   *
   * Map ID: BatchGroupTranslation.remove
   */
  public void remove(BatchGroupTranslationKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads all rows in table: BatchGroupTranslation
   *
   * Map ID: BatchGroupTranslation.readAllTranslation
   */
  public BatchGroupTranslationDtlsList readAllTranslation(
    BatchGroupTranslationKeyStruct1 keyStruct)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * @see norvora.util.internal.batch.intf.BatchGroupTranslation.readAllTranslation
   */
  public void readAllTranslation(BatchGroupTranslationKeyStruct1 keyStruct,
    ReadmultiOperation<BatchGroupTranslationDtls> operation)
    throws AppException, InformationalException;
}
