package norvora.util.ieg.impl;

import java.io.Serializable;

import norvora.util.internal.ieg.impl.Question;

/**
 * The result of one question of an answered page: the question ID, the loop index, whether it
 * was left unanswered, and the answer.
 */
public class QuestionResult implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The question; null in a result read back from XML. */
  private Question questionObject;

  /** The question ID. */
  private String questionID;

  /** The loop index of the question. */
  private Integer loopIndex;

  /** Whether the question is marked unanswered. */
  private boolean unanswered;

  /** The answer. */
  private AnswerResult answers;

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
    questionID = question.getQuestionID();
    loopIndex = question.getLoopIndex();
    unanswered = question.getUnansweredValue();
    answers = question.getAnswerResult();
  }

  /**
   * @return the question; null in a result read back from XML.
   */
  public Question getQuestionObject() {
    return questionObject;
  }

  /**
   * @return the question ID.
   */
  public String getQuestionID() {
    return questionID;
  }

  /**
   * @param questionID the question ID.
   */
  public void setQuestionID(final String questionID) {
    this.questionID = questionID;
  }

  /**
   * @return the loop index of the question.
   */
  public Integer getLoopIndex() {
    return loopIndex;
  }

  /**
   * @param loopIndex the loop index of the question.
   */
  public void setLoopIndex(final Integer loopIndex) {
    this.loopIndex = loopIndex;
  }

  /**
   * @return whether the question is marked unanswered.
   */
  public boolean isUnanswered() {
    return unanswered;
  }

  /**
   * @param unanswered whether the question is marked unanswered.
   */
  public void setUnanswered(final boolean unanswered) {
    this.unanswered = unanswered;
  }

  /**
   * @return the answer.
   */
  public AnswerResult getAnswers() {
    return answers;
  }

  /**
   * @param answers the answer.
   */
  public void setAnswers(final AnswerResult answers) {
    this.answers = answers;
  }
}
