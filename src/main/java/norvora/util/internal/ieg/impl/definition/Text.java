package norvora.util.internal.ieg.impl.definition;

import norvora.util.exception.AppException;
import norvora.util.internal.ieg.impl.validation.Validator;

/**
 * 
 * This class represents a String value with an associated ID.
 * 
 */
public class Text {

  // ID
  private String id;

  // String
  private String value;

  /**
   * Constructor
   */
  public Text() {

    // Leaves both fields null, without running the validators.
    super();
  }

  /**
   * Creates a new instance with the supplied <code>id</code> and
   * <code>value</code>.
   * 
   * @param id
   *          The ID.
   * @param value
   *          The String value.
   * @throws AppException
   */
  public Text(final String id, final String value) throws AppException {

    // Both values go through the validating setters, so construction fails on any input they
    // reject.
    this.setID(id);
    this.setValue(value);
  }

  /**
   * @return the iD
   */
  public String getID() {

    return this.id;
  }

  /**
   * @param id
   *          the iD to set
   * @throws AppException
   */
  public void setID(final String id) throws AppException {

    // The stored ID is whatever Validator.validate returns.
    this.id = Validator.validate(id);
  }

  /**
   * @return the value
   */
  public String getValue() {

    return this.value;
  }

  /**
   * @param value
   *          the value to set
   * @throws AppException
   */
  public void setValue(final String value) throws AppException {

    // The value uses validateNull, a different check from the one applied to the ID.
    this.value = Validator.validateNull(value);
  }
}
