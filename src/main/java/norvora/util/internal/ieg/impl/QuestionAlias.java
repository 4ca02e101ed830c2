package norvora.util.internal.ieg.impl;

/**
 * The texts of a question for one alias type: the question, script and help texts shown instead
 * of the question's own texts when a script runs with that alias type.
 */
public class QuestionAlias extends QuestionText {

  /** The alias type, a code of the AliasType code table. */
  private String type;

  /**
   * @return the alias type.
   */
  public String getType() {
    return type;
  }

  /**
   * @param type the alias type.
   */
  public void setType(final String type) {
    this.type = type;
  }
}
