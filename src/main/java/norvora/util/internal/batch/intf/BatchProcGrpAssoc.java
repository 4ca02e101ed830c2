package norvora.util.internal.batch.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.batch.struct.BatchProcGrpAssocDtls;
import norvora.util.internal.batch.struct.BatchProcGrpAssocDtlsList;
import norvora.util.internal.batch.struct.BatchProcGrpAssocKey;
import norvora.util.internal.batch.struct.BatchProcGrpAssocReadmultiKey;
import norvora.util.internal.batch.struct.BatchProcGrpAssocReadmultiKey1;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * This Business Object interface represents the data elements 
 * Used by Turbine to share with PR.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface BatchProcGrpAssoc {

  /**
   * Inserts an instance.
   * 
   * @param dtls Object containing details of insert.
   */
  void insert(
    BatchProcGrpAssocDtls dtls) 
  throws AppException, InformationalException;

  /**
   * Deletes an instance.
   * 
   * @param key Key fields for the record.
   */
  void remove(
    BatchProcGrpAssocKey key) 
  throws AppException, InformationalException;

  /**
   * Lists BATCHPROCGRPASSOC records.
   * 
   * @return
   * None or all BATCHPROCGRPASSOC records  
   */
  BatchProcGrpAssocDtlsList readmulti(
    BatchProcGrpAssocReadmultiKey key) 
  throws AppException, InformationalException;

  /**
   * Lists BATCHPROCGRPASSOC records.
   */
  void readmulti(
    BatchProcGrpAssocReadmultiKey key,
    ReadmultiOperation<BatchProcGrpAssocDtls> operation) 
  throws AppException, InformationalException;

  /**
   * Lists BATCHPROCGRPASSOC records.
   * 
   * @return
   * None or all BATCHPROCGRPASSOC records  
   */
  BatchProcGrpAssocDtlsList readmultionprocessname(
    BatchProcGrpAssocReadmultiKey1 key) 
  throws AppException, InformationalException;

  /**
   * Lists BATCHPROCGRPASSOC records.
   */
  void readmultionprocessname(
    BatchProcGrpAssocReadmultiKey1 key,
    ReadmultiOperation<BatchProcGrpAssocDtls> operation) 
  throws AppException, InformationalException;

}
