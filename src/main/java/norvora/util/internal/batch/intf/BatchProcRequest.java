package norvora.util.internal.batch.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchProcRequestDtls;
import norvora.util.internal.batch.struct.BatchProcRequestDtlsList;
import norvora.util.internal.batch.struct.BatchProcRequestKey;
import norvora.util.internal.batch.struct.BatchProcRequestReadmultiDetails1;
import norvora.util.internal.batch.struct.BatchProcRequestReadmultiDetails1List;
import norvora.util.internal.batch.struct.BatchProcRequestReadmultiKey;
import norvora.util.internal.batch.struct.BatchProcRequestReadmultiKey1;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface BatchProcRequest {
  
  /**   
   * Inserts an instance.
   * 
   * @param dtls Object containing details of insert.
   */
  void insert(
    BatchProcRequestDtls dtls) 
  throws AppException, InformationalException;
  
  /**   
   * Reads an instance.
   * 
   * @return
   * The data from one BATCHPROCREQUEST record, matching the given primary key.
   */
  BatchProcRequestDtls read(
    BatchProcRequestKey key) 
  throws AppException, InformationalException;
  
  /**   
   * Reads an instance.
   * 
   * @return
   * The data from one BATCHPROCREQUEST record, matching the given primary key.
   */
  BatchProcRequestDtls read(
    BatchProcRequestKey key, boolean lockRecord) 
  throws AppException, InformationalException;
  
  /**   
   * Reads an instance.
   * 
   * @return
   * The data from one BATCHPROCREQUEST record, matching the given primary key.
   */
  BatchProcRequestDtls read(  
    NotFoundIndicator nfIndicator, BatchProcRequestKey key) 
  throws AppException, InformationalException;
  
  /**   
   * Reads an instance.
   * 
   * @return
   * The data from one BATCHPROCREQUEST record, matching the given primary key.
   */
  BatchProcRequestDtls read(
    NotFoundIndicator nfIndicator, BatchProcRequestKey key, boolean lockRecord) 
  throws AppException, InformationalException;
  
  
  /**   
   * Deletes an instance.
   * 
   * @param key Key fields for the record.
   */
  void remove(
    BatchProcRequestKey key) 
  throws AppException, InformationalException;
  
  
  /**   
   * Lists BATCHPROCREQUEST records.
   * 
   * @return
   * None or all BATCHPROCREQUEST records  
   */
  BatchProcRequestDtlsList readmulti(
    BatchProcRequestReadmultiKey key) 
  throws AppException, InformationalException;
  
  /**   
   * Lists BATCHPROCREQUEST records.
   */
  void readmulti(
    BatchProcRequestReadmultiKey key,
    ReadmultiOperation<BatchProcRequestDtls> operation) 
  throws AppException, InformationalException;
  
  /**   
   * Lists BATCHPROCREQUEST records.
   * 
   * @return
   * None or all BATCHPROCREQUEST records  
   */
  BatchProcRequestReadmultiDetails1List readmultiuserid(
    BatchProcRequestReadmultiKey1 key) 
  throws AppException, InformationalException;
  
  /**   
   * Lists BATCHPROCREQUEST records.
   */
  void readmultiuserid(
    BatchProcRequestReadmultiKey1 key,
    ReadmultiOperation <BatchProcRequestReadmultiDetails1> operation) 
  throws AppException, InformationalException;
  
  
  /**   
   * Lists ALL BATCHPROCREQUEST records.
   * 
   * @return
   * None or all BATCHPROCREQUEST records  
   */
  BatchProcRequestDtlsList readallrequests() 
  throws AppException, InformationalException;
  
  /**   
   * Lists ALL BATCHPROCREQUEST records.
   */
  void readallrequests(
    ReadmultiOperation<BatchProcRequestDtls> operation) 
  throws AppException, InformationalException;
}
