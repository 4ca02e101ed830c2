package norvora.util.internal.ieg.impl;

import java.util.ArrayList;

/**
 * Represents a set of answers to the questions of a question group.
 * <code>AnswerList</code> contains a <i><b>questionGroupID</b></i> that
 * identifies the question group whose answers are being stored, and an
 * <i><b>answers</b></i> array list of <code>Answer</code> objects.
 * Each <code>Answer</code> object contains an ID that identifies the question
 * whose answers are being stored, and a list of <code>AnswerItem</code> objects
 * that contains one or more answer values.
 * 
 */
public class AnswerList {

  public AnswerList() {
  }

  public String getQuestionGroupID() {
    return questionGroupID;
  }

  public void setQuestionGroupID(String questionGroupID) {
    this.questionGroupID = questionGroupID;
  }

  /**
   * The field is an int, so this never returns null and gives 0 if the index was never set.
   */
  public Integer getLoopIndex() {
    return loopIndex;
  }

  public void setLoopIndex(Integer index) {
    // The Integer is unboxed into an int field, so a null index throws NullPointerException.
    this.loopIndex = index;
  }

  /**
   * Returns <code>answers</code> as an array list.
   * 
   * @return the <code>answers</code> array list.
   */
  public ArrayList<Answer> getAnswers() {
    // This is the live list, so additions made through it are seen by this AnswerList.
    return answers;
  }

  /**
   * Set the <code>answers</code> array list of <code>Answer</code> objects.
   *
   * @param answers the array list of <code>Answer</code> objects that represents all questions
   * in the question group.
   */
  public void setAnswers(ArrayList<Answer> answers) {
    // The given list itself is stored, and later addAnswer calls append to it. A null list makes
    // addAnswer throw.
    this.answers = answers;
  }

  /**
   * Add the supplied <code>Answer</code> to the array list of
   * existing answers.
   *
   * @param answer the <code>Answer</code> object to add.
   *
   */
  public void addAnswer(Answer answer) {
    answers.add(answer);
  }

  public void setScriptNotes(String notes) {
    scriptNotes = notes;
  }

  public String getScriptNotes() {
    return scriptNotes;
  }

  /**
   * The unique identifier for the question group.
   */
  private String questionGroupID;

  /**
   * The loop index.
   */
  private int loopIndex;

  /**
   * The script notes
   */
  private String scriptNotes;

  /**
   * Array <code>Answer</code> objects, one array entry for each of the
   * question items in a group of questions.
   */
  private ArrayList<Answer> answers = new ArrayList<Answer>();

}
