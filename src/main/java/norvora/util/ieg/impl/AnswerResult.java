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
   * Creates an empty result.
   */
  public AnswerResult() {
  }

  /**
   * @param answer the answer.
   */
  public AnswerResult(final Answer answer) {
    answerObject = answer;
  }

  /**
   * @return the answer.
   */
  public Answer getAnswerObject() {
    return answerObject;
  }

  /**
   * @param answer the answer.
   */
  public void setAnswerObject(final Answer answer) {
    answerObject = answer;
  }
}
