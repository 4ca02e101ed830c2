package norvora.util.internal.rules.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.rules.ExternalAccess;

/**
 * This class provides access to the database table storing the rule sets.
 * Rule sets are fetched in read-only mode, so the cached definitions are
 * returned directly.
 * 
 */
public final class RuleSetAccess extends DatabaseAccess {

  private static final ExternalAccess kDBAccess = new RuleSetAccess();

  private RuleSetAccess() {
    super();
  }

  /**
   * Get an instance of the class.
   * @return Instance of the class
   */
  public static ExternalAccess getInstance() {
    return kDBAccess;
  }

  /**
   * @param ruleSetID Rule set ID
   * @return The rule set definition
   * @throws AppException Generic application exception
   * @throws InformationalException Informational exception
   * @throws DatabaseException Database exception
   */
  @Override
  public RuleSetDefinition getRuleSet(String ruleSetID)
      throws AppException, InformationalException, DatabaseException {

    return getDefinition(ruleSetID, true);
  }

}
