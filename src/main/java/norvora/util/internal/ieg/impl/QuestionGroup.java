package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.definition.HyperlinkLabelDefinition;
import norvora.util.internal.ieg.impl.definition.MultiLanguageTextList;
import norvora.util.internal.ieg.impl.definition.QuestionDefinition;
import norvora.util.internal.ieg.impl.validation.Validator;
import norvora.util.message.IEG;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A group of questions and hyperlink labels.
 *
 *
 */
public class QuestionGroup {
  private String groupID;

  /**
   * New groups start at version 1 and schema "1.0".
   */
  private int versionNo = 1;

  /**
   * Questions and hyperlink labels share one list, so their order is the display order that the
   * move methods change. Only these two types are expected here: the move methods cast every
   * non-question child to HyperlinkLabelDefinition.
   */
  private final List<Object> questionGroupChildren;

  private MultiLanguageTextList names;

  private MultiLanguageTextList descriptions;

  private String type;

  private String schemaVersionNumber = "1.0";

  /**
   * Default Constructor which initializes an empty QuestionGroup object
   */
  public QuestionGroup() {
    descriptions = new MultiLanguageTextList();
    names = new MultiLanguageTextList();
    questionGroupChildren = new ArrayList<Object>();
  }

  /**
   * Gets the id of the question page object
   *
   * @return String - the id
   */
  public String getID() {
    return groupID;
  }

  /**
   * Sets the id of the question page object
   *
   * @param id
   *          - the id to value to be set
   * @throws AppException
   */
  public void setID(String id) throws AppException {
    // The value returned by the validator is stored, not the raw argument. An invalid ID throws,
    // and the old ID is kept.
    groupID = Validator.validateId(id);
  }

  /**
   * Getter method for question page type
   *
   * @return String - the question page type
   */
  public String getType() {
    return type;
  }

  /**
   * Setter method for question page type
   *
   * @param type
   */
  public void setType(String type) {
    this.type = type;
  }

  /**
   * Add a name for this question page in a given locale
   *
   * @param locale
   * @param name
   * @throws AppException
   * @throws InformationalException
   */
  public void addName(String locale, String name) throws AppException,
      InformationalException {

    names.addTranslation(locale, name);
  }

  /**
   * Modify a name for this question page in a given locale
   *
   * @param locale
   * @param name
   * @throws AppException
   */
  public void modifyName(String locale, String name) throws AppException {
    names.modifyTranslation(locale, name);
  }

  /**
   * Add a description for this question page in a given locale
   *
   * @param locale
   * @param description
   * @throws AppException
   * @throws InformationalException
   */
  public void addDescription(String locale, String description)
      throws AppException, InformationalException {

    descriptions.addTranslation(locale, description);
  }

  /**
   * Modify a description for this question page in a given locale
   *
   * @param locale
   * @param description
   * @throws AppException
   */
  public void modifyDescription(String locale, String description)
      throws AppException {

    descriptions.modifyTranslation(locale, description);
  }

  /**
   * Remove a name for this question page in the given locale
   *
   * @param locale
   * @throws AppException
   */
  public void removeName(String locale) throws AppException {
    names.removeTranslation(locale);
  }

  /**
   * Remove a description for this question page in the given locale
   *
   * @param locale
   */
  public void removeDescription(String locale) throws AppException {
    descriptions.removeTranslation(locale);
  }

  /**
   * Get name from multi language object
   *
   * @param locale
   * @return String
   * @throws AppException
   */
  public String getName(String locale) throws AppException {
    return names.getTranslation(locale);
  }

  /**
   * Getter method for MultiLanguageText list of name
   *
   * @return MultiLanguageTextList object
   */
  public MultiLanguageTextList getNames() {
    return names;
  }

  /**
   * Setter method for MultiLanguageText list of name
   *
   * @param names
   *          MultiLanguageTextList object
   * @throws AppException
   */
  public void setNames(MultiLanguageTextList names) throws AppException {
    if (null == names) {
      // Null lists are rejected, so the name and description lists are never null.
      throw new AppException(IEG.ID_INVALID_INPUT);
    }
    this.names = names;
  }

  /**
   * Get description from multi language object
   *
   * @param locale
   * @return String
   * @throws AppException
   */
  public String getDescription(String locale) throws AppException {
    return descriptions.getTranslation(locale);
  }

  /**
   * Getter method for MultiLanguageText list of description
   *
   * @return MultiLanguageTextList object
   */
  public MultiLanguageTextList getDescriptions() {
    return descriptions;
  }

  /**
   * Setter method for MultiLanguageText list of description
   *
   * @param descriptions
   *          MultiLanguageTextList object
   * @throws AppException
   */
  public void setDescriptions(MultiLanguageTextList descriptions)
      throws AppException {

    if (null == descriptions) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }
    this.descriptions = descriptions;
  }

  /**
   * ======================================================================
   *
   * below methods are for question related operations
   *
   * ======================================================================
   * Adds a question object to the questions list. An AppException is thrown
   * if a question with the same id is already in the group.
   *
   * @param question
   * @throws AppException
   */
  public void addQuestion(QuestionDefinition question) throws AppException {
    try {
      // A not-found exception from the lookup is the signal that the ID is free. Only questions
      // are checked, so a hyperlink label with the same ID does not block the add.
      getQuestion(question.getID());
    } catch (AppException e) {
      if (e.equals(IEG.ID_QUESTION_NOT_DEFINED)) {
        questionGroupChildren.add(question);
        return;
      } else {
        // Any other failure from the lookup is passed on, and nothing is added.
        throw e;
      }
    }
    // The exception carries the duplicate question ID and this group's ID.
    throw new AppException(IEG.ID_QUESTION_ALREADY_DEFINED)
        .arg(question.getID()).arg(groupID);
  }

  /**
   * Removes the question from the questions list. An AppException is thrown
   * if the question is not in the group.
   *
   * @param questionID
   *          the id of the question to be removed
   * @throws AppException
   */
  public void removeQuestion(String questionID) throws AppException {
    // Throws the not-defined error when the ID is absent, so a missing question is never removed
    // silently.
    questionGroupChildren.remove(getQuestion(questionID));
  }

  /**
   * Gets the question for the specified id. If the question is not there in
   * the list, then an AppException is thrown. Function Assumes that given
   * question id should be a valid question id syntactically.
   *
   * @param questionID
   *          the id of the question
   * @return the question object
   * @throws AppException
   */
  public QuestionDefinition getQuestion(String questionID)
      throws AppException {
    Iterator<Object> iter = questionGroupChildren.iterator();
    QuestionDefinition question = null;
    Object o;
    while (iter.hasNext()) {
      o = iter.next();
      // Hyperlink labels are skipped, so a label with the requested ID is never returned from
      // here.
      if (o instanceof QuestionDefinition) {
        question = (QuestionDefinition) o;
        if (question.getID().equals(questionID)) {
          return question;
        }
      }
    }
    throw new AppException(IEG.ID_QUESTION_NOT_DEFINED).arg(questionID)
        .arg(groupID);
  }

  /**
   * Getter method for question childern of question group.
   *
   * @return List<Object> of question and hyperlink label
   */
  public List<Object> getQuestionGroupChildren() {
    // Returns the live list. Changes made through it bypass the duplicate-ID checks.
    return questionGroupChildren;
  }

  /**
   * Setter method for question group children
   *
   * @param questionGroupChildren
   *          List<Object> of question and hyperlink label objects
   * @throws AppException
   */
  public void setQuestionGroupChildren(List<? extends Object> questionGroupChildren)
      throws AppException {

    // The given children are appended to the existing ones; the list is not cleared first.
    // Children of any other type are ignored. A duplicate ID throws partway, and the children
    // added before it stay in the group.
    Iterator<? extends Object> iter = questionGroupChildren.iterator();
    QuestionDefinition question = null;
    HyperlinkLabelDefinition hyperlinkLabel = null;

    Object o;
    while (iter.hasNext()) {
      o = iter.next();
      if (o instanceof QuestionDefinition) {

        question = (QuestionDefinition) o;
        addQuestion(question);
      } else if (o instanceof HyperlinkLabelDefinition) {

        hyperlinkLabel = (HyperlinkLabelDefinition) o;
        addHyperlinkLabel(hyperlinkLabel);
      }
    }
  }

  /**
   * Binding getter for the question objects; always returns null.
   *
   * @return null
   */
  public ArrayList<QuestionDefinition> getQuestionsForBinding() {
    return null;
  }

  /**
   * Getter to get list of question objects that are in the question group
   *
   * @return List<QuestionDefinition> of question objects
   */
  public List<QuestionDefinition> getQuestions() {
    // Returns a new list, so changes to it do not affect the group.
    List<QuestionDefinition> questions = new ArrayList<QuestionDefinition>();
    Iterator<Object> iter = questionGroupChildren.iterator();
    Object o;
    while (iter.hasNext()) {
      o = iter.next();
      if (o instanceof QuestionDefinition) {
        questions.add((QuestionDefinition) o);
      }
    }
    return questions;
  }

  /**
   * Setter method. Adds the questions from the given ArrayList to the
   * existing children.
   *
   * @param questions
   *          ArrayList of question objects
   * @throws AppException
   */
  public void setQuestions(ArrayList<QuestionDefinition> questions)
      throws AppException {
    // Appends to the existing children. A duplicate throws after the earlier questions in the list
    // have already been added.
    for (QuestionDefinition question : questions) {
      addQuestion(question);
    }
  }

  /**
   * Moves the child elements like question / hyperlink label up the list. If
   * the child element is at the top of the list, then nothing will be done.
   *
   * @param childID
   *          id of the child element to be moved
   * @throws AppException
   */
  public void moveChildUp(String childID) throws AppException {
    int i;
    int noOfChildren = questionGroupChildren.size();
    Object o;
    QuestionDefinition question = null;
    HyperlinkLabelDefinition hyperlinkLabelDefinition = null;

    for (i = 0; i < noOfChildren; i++) {
      o = questionGroupChildren.get(i);
      if (o instanceof QuestionDefinition) {
        question = (QuestionDefinition) o;
        if (question.getID().equals(childID)) {
          // Moving the first child up is a no-op and does not throw.
          if (i == 0) { // top most element
            return;
          }
          // Removing and re-inserting at i - 1 swaps the child with the one above it, e.g. [A, B,
          // C] with C moved up becomes [A, C, B].
          questionGroupChildren.remove(i);
          questionGroupChildren.add(i - 1, question);
          return;
        }
      } else {
        hyperlinkLabelDefinition = (HyperlinkLabelDefinition) o;
        if (hyperlinkLabelDefinition.getID().equals(childID)) {
          if (i == 0) {
            return;
          }
          questionGroupChildren.remove(i);
          questionGroupChildren.add(i - 1, hyperlinkLabelDefinition);
          return;
        }
      }
    }
    // Reached only when no question or label has the ID.
    throw new AppException(IEG.ID_CHILD_ELEMENT_NOT_DEFINED)
        .arg(childID).arg(groupID);
  }

  /**
   * Moves the child elements like question / hyperlink label down the list.
   * If the child element is at the bottom of the list, then nothing will be
   * done.
   *
   * @param childID
   *          id of the child element to be moved
   * @throws AppException
   */
  public void moveChildDown(String childID) throws AppException {
    int i;
    int noOfChildren = questionGroupChildren.size();
    Object o;
    QuestionDefinition question = null;
    HyperlinkLabelDefinition hyperlinkLabelDefinition = null;

    for (i = 0; i < noOfChildren; i++) {
      o = questionGroupChildren.get(i);
      if (o instanceof QuestionDefinition) {
        question = (QuestionDefinition) o;
        if (question.getID().equals(childID)) {
          // Moving the last child down is a no-op and does not throw.
          if (i == noOfChildren - 1) { // bottom most element
            return;
          }
          // After the remove, index i + 1 is the slot just past the former next child, e.g. [A, B,
          // C] with A moved down becomes [B, A, C].
          questionGroupChildren.remove(i);
          questionGroupChildren.add(i + 1, question);
          return;
        }
      } else {
        hyperlinkLabelDefinition = (HyperlinkLabelDefinition) o;
        if (hyperlinkLabelDefinition.getID().equals(childID)) {
          if (i == noOfChildren - 1) { // bottom most element
            return;
          }
          questionGroupChildren.remove(i);
          questionGroupChildren.add(i + 1, hyperlinkLabelDefinition);
          return;
        }
      }
    }
    throw new AppException(IEG.ID_CHILD_ELEMENT_NOT_DEFINED)
        .arg(childID).arg(groupID);
  }

  /**
   * Getter to get the version number of the question page object
   *
   * @return int - version number
   */
  public int getVersionNo() {
    return versionNo;
  }

  /**
   * Setter to set the version number for this question page object
   *
   * @param versionNo
   *          integer value indicating the version number
   */
  public void setVersionNo(int versionNo) {
    this.versionNo = versionNo;
  }

  // ======================================================================
  //
  // below methods are for hyperlinkLabel related operations
  //
  // ======================================================================
  /**
   * Adds an hyperlinkLabel object to the hyperlinkLabels list. An
   * AppException is thrown if a hyperlink label with the same id is already
   * in the group.
   *
   * @param hyperlinkLabel
   *          hyperlink label object
   * @throws AppException
   */
  public void addHyperlinkLabel(HyperlinkLabelDefinition hyperlinkLabel)
      throws AppException {
    try {
      // Only hyperlink labels are checked for a clash, so a question with the same ID does not
      // block the add.
      getHyperlinkLabel(hyperlinkLabel.getID());
    } catch (AppException e) {
      if (e.equals(IEG.ID_HYPERLINK_LABEL_NOT_DEFINED)) {
        questionGroupChildren.add(hyperlinkLabel);
        return;
      } else {
        // Any other failure from the lookup is passed on, and nothing is added.
        throw e;
      }
    }
    throw new AppException(IEG.ID_HYPERLINK_LABEL_ALREADY_DEFINED)
        .arg(hyperlinkLabel.getID()).arg(groupID);
  }

  /**
   * Removes the hyperlink label from the hyperlink label list. An
   * AppException is thrown if the hyperlink label is not in the group.
   *
   * @param hyperlinkLabelID
   *          the id of the hyperlink label to be removed
   * @throws AppException
   */
  public void removeHyperlinkLabel(String hyperlinkLabelID)
      throws AppException {
    // Throws the not-defined error when the ID is absent.
    questionGroupChildren.remove(getHyperlinkLabel(hyperlinkLabelID));
  }

  /**
   * Gets the hyperlink label for the specified id. If the hyperlink label is
   * not there in the list, then an AppException is thrown.
   *
   * @param hyperlinkLabelID
   *          the id of the hyperlink label
   * @return HyperlinkLabelDefinition
   * @throws AppException
   */
  public HyperlinkLabelDefinition getHyperlinkLabel(
      String hyperlinkLabelID) throws AppException {
    Iterator<Object> iter = questionGroupChildren.iterator();
    HyperlinkLabelDefinition hyperlinkLabel = null;
    Object o;
    while (iter.hasNext()) {
      o = iter.next();
      if (o instanceof HyperlinkLabelDefinition) {
        hyperlinkLabel = (HyperlinkLabelDefinition) o;
        if (hyperlinkLabel.getID().equals(hyperlinkLabelID)) {
          return hyperlinkLabel;
        }
      }
    }
    throw new AppException(IEG.ID_HYPERLINK_LABEL_NOT_DEFINED)
        .arg(hyperlinkLabelID).arg(groupID);
  }

  /**
   * Getter method for hyperlink label objects
   *
   * @return List<Object> of hyperlink label objects
   */
  public ArrayList<Object> getHyperlinkLabels() {
    // Returns a new list, so changes to it do not affect the group.
    ArrayList<Object> hyperlinkLabels = new ArrayList<Object>();
    Iterator<Object> i = questionGroupChildren.iterator();
    Object o;
    while (i.hasNext()) {
      o = i.next();
      if (o instanceof HyperlinkLabelDefinition) {
        hyperlinkLabels.add(o);
      }
    }
    return hyperlinkLabels;
  }

  /**
   * Binding getter for the hyperlink label objects; always returns null.
   *
   * @return null
   */
  public ArrayList<HyperlinkLabelDefinition> getHyperlinkLabelsForBinding() {
    return null;
  }

  /**
   * Setter method for hyperlink label objects
   *
   * @param hyperlinkLabels
   *          List of hyperlink label objects
   * @throws AppException
   */
  public void setHyperlinkLabels(
      ArrayList<HyperlinkLabelDefinition> hyperlinkLabels)
      throws AppException {
    // Appends to the existing children. A duplicate throws after the earlier labels in the list
    // have already been added.
    for (HyperlinkLabelDefinition hyperlinkLabel : hyperlinkLabels) {
      addHyperlinkLabel(hyperlinkLabel);
    }
  }

  /**
   * Method to return the version number of the current schema
   *
   * @return String
   */
  public String getSchemaVersionNumber() {
    return schemaVersionNumber;
  }

  /**
   * Method to set the version number of the current schema
   *
   * @param schemaVersionNumber
   *          String objects which holds the current schema version number
   */
  public void setSchemaVersionNumber(String schemaVersionNumber) {
    this.schemaVersionNumber = schemaVersionNumber;
  }
}
