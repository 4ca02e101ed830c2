package norvora.util.resources;

import norvora.util.exception.AppRuntimeException;
import norvora.util.type.struct.Struct;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Walks the public fields of a struct, in declaration order, and reports each one to the
 * callbacks of a subclass: simple values through {@link #visitField}, nested structs between
 * {@link #beginStructField} and {@link #endStructField}, lists and arrays between
 * {@link #beginArray} and {@link #endArray} with each element visited in turn.
 */
public abstract class StructVisitor {

  /** Public non-static fields of each class visited, in declaration order. */
  private static final Map<Class<?>, List<Field>> kFields = new ConcurrentHashMap<>();

  /**
   * Visits a struct: {@link #visitTopLevel} with its class name, its fields, then
   * {@link #endTopLevel}.
   *
   * @param struct the struct
   * @param visitor the callbacks
   */
  public static void visit(final Object struct, final StructVisitor visitor) {
    final String className = struct.getClass().getName();
    visitor.visitTopLevel(className);
    visitFields(struct, visitor);
    visitor.endTopLevel(className);
  }

  /**
   * Returns the public non-static fields of a class and its superclasses, superclass fields
   * first, each class's in declaration order.
   */
  private static List<Field> publicFields(final Class<?> c) {
    List<Field> result = kFields.get(c);
    if (result == null) {
      result = new ArrayList<>();
      if (c.getSuperclass() != null) {
        result.addAll(publicFields(c.getSuperclass()));
      }
      for (final Field f : c.getDeclaredFields()) {
        final int m = f.getModifiers();
        if (Modifier.isPublic(m) && !Modifier.isStatic(m)) {
          result.add(f);
        }
      }
      kFields.put(c, result);
    }
    return result;
  }

  private static void visitFields(final Object struct, final StructVisitor visitor) {
    for (final Field f : publicFields(struct.getClass())) {
      final Object value;
      try {
        value = f.get(struct);
      } catch (final IllegalAccessException e) {
        throw new AppRuntimeException(e);
      }
      if (value instanceof Struct) {
        visitor.beginStructField(f);
        visitFields(value, visitor);
        visitor.endStructField(f);
      } else if (value instanceof Collection) {
        visitor.beginArray(f, value);
        for (final Object element : (Collection<?>) value) {
          visitElement(f, element, visitor);
        }
        visitor.endArray(f, value);
      } else if (value != null && value.getClass().isArray()) {
        visitor.beginArray(f, value);
        for (int i = 0; i < Array.getLength(value); i++) {
          visitElement(f, Array.get(value, i), visitor);
        }
        visitor.endArray(f, value);
      } else if (value != null) {
        visitor.visitField(f, value);
      } else if (f.getType() == String.class) {
        // An unset string is the empty string, as the database gives it back.
        visitor.visitField(f, "");
      }
    }
  }

  private static void visitElement(final Field f, final Object element,
    final StructVisitor visitor) {
    if (element instanceof Struct) {
      visit(element, visitor);
    } else if (element != null) {
      visitor.visitField(f, element);
    }
  }

  /**
   * Called for a field of a simple type (string, number, boolean, char, date, blob, ...), and
   * for each simple element of a list or array field.
   *
   * @param f the field
   * @param value its value, never null
   */
  public abstract void visitField(Field f, Object value) throws AppRuntimeException;

  /**
   * Called before the fields of a nested struct.
   *
   * @param field the field holding the nested struct
   */
  public abstract void beginStructField(Field field) throws AppRuntimeException;

  /**
   * Called after the fields of a nested struct.
   *
   * @param field the field holding the nested struct
   */
  public abstract void endStructField(Field field) throws AppRuntimeException;

  /**
   * Called before the elements of a list or array field.
   *
   * @param f the field
   * @param value the list or array
   */
  public abstract void beginArray(Field f, Object value) throws AppRuntimeException;

  /**
   * Called after the elements of a list or array field.
   *
   * @param f the field
   * @param value the list or array
   */
  public abstract void endArray(Field f, Object value) throws AppRuntimeException;

  /**
   * Called before the fields of a struct visited whole: the top-level struct and each struct
   * element of a list or array.
   *
   * @param className the struct's fully qualified class name
   */
  public abstract void visitTopLevel(String className) throws AppRuntimeException;

  /**
   * Called after the fields of a struct visited whole.
   *
   * @param className the struct's fully qualified class name
   */
  public abstract void endTopLevel(String className) throws AppRuntimeException;
}
