/*
 * Holds a serializable snapshot of a question page's ID, name, description and two loop indexes,
 * either copied from a QuestionPage in one step or filled field by field through the setters.
 */
package norvora.util.internal.ieg.impl;

import java.io.Serializable;

/**
 * Saves a previous page information.
 *
 *
 */
public class PreviousPageInfo implements Serializable {

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 3571847686317126729L;

  /**
   * QuestionPage object details
   */
  private String questionGroupID;

  private String name;

  private String description;

  private Integer loopIndex;

  private Integer childLoopIndex;

  /**
   * The no-argument constructor leaves all five fields null until the setters fill them.
   */
  public PreviousPageInfo() {
  }

  public PreviousPageInfo(QuestionPage page) {
    // The ID field is filled from the page's execution ID as decimal text, so an execution ID of
    // 42 is stored as "42".
    this.questionGroupID = Long.valueOf(page.getExecutionID()).toString();
    this.name = page.getName();
    this.description = page.getDescription();
    this.loopIndex = page.getLoopIndex();
    // The index the page passes to its children is stored apart from the page's own loop index.
    this.childLoopIndex = page.getChildLoopIndex();
  }

  public String getQuestionGroupID() {
    return questionGroupID;
  }

  public void setQuestionGroupID(String id) {
    this.questionGroupID = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Integer getLoopIndex() {
    return loopIndex;
  }

  public void setLoopIndex(Integer index) {
    this.loopIndex = index;
  }

  public Integer getChildLoopIndex() {
    return childLoopIndex;
  }

  public void setChildLoopIndex(Integer index) {
    this.childLoopIndex = index;
  }
}
