package norvora.util.rules.editor.data;

import java.io.Serializable;

/**
 * Definition of one data item of an RDO in the RDO registry.
 */
public final class DataItem implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The item name. */
  private final String name;

  /** The SVR type name, e.g. "SVR_STRING". */
  private final String type;

  /** A descriptive text. */
  private final String description;

  /**
   * Creates the definition.
   *
   * @param name the item name.
   * @param type the SVR type name.
   * @param description a descriptive text.
   */
  public DataItem(final String name, final String type, final String description) {
    this.name = name;
    this.type = type;
    this.description = description;
  }

  /**
   * @return the item name.
   */
  public String getName() {
    return name;
  }

  /**
   * @return the SVR type name.
   */
  public String getType() {
    return type;
  }

  /**
   * @return the descriptive text.
   */
  public String getDescription() {
    return description;
  }

}
