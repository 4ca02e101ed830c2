package norvora.util.ieg.impl;

import java.io.Serializable;

import norvora.util.internal.ieg.impl.Question;

/**
 * The result of one question of an answered page.
 */
public class QuestionResult implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The question. */
  private Question questionObject;

  /**
   * Creates an empty result.
   */
  public QuestionResult() {
  }

  /**
   * Creates the result of a question.
   *
   * @param question the question.
   */
  public QuestionResult(final Question question) {
    questionObject = question;
  }

  /**
   * @return the question.
   */
  public Question getQuestionObject() {
    return questionObject;
  }
}
