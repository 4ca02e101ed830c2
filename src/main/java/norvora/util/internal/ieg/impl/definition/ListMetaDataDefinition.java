package norvora.util.internal.ieg.impl.definition;

import java.io.Serializable;

/**
 * Defines the list specific parameters used on the
 * UIM tag for list type QuestionDefinitions
 */
public class ListMetaDataDefinition  implements Serializable {

  /**
   * Changing this value stops previously serialized instances from deserializing.
   */
  private static final long serialVersionUID = 3675377L;

  /**
   * List type parameter
   */
  private String listType = "single";

  /**
   * Number of rows parameter
   */
  private int numberOfVisibleRows = 1;

  /**
   * Blank default entry parameter
   */
  private boolean blankDefaultEntry = true;

  /**
   * Get the list type
   *
   * @return List type
   */
  public String getListType() {
    // Until the setters are called, an instance reads as list type "single", one visible row, with
    // a blank default entry.
    return this.listType;
  }

  /**
   * Set the list type
   *
   * @param type List type
   */
  public void setListType(String type) {
    this.listType = type;
  }

  /**
   * Get the number of visible rows
   *
   * @return number of rows
   */
  public int getNumberOfVisibleRows() {
    return this.numberOfVisibleRows;
  }

  /**
   * Set the number of visible rows
   *
   * @param rows number of rows
   */
  public void setNumberOfVisibleRows(int rows) {
    // No range check is made; zero or negative counts are stored as given.
    this.numberOfVisibleRows = rows;
  }

  /**
   * Get the blank default entry flag
   *
   * @return blank default entry flag
   */
  public boolean getBlankDefaultEntry() {
    return this.blankDefaultEntry;
  }

  /**
   * Set the blank default entry flag
   *
   * @param blankEntry blank default entry flag
   */
  public void setBlankDefaultEntry(boolean blankEntry) {
    this.blankDefaultEntry = blankEntry;
  }

}
