package norvora.util.rules.editor.model;

import java.io.Serializable;

/**
 * The ID and name of a stored rule set.
 */
public final class RuleSetIdAndName implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The rule-set ID. */
  private final String ruleSetID;

  /** The rule-set name. */
  private final String name;

  /**
   * Creates the pair.
   *
   * @param ruleSetID the rule-set ID.
   * @param name the rule-set name.
   */
  public RuleSetIdAndName(final String ruleSetID, final String name) {
    this.ruleSetID = ruleSetID;
    this.name = name;
  }

  /**
   * @return the rule-set ID.
   */
  public String getRuleSetID() {
    return ruleSetID;
  }

  /**
   * @return the rule-set name.
   */
  public String getName() {
    return name;
  }

}
