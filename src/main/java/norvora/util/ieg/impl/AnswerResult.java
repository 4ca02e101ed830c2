package norvora.util.ieg.impl;

import java.io.Serializable;

import norvora.util.internal.ieg.impl.Answer;

/**
 * The answer given to a question, as part of a script result.
 */
public class AnswerResult implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The answer. */
  private Answer answerObject;

  /**
   * @param answer the answer.
   */
  public AnswerResult(final Answer answer) {
    answerObject = answer;
  }
}
