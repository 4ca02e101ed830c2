package norvora.util.rules.functor;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Description of one custom function of the rules language: the public static Java method that
 * implements it, the adaptor class of its result and those of its parameters.
 */
public final class FunctorMetaData implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** Name used in expressions. */
  private final String name;

  /** Class holding the implementing method. */
  private final String className;

  /** Name of the implementing method. */
  private final String methodName;

  /** Binary name of the result's adaptor class. */
  private final String returns;

  /** Binary names of the parameters' adaptor classes, in order. */
  private final List<String> parameters;

  /**
   * Creates the description.
   *
   * @param name the name used in expressions.
   * @param className the class holding the implementing method.
   * @param methodName the name of the implementing public static method.
   * @param returns the binary name of the result's adaptor class, e.g.
   *     "norvora.util.rules.functor.Adaptor$IntegerAdaptor".
   * @param parameters the binary names of the parameters' adaptor classes.
   */
  FunctorMetaData(final String name, final String className, final String methodName,
      final String returns, final List<String> parameters) {
    this.name = name;
    this.className = className;
    this.methodName = methodName;
    this.returns = returns;
    this.parameters = Collections.unmodifiableList(parameters);
  }

  /**
   * @return the name used in expressions.
   */
  public String getName() {
    return name;
  }

  /**
   * @return the class holding the implementing method.
   */
  public String getClassName() {
    return className;
  }

  /**
   * @return the name of the implementing method.
   */
  public String getMethodName() {
    return methodName;
  }

  /**
   * @return the binary name of the result's adaptor class.
   */
  public String getReturns() {
    return returns;
  }

  /**
   * @return the binary names of the parameters' adaptor classes, in order.
   */
  public List<String> getParameters() {
    return parameters;
  }

}
