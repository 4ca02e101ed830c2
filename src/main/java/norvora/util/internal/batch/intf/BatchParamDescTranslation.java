package norvora.util.internal.batch.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchParamDescTranslationDtls;
import norvora.util.internal.batch.struct.BatchParamDescTranslationKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity interface for table BatchParamDescTranslation;
 * BatchParamDescTranslationFactory.newInstance returns this type. Unlike BatchGroupTranslation, it
 * declares no list read. Every method is keyed by a single BatchParamDescTranslationKey, so rows
 * are reachable here only by that key. read has four overloads under one Map ID, adding a lock
 * flag, a leading NotFoundIndicator, or both. modify takes the key and the new details as separate
 * arguments. Every method declares AppException and InformationalException, so callers must handle
 * or rethrow both.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface BatchParamDescTranslation {
  // ___________________________________________________________________________
  /**
   * Inserts a single row into table: BatchParamDescTranslation
   *
   * Map ID: BatchParamDescTranslation.insert
   */
  public void insert(BatchParamDescTranslationDtls dtls)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Updates the specified row in table: BatchParamDescTranslation
   *
   * Map ID: BatchParamDescTranslation.modify
   */
  public void modify(BatchParamDescTranslationKey key,
    BatchParamDescTranslationDtls dtls)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Removes a single occurrence of a record from table: BatchParamDescTranslation
   *
   * Map ID: BatchParamDescTranslation.remove
   */
  public void remove(BatchParamDescTranslationKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamDescTranslation
   *
   * Map ID: BatchParamDescTranslation.read
   */
  public BatchParamDescTranslationDtls read(
    BatchParamDescTranslationKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamDescTranslation
   *
   * Map ID: BatchParamDescTranslation.read
   */
  public BatchParamDescTranslationDtls read(
    BatchParamDescTranslationKey key, boolean lock)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamDescTranslation
   *
   * Map ID: BatchParamDescTranslation.read
   *
   * @ELFDoc NOTFOUND
   */
  public BatchParamDescTranslationDtls read(
    NotFoundIndicator notFoundInd, BatchParamDescTranslationKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________
  /**
   * Reads a single occurrence of a record from table: BatchParamDescTranslation
   *
   * Map ID: BatchParamDescTranslation.read
   *
   * @ELFDoc NOTFOUND
   */
  public BatchParamDescTranslationDtls read(
    NotFoundIndicator notFoundInd, BatchParamDescTranslationKey key,
    boolean lock)
    throws AppException, InformationalException;
}
