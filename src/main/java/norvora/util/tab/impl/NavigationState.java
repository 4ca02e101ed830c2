package norvora.util.tab.impl;

import norvora.util.exception.AppException;

/**
 * The states of the items of a navigation, as a {@link DynamicNavStateLoader}
 * sets them. An item a loader does not touch stays visible and enabled.
 */
public interface NavigationState {

  /**
   * Enables or disables navigation items.
   *
   * @param enabled true to enable them.
   * @param itemIds the item ids.
   */
  void setEnabled(boolean enabled, String... itemIds);

  /**
   * Shows or hides navigation items.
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

  /**
   * Names the loader whose changes follow, for error messages.
   *
   * @param loaderName the loader's class name.
   */
  void setLoaderName(String loaderName);
}
