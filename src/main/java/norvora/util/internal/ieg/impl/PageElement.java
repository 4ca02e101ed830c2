package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * This is a base interface for elements in a IEG script like Question and
 * HyperlinkLabel
 *
 *
 */
public interface PageElement {

  /**
   * Refreshes the respective page element based on definition
   * This method is only expected to call on locale change
   *
   * @param definition element's definition
   * @param locale The locale
   */
  public abstract void refreshTexts(Object definition, String locale)
          throws AppException, InformationalException;

  /**
   * Set the visibility of the respective page element
   *
   * @param visible
   */
  public abstract void setVisible(boolean visible);

  /**
   * To determine page element is visible or not based on it's visibility
   *
   * @return <code>true</code> if the page element is visible,
   *         <code>false</code> if not visible
   */
  public abstract boolean isVisible();

}
