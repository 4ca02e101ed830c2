/*
 * Exposes a question's question text and script text as a summary bean. The constructor hands the
 * question to the superclass, and each getter and setter reads or writes the wrapped question
 * object directly, so changes made here alter that object.
 */
package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.ieg.impl.QuestionResult;

/**
 * Summary information about a question object in a question guide.
 */
public class QuestionSummary extends QuestionResult {

  public QuestionSummary() {
  }
  
  public QuestionSummary(Question question) throws AppException {
    super(question);
  }

  public String getQuestion() {
    return this.getQuestionObject().getQuestion();
  }
  
  public void setQuestion(String question) {
    this.getQuestionObject().setQuestion(question);
  }
  
  public String getScriptText() {
    return this.getQuestionObject().getScriptText();
  }
  
  public void setScriptText(String text) {
    this.getQuestionObject().setScriptText(text);
  }
}
