package norvora.util.internal.rules.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.rules.struct.RuleSetInformationDtls;
import norvora.util.internal.rules.struct.RuleSetInformationKey;
import norvora.util.internal.rules.struct.RuleSetInformationNoDefinitionDetails;
import norvora.util.internal.rules.struct.RuleSetInformationNoDefinitionDetailsList;
import norvora.util.internal.rules.struct.RuleSetInformationReadByTypeKey;
import norvora.util.internal.rules.struct.RuleSetInformationReadKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Interface for the RuleSetInformation entity
 * 
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface RuleSetInformation {

  /**
   * Inserts the RuleSetInformation entity represented by this interface into
   * the database
   * 
   * @param details
   *          the details of the rule set to be inserted into the database.
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public void insert(RuleSetInformationDtls details)
    throws AppException,
      InformationalException;

  /**
   * Reads the RuleSetInformation entity represented by this interface from the
   * database.
   * 
   * @param key
   *          the key
   * @return the details of the rule set read from the database
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetInformationDtls read(RuleSetInformationKey key)
    throws AppException,
      InformationalException;

  /**
   * Reads the RuleSetInformation entity represented by this interface from the
   * database, optionally locking it.
   * 
   * @param key
   *          identifier of rule set information
   * @param lock
   *          if true lock
   * @return details of the rule set information
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetInformationDtls read(RuleSetInformationKey key, boolean lock)
    throws AppException,
      InformationalException;

  /**
   * Reads the RuleSetInformation entity represented by this interface from the
   * database indicating if not found.
   * 
   * @param notFoundIndicator
   *          if not found then this will be true
   * @param key
   *          but to identify the rule set
   * @return the details of the rule set information
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetInformationDtls read(NotFoundIndicator notFoundIndicator,
      RuleSetInformationKey key) throws AppException, InformationalException;

  /**
   * Reads the RuleSetInformation entity represented by this interface from the
   * database indicating if not found and optionally locking it.
   * 
   * @param notFoundIndicator
   *          if not found this will be true.
   * @param key
   *          identifier of the rule set
   * @param lock
   *          lock if true
   * @return the details of the rule set
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetInformationDtls read(NotFoundIndicator notFoundIndicator,
      RuleSetInformationKey key, boolean lock)
    throws AppException,
      InformationalException;

  /**
   * overwrites the RuleSetInformation entity represented by this interface into
   * the database
   * 
   * @param key
   *          identifier of the rule set information
   * @param details
   *          the details of the rule set to be modified
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public void modify(RuleSetInformationKey key, RuleSetInformationDtls details)
    throws AppException,
      InformationalException;

  /**
   * removes the RuleSetInformation entity represented by this interface from
   * the database
   * 
   * @param key
   *          of the rule set
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public void remove(RuleSetInformationKey key)
    throws AppException,
      InformationalException;

  /**
   * reads the RuleSetInformationNoDefinition entity represented by this
   * interface from the database.
   * 
   * @param key
   *          the key
   * @return details without the definition
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetInformationNoDefinitionDetails readDetailsWithoutDefinition(
      RuleSetInformationReadKey key) throws AppException, InformationalException;

  /**
   * reads the RuleSetInformationNoDefinition entity represented by this
   * interface from the database.
   * 
   * @param key
   *          Key for restricted details of a rule set
   * @param lock
   *          if true lock
   * @return Restricted details of a rule set
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetInformationNoDefinitionDetails readDetailsWithoutDefinition(
      RuleSetInformationReadKey key, boolean lock)
    throws AppException,
      InformationalException;

  /**
   * reads the RuleSetInformationNoDefinition entity represented by this
   * interface from the database.
   * 
   * @param notFoundIndicator
   *          if not found, this is true
   * @param key
   *          to identify the rule set
   * @return the restricted details of a rule set
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetInformationNoDefinitionDetails readDetailsWithoutDefinition(
      NotFoundIndicator notFoundIndicator, RuleSetInformationReadKey key)
    throws AppException,
      InformationalException;

  /**
   * reads the RuleSetInformationNoDefinition entity represented by this
   * interface from the database.
   * 
   * @param notFoundIndicator
   *          if not found, this is true
   * @param key
   *          restricted details
   * @param lock
   *          lock if true
   * @return details without the definition
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetInformationNoDefinitionDetails readDetailsWithoutDefinition(
      NotFoundIndicator notFoundIndicator, RuleSetInformationReadKey key,
      boolean lock) throws AppException, InformationalException;

  /**
   * method to retrieve all rule set of the type specified in the key
   * 
   * @param key
   *          key to specify the type of rule set
   * @return a list of the rule sets
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetInformationNoDefinitionDetailsList listByType(
      RuleSetInformationReadByTypeKey key)
    throws AppException,
      InformationalException;

  /**
   * method to retrieve all rule set of the type specified in the key
   * 
   * @param key
   *          to identify the rule set
   * @param rsIn
   *          the rule set without definitions
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public void listByType(RuleSetInformationReadByTypeKey key,
      ReadmultiOperation<RuleSetInformationNoDefinitionDetails> rsIn)
    throws AppException,
      InformationalException;

}
