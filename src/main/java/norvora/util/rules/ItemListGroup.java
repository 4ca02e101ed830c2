package norvora.util.rules;

import java.util.ArrayList;
import java.util.List;

/**
 * A list RDO: a group whose items repeat in rows. One row is current at a time; its items are
 * the ones the group offers, and for-each loops step through the rows.
 */
public class ItemListGroup extends ItemGroup {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The rows; each holds copies of the group's items. */
  private final List<List<ItemBase>> rows = new ArrayList<List<ItemBase>>();

  /** Index of the current row. */
  private int currentPos;

  /**
   * Creates an empty list group.
   *
   * @param groupName the RDO name.
   */
  public ItemListGroup(final String groupName) {
    super(groupName);
  }

  /**
   * @return true.
   */
  @Override
  public boolean isListGroup() {
    return true;
  }

  /**
   * Appends a row of items at their starting values.
   *
   * @return the new row's items, for their values to be set.
   */
  public List<ItemBase> addRow() {
    final List<ItemBase> row = new ArrayList<ItemBase>();
    for (final ItemBase item : getItems()) {
      final ItemBase copy = item.copyFor(this);
      row.add(copy);
    }
    rows.add(row);
    return row;
  }

  /**
   * Makes a row the current one.
   *
   * @param pos the row index, from 0.
   */
  public void setCurrentPos(final int pos) {
    currentPos = pos;
  }

  /**
   * Returns the number of rows.
   *
   * @param rulesParameters the rules parameters; may be null.
   * @return the number of rows.
   */
  public int getLoopSize(final RulesParameters rulesParameters) {
    return rows.size();
  }

  /**
   * Marks the start of a pass over the rows. The rows are held by the group itself, so there is
   * nothing to fetch.
   */
  public void startLoader() {
    // The rows are already in memory.
  }

  /**
   * Marks the end of a pass over the rows. The rows are held by the group itself, so there is
   * nothing to release.
   */
  public void endLoader() {
    // The rows stay in memory for later passes.
  }

  /**
   * @return the available items of the current row, or of the group's definition when no row is
   *     current.
   */
  @Override
  public List<ItemBase> getItemsAvailable() {
    if (currentPos >= 0 && currentPos < rows.size()) {
      return available(rows.get(currentPos));
    }
    return super.getItemsAvailable();
  }

  /**
   * Removes every row.
   */
  @Override
  public void reset() {
    rows.clear();
    currentPos = 0;
    super.reset();
  }

}
