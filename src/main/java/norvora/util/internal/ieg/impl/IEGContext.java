package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.rules.ItemBase;
import norvora.util.rules.ItemGroup;
import norvora.util.rules.Loader;
import norvora.util.rules.RulesParameters;

import java.util.HashSet;
import java.util.Set;

/**
 * IEG rules parameters
 *
 */
public class IEGContext extends RulesParameters {

  /** serialVersionUID */
  private static final long serialVersionUID = 575L;

  /**
   * Set of RDOs which have been processed
   */
  private final Set<ItemGroup> processedRDOs = new HashSet<ItemGroup>();
  /**
   * Set of loaders which have been processed
   */
  private final Set<String> processedLoaderNames = new HashSet<String>();

  /**
   * Gets the set of RDOs which have been processed
   *
   * @return Set of RDOs
   */
  public Set<ItemGroup> getProcessedRDOs() {
    // Returns the live set rather than a copy, so changes made by a caller change this context.
    return processedRDOs;
  }

  /**
   * Clears the set of RDOs
   */
  public void clearProcessedRDOs() {
    processedRDOs.clear();
  }

  /**
   * Gets the names of the loaders which have been processed
   *
   * @return Set of loader names
   */
  public Set<String> getProcessedLoaderNames() {
    return processedLoaderNames;
  }

  /**
   * Clears the set of loader names
   */
  public void clearProcessedLoaderNames() {
    processedLoaderNames.clear();
  }

  /**
   * Adds the Data Item's parent RDO to the list of processed RDOs and the Data
   * Item's Loader to processed Loaders. This can be used during rule
   * evaluation for example.
   *
   * @param itemBase Saves the Data Item's variables in the context
   * @throws AppException Load failure
   * @throws InformationalException Load failure
   */
  public void processDataItem(ItemBase itemBase) throws AppException,
      InformationalException {

    // An item with no parent group or no loader records only the part that is present; an item
    // with neither leaves the context unchanged.
    ItemGroup itemGroup = itemBase.getParentGroup();
    if (itemGroup != null) {
      processedRDOs.add(itemGroup);
    }

    Loader loader = itemBase.getLoader();
    if (loader != null) {
      // Loaders are recorded by name, so two loaders with the same name count once.
      processedLoaderNames.add(loader.getName());
    }
  }
}
