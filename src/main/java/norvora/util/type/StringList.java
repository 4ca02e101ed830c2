package norvora.util.type;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of strings.
 */
public class StringList extends ArrayList<String> {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * Creates an empty list.
   */
  public StringList() {
    super();
  }

  /**
   * Creates a list holding the given strings in their iteration order.
   *
   * @param strings the strings.
   */
  public StringList(final Collection<String> strings) {
    super(strings);
  }
}
