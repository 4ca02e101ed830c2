package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.message.IEG;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents the answers to a single question.
 * <code>Answer</code> contains an ID that identifies the question
 * whose answers are being stored, and a list of <code>AnswerItem</code> objects
 * that contains one or more answer values.
 *
 * An answer holding a single <code>AnswerItem</code> whose value is an
 * empty String is treated as empty.
 */
public class Answer implements Serializable {

  private static final long serialVersionUID = 1L;

  public Answer() {
  }

  /**
   * Constructor which sets default answer to a question.
   * 
   * @param in_setDefaultAnswer whether or not to set default answer.
   * 
   */
  public Answer(boolean in_setDefaultAnswer) {
    // The placeholder item with an empty value makes isEmpty() true, so the first addAnswerItem
    // replaces it instead of appending next to it.
    if (in_setDefaultAnswer) {
      AnswerItem defaultAnswerItem = new AnswerItem();

      defaultAnswerItem.setItemValue(new ItemValue(""));
      addAnswerItem(defaultAnswerItem);
    }
  }

  public String getQuestionID() {
    return questionID;

  }

  public void setQuestionID(String id) {
    questionID = id;
  }

  public Integer getLoopIndex() {
    return loopIndex;
  }

  public void setLoopIndex(Integer index) {
    this.loopIndex = index;
  }

  public boolean isUnanswered() {
    return unanswered;
  }

  public void setUnanswered(boolean unanswered) {
    this.unanswered = unanswered;
  }

  /**
   * Add the supplied answerItem to the list of existing answerItems.
   * An existing empty answer is cleared first.
   *
   * @param answerItem the <code>AnswerItem</code> object to add.
   */
  public void addAnswerItem(AnswerItem answerItem) {
    // Dropping the lone blank placeholder keeps a real value from sitting beside "" as a second
    // item.
    if (isEmpty()) {
      removeAnswerItems();
    }
    answerItems.add(answerItem);
  }

  /**
   * Remove a single <code>AnswerItem</code> object from the list
   * of existing answerItems.
   *
   * @param answerValue the value of the <code>AnswerItem</code> object to remove.
   *
   * @throws AppException if no <code>AnswerItem</code> with the given value exists.
   */
  public void removeAnswerItem(String answerValue)
    throws AppException {

    // getAnswerItem throws before anything is removed, so the list is left unchanged when no item
    // has the value.
    answerItems.remove(getAnswerItem(answerValue));
  }

  /**
   * Remove all <code>AnswerItem</code> objects from the list.
   *
   */
  public void removeAnswerItems() {

    answerItems.clear();
  }

  /**
   * Returns <code>answerItems</code> as a list.
   *
   * @return the <code>answerItems</code> list.
   */
  public List<AnswerItem> getAnswerItems() {
    // This is the live list, so changes made through it skip the placeholder handling in
    // addAnswerItem.
    return answerItems;
  }

  /**
   * Returns <code>answerItems</code> for binding.
   * 
   * @return null for the answer items for binding.
   */
  public ArrayList<AnswerItem> getAnswerItemsForBinding() {
    return null;
  }

  /**
   * Adds the supplied answer items that are not yet present.
   * An unanswered answer is cleared first when items are supplied.
   *
   * @param theAnswerItems the <code>AnswerItem</code> objects to add.
   *
   * @throws AppException if looking up an existing answer item fails.
   */
  public void setAnswerItems(ArrayList<AnswerItem> theAnswerItems) throws AppException {

    // Existing items are cleared only when at least one item is supplied, so an empty argument
    // leaves an unanswered answer as it was.
    if (theAnswerItems.size() > 0 && isUnanswered()) {
      removeAnswerItems();
    }

    Iterator<AnswerItem> iter = theAnswerItems.iterator();
    AnswerItem answerItem = null;

    while (iter.hasNext()) {
      answerItem = iter.next();
      try {
        getAnswerItem(answerItem.getItemValue().getValue());
      } catch (AppException e) {
        if (e.equals(IEG.ID_ANSWER_ITEM_NOT_DEFINED)) {
          addAnswerItem(answerItem);
        } else {
          throw e;
        }
      }
    }
  }

  /**
   * Returns the specified <code>AnswerItem</code> object out of the
   * list as defined by its value.
   *
   * @param answerValue the value of the <code>AnswerItem</code>
   * to be returned.
   *
   * @return the specified <code>AnswerItem</code> object
   *
   * @throws AppException if no <code>AnswerItem</code> with the given value exists.
   */
  public AnswerItem getAnswerItem(String answerValue) throws AppException {

    // This is a linear scan on exact value, and the first matching item is returned when values
    // repeat.
    Iterator<AnswerItem> iter = answerItems.iterator();
    AnswerItem answerItem = null;

    while (iter.hasNext()) {
      answerItem = iter.next();

      if (answerItem.getItemValue().getValue().equals(answerValue)) {
        return answerItem;
      }
    }
    
    // The message arguments are the value that was not found, then the question ID.
    throw new AppException(IEG.ID_ANSWER_ITEM_NOT_DEFINED)
        .arg(answerValue).arg(getQuestionID());
  }

  /**
   * Checks whether the answer is empty.
   *
   *
   * @return true if answerItems holds a single item with an empty value.
   */
  public boolean isEmpty() {
    boolean emptyAnswer = false;
    // Exactly one item is required: no items, or several items that include a blank one, count as
    // not empty.
    if (getAnswerItems().size() == 1) {
      AnswerItem aI = getAnswerItems().get(0);
      String val = aI.getItemValue().getValue();
      if (val.equals("")) {
        emptyAnswer = true;
      }
    }
    return emptyAnswer;
  }

  /**
   * Checks if this <code>Answer</code> object is equal to the
   * <code>Answer</code> object supplied as an argument.
   *
   * @param answer the answer object to be compared with this
   * <code>Answer</code> object.
   *
   * @return true if the two <code>Answer</code> objects are equal.
   */
  @Override
  public boolean equals(Object answer) {
    boolean equals = false;

    try {
      if (answer != null) {
        List<AnswerItem> answerItemsToCompare =
          ((Answer) answer).getAnswerItems();

        // Equal hash codes are a cheap pre-check. The two containsAll calls then compare values in
        // both directions, so order is ignored and ["a","b"] equals ["b","a"].
        if (hashCode() == answer.hashCode()) {
          if (answerItems.containsAll(answerItemsToCompare) &&
            answerItemsToCompare.containsAll(answerItems)) {
            equals = true;
          }
        }
      }
    } catch (ClassCastException e) {
      // An argument that is not an Answer fails the cast and compares unequal.
      equals = false;
    }
    return equals;
  }

  @Override
  public int hashCode() {
    // Recomputed from the item values on every call, since the items can change
    hashCode = 0;
    if (hashCode == 0) {

      // The hash is the sum of the value hash codes, so it does not depend on order: "a" (97) plus
      // "b" (98) gives 195 either way. A sum of exactly 0 is recomputed on every call.
      Iterator iter = answerItems.iterator();
      AnswerItem answerItem;

      while (iter.hasNext()) {
        answerItem = (AnswerItem) iter.next();
        hashCode = hashCode +
          answerItem.getItemValue().getValue().hashCode();
      }
    }
    // The long sum is narrowed to int, which keeps only its low 32 bits.
    return (int) hashCode;
  }

  private String questionID;
  private Integer loopIndex;
  private boolean unanswered;

  /**
   * List of <code>AnswerItem</code> objects containing one or more answer values.
   */
  private final List<AnswerItem> answerItems = new ArrayList<AnswerItem>();

  /**
   * Zero means the hash has not been computed yet.
   */
  private long hashCode;
}
