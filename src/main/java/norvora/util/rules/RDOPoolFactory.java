package norvora.util.rules;

import norvora.util.exception.AppException;
import norvora.util.rules.codefilter.RDOMetaDataCollector;
import norvora.util.rules.editor.data.DataItem;
import norvora.util.rules.editor.data.RDO;

/**
 * Makes rules data objects (RDOs) from the definitions of the RDO registry
 * ({@link RDOMetaDataCollector}). Each call gives a fresh group whose items have no values.
 */
public final class RDOPoolFactory {

  /** The single instance. */
  private static final RDOPoolFactory kInstance = new RDOPoolFactory();

  /** Created once. */
  private RDOPoolFactory() {
  }

  /**
   * @return the factory.
   */
  public static RDOPoolFactory getRDOPoolFactory() {
    return kInstance;
  }

  /**
   * Makes an RDO.
   *
   * @param rdoName the RDO name (a String).
   * @return a new {@link ItemGroup} ({@link ItemListGroup} for a list RDO,
   *     {@link ItemGroupGlobals} for "Globals"), or null if the registry has no RDO of that name.
   * @throws AppException RULES.ID_RULES_XML_BUILD if the registry cannot be read.
   */
  public Object makeObject(final Object rdoName) throws AppException {
    final RDO definition = RDOMetaDataCollector.getInstance().getRDO(String.valueOf(rdoName));
    if (definition == null) {
      return null;
    }
    final ItemGroup group;
    if (definition.isList()) {
      group = new ItemListGroup(definition.getName());
    } else if (definition.getName().equals(ItemGroupGlobals.kGlobalsName)) {
      group = new ItemGroupGlobals();
    } else {
      group = new ItemGroup(definition.getName());
    }
    for (final DataItem item : definition.getDataItems()) {
      group.addItem(makeItem(item, group));
    }
    return group;
  }

  /**
   * Makes the item of a definition, without a value.
   *
   * @param item the definition.
   * @param group the group it belongs to.
   * @return the item.
   * @throws AppException RULES.ID_RULES_XML_BUILD for an unknown item type.
   */
  private static ItemBase makeItem(final DataItem item, final ItemGroup group)
      throws AppException {
    final String name = item.getName();
    final String description = item.getDescription();
    final String type = item.getType();
    final Loader loader = group.getLoader();
    switch (type) {
      case "SVR_STRING":
        return new ItemSVR_STRING(name, description, type, loader, "", true, false, group);
      case "SVR_BOOLEAN":
        return new ItemSVR_BOOLEAN(name, description, type, loader, "", true, false, group);
      case "SVR_CHAR":
        return new ItemSVR_CHAR(name, description, type, loader, "", true, false, group);
      case "SVR_DATE":
        return new ItemSVR_DATE(name, description, type, loader, "", true, false, group);
      case "SVR_DATETIME":
        return new ItemSVR_DATETIME(name, description, type, loader, "", true, false, group);
      case "SVR_DOUBLE":
        return new ItemSVR_DOUBLE(name, description, type, loader, "", true, false, group);
      case "SVR_FLOAT":
        return new ItemSVR_FLOAT(name, description, type, loader, "", true, false, group);
      case "SVR_INT8":
        return new ItemSVR_INT8(name, description, type, loader, "", true, false, group);
      case "SVR_INT16":
        return new ItemSVR_INT16(name, description, type, loader, "", true, false, group);
      case "SVR_INT32":
        return new ItemSVR_INT32(name, description, type, loader, "", true, false, group);
      case "SVR_INT64":
        return new ItemSVR_INT64(name, description, type, loader, "", true, false, group);
      case "SVR_MONEY":
        return new ItemSVR_MONEY(name, description, type, loader, "", true, false, group);
      case "SVR_FREQUENCY":
        return new ItemSVR_FREQUENCY(name, description, type, loader, "", true, false, group);
      default:
        throw new AppException(RULES.ID_RULES_XML_BUILD).arg(RDOMetaDataCollector.kResourceName)
            .arg(type);
    }
  }

}
