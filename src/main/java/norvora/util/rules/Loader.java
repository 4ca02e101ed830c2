package norvora.util.rules;

import norvora.util.exception.AppException;

import java.io.Serializable;

/**
 * A named source of data-item values. The rules parameters record, per loader name, whether the
 * loader has run; the loaders of the RDO registry fetch nothing themselves, as RDO values are set
 * by the application. Loaders are equal when their names are.
 */
public final class Loader implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The loader name. */
  private final String name;

  /**
   * Creates a loader.
   *
   * @param name the loader name.
   */
  Loader(final String name) {
    this.name = name;
  }

  /**
   * Returns the loader of the given name.
   *
   * @param rulesParameters the rules parameters the loader is wanted for; may be null.
   * @param name the loader name.
   * @return the loader.
   * @throws AppException not raised here; declared for callers that look loaders up.
   */
  public static Loader getLoader(final RulesParameters rulesParameters, final String name)
      throws AppException {
    return new Loader(name);
  }

  /**
   * @return the loader name.
   */
  public String getName() {
    return name;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof Loader && ((Loader) other).name.equals(name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

}
