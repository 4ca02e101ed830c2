package norvora.util.tab.impl;

import norvora.util.exception.AppException;

/**
 * The states of the items of a menu, as a {@link DynamicMenuStateLoader} sets
 * them. An item a loader does not touch stays visible and enabled.
 */
public interface MenuState {

  /**
   * Enables or disables menu items.
   *
   * @param enabled true to enable them.
   * @param itemIds the item ids.
   */
  void setEnabled(boolean enabled, String... itemIds);

  /**
   * Shows or hides menu items.
   *
   * @param visible true to show them.
   * @param itemIds the item ids.
   */
  void setVisible(boolean visible, String... itemIds);

  /**
   * Keeps the changes the current loader made.
   *
   * @throws AppException if the loader changed an item that an earlier loader
   * had changed.
   */
  void commitLoaderChanges() throws AppException;
}
