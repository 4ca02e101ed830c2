package norvora.util.internal.ieg.impl;

import java.io.Serializable;

/**
 * An <code>AnswerItem</code> object represents a single answer value
 * of a question.
 */
public class AnswerItem implements Serializable {
  
    
  public AnswerItem() {
  }

  /**
   * This sets the value on the ItemValue created by the field initializer instead of replacing
   * that object.
   */
  public AnswerItem(String value) {
    this.value.setValue(value);
  }

  public ItemValue getItemValue() {
    return value;
  }

  public void setItemValue(ItemValue itemValue) {
    this.value = itemValue;
  }

  /**
   * Checks if the <code>AnswerItem</code> value supplied as an
   * argument is equal to the value of this <code>AnswerItem</code>.
   * 
   * @param answerItem the <code>AnswerItem</code> object that is to
   * be compared with this <code>AnswerItem</code> object.
   * @return true if the two <code>AnswerItem</code> objects are equal.
   */
  @Override
  public boolean equals(Object answerItem) {
    boolean equals = false;

    if (answerItem == null) {
      return false;
    } else {
      try {
        // Only the value string is compared, so items with the same value are interchangeable in
        // lookups such as containsAll and remove.
        String valueToCompare = ((AnswerItem)answerItem).getItemValue().getValue();

        equals = value.getValue().equals(valueToCompare);
      } catch (ClassCastException e) {
        // An argument that is not an AnswerItem fails the cast and compares unequal.
        equals = false;
      }
    }
    return equals;
  }

  /**
   * Returns the hashCode for an <code>AnswerItem</code> based on the <code>ItemValue</code>
   * 
   * @return the hashCode for an <code>AnswerItem</code>
   */
  @Override
  public int hashCode() {
    // This matches equals: items with the same value string have the same hash.
    return value.getValue().hashCode();
  }
  
  private static final long serialVersionUID = 1L;
  /**
   * The <code>ItemValue</code> object that holds the answer value.
   */
  private ItemValue value = new ItemValue();
  

}
