/*
 * Collects enabled and visible changes for menu items from a sequence of state loaders, one loader
 * at a time. Each loader's calls land in uncommittedChanges, and commitLoaderChanges moves them
 * into committedChanges once no conflict has been recorded. An item already committed by an
 * earlier loader cannot be changed again. The attempt is logged in errorList under the name given
 * to setLoaderName, so that name should be set before the loader runs. getMenuItemStateList
 * exposes the committed result.
 */
package norvora.util.internal.tab.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.LocalisableString;
import norvora.util.internal.tab.struct.ItemState;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.tab.impl.MenuState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MenuStateImpl implements MenuState {

  private String currentLoaderName;

  /**
   * Messages accumulate here across loaders; reportErrors only reads them.
   */
  private final List<LocalisableString> errorList = new ArrayList<LocalisableString>();

  // uncommittedChanges stores changes set by current loaders before
  // their commit finished
  private final Map<String, ItemState> uncommittedChanges = new HashMap<String, ItemState>();

  // contains all changes made and committed successfully
  private final Map<String, ItemState> committedChanges = new HashMap<String, ItemState>();

  @Override
  public void setEnabled(final boolean enabled,
    final String... itemIds) {

    for (int i = 0; i < itemIds.length; i++) {
      final String itemId = itemIds[i];
      // Repeat calls within one loader merge: setEnabled(false, "x") followed by setVisible(false,
      // "x") leaves x disabled and hidden.
      if (committedChanges.get(itemId) == null) {
        ItemState item;
        if (uncommittedChanges.get(itemId) != null) {
          item = uncommittedChanges.get(itemId);
          item.enabled = enabled;
        } else {
          item = new ItemState();
          item.itemId = itemId;
          item.enabled = enabled;
          item.visible = true;//default visibility
        }
        uncommittedChanges.put(itemId, item);
      } else {
        // If loader A has committed item x and loader B touches it again, a message with B's name
        // and "x" is recorded and x is left unchanged.
        final LocalisableString message = new LocalisableString(
          INFRASTRUCTURE.DYNAMIC_ITEM_STATE_MODIFIED_MULTIPLE_TIMES);
        message.arg(currentLoaderName);
        message.arg(itemId);
        errorList.add(message);
      }
    }
  }

  @Override
  public void setVisible(final boolean visible,
    final String... itemIds) {

    for (int i = 0; i < itemIds.length; i++) {
      final String itemId = itemIds[i];
      if (committedChanges.get(itemId) == null) {
        ItemState item;
        if (uncommittedChanges.get(itemId) != null) {
          item = uncommittedChanges.get(itemId);
          item.visible = visible;
        } else {
          item = new ItemState();
          item.itemId = itemId;
          item.visible = visible;
          item.enabled = true;// default enablement
        }
        uncommittedChanges.put(itemId, item);
      } else {
        // Multiple modifications to same item - error occurs
        final LocalisableString message = new LocalisableString(
          INFRASTRUCTURE.DYNAMIC_ITEM_STATE_MODIFIED_MULTIPLE_TIMES);
        message.arg(currentLoaderName);
        message.arg(itemId);
        errorList.add(message);
      }
    }
  }

  @Override
  public void commitLoaderChanges() throws AppException {

    // Errors are checked first, so on failure nothing from this loader is committed and its
    // changes stay uncommitted.
    reportErrors();
    committedChanges.putAll(uncommittedChanges);
    uncommittedChanges.clear();
  }

  private void reportErrors() throws AppException {

    if (errorList.size() > 0) {
      final Iterator<LocalisableString> errorIterator = errorList
        .iterator();
      while (errorIterator.hasNext()) {
        // Each message goes to standard error, and then a single AppException reports the
        // conflict.
        System.err.println(errorIterator.next().toString());
      }
      throw new AppException(
        INFRASTRUCTURE.DYNAMIC_ITEM_STATE_MODIFIED_MULTIPLE_TIMES_ERROR);
    }
  }

  /**
   * Get the list of {@link ItemState} menu items with committed modifications.
   * Both menu items with disabled and hidden (with visible set to false) states
   * are returned.
   *
   * @return List of {@link ItemState} items.
   */
  public List<ItemState> getMenuItemStateList() {

    // Returns a new list on each call, so callers can change it without touching the map.
    return new LinkedList<ItemState>(committedChanges.values());
  }

  public void setLoaderName(final String loaderName) {

    currentLoaderName = loaderName;
  }

  public String[] getTestResult() {

    // Formats uncommitted items as "id:enabled,visible", e.g. "x:false,true", in HashMap order.
    final String[] result = new String[uncommittedChanges.values().size()];
    int i = 0;
    for (final ItemState item : uncommittedChanges.values()) {
      result[i++] = item.itemId + ":" + item.enabled + "," + item.visible;
    }
    return result;
  }

}
