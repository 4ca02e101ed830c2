/*
 * Stand-in for the JSON object class that autorecovery imports under this
 * package name, which no registry serves. It hands on to org.json's JSONObject.
 */
package org.apache.commons.json;

/**
 * A JSON object: name/value pairs written out as JSON text.
 */
public class JSONObject {

  private final org.json.JSONObject object = new org.json.JSONObject();

  /**
   * @param name the member name.
   * @param value the member value.
   * @return this object.
   * @throws JSONException when the name is null or the value not valid JSON.
   */
  public JSONObject put(final String name, final Object value) throws JSONException {
    try {
      object.put(name, value);
    } catch (final org.json.JSONException e) {
      throw new JSONException(e.getMessage());
    }
    return this;
  }

  /**
   * @param name the member name.
   * @param value the member value.
   * @return this object.
   * @throws JSONException when the name is null.
   */
  public JSONObject put(final String name, final boolean value) throws JSONException {
    return put(name, Boolean.valueOf(value));
  }

  /**
   * @return the object as JSON text.
   */
  @Override
  public String toString() {
    return object.toString();
  }
}
