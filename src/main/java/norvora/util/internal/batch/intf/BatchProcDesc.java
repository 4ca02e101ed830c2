package norvora.util.internal.batch.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchParamDefReadmultiKey;
import norvora.util.internal.batch.struct.BatchProcDescDtls;
import norvora.util.internal.batch.struct.BatchProcDescDtlsList;
import norvora.util.internal.batch.struct.BatchProcDescKey;
import norvora.util.internal.batch.struct.BatchProcDescModifyDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface BatchProcDesc {
  
  /**   
   * Inserts an instance.
   * 
   * @param dtls Object containing details of insert.
   */
  void insert(
    BatchProcDescDtls dtls) 
  throws AppException, InformationalException;
  
  /**   
   * Reads an instance.
   * 
   * @return
   * The data from one BATCHPROCDESC record, matching the given primary key.
   */
  BatchProcDescDtls read(
    BatchProcDescKey key) 
  throws AppException, InformationalException;
  
  /**   
   * Reads an instance.
   * 
   * @return
   * The data from one BATCHPROCDESC record, matching the given primary key.
   */
  BatchProcDescDtls read(
    BatchProcDescKey key, boolean lockRecord) 
  throws AppException, InformationalException;
  
  /**   
   * Reads an instance.
   * 
   * @return
   * The data from one BATCHPROCDESC record, matching the given primary key.
   */
  BatchProcDescDtls read(  
    NotFoundIndicator nfIndicator, BatchProcDescKey key) 
  throws AppException, InformationalException;
  
  /**   
   * Reads an instance.
   * 
   * @return
   * The data from one BATCHPROCDESC record, matching the given primary key.
   */
  BatchProcDescDtls read(  
    NotFoundIndicator nfIndicator, BatchProcDescKey key, boolean lockRecord) 
  throws AppException, InformationalException;
  
  /**   
   * Modifies an instance.
   * 
   * @param key Key fields for the record.
   * @param dtls Object containing details of update.
   */
  void modify(
    BatchProcDescKey key,
    BatchProcDescDtls dtls)
  throws AppException, InformationalException;

  
  /**   
   * Lists all BATCHPROCDESC records.
   * 
   * @return
   * All BATCHPROCDESC records.
   */
  BatchProcDescDtlsList readAll() 
  throws AppException, InformationalException;
  
  /**   
   * Lists all BATCHPROCDESC records.
   */
  void readAll(
    ReadmultiOperation<BatchProcDescDtls> operation) 
  throws AppException, InformationalException;
  
  /**   
   * Deletes an instance.
   * 
   * @param key Key fields for the record.
   */
  void remove(
    BatchProcDescKey key) 
  throws AppException, InformationalException;
    
  /**   
   * Lists BATCHPROCDESC records.
   * 
   * @return
   * None or all BATCHPROCDESC records  
   */
  BatchProcDescDtlsList readmulti(
    BatchParamDefReadmultiKey key) 
  throws AppException, InformationalException;
  
  /**   
   * Lists BATCHPROCDESC records.
   */
  void readmulti(
    BatchParamDefReadmultiKey key,
    ReadmultiOperation<BatchProcDescDtls> operation) 
  throws AppException, InformationalException;
    
  /**   
   * Modifies an instance.
   * 
   * @param key Key fields for the record.
   * @param dtls Object containing details of update.
   */
  void modifyBatchType(
    BatchProcDescKey key,
    BatchProcDescModifyDetails dtls)
  throws AppException, InformationalException;

}
