package norvora.util.internal.rules.impl;

import org.jdom.Document;

/**
 * This is a simple structure representing the data stored in thread specific
 * memory to better represent the attributes of the thread specific object
 * cloned from the main copy in memory.
 *
 */
public class DocumentClone {

  private Document documentClone;

  private int transactionID;

  private String ruleSetID;

  private int version;

  /**
   * @return Returns the documentClone.
   */
  public Document getDocumentClone() {
    return documentClone;
  }

  /**
   * @param documentClone The documentClone to set.
   */
  public void setDocumentClone(Document documentClone) {
    this.documentClone = documentClone;
  }

  /**
   * @return Returns the rule-set ID.
   */
  public String getRuleSetID() {
    return ruleSetID;
  }

  /**
   * @param ruleSetID The rule-set ID to set.
   */
  public void setRuleSetID(String ruleSetID) {
    this.ruleSetID = ruleSetID;
  }

  /**
   *
   * @return Returns the transaction ID.
   */
  public int getTransactionID() {
    return transactionID;
  }

  /**
   * @param threadID The transaction ID to set.
   */
  public void setTransactionID(int threadID) {
    this.transactionID = threadID;
  }

  /**
   *
   * @return Returns the version.
   */
  public int getVersion() {
    return version;
  }

  /**
   * @param version The version to set.
   */
  public void setVersion(int version) {
    this.version = version;
  }

}
