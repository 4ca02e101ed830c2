package norvora.util.ieg.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.ForLoopQuestionPage;
import norvora.util.internal.ieg.impl.PageContainerExecution;
import norvora.util.internal.ieg.impl.Question;
import norvora.util.internal.ieg.impl.QuestionPage;

/**
 * The result of one answered question page: its question group ID, its loop indexes, whether it
 * is a list page (a page that repeats its questions once per loop iteration) and how many
 * iterations it shows, the results of its questions and the results of its answered child pages.
 */
public class QuestionPageResult implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The page; null in a result read back from XML. */
  private QuestionPage questionPage;

  /** The question group ID of the page. */
  private String questionGroupID;

  /** The loop index of the page (the iteration of its parent). */
  private Integer loopIndex;

  /** The page's own iteration. */
  private Integer childLoopIndex;

  /** Whether the page is a list page. */
  private boolean list;

  /** The number of iterations a list page shows. */
  private int loopSize;

  /** The results of the page's questions, in page order. */
  private final List<QuestionResult> questions = new ArrayList<QuestionResult>();

  /** The results of the answered child pages, in page order. */
  private final List<QuestionPageResult> children = new ArrayList<QuestionPageResult>();

  /**
   * Creates an empty result.
   */
  public QuestionPageResult() {
  }

  /**
   * Creates the result of a page and of its answered child pages.
   *
   * @param page the page.
   * @throws AppException when a result cannot be built.
   * @throws InformationalException when the page's questions cannot be read.
   */
  public QuestionPageResult(final QuestionPage page)
    throws AppException, InformationalException {
    setQuestionPage(page);
    for (final Question question : page.getQuestions()) {
      questions.add(new QuestionResult(question));
    }
    for (final PageContainerExecution child : page.getChildren()) {
      if (child.displayResult()) {
        children.addAll(child.getResultPages());
      }
    }
  }

  /**
   * @return the page; null in a result read back from XML.
   */
  public QuestionPage getQuestionPage() {
    return questionPage;
  }

  /**
   * Sets the page and takes its IDs, loop indexes and list settings.
   *
   * @param questionPage the page.
   * @throws AppException when the page's questions cannot be read.
   * @throws InformationalException when the page's questions cannot be read.
   */
  public void setQuestionPage(final QuestionPage questionPage)
    throws AppException, InformationalException {
    this.questionPage = questionPage;
    questionGroupID = questionPage.getID();
    loopIndex = questionPage.getLoopIndex();
    childLoopIndex = questionPage.getChildLoopIndex();
    list = questionPage instanceof ForLoopQuestionPage;
    final Set<Integer> iterations = new TreeSet<Integer>();
    for (final Question question : questionPage.getQuestions()) {
      iterations.add(question.getLoopIndex());
    }
    loopSize = iterations.size();
  }

  /**
   * @return the question group ID of the page.
   */
  public String getQuestionGroupID() {
    return questionGroupID;
  }

  /**
   * @param questionGroupID the question group ID of the page.
   */
  public void setQuestionGroupID(final String questionGroupID) {
    this.questionGroupID = questionGroupID;
  }

  /**
   * @return the loop index of the page.
   */
  public Integer getLoopIndex() {
    return loopIndex;
  }

  /**
   * @param loopIndex the loop index of the page.
   */
  public void setLoopIndex(final Integer loopIndex) {
    this.loopIndex = loopIndex;
  }

  /**
   * @return the page's own iteration.
   */
  public Integer getChildLoopIndex() {
    return childLoopIndex;
  }

  /**
   * @param childLoopIndex the page's own iteration.
   */
  public void setChildLoopIndex(final Integer childLoopIndex) {
    this.childLoopIndex = childLoopIndex;
  }

  /**
   * @return whether the page is a list page.
   */
  public boolean isList() {
    return list;
  }

  /**
   * @param list whether the page is a list page.
   */
  public void setList(final boolean list) {
    this.list = list;
  }

  /**
   * @return the number of iterations the page shows.
   */
  public int getLoopSize() {
    return loopSize;
  }

  /**
   * @param loopSize the number of iterations the page shows.
   */
  public void setLoopSize(final int loopSize) {
    this.loopSize = loopSize;
  }

  /**
   * @return the results of the page's questions; the live list.
   */
  public List<QuestionResult> getQuestions() {
    return questions;
  }

  /**
   * @return the results of the answered child pages; the live list.
   */
  public List<QuestionPageResult> getChildren() {
    return children;
  }
}
