/*
 * Serializable holder for one integer, the number of visible rows, which starts at one.
 */
package norvora.util.internal.ieg.impl.definition;

import java.io.Serializable;

public class StringMetaDataDefinition implements Serializable {

  private static final long serialVersionUID = 3675377L;

  private int numberOfVisibleRows = 1;

  public int getNumberOfVisibleRows() {

    return numberOfVisibleRows;
  }

  /**
   * Stores any int as given, including zero or negative values, with no range check.
   */
  public void setNumberOfVisibleRows(final int numberOfVisibleRows) {

    this.numberOfVisibleRows = numberOfVisibleRows;
  }
}
