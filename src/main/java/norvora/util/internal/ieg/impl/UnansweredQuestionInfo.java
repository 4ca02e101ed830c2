package norvora.util.internal.ieg.impl;

import java.io.Serializable;

/**
 * Represents a question for which an answer has not been provided.
 * 
 *
 */
public class UnansweredQuestionInfo implements Serializable {

  /**
   * Serialisation ID
   */
  private static final long serialVersionUID = 8546329564317126729L;

  /**
   * The execution id of the question page.
   */
  private Long questionPageExecutionID;

  /**
   * The name of the question page
   */
  private String pageName;

  /**
   * The ID of the question.
   */
  private String questionID;

  /**
   * The Question
   */
  private String theQuestion;

  /**
   * The Question script text.
   */
  private String scriptText;

  /**
   * The question loop index.
   */
  private Integer questionLoopIndex;

  /**
   * Constructor.
   */
  public UnansweredQuestionInfo() {
  }

  /**
   * Constructor.
   * 
   * @param page The question page execution.
   * @param question The unanswered question.
   */
  public UnansweredQuestionInfo(final PageContainerExecution page,
    final Question question) {

    // Only a QuestionPage execution fills the fields. Any other container, or a null page, leaves
    // every field null and the question argument is never read.
    if (page instanceof QuestionPage) {
      this.questionPageExecutionID = page.getExecutionID();
      this.pageName = page.getName();
      this.questionID = question.getQuestionID();
      this.theQuestion = question.getQuestion();
      this.scriptText = question.getScriptText();
      this.questionLoopIndex = question.getLoopIndex();
    }
  }

  /**
   * The getters can return null when the constructor was given a page that is not a QuestionPage.
   */
  public Long getQuestionPageExecutionID() {

    return this.questionPageExecutionID;
  }

  public void setQuestionPageExecutionID(final Long id) {

    this.questionPageExecutionID = id;
  }

  public String getPageName() {

    return this.pageName;
  }

  public void setPageName(final String name) {

    this.pageName = name;
  }

  public String getQuestionID() {

    return this.questionID;
  }

  public void setQuestionID(final String id) {

    this.questionID = id;
  }

  public String getQuestion() {

    return this.theQuestion;
  }

  public void setQuestion(final String question) {

    this.theQuestion = question;
  }

  public String getScriptText() {

    return this.scriptText;
  }

  public void setScriptText(final String scriptText) {

    this.scriptText = scriptText;
  }

  public Integer getQuestionLoopIndex() {

    return this.questionLoopIndex;
  }

  public void setQuestionLoopIndex(final Integer index) {

    this.questionLoopIndex = index;
  }

}
