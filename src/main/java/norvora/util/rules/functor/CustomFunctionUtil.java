package norvora.util.rules.functor;

/**
 * Type rules for the arguments of custom functions.
 */
public final class CustomFunctionUtil {

  /** Utility class; not instantiated. */
  private CustomFunctionUtil() {
  }

  /**
   * Tells whether a value of one adaptor class may be passed where another is expected: the same
   * class or a subclass, or a numeric widening from int to long or double, or from long to
   * double.
   *
   * @param parameterType the adaptor class expected.
   * @param argumentType the adaptor class given.
   * @return whether the argument is accepted.
   */
  public static boolean checkParameterAssignable(final Class<?> parameterType,
      final Class<?> argumentType) {
    if (parameterType.isAssignableFrom(argumentType)) {
      return true;
    }
    final int parameterRank = Functors.numericRank(parameterType);
    final int argumentRank = Functors.numericRank(argumentType);
    return parameterRank >= 0 && argumentRank >= 0 && argumentRank <= parameterRank;
  }

}
