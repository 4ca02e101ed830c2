package norvora.util.internal.rules.impl;

import org.jdom.Document;

/**
 * A rule-set document with the version number of its stored row.
 */
public class RuleSetDefinition {

  /** The rule-set document; null when the stored definition is empty. */
  private final Document document;

  /** The version number of the stored row (optimistic locking). */
  private final int versionNo;

  /**
   * Creates the definition.
   *
   * @param document the rule-set document.
   * @param versionNo the version number of the stored row; ignored when the rule set is new.
   */
  public RuleSetDefinition(final Document document, final int versionNo) {
    this.document = document;
    this.versionNo = versionNo;
  }

  /**
   * @return the rule-set document.
   */
  public Document getDocument() {
    return document;
  }

  /**
   * @return the version number of the stored row.
   */
  public int getVersionNo() {
    return versionNo;
  }

}
