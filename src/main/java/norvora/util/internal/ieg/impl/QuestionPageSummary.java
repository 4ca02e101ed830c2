/*
 * Wraps a question page for summary output. The constructor stores the page and adds a
 * QuestionSummary for each of its questions, in page order, to the inherited question list. The
 * name accessors read and write the page itself rather than a separate copy.
 */
package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.ieg.impl.QuestionPageResult;

import java.util.List;

/**
 * Summary information about a question page in a question guide.
 */
public class QuestionPageSummary extends QuestionPageResult {

  public QuestionPageSummary() {
  }
  
  public QuestionPageSummary(QuestionPage page) 
      throws AppException, InformationalException {
    this.setQuestionPage(page);
    List<Question> questions = page.getQuestions();
    for (Question question:questions) {
      this.getQuestions().add(new QuestionSummary(question));
    }
  }
  
  public String getName() {
    return this.getQuestionPage().getName();
  }
  
  public void setName(String name) {
    this.getQuestionPage().setName(name);
  }
  
}
