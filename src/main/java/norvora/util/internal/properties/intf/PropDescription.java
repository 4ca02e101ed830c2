package norvora.util.internal.properties.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/** 
 * Entity for managing extra fields for a property in a given locale.
 * 
 */
@BizInterface(BizInterfaceType.ENTITY) public interface PropDescription {

  /** 
   * Inserts a new instance of <code>PROP_DESCRIPTION</code>, performing
   * associated validations.
   */
  public void insert(norvora.util.internal.properties.struct.PropDescriptionDtls details)
    throws AppException, InformationalException;

  /**
   * Retrieves the details of a <code>PROP_DESCRIPTION</code> record.
   *     
   * @throws AppException
   *     Generic Exception Signature
   * @throws InformationalException
   *     Generic Exception Signature
   */
  public norvora.util.internal.properties.struct.PropDescriptionDtls read(
    norvora.util.internal.properties.struct.PropDescriptionKey key)
    throws AppException, InformationalException;

  /**
   * Retrieves the details of a <code>PROP_DESCRIPTION</code> record, 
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
  public norvora.util.internal.properties.struct.PropDescriptionDtls read(
    norvora.util.internal.properties.struct.PropDescriptionKey key,
    boolean lockForUpdate)
    throws AppException, InformationalException;

  /**
   * Retrieves the details of a <code>PROP_DESCRIPTION</code> record.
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
  public norvora.util.internal.properties.struct.PropDescriptionDtls read(
    NotFoundIndicator notFoundIndicator,
    norvora.util.internal.properties.struct.PropDescriptionKey key)
    throws AppException, InformationalException;

  /**
   * Retrieves the details of a <code>PROP_DESCRIPTION</code> record, 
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
  public norvora.util.internal.properties.struct.PropDescriptionDtls read(
    NotFoundIndicator notFoundIndicator,
    norvora.util.internal.properties.struct.PropDescriptionKey key,
    boolean lockForUpdate)
    throws AppException, InformationalException;

  /**
   * Modifies an existing instance of <code>PROP_DESCRIPTION</code>, performing
   * associated validations.
   */
  public void modify(
    norvora.util.internal.properties.struct.PropDescriptionKey key,
    norvora.util.internal.properties.struct.PropDescriptionDtls details)
    throws AppException, InformationalException;

  /**
   * Removes a <code>PROP_DESCRIPTION</code> record from the database.
   */
  public void remove(
    norvora.util.internal.properties.struct.PropDescriptionKey key)
    throws AppException, InformationalException;

  /**
   * Retrieves a list of PROP_DESCRIPTION records by Id.
   * 
   * @return
   *     List of read records
   * 
   * @throws AppException
   *     Generic Exception Signature
   * @throws InformationalException
   *     Generic Exception Signature
   */
  public norvora.util.internal.properties.struct.PropDescriptionDtlsList readDescriptionByID(
    norvora.util.internal.properties.struct.PropertyIDReadmultiKey key)
    throws AppException, InformationalException;

  /**
   * Retrieves a list of PROP_DESCRIPTION records by Id.
   */
  public void readDescriptionByID(
    norvora.util.internal.properties.struct.PropertyIDReadmultiKey key,
    norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.properties.struct.PropDescriptionDtls> operation)
    throws AppException, InformationalException;

  /**
   * Keyed by PropertiesKey, the same key type Properties.read takes, rather than
   * PropDescriptionKey; the result comes wrapped in a LongWrapperStruct from the security package.
   */
  public norvora.util.internal.security.struct.LongWrapperStruct countDescriptions(
    norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException;

  /**
   * Also keyed by PropertiesKey, unlike remove, which takes a PropDescriptionKey; it returns
   * nothing, so callers cannot learn from it how many rows were affected.
   */
  public void removeAllDescriptionsByPropertyID(
    norvora.util.internal.properties.struct.PropertiesKey key)
    throws AppException, InformationalException;

  /**
   * Takes and returns dedicated structs of its own, so it shares no key type with the read, modify
   * or remove methods.
   */
  public norvora.util.internal.properties.struct.CountOfSameDisplayNamesPerLocaleDetails countOfSameDisplayNamesPerLocale(
    norvora.util.internal.properties.struct.CountOfSameDisplayNamesPerLocaleKey key)
    throws AppException, InformationalException;

  // ___________________________________________________________________________

}
