/*
 * Turns a struct into XML by answering the callbacks of the StructVisitor traversal and writing
 * each step into one XMLDocument. A field is written as a typed element only when its Java type
 * name is a key in the static mapping table; any other field is skipped by visitField. Nested
 * struct fields and arrays open an element in their begin callback and close it in the matching
 * end callback, so the document stays balanced only if the traversal pairs every begin with its
 * end. Whether values are written locale neutral is fixed once, when the visitor is built.
 */
package norvora.util.internal.xml.impl;

import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.Configuration;
import norvora.util.resources.StructVisitor;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.FundamentalTypeSerializer;
import norvora.util.type.Money;
import norvora.util.xml.impl.XMLDocument;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Methods to convert between XML Structure and Norvora Structures.
 */
public class XMLStructVisitor extends StructVisitor {

  // XML Document
  private final XMLDocument documentReference;
  /**
   * Read from configuration once in the constructor and used for every field this visitor writes.
   */
  private final boolean isLocaleNeutralMode;

  // Static tables for simple norvora to XML & Java type mapping.
  static private HashMap<String,String> stDefaultMappings =
      new HashMap<String,String>();

  static {
    // Keys are Class.getName() strings, so a primitive such as "int" and its wrapper
    // "java.lang.Integer" are separate keys, and each needs its own entry.
    stDefaultMappings.put(byte.class.getName(),"SVR_CHAR");
    stDefaultMappings.put(short.class.getName(),"SVR_CHAR");
    stDefaultMappings.put(int.class.getName(),"SVR_SHORT");
    stDefaultMappings.put(long.class.getName(),"SVR_UNIQUE_ID");
    stDefaultMappings.put(float.class.getName(),"SVR_FLOAT");
    stDefaultMappings.put(double.class.getName(),"SVR_DOUBLE");
    stDefaultMappings.put(boolean.class.getName(),"SVR_BOOLEAN");
    stDefaultMappings.put(char.class.getName(),"SVR_CHAR");

    stDefaultMappings.put(Byte.class.getName(),"SVR_CHAR");
    stDefaultMappings.put(Short.class.getName(),"SVR_CHAR");
    stDefaultMappings.put(Integer.class.getName(),"SVR_SHORT");
    stDefaultMappings.put(Long.class.getName(),"SVR_UNIQUE_ID");
    stDefaultMappings.put(Float.class.getName(),"SVR_FLOAT");
    stDefaultMappings.put(Double.class.getName(),"SVR_DOUBLE");
    stDefaultMappings.put(Boolean.class.getName(),"SVR_BOOLEAN");
    stDefaultMappings.put(Character.class.getName(),"SVR_CHAR");

    stDefaultMappings.put(String.class.getName(),"SVR_STRING");
    stDefaultMappings.put(Date.class.getName(),"SVR_DATE");
    stDefaultMappings.put(DateTime.class.getName(),"SVR_DATETIME");
    stDefaultMappings.put(Money.class.getName(),"SVR_MONEY");
    stDefaultMappings.put(Blob.class.getName(),"SVR_BLOB");
  }

  public XMLStructVisitor(XMLDocument document) {
    documentReference = document;
    isLocaleNeutralMode = Configuration.getBooleanProperty(
      "norvora.xmlserver.serializelocaleneutral");

  };

  /**
   * The table lookup decides whether a field is written at all: a type with no entry produces no
   * output here.
   */
  public void visitField(Field f, Object value) throws AppRuntimeException {
    String typeName = f.getType().getName();

    String norvoraTypeName = stDefaultMappings.get(typeName);

    if (norvoraTypeName != null) {

      // The value must be non-null, because both branches of getLocaleAppropriateValue call a
      // method on it.
      String stringValue = getLocaleAppropriateValue(value, typeName);

      // The string goes through the document's escape method before it is stored as the field's
      // text.
      documentReference.field(documentReference.escape(stringValue), f.getName(),
          norvoraTypeName);
    }
  }

  /**
   * Converts a field value to its string form, locale neutral if configured.
   *
   * @param value Field value being converted to XML
   * @param typeName Java object type corresponding to value
   * @return The string form of the value.
   */
  private String getLocaleAppropriateValue(Object value, String typeName) {
    Object result = null;

    if (isLocaleNeutralMode) {

      if (value instanceof Date) {
        result = FundamentalTypeSerializer.convertFromSvrDate((Date)value);
      } else if (value instanceof DateTime) {
        result =
            FundamentalTypeSerializer.convertFromSvrDateTime((DateTime)value);
      } else if (value instanceof Money) {
        // Money is converted to a double and then printed with Double.toString, so 12.5 is written
        // as "12.5".
        result = Double.toString(FundamentalTypeSerializer
            .convertFromSvrMoney((Money)value));
      } else {
        // Any other mapped type, such as int or String, is written with its plain toString, just
        // as it is in the locale-dependent branch.
        result = value.toString();
      }
    } else {
      result = value.toString();
    }

    return (String)result;
  }

  public void beginStructField(Field field) throws AppRuntimeException {
    documentReference.fieldBegin(field.getName());
  }

  public void endStructField(Field field) throws AppRuntimeException {
    documentReference.fieldEnd();
  }

  /**
   * The element named after the field wraps a struct list, and endArray closes the two in reverse
   * order.
   */
  public void beginArray(Field f, Object value) throws AppRuntimeException {

    documentReference.fieldBegin(f.getName());
    documentReference.structListBegin();

  }

  public void endArray(Field f, Object value) throws AppRuntimeException {

    documentReference.structListEnd();
    documentReference.fieldEnd();
  }

  public void visitTopLevel(String name) throws AppRuntimeException {
    // Only the simple name is kept: "a.b.MyStruct" gives index 3 and the name "MyStruct", while a
    // name without a dot gives index -1 and is used whole.
    int index = name.lastIndexOf(".");
    String methodName = name.substring(index + 1);

    documentReference.structBegin(methodName);

  }

  public void endTopLevel(String name) throws AppRuntimeException {
    documentReference.structEnd();
  }

}
