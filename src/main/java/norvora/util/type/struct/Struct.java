package norvora.util.type.struct;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import norvora.util.exception.AppRuntimeException;
import norvora.util.type.ValueList;

/**
 * Base of all structs: plain data classes whose public fields hold values, nested structs and
 * lists of structs.
 *
 * @param <T> the struct's own class.
 */
public abstract class Struct<T> implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * Returns a copy of this struct. Nested structs and list fields are copied too, so the copy
   * shares no struct or list with the original; other values (strings, dates, blobs) are
   * immutable and shared.
   *
   * @return the copy, of this struct's class.
   */
  @SuppressWarnings("unchecked")
  public T deepClone() {
    try {
      final Struct<T> copy = getClass().getDeclaredConstructor().newInstance();
      copy.copyFrom(this);
      return (T) copy;
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Sets every field of this struct to the value of the same field of another struct of the same
   * class, copying nested structs and lists as {@link #deepClone()} does.
   *
   * @param other the struct to copy from.
   */
  public void assign(final T other) {
    copyFrom((Struct<?>) other);
  }

  /**
   * Lists the struct's fields and their values, e.g. "UsersKey{userName=admin}".
   *
   * @return the text form.
   */
  @Override
  public String toString() {
    final StringBuilder text = new StringBuilder(getClass().getSimpleName()).append('{');
    String separator = "";
    for (final Field field : fields(getClass())) {
      try {
        text.append(separator).append(field.getName()).append('=').append(field.get(this));
      } catch (final IllegalAccessException e) {
        throw new AppRuntimeException(e);
      }
      separator = ", ";
    }
    return text.append('}').toString();
  }

  /**
   * Copies every field from another struct of this struct's class.
   *
   * @param source the struct to copy from.
   */
  private void copyFrom(final Struct<?> source) {
    try {
      for (final Field field : fields(getClass())) {
        final Object value = field.get(source);
        if (value instanceof ValueList) {
          copyList(field, (ValueList<?>) value);
        } else if (value instanceof Struct) {
          field.set(this, ((Struct<?>) value).deepClone());
        } else {
          field.set(this, value);
        }
      }
    } catch (final IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Fills a list field of this struct with copies of a list's elements. A final list field keeps
   * its own list; any other gets a new one.
   *
   * @param field the list field.
   * @param source the list to copy from.
   * @throws IllegalAccessException if the field cannot be accessed.
   */
  @SuppressWarnings("unchecked")
  private void copyList(final Field field, final ValueList<?> source)
      throws IllegalAccessException {
    ValueList<Object> target = (ValueList<Object>) field.get(this);
    if (target == null || !Modifier.isFinal(field.getModifiers())) {
      target = new ValueList<Object>((Class<Object>) source.getElementClass());
      field.set(this, target);
    } else {
      target.clear();
    }
    target.ensureCapacity(source.size());
    for (final Object element : source) {
      target.add(element instanceof Struct ? ((Struct<?>) element).deepClone() : element);
    }
  }

  /**
   * Returns the instance fields of a struct class and its struct superclasses, made accessible.
   *
   * @param structClass the struct class.
   * @return the fields, superclass fields first, each class's in declaration order.
   */
  private static List<Field> fields(final Class<?> structClass) {
    final List<Field> result = new ArrayList<Field>();
    if (structClass != Struct.class && structClass != null) {
      result.addAll(fields(structClass.getSuperclass()));
      for (final Field field : structClass.getDeclaredFields()) {
        if (!Modifier.isStatic(field.getModifiers())) {
          field.setAccessible(true);
          result.add(field);
        }
      }
    }
    return result;
  }
}
