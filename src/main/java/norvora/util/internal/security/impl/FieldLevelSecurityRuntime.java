package norvora.util.internal.security.impl;

import norvora.util.administration.struct.FieldLevelSecurityDetails;
import norvora.util.administration.struct.FieldLevelSecurityDetailsList;
import norvora.util.administration.struct.SidWrapperStruct;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.fact.FieldLevelSecurityFactory;
import norvora.util.internal.security.intf.FieldLevelSecurity;
import norvora.util.internal.security.struct.BooleanWrapperStruct;
import norvora.util.internal.security.struct.FieldLevelSecurityDtls;
import norvora.util.internal.security.struct.FieldLevelSecurityDtlsList;
import norvora.util.resources.Configuration;
import norvora.util.security.NorvoraSecurity;
import norvora.util.transaction.TransactionInfo;

/**
 * Implementation methods for the class {@link FieldLevelSecurity}. It has a
 * method to check whether a client has access to the field or not.
 */
public abstract class FieldLevelSecurityRuntime extends
  norvora.util.internal.security.base.FieldLevelSecurityRuntime {
  /**
   * check whether the client has access to the SID
   * 
   * @param sidNameWrapper
   *          Struct containing Security Identifier
   */
  @Override
  public BooleanWrapperStruct
      isSIDAuthorised(SidWrapperStruct sidNameWrapper)
          throws AppRuntimeException, AppException, InformationalException {

    // Find the current user
    String userName = TransactionInfo.getProgramUser();

    // Failure logging is on only when the property is "true", ignoring case. Unset or any other
    // value leaves it off.
    boolean logFailures = false;
    final String enableTraceClientAuthCheck =
        Configuration.getProperty("norvora.enable.logging.client.authcheck");

    if (enableTraceClientAuthCheck != null) {
      if (enableTraceClientAuthCheck.equalsIgnoreCase("true")) {
        logFailures = true;
      } else {
        logFailures = false;
      }
    }

    // value is true only when authoriseSID allows the current transaction's program user.
    final BooleanWrapperStruct result = new BooleanWrapperStruct();
    // Checks whether the user has access to the field or not.
    result.value = NorvoraSecurity.authoriseSID(
      sidNameWrapper.sidName, userName, logFailures);

    return result;

  }

  /**
   * Returns all the secured fields from database.
   * 
   * @return <code>FieldLevelSecurityDetailsList</code> which contains
   *         fieldname, security identifier and operation name of the secured
   *         field.
   * @throws DatabaseException
   *           - database specific errors
   * @throws AppException
   *           - user defined errors
   * @throws InformationalException
   *           - informational type messages
   * 
   */
  @Override
  public norvora.util.administration.struct.FieldLevelSecurityDetailsList
      getAllSecuredFields() throws DatabaseException, AppException,
          InformationalException {

    FieldLevelSecurityDetails fieldLevelSecurityDetails;
    // Get all list of secured fields from database.
    FieldLevelSecurity fieldLevelSecurityObj =
        FieldLevelSecurityFactory.newInstance();
    // Every row is returned. With no rows the result is an empty list.
    FieldLevelSecurityDtlsList fieldLevelSecurityDtlsList =
        fieldLevelSecurityObj.getAllSecuredFields();

    FieldLevelSecurityDetailsList result =
        new FieldLevelSecurityDetailsList();

    for (int i = 0; i < fieldLevelSecurityDtlsList.dtls.size(); i++) {
      // Converting data into URC format.
      fieldLevelSecurityDetails = new FieldLevelSecurityDetails();
      // Each row gets its own details object, so list entries share no state. Only the field name,
      // operation name and SID name are copied, in the order the rows were read.
      fieldLevelSecurityDetails.fieldName =
          fieldLevelSecurityDtlsList.dtls.item(i).fieldName;
      fieldLevelSecurityDetails.operationName =
          fieldLevelSecurityDtlsList.dtls.item(i).operationName;
      fieldLevelSecurityDetails.sidName =
          fieldLevelSecurityDtlsList.dtls.item(i).sidName;

      // Adding the converted Struct Details to URC list
      result.dtls.addRef(fieldLevelSecurityDetails);
    }

    return result;
  }
}
