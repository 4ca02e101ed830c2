/*
 * Holds one JMSLite message in memory. The header fields sit in plain fields, while header
 * properties and map items sit in two insertion-ordered maps that the setters fill and the getters
 * read back. Most typed getters pass through text, which turns the stored value into its string
 * form and then parses it, so a value set as one type can be read as another. getChar and getBytes
 * instead demand the exact stored type. Nothing here writes to the database, so changing a message
 * after the engine has taken it affects only this object.
 */
package norvora.util.jms.jmslite;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.MessageFormatException;

/**
 * A message of the database-backed JMSLite queue, as the JMSLite engine rebuilds it from its
 * stored row: a JMS map message whose header properties and items are text, and whose destination
 * is a JMSLiteDestination. It is acknowledged by the commit of the transaction that took it, since
 * taking it removes its row. Typed getters convert the stored text as JMS allows for String
 * values.
 */
public class JMSLiteMessage implements MapMessage {

  /** The header properties, by name. */
  private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

  /** The items of the map body, by name. */
  private final Map<String, Object> items = new LinkedHashMap<String, Object>();

  /**
   * Header fields are kept exactly as set. The engine's take fills every one of them except
   * deliveryTime, which stays 0, and replyTo, which stays null when the stored reply-to text is
   * empty.
   */
  private String messageID;
  private long timestamp;
  private String correlationID;
  private Destination replyTo;
  private Destination destination;
  private int deliveryMode;
  private boolean redelivered;
  private String type;
  private long expiration;
  private long deliveryTime;
  private int priority;

  /**
   * Creates an empty message; the JMSLite engine fills it from a stored row.
   */
  JMSLiteMessage() {

  }

  /**
   * @param values the map the value is taken from.
   * @param name the name of the value.
   * @return the value as text, or null if it is absent.
   * @throws MessageFormatException if the value is a byte array.
   */
  private static String text(final Map<String, Object> values, final String name)
    throws MessageFormatException {

    // An absent name yields null. The parsing callers then react in their own way: parseBoolean
    // gives false, the integer parsers throw NumberFormatException, and the float and double
    // parsers throw NullPointerException.
    final Object value = values.get(name);

    // A byte array has no meaningful text form, because its toString gives only type and identity.
    // It is therefore refused rather than handed to a parser.
    if (value instanceof byte[]) {
      throw new MessageFormatException(name);
    }
    // Any other stored object is read through toString. For example, an Integer 7 set by
    // setIntProperty becomes "7", which getLongProperty then parses to 7L.
    return value == null ? null : value.toString();
  }

  // Header fields.

  /** {@inheritDoc} */
  @Override
  public String getJMSMessageID() {
    return messageID;
  }

  /** {@inheritDoc} */
  @Override
  public void setJMSMessageID(final String id) {
    messageID = id;
  }

  /** {@inheritDoc} */
  @Override
  public long getJMSTimestamp() {
    return timestamp;
  }

  /** {@inheritDoc} */
  @Override
  public void setJMSTimestamp(final long timestamp) {
    this.timestamp = timestamp;
  }

  /** {@inheritDoc} */
  @Override
  public byte[] getJMSCorrelationIDAsBytes() {
    // The correlation ID is stored only as a String, so the byte form is encoded and decoded as
    // UTF-8 each time. Bytes that are not valid UTF-8 do not survive the round trip unchanged, and
    // null stays null both ways.
    return correlationID == null ? null : correlationID.getBytes(StandardCharsets.UTF_8);
  }

  /** {@inheritDoc} */
  @Override
  public void setJMSCorrelationIDAsBytes(final byte[] correlationID) {
    this.correlationID =
      correlationID == null ? null : new String(correlationID, StandardCharsets.UTF_8);
  }

  /** {@inheritDoc} */
  @Override
  public void setJMSCorrelationID(final String correlationID) {
    this.correlationID = correlationID;
  }

  /** {@inheritDoc} */
  @Override
  public String getJMSCorrelationID() {
    return correlationID;
  }

  /** {@inheritDoc} */
  @Override
  public Destination getJMSReplyTo() {
    return replyTo;
  }

  /** {@inheritDoc} */
  @Override
  public void setJMSReplyTo(final Destination replyTo) {
    this.replyTo = replyTo;
  }

  /** {@inheritDoc} */
  @Override
  public Destination getJMSDestination() {
    return destination;
  }

  /** {@inheritDoc} */
  @Override
  public void setJMSDestination(final Destination destination) {
    this.destination = destination;
  }

  /** {@inheritDoc} */
  @Override
  public int getJMSDeliveryMode() {
    return deliveryMode;
  }

  /** {@inheritDoc} */
  @Override
  public void setJMSDeliveryMode(final int deliveryMode) {
    this.deliveryMode = deliveryMode;
  }

  /** {@inheritDoc} */
  @Override
  public boolean getJMSRedelivered() {
    return redelivered;
  }

  /** {@inheritDoc} */
  @Override
  public void setJMSRedelivered(final boolean redelivered) {
    this.redelivered = redelivered;
  }

  /** {@inheritDoc} */
  @Override
  public String getJMSType() {
    return type;
  }

  /** {@inheritDoc} */
  @Override
  public void setJMSType(final String type) {
    this.type = type;
  }

  /** {@inheritDoc} */
  @Override
  public long getJMSExpiration() {
    return expiration;
  }

  /** {@inheritDoc} */
  @Override
  public void setJMSExpiration(final long expiration) {
    this.expiration = expiration;
  }

  /** {@inheritDoc} */
  @Override
  public long getJMSDeliveryTime() {
    return deliveryTime;
  }

  /** {@inheritDoc} */
  @Override
  public void setJMSDeliveryTime(final long deliveryTime) {
    this.deliveryTime = deliveryTime;
  }

  /** {@inheritDoc} */
  @Override
  public int getJMSPriority() {
    return priority;
  }

  /** {@inheritDoc} */
  @Override
  public void setJMSPriority(final int priority) {
    this.priority = priority;
  }

  // Header properties.

  /** {@inheritDoc} */
  @Override
  public void clearProperties() {
    properties.clear();
  }

  /** {@inheritDoc} */
  @Override
  public boolean propertyExists(final String name) {
    return properties.containsKey(name);
  }

  /** {@inheritDoc} */
  @Override
  public boolean getBooleanProperty(final String name) throws JMSException {
    // Absent or any text other than "true" (case ignored) reads as false, so a missing property
    // cannot be told apart from a false one here.
    return Boolean.parseBoolean(text(properties, name));
  }

  /** {@inheritDoc} */
  @Override
  public byte getByteProperty(final String name) throws JMSException {
    // Byte.parseByte accepts only -128 to 127. A stored "300" or an absent property throws
    // NumberFormatException rather than a JMS exception.
    return Byte.parseByte(text(properties, name));
  }

  /** {@inheritDoc} */
  @Override
  public short getShortProperty(final String name) throws JMSException {
    return Short.parseShort(text(properties, name));
  }

  /** {@inheritDoc} */
  @Override
  public int getIntProperty(final String name) throws JMSException {
    return Integer.parseInt(text(properties, name));
  }

  /** {@inheritDoc} */
  @Override
  public long getLongProperty(final String name) throws JMSException {
    return Long.parseLong(text(properties, name));
  }

  /** {@inheritDoc} */
  @Override
  public float getFloatProperty(final String name) throws JMSException {
    // The float and double getters parse with the platform parsers, so an absent property throws
    // NullPointerException rather than NumberFormatException.
    return Float.parseFloat(text(properties, name));
  }

  /** {@inheritDoc} */
  @Override
  public double getDoubleProperty(final String name) throws JMSException {
    return Double.parseDouble(text(properties, name));
  }

  /** {@inheritDoc} */
  @Override
  public String getStringProperty(final String name) throws JMSException {
    return text(properties, name);
  }

  /** {@inheritDoc} */
  @Override
  public Object getObjectProperty(final String name) {
    // Returns the stored object unconverted. On messages the engine builds, every property is a
    // String, even ones that held numbers when sent.
    return properties.get(name);
  }

  /** {@inheritDoc} */
  @Override
  public Enumeration<String> getPropertyNames() {
    // The names follow insertion order. For engine-built messages, that is the order in which take
    // copied them from the stored properties text.
    return Collections.enumeration(properties.keySet());
  }

  /** {@inheritDoc} */
  @Override
  public void setBooleanProperty(final String name, final boolean value) {
    // Primitive values are stored boxed. The typed getters read them back through their text, so
    // setBooleanProperty(n, true) then getStringProperty(n) gives "true".
    properties.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setByteProperty(final String name, final byte value) {
    properties.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setShortProperty(final String name, final short value) {
    properties.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setIntProperty(final String name, final int value) {
    properties.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setLongProperty(final String name, final long value) {
    properties.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setFloatProperty(final String name, final float value) {
    properties.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setDoubleProperty(final String name, final double value) {
    properties.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setStringProperty(final String name, final String value) {
    // The engine uses this setter for each stored header property, such as the sending user that
    // JMSLiteEngine.runAsSender reads back.
    properties.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setObjectProperty(final String name, final Object value) {
    properties.put(name, value);
  }

  // Acknowledgement and body.

  /**
   * Does nothing: the message was removed from the queue by the transaction that took it.
   */
  @Override
  public void acknowledge() {

  }

  /** {@inheritDoc} */
  @Override
  public void clearBody() {
    // Clears only this object's items; the stored row was already removed when the message was
    // taken.
    items.clear();
  }

  /** {@inheritDoc} */
  @Override
  public <T> T getBody(final Class<T> c) {
    // Returns a fresh copy of the items, so the caller cannot change the message through it.
    // Class.cast throws ClassCastException unless c is Map or one of its supertypes.
    return c.cast(new LinkedHashMap<String, Object>(items));
  }

  /** {@inheritDoc} */
  @Override
  @SuppressWarnings("rawtypes")
  public boolean isBodyAssignableTo(final Class c) {
    // True for Map, and for any supertype of it such as Object, matching what getBody can cast to.
    return c.isAssignableFrom(Map.class);
  }

  // Map items.

  /** {@inheritDoc} */
  @Override
  public boolean getBoolean(final String name) throws JMSException {
    return Boolean.parseBoolean(text(items, name));
  }

  /** {@inheritDoc} */
  @Override
  public byte getByte(final String name) throws JMSException {
    return Byte.parseByte(text(items, name));
  }

  /** {@inheritDoc} */
  @Override
  public short getShort(final String name) throws JMSException {
    return Short.parseShort(text(items, name));
  }

  /** {@inheritDoc} */
  @Override
  public char getChar(final String name) throws JMSException {

    final Object value = items.get(name);

    // getChar does not parse text. A String item, which is what the engine stores for every item,
    // makes it throw MessageFormatException.
    if (value != null && !(value instanceof Character)) {
      throw new MessageFormatException(name);
    }
    // An absent item gives null here, and unboxing that null into the char result throws
    // NullPointerException.
    return (Character) value;
  }

  /** {@inheritDoc} */
  @Override
  public int getInt(final String name) throws JMSException {
    return Integer.parseInt(text(items, name));
  }

  /** {@inheritDoc} */
  @Override
  public long getLong(final String name) throws JMSException {
    return Long.parseLong(text(items, name));
  }

  /** {@inheritDoc} */
  @Override
  public float getFloat(final String name) throws JMSException {
    return Float.parseFloat(text(items, name));
  }

  /** {@inheritDoc} */
  @Override
  public double getDouble(final String name) throws JMSException {
    return Double.parseDouble(text(items, name));
  }

  /** {@inheritDoc} */
  @Override
  public String getString(final String name) throws JMSException {
    return text(items, name);
  }

  /** {@inheritDoc} */
  @Override
  public byte[] getBytes(final String name) throws JMSException {

    final Object value = items.get(name);

    // Only a stored byte array is accepted; stored text is not decoded into bytes.
    if (value != null && !(value instanceof byte[])) {
      throw new MessageFormatException(name);
    }
    // The array is cloned, so the caller cannot alter the stored bytes through the returned array.
    return value == null ? null : ((byte[]) value).clone();
  }

  /** {@inheritDoc} */
  @Override
  public Object getObject(final String name) {
    return items.get(name);
  }

  /** {@inheritDoc} */
  @Override
  public Enumeration<String> getMapNames() {
    return Collections.enumeration(items.keySet());
  }

  /** {@inheritDoc} */
  @Override
  public void setBoolean(final String name, final boolean value) {
    items.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setByte(final String name, final byte value) {
    items.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setShort(final String name, final short value) {
    items.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setChar(final String name, final char value) {
    items.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setInt(final String name, final int value) {
    items.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setLong(final String name, final long value) {
    items.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setFloat(final String name, final float value) {
    items.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setDouble(final String name, final double value) {
    items.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setString(final String name, final String value) {
    // The engine's take fills the body only through this setter, one String per item.
    items.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public void setBytes(final String name, final byte[] value) {
    // The array is copied on the way in, so later changes to the caller's array do not reach the
    // message.
    items.put(name, value == null ? null : value.clone());
  }

  /** {@inheritDoc} */
  @Override
  public void setBytes(final String name, final byte[] value, final int offset,
    final int length) {

    // Copies length bytes starting at offset. For example, offset 2 and length 3 on a 10-byte
    // array stores indices 2 to 4. A negative length fails at allocation, and a range past the end
    // fails in System.arraycopy.
    final byte[] copy = new byte[length];

    System.arraycopy(value, offset, copy, 0, length);
    items.put(name, copy);
  }

  /** {@inheritDoc} */
  @Override
  public void setObject(final String name, final Object value) {
    items.put(name, value);
  }

  /** {@inheritDoc} */
  @Override
  public boolean itemExists(final String name) {
    return items.containsKey(name);
  }
}
