package norvora.util.internal.properties.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/** 
 * Entity for managing properties.
 * 
 */
@BizInterface(BizInterfaceType.ENTITY) public interface Properties {

  /** 
   * Inserts a new instance of <code>PROPERTIES</code>, performing
   * associated validations.
   */
  public void insert(
    norvora.util.internal.properties.struct.PropertiesDtls details)
    throws AppException, InformationalException;

  /**
   * Retrieves the details of a <code>PROPERTIES</code> record.
   *     
   * @throws AppException
   *     Generic Exception Signature
   * @throws InformationalException
   *     Generic Exception Signature
   */
  public norvora.util.internal.properties.struct.PropertiesDtls read(
    norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException;

  /**
   * Retrieves the details of a <code>PROPERTIES</code> record, 
   * locking it for update if <code>lockForUpdate</code> is <code>true</code>.
   * 
   * @param lockForUpdate
   *     Indicates whether the record should be locked for update
   *
   * @return
   *     Details of the record
   * 
   * @throws AppException
   *     Generic Exception Signature
   * @throws InformationalException
   *     Generic Exception Signature
   */
  public norvora.util.internal.properties.struct.PropertiesDtls read(
    norvora.util.internal.properties.struct.PropertiesKey key,
    boolean lockForUpdate) throws AppException, InformationalException;

  /**
   * Retrieves the details of a <code>PROPERTIES</code> record.
   * 
   * @param notFoundIndicator
   *    Indicates what is to happen in case the record is not found.
   *
   * @return
   *     Details of the record
   *
   * @throws AppException
   *     Generic Exception Signature
   * @throws InformationalException
   *     Generic Exception Signature
   */
  public norvora.util.internal.properties.struct.PropertiesDtls read(
    NotFoundIndicator notFoundIndicator,
    norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException;

  /**
   * Retrieves the details of a <code>PROPERTIES</code> record, 
   * locking it for update if <code>lockForUpdate</code> is <code>true</code>.
   * 
   * @param notFoundIndicator
   *    Indicates what is to happen in case the record is not found.
   *
   * @param lockForUpdate
   *     Indicates whether the record should be locked for update
   *
   * @return
   *     Details of the record
   * 
   * @throws AppException
   *     Generic Exception Signature
   * @throws InformationalException
   *     Generic Exception Signature
   */
  public norvora.util.internal.properties.struct.PropertiesDtls read(
    NotFoundIndicator notFoundIndicator,
    norvora.util.internal.properties.struct.PropertiesKey key,
    boolean lockForUpdate) throws AppException, InformationalException;

  /**
   * Modifies an existing instance of <code>PROPERTIES</code>, performing
   * associated validations.
   */
  public void modify(
    norvora.util.internal.properties.struct.PropertiesKey key,
    norvora.util.internal.properties.struct.PropertiesDtls details)
    throws AppException, InformationalException;

  /**
   * Removes a <code>PROPERTIES</code> record from the database.
   */
  public void remove(
    norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException;

  /**
   * Returns administration-package PropertyAndDescriptionDetails rather than PropertiesDtls,
   * selected by a PropertyLocaleKey.
   */
  public norvora.util.administration.struct.PropertyAndDescriptionDetailsList readAllByLocaleOrCategory(
    norvora.util.internal.properties.struct.PropertyLocaleKey key)
    throws AppException, InformationalException;

  /**
   * Same query as the overload above, but each row goes to operation and nothing is returned.
   */
  public void readAllByLocaleOrCategory(
    norvora.util.internal.properties.struct.PropertyLocaleKey key,
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.administration.struct.PropertyAndDescriptionDetails> operation)
    throws AppException, InformationalException;

  /**
   * Takes a ResetPropertiesKey, not a PropertiesKey, and returns nothing.
   */
  public void resetAllProperties(
    norvora.util.internal.properties.struct.ResetPropertiesKey key)
    throws AppException, InformationalException;

  /**
   * Uses its own key and result structs rather than PropertiesKey.
   */
  public norvora.util.internal.properties.struct.CountOccurrencesOfNameDetails countOccurrencesOfName(
    norvora.util.internal.properties.struct.CountOccurrencesOfNameKey key)
    throws AppException, InformationalException;

  /**
   * These four overloads mirror read: NotFoundIndicator, when given, comes first and lockForUpdate
   * last, but only PropertyNameDetails is returned instead of the full PropertiesDtls.
   */
  public norvora.util.internal.properties.struct.PropertyNameDetails readName(
    norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException;

  public norvora.util.internal.properties.struct.PropertyNameDetails readName(
    norvora.util.internal.properties.struct.PropertiesKey key,
    boolean lockForUpdate) throws AppException, InformationalException;

  public norvora.util.internal.properties.struct.PropertyNameDetails readName(
    NotFoundIndicator notFoundIndicator,
    norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException;

  public norvora.util.internal.properties.struct.PropertyNameDetails readName(
    NotFoundIndicator notFoundIndicator,
    norvora.util.internal.properties.struct.PropertiesKey key,
    boolean lockForUpdate) throws AppException, InformationalException;

  /**
   * Takes no key. Its result type is the one PropAdmin.getProperties fills, but that method builds
   * it from PropertyCache, not from this entity.
   */
  public norvora.util.internal.properties.struct.PropertyNameAndValueList readNameAndValueList()
    throws AppException, InformationalException;

  public void readNameAndValueList(
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.properties.struct.PropertyNameAndValue> operation)
    throws AppException, InformationalException;

  /**
   * Takes no key and returns full PropertiesDtls rows; the overload below passes each to operation
   * instead.
   */
  public norvora.util.internal.properties.struct.PropertiesDtlsList readlAllPropertiesTable()
    throws AppException, InformationalException;

  public void readlAllPropertiesTable(
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.properties.struct.PropertiesDtls> operation)
    throws AppException, InformationalException;

  /**
   * PropertyNameDetails, which readName returns, serves here as the key; the overloads follow the
   * same NotFoundIndicator and lockForUpdate pattern as read.
   */
  public norvora.util.administration.struct.PropertyDetails readbyName(
    norvora.util.internal.properties.struct.PropertyNameDetails nameDetails)
    throws AppException, InformationalException;

  public norvora.util.administration.struct.PropertyDetails readbyName(
    norvora.util.internal.properties.struct.PropertyNameDetails nameDetails,
    boolean lockForUpdate) throws AppException, InformationalException;

  public norvora.util.administration.struct.PropertyDetails readbyName(
    NotFoundIndicator notFoundIndicator,
    norvora.util.internal.properties.struct.PropertyNameDetails nameDetails)
    throws AppException, InformationalException;

  public norvora.util.administration.struct.PropertyDetails readbyName(
    NotFoundIndicator notFoundIndicator,
    norvora.util.internal.properties.struct.PropertyNameDetails nameDetails,
    boolean lockForUpdate) throws AppException, InformationalException;

  /**
   * Selected by PropertySearchKey; the result type matches readAllByLocaleOrCategory.
   */
  public norvora.util.administration.struct.PropertyAndDescriptionDetailsList readAllByNameOrDescriptionOrCategory(
    norvora.util.internal.properties.struct.PropertySearchKey key)
    throws AppException, InformationalException;

  public void readAllByNameOrDescriptionOrCategory(
    norvora.util.internal.properties.struct.PropertySearchKey key,
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.administration.struct.PropertyAndDescriptionDetails> operation)
    throws AppException, InformationalException;

  /**
   * Keyed by PropertyIDReadmultiKey, the type PropDescription.readDescriptionByID also takes, with
   * a ResetPropertyDefaultValue struct as second argument.
   */
  public void resetDefault(
    norvora.util.internal.properties.struct.PropertyIDReadmultiKey key,
    norvora.util.internal.properties.struct.ResetPropertyDefaultValue resetValue)
    throws AppException, InformationalException;

  // ___________________________________________________________________________

}
