package norvora.util.internal;

import java.lang.reflect.Method;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.message.INFRASTRUCTURE;

/**
 * A business method named "&lt;package&gt;.intf.&lt;Name&gt;.&lt;method&gt;": the
 * method of the business interface and the static newInstance of its fact class
 * "&lt;package&gt;.fact.&lt;Name&gt;Factory", which hands out the business object.
 * Deferred processing names its methods this way; they take
 * (long ticketID, long instDataID, boolean).
 */
public final class BizMethod {

  /** The number of parameters a deferred business method takes. */
  private static final int kParameterCount = 3;

  private final Method factoryMethod;

  private final Method method;

  private BizMethod(final Method factoryMethod, final Method method) {
    this.factoryMethod = factoryMethod;
    this.method = method;
  }

  /**
   * Finds a business method.
   *
   * @param name "&lt;interface class name&gt;.&lt;method name&gt;".
   * @return the method and its factory method.
   * @throws AppRuntimeException ID_ERR_DP_METHOD when either cannot be found.
   */
  public static BizMethod get(final String name) {
    final int dot = name.lastIndexOf('.');

    try {
      final String interfaceName = name.substring(0, dot);
      final Class<?> businessInterface = Class.forName(interfaceName);
      final Class<?> factory = Class.forName(interfaceName.replace(".intf.",
        ".fact.") + "Factory");

      for (final Method candidate : businessInterface.getMethods()) {
        if (candidate.getName().equals(name.substring(dot + 1))
          && candidate.getParameterCount() == kParameterCount) {
          return new BizMethod(factory.getMethod("newInstance"), candidate);
        }
      }
      throw new NoSuchMethodException(name);
    } catch (final ReflectiveOperationException | StringIndexOutOfBoundsException e) {
      throw new AppRuntimeException(new AppException(
        INFRASTRUCTURE.ID_ERR_DP_METHOD, e).arg(name));
    }
  }

  /**
   * @return the static method that hands out the business object.
   */
  public Method getFactoryMethod() {
    return factoryMethod;
  }

  /**
   * @return the business method.
   */
  public Method getMethod() {
    return method;
  }
}
