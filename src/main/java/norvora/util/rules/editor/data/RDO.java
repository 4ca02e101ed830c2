package norvora.util.rules.editor.data;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Definition of a rules data object (RDO) in the RDO registry: its name, display name, whether
 * it is a list, and its data items.
 */
public final class RDO implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The RDO name. */
  private final String name;

  /** The name shown to users. */
  private final String displayName;

  /** Whether the items repeat in rows. */
  private final boolean list;

  /** The item definitions, in order. */
  private final List<DataItem> dataItems;

  /**
   * Creates the definition.
   *
   * @param name the RDO name.
   * @param displayName the name shown to users.
   * @param list whether the items repeat in rows.
   * @param dataItems the item definitions.
   */
  public RDO(final String name, final String displayName, final boolean list,
      final List<DataItem> dataItems) {
    this.name = name;
    this.displayName = displayName;
    this.list = list;
    this.dataItems = Collections.unmodifiableList(dataItems);
  }

  /**
   * @return the RDO name.
   */
  public String getName() {
    return name;
  }

  /**
   * @return the name shown to users.
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * @return whether the items repeat in rows.
   */
  public boolean isList() {
    return list;
  }

  /**
   * @return the item definitions, in order.
   */
  public List<DataItem> getDataItems() {
    return dataItems;
  }

}
