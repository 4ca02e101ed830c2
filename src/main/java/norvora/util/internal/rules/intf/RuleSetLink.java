package norvora.util.internal.rules.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.rules.struct.ListLinksByMasterRuleSetKey;
import norvora.util.internal.rules.struct.ListLinksBySubRuleSetKey;
import norvora.util.internal.rules.struct.RuleSetLinkDtls;
import norvora.util.internal.rules.struct.RuleSetLinkDtlsList;
import norvora.util.internal.rules.struct.RuleSetLinkKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Interface for the RuleSetLink entity.
 * 
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface RuleSetLink {

  /**
   * Inserts the RuleSetLink entity represented by this interface into the
   * database
   * 
   * @param details
   *          the details of the rule set link to be inserted in the database
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public void insert(RuleSetLinkDtls details)
    throws AppException,
      InformationalException;

  /**
   * Reads the RuleSetLink entity represented by this interface from the
   * database.
   * 
   * @param key
   *          the identifier of the rule set link
   * @return the details of the rule set link
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetLinkDtls read(RuleSetLinkKey key)
    throws AppException,
      InformationalException;

  /**
   * Reads the RuleSetLink entity represented by this interface from the
   * database.
   * 
   * @param key
   *          the identifier of the rule set link
   * @param lock
   *          lock if true
   * @return the details of the rule set link
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetLinkDtls read(RuleSetLinkKey key, boolean lock)
    throws AppException,
      InformationalException;

  /**
   * Reads the RuleSetLink entity represented by this interface from the
   * database indicating if absent.
   * 
   * @param notFoundIndicator
   *          True if rule set link not found
   * @param key
   *          identifies the rule link details
   * @return the details of the rule set link
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetLinkDtls read(NotFoundIndicator notFoundIndicator,
      RuleSetLinkKey key) throws AppException, InformationalException;

  /**
   * Reads the RuleSetLink entity represented by this interface from the
   * database indicating if absent.
   * 
   * @param notFoundIndicator
   *          True if rule set link not found
   * @param key
   *          identifies the rule link details
   * @param lock
   *          lock if true
   * @return the details of the rule set link
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetLinkDtls read(NotFoundIndicator notFoundIndicator,
      RuleSetLinkKey key, boolean lock) throws AppException, InformationalException;

  /**
   * Removes the RuleSetLink entity represented by this interface from the
   * database
   * 
   * @param key
   *          the identifier of the rule set link
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public void remove(RuleSetLinkKey key)
    throws AppException,
      InformationalException;

  /**
   * Reads rule set links using the master rule set as a key
   * 
   * @param key
   *          may contain a master rule set id
   * @return RuleSetLinkDtlsList
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetLinkDtlsList readmultiByMasterRuleSet(
      ListLinksByMasterRuleSetKey key)
    throws AppException,
      InformationalException;

  /**
   * Reads rule set links using the master rule set as a key
   * 
   * @param key
   *          identifier of the rule set
   * @param rmop
   *          rules set details
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public void readmultiByMasterRuleSet(ListLinksByMasterRuleSetKey key,
      ReadmultiOperation<RuleSetLinkDtls> rmop)
    throws AppException,
      InformationalException;

  /**
   * Read rule set links using the sub rule set as a key
   * 
   * @param key
   *          contains a sub-rule set id
   * @return the details of the ruleset
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public RuleSetLinkDtlsList readmultiBySubRuleSet(
      ListLinksBySubRuleSetKey key)
    throws AppException,
      InformationalException;

  /**
   * Read rule set links using the sub rule set as a key
   * 
   * @param key
   *          of the sub-rule set
   * @param rmop
   *          the details of the rule set
   * 
   * @throws InformationalException
   *           a not so serious error has happened
   * @throws AppException
   *           a serious error has happened
   */
  public void readmultiBySubRuleSet(ListLinksBySubRuleSetKey key,
      ReadmultiOperation<RuleSetLinkDtls> rmop)
    throws AppException,
      InformationalException;

}
