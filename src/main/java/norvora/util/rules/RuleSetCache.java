package norvora.util.rules;

/**
 * The rules engine's cache of rule sets. The rule-set definitions are cached by their storage
 * ({@link ExternalAccess}); this class drops entries when a rule set changes.
 */
public final class RuleSetCache {

  /** Utility class; not instantiated. */
  private RuleSetCache() {
  }

  /**
   * Drops a rule set from the cache, so its next use reads it from the store.
   *
   * @param ruleSetID the rule-set ID.
   */
  public static void removeRuleSetFromCache(final String ruleSetID) {
    ExternalAccess.getDatabaseAccess().removeFromCache(ruleSetID);
  }

}
