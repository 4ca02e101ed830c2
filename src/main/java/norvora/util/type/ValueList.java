package norvora.util.type;

import java.util.ArrayList;

/**
 * A list of values (usually structs) of one element class, as held by a struct's list field.
 *
 * @param <T> the element type.
 */
public class ValueList<T> extends ArrayList<T> {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The class of the elements. */
  private final Class<T> elementClass;

  /**
   * Creates an empty list for elements of the given class.
   *
   * @param elementType the class of the elements.
   */
  public ValueList(final Class<T> elementType) {
    super();
    elementClass = elementType;
  }

  /**
   * Returns the element at a position.
   *
   * @param index the position.
   * @return the element.
   */
  public T item(final int index) {
    return get(index);
  }

  /**
   * Appends an element by reference, so that this list and the caller share the element.
   *
   * @param element the element.
   */
  public void addRef(final T element) {
    add(element);
  }

  /**
   * Returns the class of the elements.
   *
   * @return the element class.
   */
  public Class<T> getElementClass() {
    return elementClass;
  }
}
