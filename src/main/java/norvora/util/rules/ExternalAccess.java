package norvora.util.rules;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.rules.impl.RuleSetDefinition;
import norvora.util.rules.editor.model.RuleSetIdAndName;

import java.util.List;

/**
 * Storage of rule sets for the rules engine: the rule-set documents, their names and types, and
 * the links between rule sets and the sub-rule-sets they include.
 */
public interface ExternalAccess {

  /** Class name of the database storage, which is created by name. */
  String kDatabaseAccessClass = "norvora.util.internal.rules.impl.DatabaseAccess";

  /**
   * Returns the database storage of rule sets.
   *
   * @return the storage.
   * @throws AppRuntimeException if the storage class cannot be loaded.
   */
  static ExternalAccess getDatabaseAccess() {
    try {
      return (ExternalAccess) Class.forName(kDatabaseAccessClass).getMethod("getInstance")
          .invoke(null);
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * @param ruleSetID a rule-set ID.
   * @return its definition.
   * @throws AppException RecordNotFoundException if there is no such rule set.
   * @throws InformationalException on informational failures.
   * @throws DatabaseException on a database failure.
   */
  RuleSetDefinition getRuleSet(String ruleSetID)
      throws AppException, InformationalException, DatabaseException;

  /**
   * Inserts or replaces a rule set.
   *
   * @param ruleSetID the rule-set ID.
   * @param definition the definition; for a replacement, its version number must be the stored
   *     one.
   * @throws AppException on failure.
   * @throws InformationalException on informational failures.
   * @throws DatabaseException on a database failure.
   */
  void saveRuleSet(String ruleSetID, RuleSetDefinition definition)
      throws AppException, InformationalException, DatabaseException;

  /**
   * @param ruleSetID a rule-set ID.
   * @return its name.
   * @throws AppException RecordNotFoundException if there is no such rule set.
   * @throws InformationalException on informational failures.
   * @throws DatabaseException on a database failure.
   */
  String getRuleSetName(String ruleSetID)
      throws AppException, InformationalException, DatabaseException;

  /**
   * @param ruleSetID a rule-set ID.
   * @return its stored XML text.
   * @throws AppException RecordNotFoundException if there is no such rule set.
   * @throws InformationalException on informational failures.
   * @throws DatabaseException on a database failure.
   */
  String getRuleSetText(String ruleSetID)
      throws AppException, InformationalException, DatabaseException;

  /**
   * @param typeCode a rule-set type, e.g. "RS1".
   * @return the IDs and names of the rule sets of that type.
   * @throws AppException on failure.
   * @throws InformationalException on informational failures.
   * @throws DatabaseException on a database failure.
   */
  RuleSetIdAndName[] getRuleSetsByType(String typeCode)
      throws AppException, InformationalException, DatabaseException;

  /**
   * @param ruleSetID the rule set to delete.
   * @throws AppException RecordNotFoundException if there is no such rule set.
   * @throws InformationalException on informational failures.
   * @throws DatabaseException on a database failure.
   */
  void deleteRuleSet(String ruleSetID)
      throws AppException, InformationalException, DatabaseException;

  /**
   * Records that a rule set includes a sub-rule-set; an existing link is kept.
   *
   * @param masterRuleSetID the including rule set.
   * @param subRuleSetID the included rule set.
   * @throws AppException on failure.
   * @throws InformationalException on informational failures.
   * @throws DatabaseException on a database failure.
   */
  void createLink(String masterRuleSetID, String subRuleSetID)
      throws AppException, InformationalException, DatabaseException;

  /**
   * @param masterRuleSetID the including rule set.
   * @param subRuleSetID the included rule set.
   * @throws AppException RecordNotFoundException if there is no such link.
   * @throws InformationalException on informational failures.
   * @throws DatabaseException on a database failure.
   */
  void removeLink(String masterRuleSetID, String subRuleSetID)
      throws AppException, InformationalException, DatabaseException;

  /**
   * @param masterRuleSetID a rule set.
   * @return the IDs of the sub-rule-sets it includes.
   * @throws AppException on failure.
   * @throws InformationalException on informational failures.
   * @throws DatabaseException on a database failure.
   */
  String[] listSubRuleSetsInRuleSet(String masterRuleSetID)
      throws AppException, InformationalException, DatabaseException;

  /**
   * @param subRuleSetID a rule set.
   * @return the IDs of the rule sets that include it.
   * @throws AppException on failure.
   * @throws InformationalException on informational failures.
   * @throws DatabaseException on a database failure.
   */
  String[] listRuleSetsIncludingSubRuleSet(String subRuleSetID)
      throws AppException, InformationalException, DatabaseException;

  /**
   * @return the IDs of all component rule sets (types RS1, RS3 and RS2, in that order).
   * @throws AppException on failure.
   * @throws InformationalException on informational failures.
   */
  List<String> getAllComponentRuleSets() throws AppException, InformationalException;

  /**
   * Drops a rule set from the storage's cache, so it is read from the store again.
   *
   * @param ruleSetID the rule-set ID.
   */
  void removeFromCache(String ruleSetID);

}
