package norvora.util.internal.ieg.impl;

import java.io.Serializable;

/**
 *
 * Item Value class for serialization
 */
public class ItemValue implements Serializable {

  /** Serialization version uid */
  private static final long serialVersionUID = 1L;

  /**
   * The value may be null. The serialVersionUID is fixed at 1, so stored instances stay readable
   * while the fields remain compatible.
   */
  private String value;


  /**
   * No argument constructor
   */
  public ItemValue() {

    // for serialization
  }

  /**
   * Full attribute constructor.
   *
   * @param answerItemValue
   * The answer item value to wrap.
   */
  public ItemValue(String answerItemValue) {
    this.value = answerItemValue;
  }

  /**
   * @return the value
   */
  public String getValue() {

    return value;
  }

  /**
   * @param value
   * the value to set
   */
  public void setValue(String value) {

    this.value = value;
  }
}
