package norvora.util.rules;

import norvora.util.exception.AppException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A rules data object (RDO): a named group of data items that expressions refer to as
 * "&lt;group&gt;.&lt;item&gt;". Groups are made by the {@link RDOPoolFactory} from the RDO
 * registry, or built by the application and handed in already filled.
 */
public class ItemGroup implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The RDO name. */
  private final String groupName;

  /** The loader of the group's items. */
  private final Loader loader;

  /** The items, in definition order. */
  private final List<ItemBase> items = new ArrayList<ItemBase>();

  /** Whether the group was created for the rules parameters rather than handed in filled. */
  private boolean initializedInternally;

  /**
   * Creates an empty group.
   *
   * @param groupName the RDO name.
   */
  public ItemGroup(final String groupName) {
    this.groupName = groupName;
    this.loader = new Loader(groupName);
  }

  /**
   * @return the RDO name.
   */
  public String getGroupName() {
    return groupName;
  }

  /**
   * @return the loader of the group's items.
   */
  public Loader getLoader() {
    return loader;
  }

  /**
   * @return false; a list RDO is an {@link ItemListGroup}.
   */
  public boolean isListGroup() {
    return false;
  }

  /**
   * Adds an item; the item must have been created with this group as its parent.
   *
   * @param item the item.
   */
  public void addItem(final ItemBase item) {
    items.add(item);
  }

  /**
   * @return the items offered to expressions, in definition order.
   */
  public List<ItemBase> getItemsAvailable() {
    return available(items);
  }

  /**
   * Returns an available item by name.
   *
   * @param name the item name, without the group name.
   * @return the item, or null if the group has no such available item.
   */
  public ItemBase getItem(final String name) {
    for (final ItemBase item : getItemsAvailable()) {
      if (item.getName().equals(name)) {
        return item;
      }
    }
    return null;
  }

  /**
   * Puts the available items into the rules parameters' data under their qualified names, so
   * expressions find them as "&lt;group&gt;.&lt;item&gt;".
   *
   * @param rulesParameters the rules parameters.
   * @throws AppException not raised here; declared for groups that load on registration.
   */
  public void registerItemsAsCurrent(final RulesParameters rulesParameters) throws AppException {
    for (final ItemBase item : getItemsAvailable()) {
      rulesParameters.getData().put(item.getQualifiedName(), item);
    }
  }

  /**
   * @return whether the group was created for the rules parameters (not handed in filled), and
   *     so may be reset.
   */
  public boolean isRDOInitializedInternally() {
    return initializedInternally;
  }

  /**
   * Records whether the group was created for the rules parameters.
   *
   * @param internally true when it was, false when it was handed in filled.
   */
  void setRDOInitializedInternally(final boolean internally) {
    initializedInternally = internally;
  }

  /**
   * Puts every item back to its starting value.
   */
  public void reset() {
    for (final ItemBase item : items) {
      try {
        item.reset();
      } catch (final AppException e) {
        // The starting value was accepted when the item was created, so it parses again.
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * @return the items of the group's definition (for a list, the template of a row).
   */
  final List<ItemBase> getItems() {
    return items;
  }

  /**
   * @param itemList items.
   * @return those that are available.
   */
  static List<ItemBase> available(final List<ItemBase> itemList) {
    final List<ItemBase> result = new ArrayList<ItemBase>();
    for (final ItemBase item : itemList) {
      if (item.isAvailable()) {
        result.add(item);
      }
    }
    return result;
  }

}
