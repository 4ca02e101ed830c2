/*
 * Serves getResource from a new MemoryResourceStore, whose static map all instances share.
 */
package norvora.util.internal.tab.impl;

import norvora.util.internal.resources.intf.ResourcesStore;

public class MemoryResourceStoreAccessor
  extends DatabaseResourceStoreHandler {

  @Override
  protected ResourcesStore getResourcesStoreProvider() {

    return new MemoryResourceStore();
  }
}
