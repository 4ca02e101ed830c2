package norvora.util.internal.batch.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchParamDefReadmultiKey;
import norvora.util.internal.batch.struct.BatchProcDescTranslationDtls;
import norvora.util.internal.batch.struct.BatchProcDescTranslationDtlsList;
import norvora.util.internal.batch.struct.BatchProcDescTranslationKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface BatchProcDescTranslation {

  /**
   * Inserts an instance of Batch Process Description Translation.
   * 
   * 
   * @param dtls
   * Details of the batch process description translation to insert.
   */
  void insert(
    BatchProcDescTranslationDtls dtls) 
  throws AppException, InformationalException;

  /**   
   * Modifies an instance.
   * 
   * @param key Key fields for the record.
   * @param dtls Object containing details of update.
   */
  void modify(
    BatchProcDescTranslationKey key,
    BatchProcDescTranslationDtls dtls)
  throws AppException, InformationalException;

  /**
   * Deletes an instance.
   * 
   * 
   * @param key
   * Key fields for the batch process description translation to be deleted.
   */
  void remove(
    BatchProcDescTranslationKey key) 
  throws AppException, InformationalException;

  /**
   * List all batch process description translations.
   * 
   * 
   * @return
   * Array of all batch process description translations.
   */
  BatchProcDescTranslationDtlsList readAllBatchProcDescTranslation(
    BatchParamDefReadmultiKey key) 
  throws AppException, InformationalException;

  /**
   * List all batch process description translations.
   */
  void readAllBatchProcDescTranslation(
    BatchParamDefReadmultiKey key,
    ReadmultiOperation<BatchProcDescTranslationDtls> operation) 
  throws AppException, InformationalException;


  /**
   * Reads an instance.
   * 
   * 
   * @return
   * Details of the batch process description translation.
   */
  BatchProcDescTranslationDtls read(
    BatchProcDescTranslationKey key) 
  throws AppException, InformationalException;

  /**
   * Reads an instance.
   * 
   * 
   * @return
   * Details of the batch process description translation.
   */
  BatchProcDescTranslationDtls read(
    BatchProcDescTranslationKey key, boolean lockRecord) 
  throws AppException, InformationalException;

  /**
   * Reads an instance.
   * 
   * 
   * @return
   * Details of the batch process description translation.
   */
  BatchProcDescTranslationDtls read(
    NotFoundIndicator nfIndicator,
    BatchProcDescTranslationKey key) 
  throws AppException, InformationalException;

  /**
   * Reads an instance.
   * 
   * 
   * @return
   * Details of the batch process description translation.
   */
  BatchProcDescTranslationDtls read(
    NotFoundIndicator nfIndicator,
    BatchProcDescTranslationKey key, boolean lockRecord) 
  throws AppException, InformationalException;

  
}
