package norvora.util.internal.ieg.impl;

/**
 * One row of a question search: the qualified question ID with the question's texts and its
 * expected answer type.
 */
public class IDInformation {

  /** The qualified ID, "group.question". */
  public final String id;

  /** The question text. */
  public final String question;

  /** The help text. */
  public final String helpText;

  /** The expected answer type. */
  public final String expectedAnswerType;

  /**
   * @param id the qualified ID, "group.question".
   * @param question the question text.
   * @param helpText the help text.
   * @param expectedAnswerType the expected answer type.
   */
  public IDInformation(final String id, final String question, final String helpText,
    final String expectedAnswerType) {
    this.id = id;
    this.question = question;
    this.helpText = helpText;
    this.expectedAnswerType = expectedAnswerType;
  }
}
