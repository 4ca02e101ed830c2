package norvora.util.type;

import java.io.Serializable;

/**
 * An immutable amount of money.
 */
public final class Money implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The amount. */
  private final double value;

  /**
   * Creates an amount.
   *
   * @param amount the amount.
   */
  public Money(final double amount) {
    value = amount;
  }

  /**
   * Returns the amount.
   *
   * @return the amount.
   */
  public double getValue() {
    return value;
  }

  /**
   * Returns the amount as a decimal number, for example "12.5".
   *
   * @return the text form.
   */
  @Override
  public String toString() {
    return Double.toString(value);
  }
}
