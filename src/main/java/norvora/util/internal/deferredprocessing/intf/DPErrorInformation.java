package norvora.util.internal.deferredprocessing.intf;

import norvora.util.administration.struct.DPErrorInformationDetails;
import norvora.util.administration.struct.DPErrorInformationDetailsList;
import norvora.util.administration.struct.DPErrorInformationSearchKey;
import norvora.util.administration.struct.ProcessInstanceCount;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationDtls;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity bean
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface DPErrorInformation {
  /**
   * <p>
   * Inserts a collection of error details into the TDPErrorInformation table.
   * </p>
   *
   * @param dtls The detailed description of an error record.
   */
  void insert(DPErrorInformationDtls dtls) throws AppException,
    InformationalException;

  /** Read the detailed information of an error. */
  DPErrorInformationDtls read(DPErrorInformationKey key)
    throws AppException, InformationalException;

  /** Read the detailed information of an error. */
  DPErrorInformationDtls read(DPErrorInformationKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /** Read the detailed information of an error. */
  DPErrorInformationDtls read(NotFoundIndicator notFoundIndicator,
    DPErrorInformationKey key) throws AppException, InformationalException;

  /** Read the detailed information of an error. */
  DPErrorInformationDtls read(NotFoundIndicator notFoundIndicator,
    DPErrorInformationKey key, boolean forUpdate) throws AppException,
    InformationalException;

  /**
   * Delete an error record. The error may be associated with a single ticket or
   * process instance.
   *
   * @param key Identifier for an error record.
   */
  void remove(DPErrorInformationKey key) throws AppException,
    InformationalException;

  /**
   * Search all the error information for those matching the specified
   * information. The search terms are any combination of error ID, ticket ID,
   * process instance ID and process name.
   *
   * @param searchKey Filter the search by the following optional fields.
   *
   * @return The details of the errors which meet the search criteria.
   */
  DPErrorInformationDetailsList searchDPErrorInformation(
    DPErrorInformationSearchKey searchKey)
    throws AppException, InformationalException;

  /**
   * Searches the error information and passes each match to the given
   * operation.
   */
  void searchDPErrorInformation(DPErrorInformationSearchKey searchKey,
    ReadmultiOperation<DPErrorInformationDetails> operation)
    throws AppException, InformationalException;

  /**
   * Count the error information records for those matching the specified
   * information. The search terms are any combination of error ID, ticket ID,
   * process instance ID and process name.
   *
   * @param searchKey Filter the search by the following optional fields.
   *
   * @return The count of the errors which meet the search criteria.
   */
  ProcessInstanceCount countDPErrorInformation(
    DPErrorInformationSearchKey searchKey)
    throws AppException, InformationalException;
}
