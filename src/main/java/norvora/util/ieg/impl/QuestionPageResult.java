package norvora.util.ieg.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.Question;
import norvora.util.internal.ieg.impl.QuestionPage;

/**
 * The result of one answered question page: the page and the results of its questions.
 */
public class QuestionPageResult implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The page. */
  private QuestionPage questionPage;

  /** The results of the page's questions, in page order. */
  private final List<QuestionResult> questions = new ArrayList<QuestionResult>();

  /**
   * Creates an empty result.
   */
  public QuestionPageResult() {
  }

  /**
   * Creates the result of a page.
   *
   * @param page the page.
   * @throws AppException when a question result cannot be built.
   * @throws InformationalException when the page's questions cannot be read.
   */
  public QuestionPageResult(final QuestionPage page)
    throws AppException, InformationalException {
    questionPage = page;
    for (final Question question : page.getQuestions()) {
      questions.add(new QuestionResult(question));
    }
  }

  /**
   * @return the page.
   */
  public QuestionPage getQuestionPage() {
    return questionPage;
  }

  /**
   * @param questionPage the page.
   */
  public void setQuestionPage(final QuestionPage questionPage) {
    this.questionPage = questionPage;
  }

  /**
   * @return the results of the page's questions; the live list.
   */
  public List<QuestionResult> getQuestions() {
    return questions;
  }
}
