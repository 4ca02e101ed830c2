/*
 * Stand-in for the checked JSON exception that autorecovery imports under this
 * package name, which no registry serves.
 */
package org.apache.commons.json;

/**
 * A JSON value could not be built.
 */
public class JSONException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * @param message what went wrong.
   */
  public JSONException(final String message) {
    super(message);
  }
}
