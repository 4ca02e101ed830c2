package norvora.util.internal.batch.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchProcDefDetails;
import norvora.util.internal.batch.struct.BatchProcDefDetailsList;
import norvora.util.internal.batch.struct.BatchProcDefDtls;
import norvora.util.internal.batch.struct.BatchProcDefDtlsList;
import norvora.util.internal.batch.struct.BatchProcDefKey;
import norvora.util.internal.batch.struct.BatchProcSearchKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface BatchProcDef {
  
  /**   
   * Reads an instance.
   * 
   * @return
   * The data from one BATCHPROCDEF record, matching the given primary key.
   */
  BatchProcDefDtls read(
    BatchProcDefKey key) 
  throws AppException, InformationalException;
  
  /**   
   * Reads an instance.
   * 
   * @return
   * The data from one BATCHPROCDEF record, matching the given primary key.
   */
  BatchProcDefDtls read(
    BatchProcDefKey key, boolean lockRecord) 
  throws AppException, InformationalException;
  
  /**   
   * Reads an instance.
   * 
   * @return
   * The data from one BATCHPROCDEF record, matching the given primary key.
   */
  BatchProcDefDtls read(
    NotFoundIndicator nfIndicator,  
    BatchProcDefKey key) 
  throws AppException, InformationalException;
  
  /**   
   * Reads an instance.
   * 
   * @return
   * The data from one BATCHPROCDEF record, matching the given primary key.
   */
  BatchProcDefDtls read(
    NotFoundIndicator nfIndicator,  
    BatchProcDefKey key, boolean lockRecord) 
  throws AppException, InformationalException;
    
  /**
   * Get all process definitions for deployment
   * 
   * 
   * @return
   * return array of BatchProcDefDtls
   */
  BatchProcDefDtlsList readAllProcesses() 
  throws AppException, InformationalException;
  
  /**
   * Get all process definitions for deployment
   * 
   * 
   * @param operation
   * readmultioperation
   */
  void readAllProcesses(
    ReadmultiOperation<BatchProcDefDtls> operation) 
  throws AppException, InformationalException;
    
  /**   
   * Lists BATCHPROCDEF records.
   * 
   * @return
   * None or all BATCHPROCDEF records  
   */
  BatchProcDefDetailsList readProcessByNameOrDesc(
    BatchProcSearchKey key) 
  throws AppException, InformationalException;
  
  /**   
   * Lists BATCHPROCDEF records.
   */
  void readProcessByNameOrDesc(
    BatchProcSearchKey key,
    ReadmultiOperation<BatchProcDefDetails> operation) 
  throws AppException, InformationalException;
    
  /**   
   * Lists BATCHPROCDEF records.
   * 
   * @return
   * None or all BATCHPROCDEF records  
   */
  BatchProcDefDetailsList readProcessByNameOrDescTranslation(
    BatchProcSearchKey key) 
  throws AppException, InformationalException;
  
  /**   
   * Lists BATCHPROCDEF records.
   */
  void readProcessByNameOrDescTranslation(
    BatchProcSearchKey key,
    ReadmultiOperation<BatchProcDefDetails> operation)
  throws AppException, InformationalException;
}
