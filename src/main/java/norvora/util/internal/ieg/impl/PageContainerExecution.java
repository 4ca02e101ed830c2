package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.ieg.impl.QuestionPageResult;

import java.util.ArrayList;
import java.util.List;

/*
 * Interface to be implemented by page containers - in order to make the nextPage code
 * generic/simpler
 */

public interface PageContainerExecution {

  /**
   *
   * Gets the ID used to identify page. Note the id of the original page
   *
   * @return the ID
   */
  public String getID();

  /**
   * Sets the ID used to identify page
   *
   * @param id
   * the full id of the page
   */
  public void setID(final String id);

  /**
   * Gets the id used to identify the execution
   *
   * @return the executionID
   */
  public long getExecutionID();

  /**
   * Sets the instance ID
   *
   * @param executionID
   * the executionID to set
   */
  public void setExecutionID(final Long executionID);

  /**
   * Sets the previous pages
   *
   * @param previousPages
   */
  public void setPreviousPages(final List<PreviousPageInfo> previousPages);

  /**
   * Sets the unanswered question details
   *
   * @param unansweredQuestionDetails
   */
  public void setUnansweredQuestionDetails(
    final List<UnansweredQuestionInfo> unansweredQuestionDetails);

  /**
   * @return if this page holder should be shown to the user
   * @throws InformationalException
   * @throws AppException
   *
   */
  public boolean isVisible() throws AppException, InformationalException;

  /**
   * Resets the RDOs and loaders of this page
   */
  public void resetRDOsAndLoaders();

  /**
   * returns the associated question page - same for question page container
   *
   * @return the question page wrapped by this object
   * @throws AppException
   * @throws InformationalException
   */
  public QuestionPage getQuestionPage() throws AppException, InformationalException;

  /**
   * @return the children pages (flat)
   * @throws AppException
   * @throws InformationalException
   */
  public List<QuestionPage> getAllPages() throws AppException, InformationalException;

  /**
   * @return the question page where metadata is evaluated (ie first child in sequence) -
   * if question page returns itself
   * @throws AppException
   * @throws InformationalException
   */
  public QuestionPage getEvaluatedQuestionPage()
    throws AppException, InformationalException;

  /**
   * gets children - if child loop then gets child loop objects
   *
   * @return list of objects on page holder
   * @throws InformationalException
   * @throws AppException
   */
  public List<PageContainerExecution> getChildren() throws AppException, InformationalException;

  /**
   * Return the question pages that are children of this page holder - may be loop or simple -
   * null if a page does not have any children
   *
   * @return the children
   * @throws InformationalException
   * @throws AppException
   *
   */
  public List<QuestionPage> getQuestionPageChildren()
    throws AppException, InformationalException;

  /**
   * Return the children to support serialization issues (no interface)
   *
   * @return children as array list
   */
  public ArrayList<?> getChildrenForBinding();

  /**
   * Return the root script object.
   *
   * @return Script root
   */
  public PageContainerExecution getRoot();

  /**
   * Return the top level page holder container. If this object is part of a sequence container then it should be
   * returned. if returns itself if it is not in a sequence container
   *
   * @return topLevel page holder container
   */
  public PageContainerExecution getTopLevelPage();

  // Called when moving to a new page or checking if question page has changed
  /**
   * Increments to the next page in the child iterator structure.
   *
   * @param cursor
   * The page to be used to determine if the current cursor is still valid.
   * @return The next page in the iterator structure.
   */
  public PageContainerExecution getNextPage(final PageContainerExecution cursor)
    throws AppException, InformationalException;

  /**
   * Set the loop index number of this page holder
   *
   * @param loopIndex
   * the loopIndex to set
   */
  public void setLoopIndex(Integer loopIndex);

  /**
   * Gets the loop index
   *
   * @return the loopIndex
   */
  public Integer getLoopIndex();

  /**
   * Return the loop index to apply to any children or questions within the question pages
   *
   * @return loop index for child groups/items
   */
  public Integer getChildLoopIndex();

  /**
   * only applicable when the question page is an actual Question Page - null otherwise
   *
   * @return question list
   * @throws InformationalException
   * @throws AppException
   */
  public List<Question> getQuestions() throws AppException, InformationalException;

  /**
   * Gets the page/question group name
   *
   * @return the name
   */
  public String getName();

  /**
   * Sets the page/question group name
   *
   * @param name
   * the name to set
   */
  public void setName(String name);


  /**
   * Get the next child question page or loop. Return null if no more question pages or loops, which some may be done -
   * assumes that a loop group only contains question pages
   *
   * @return question page, be it a loop or a simple page
   * @throws InformationalException
   * @throws AppException
   *
   */
  public PageContainerExecution getNextLoopPage()
    throws AppException, InformationalException;

  /**
   * Gets the loop criteria expression or null if the question page is not dynamic
   *
   * @return the loopSizeExpression
   */
  public String getLoopSizeExpression();

  /**
   * Gets the unanswered questions contained on the pages handled by this object
   *
   * @return the unansweredQuestions
   */
  public List<Question> getUnansweredQuestions();

  /**
   * returns true if this page contains multiple QuestionPages
   *
   * @return true if the pageHolder contains more than one QuestionPage
   */
  public boolean isHolderPage();

  /**
   * Gets the result pages available for this page holder.
   *
   * @return The result pages.
   * @throws AppException
   * @throws InformationalException
   */
  public List<QuestionPageResult> getResultPages() throws AppException, InformationalException;


  /**
   * @return true if a result should be displayed for this page
   */
  public boolean displayResult();

  /**
   * @return the messages for this pageHolder
   * @throws AppException
   * @throws InformationalException
   */
  public List<String> getPageMessages() throws AppException, InformationalException;
}
