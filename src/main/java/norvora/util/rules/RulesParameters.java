package norvora.util.rules;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The data a rules expression is evaluated over: data items by name (answers such as "grp.q1",
 * RDO items such as "Rdo.item" and loop items such as "Persons.current.age"), the RDOs by name,
 * and which loaders have run.
 */
public class RulesParameters implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** Prefix of the current row's items of a list RDO, as in "Persons.current.age". */
  private static final String kCurrent = "current.";

  /** Data items by name. */
  private final HashMap<String, ItemBase> data = new HashMap<String, ItemBase>();

  /** RDOs by name. */
  private final HashMap<String, ItemGroup> rdos = new HashMap<String, ItemGroup>();

  /** Names of the loaders that have run. */
  private final HashSet<String> loadedLoaders = new HashSet<String>();

  /**
   * Creates empty rules parameters.
   */
  public RulesParameters() {
  }

  /**
   * @return the data items by name; the live map.
   */
  public Map<String, ItemBase> getData() {
    return data;
  }

  /**
   * Adds an RDO.
   *
   * @param group the RDO.
   * @param preinitialized true when the application handed the RDO in filled, false when it was
   *     created for these parameters (only those are reset between pages).
   * @return false, leaving the parameters unchanged, if an RDO of that name is already there.
   * @throws AppException not raised here; declared for RDOs that load when added.
   */
  public boolean addRDO(final ItemGroup group, final boolean preinitialized)
      throws AppException {
    if (rdos.containsKey(group.getGroupName())) {
      return false;
    }
    group.setRDOInitializedInternally(!preinitialized);
    rdos.put(group.getGroupName(), group);
    return true;
  }

  /**
   * @param name an RDO name.
   * @return the RDO, or null if there is none of that name.
   */
  public ItemGroup getRDO(final String name) {
    return rdos.get(name);
  }

  /**
   * Records whether a loader has run.
   *
   * @param loader the loader.
   * @param loaded true once it has run, false to have it run again.
   * @throws AppException not raised here; declared for loaders that act on the change.
   */
  public void setLoaded(final Loader loader, final boolean loaded) throws AppException {
    if (loaded) {
      loadedLoaders.add(loader.getName());
    } else {
      loadedLoaders.remove(loader.getName());
    }
  }

  /**
   * @param loader a loader.
   * @return whether it is recorded as having run.
   */
  public boolean isLoaded(final Loader loader) {
    return loadedLoaders.contains(loader.getName());
  }

  /**
   * Finds the data item an expression names: first in the data by the full name, then in the
   * RDO named by the first part (for a list RDO, "current." selects the current row's item).
   *
   * @param name the name, e.g. "grp.q1", "Rdo.item" or "Persons.current.age".
   * @return the item.
   * @throws AppException RULES.ID_DATAITEM_MISSING if there is no such item.
   */
  public ItemBase getDataItem(final String name) throws AppException {
    final ItemBase item = data.get(name);
    if (item != null) {
      return item;
    }
    final int dot = name.indexOf('.');
    if (dot > 0) {
      final ItemGroup group = rdos.get(name.substring(0, dot));
      if (group != null) {
        String itemName = name.substring(dot + 1);
        if (group.isListGroup() && itemName.startsWith(kCurrent)) {
          itemName = itemName.substring(kCurrent.length());
        }
        final ItemBase rdoItem = group.getItem(itemName);
        if (rdoItem != null) {
          return rdoItem;
        }
      }
    }
    throw new AppException(RULES.ID_DATAITEM_MISSING).arg(name);
  }

  /**
   * Called each time an expression reads a data item; does nothing here. Subclasses track which
   * RDOs and loaders were used.
   *
   * @param item the item read.
   * @throws AppException if the subclass's tracking fails.
   * @throws InformationalException if the subclass's tracking fails.
   */
  public void processDataItem(final ItemBase item) throws AppException, InformationalException {
    // No tracking by default.
  }

}
