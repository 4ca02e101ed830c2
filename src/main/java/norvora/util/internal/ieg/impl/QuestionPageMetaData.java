package norvora.util.internal.ieg.impl;

/**
 * The texts and settings of a question page definition in one locale, from which a question page
 * of an execution is built.
 */
public class QuestionPageMetaData {

  /** The page ID (its question group ID). */
  private String id;

  /** The ID of the script the page belongs to. */
  private String scriptId;

  /** The page name. */
  private String name;

  /** The legislation link. */
  private String legislationLink;

  /** The policy link. */
  private String policyLink;

  /** The notes. */
  private String notes;

  /** The loop size expression. */
  private String loopSizeExpression;

  /** The locale of the texts. */
  private String locale;

  /**
   * @return the page ID.
   */
  public String getId() {
    return id;
  }

  /**
   * @param id the page ID.
   */
  public void setId(final String id) {
    this.id = id;
  }

  /**
   * @return the script ID.
   */
  public String getScriptId() {
    return scriptId;
  }

  /**
   * @param scriptId the script ID.
   */
  public void setScriptId(final String scriptId) {
    this.scriptId = scriptId;
  }

  /**
   * @return the page name.
   */
  public String getName() {
    return name;
  }

  /**
   * @param name the page name.
   */
  public void setName(final String name) {
    this.name = name;
  }

  /**
   * @return the legislation link.
   */
  public String getLegislationLink() {
    return legislationLink;
  }

  /**
   * @param legislationLink the legislation link.
   */
  public void setLegislationLink(final String legislationLink) {
    this.legislationLink = legislationLink;
  }

  /**
   * @return the policy link.
   */
  public String getPolicyLink() {
    return policyLink;
  }

  /**
   * @param policyLink the policy link.
   */
  public void setPolicyLink(final String policyLink) {
    this.policyLink = policyLink;
  }

  /**
   * @return the notes.
   */
  public String getNotes() {
    return notes;
  }

  /**
   * @param notes the notes.
   */
  public void setNotes(final String notes) {
    this.notes = notes;
  }

  /**
   * @return the loop size expression.
   */
  public String getLoopSizeExpression() {
    return loopSizeExpression;
  }

  /**
   * @param loopSizeExpression the loop size expression.
   */
  public void setLoopSizeExpression(final String loopSizeExpression) {
    this.loopSizeExpression = loopSizeExpression;
  }

  /**
   * @return the locale of the texts.
   */
  public String getLocale() {
    return locale;
  }

  /**
   * @param locale the locale of the texts.
   */
  public void setLocale(final String locale) {
    this.locale = locale;
  }
}
