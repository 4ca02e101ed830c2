/*
 * Declares entity-kind access to field-level security records that pair an operation's returned
 * fields with a Sid. Lookups go from an operation name to returned field names or to field-and-Sid
 * details. They also go from a FieldLevelSecurityReadKey to the Sid alone, or to a
 * SidNameVersionNoWrapperStruct. setSidForReturnedField writes that same struct type back under
 * the same key type.
 */
package norvora.util.internal.security.intf;

import norvora.util.administration.struct.OperationNameWrapperStruct;
import norvora.util.administration.struct.OperationNameWrapperStructList;
import norvora.util.administration.struct.ReturnedFieldAndSidDtls;
import norvora.util.administration.struct.ReturnedFieldAndSidDtlsList;
import norvora.util.administration.struct.ReturnedFieldNameWrapper;
import norvora.util.administration.struct.ReturnedFieldNameWrapperList;
import norvora.util.administration.struct.SidNameVersionNoWrapperStruct;
import norvora.util.administration.struct.SidWrapperStruct;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.FieldLevelSecurityDtls;
import norvora.util.internal.security.struct.FieldLevelSecurityDtlsList;
import norvora.util.internal.security.struct.FieldLevelSecurityReadKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface FieldLevelSecurity {
  public void insert(
    FieldLevelSecurityDtls fieldLevelSecurityDtls)
    throws AppException,
      InformationalException;

  /**
   * Returns every FieldLevelSecurityDtls row in one list. The overload below passes each row to a
   * ReadmultiOperation instead.
   */
  public FieldLevelSecurityDtlsList getAllSecuredFields()
    throws AppException,
      InformationalException;

  public void getAllSecuredFields(
    ReadmultiOperation<FieldLevelSecurityDtls> readmultiOperation)
    throws AppException,
      InformationalException;

  /**
   * Narrows the query to one operation and returns only ReturnedFieldNameWrapper values.
   * getAllReturnedFieldsAndSidsByOperation returns ReturnedFieldAndSidDtls for the same input
   * type.
   */
  public ReturnedFieldNameWrapperList getAllReturnedFieldNamesByOperation(
    OperationNameWrapperStruct operationNameWrapperStruct)
    throws AppException,
      InformationalException;

  public void getAllReturnedFieldNamesByOperation(
    OperationNameWrapperStruct operationNameWrapperStruct,
    ReadmultiOperation<ReturnedFieldNameWrapper> readmultiOperation)
    throws AppException,
      InformationalException;

  public ReturnedFieldAndSidDtlsList getAllReturnedFieldsAndSidsByOperation(
    OperationNameWrapperStruct operationNameWrapperStruct)
    throws AppException,
      InformationalException;

  public void getAllReturnedFieldsAndSidsByOperation(
    OperationNameWrapperStruct operationNameWrapperStruct,
    ReadmultiOperation<ReturnedFieldAndSidDtls> readmultiOperation)
    throws AppException,
      InformationalException;

  /**
   * Single-record Sid lookup for a FieldLevelSecurityReadKey. The four overloads add updateLock, a
   * leading NotFoundIndicator, or both.
   */
  public SidWrapperStruct getSidForReturnedField(
    FieldLevelSecurityReadKey fieldLevelSecurityReadKey)
    throws AppException,
      InformationalException;

  public SidWrapperStruct getSidForReturnedField(
    FieldLevelSecurityReadKey fieldLevelSecurityReadKey,
    boolean updateLock)
    throws AppException,
      InformationalException;

  public SidWrapperStruct getSidForReturnedField(
    NotFoundIndicator notFoundIndicator,
    FieldLevelSecurityReadKey fieldLevelSecurityReadKey)
    throws AppException,
      InformationalException;

  public SidWrapperStruct getSidForReturnedField(
    NotFoundIndicator notFoundIndicator,
    FieldLevelSecurityReadKey fieldLevelSecurityReadKey,
    boolean updateLock)
    throws AppException,
      InformationalException;

  /**
   * Lists operation names as OperationNameWrapperStruct values, the same type that the
   * by-operation queries take. Its results can therefore be passed straight into them.
   */
  public OperationNameWrapperStructList getAllOperations()
    throws AppException,
      InformationalException;

  public void getAllOperations(
    ReadmultiOperation<OperationNameWrapperStruct> readmultiOperation)
    throws AppException,
      InformationalException;

  /**
   * Takes a SidNameVersionNoWrapperStruct, the type that getSidVersionNoForReturnedField returns
   * for the same key type, so one struct serves a read-then-set round trip.
   */
  public void setSidForReturnedField(
    FieldLevelSecurityReadKey fieldLevelSecurityReadKey,
    SidNameVersionNoWrapperStruct sidNameVersionNoWrapperStruct)
    throws AppException,
      InformationalException;

  /**
   * Same key as getSidForReturnedField, but it returns a SidNameVersionNoWrapperStruct instead of
   * a SidWrapperStruct. It has the same four-overload pattern.
   */
  public SidNameVersionNoWrapperStruct getSidVersionNoForReturnedField(
    FieldLevelSecurityReadKey fieldLevelSecurityReadKey)
    throws AppException,
      InformationalException;

  public SidNameVersionNoWrapperStruct getSidVersionNoForReturnedField(
    FieldLevelSecurityReadKey fieldLevelSecurityReadKey, boolean updateLock)
    throws AppException,
      InformationalException;

  public SidNameVersionNoWrapperStruct getSidVersionNoForReturnedField(
    NotFoundIndicator notFoundIndicator,
    FieldLevelSecurityReadKey fieldLevelSecurityReadKey)
    throws AppException,
      InformationalException;

  public SidNameVersionNoWrapperStruct getSidVersionNoForReturnedField(
      NotFoundIndicator notFoundIndicator,
      FieldLevelSecurityReadKey fieldLevelSecurityReadKey, boolean updateLock)
      throws AppException,
        InformationalException;
}
