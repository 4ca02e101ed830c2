package norvora.util.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import norvora.util.type.BizInterface;

/**
 * The registry of business objects, keyed by their {@link BizInterface}
 * interface. Business objects are stateless, so one instance per interface
 * serves every caller; the fact classes register their default the first time
 * it is asked for.
 */
public final class ProcessFactory {

  private static final Map<Class<?>, Object> stInstances =
    new ConcurrentHashMap<Class<?>, Object>();

  private ProcessFactory() {
  }

  /**
   * @param businessInterface a {@link BizInterface} interface.
   * @param <T> the interface type.
   * @return the instance registered for the interface, or null.
   */
  public static <T> T getInstance(final Class<T> businessInterface) {
    return businessInterface.cast(stInstances.get(businessInterface));
  }

  /**
   * Registers an instance for each {@link BizInterface} interface its class
   * implements, unless one is registered already.
   *
   * @param instance the business object.
   * @param <T> its type.
   * @return the instance registered for its business interface: the given one,
   * or the one registered before it.
   */
  @SuppressWarnings("unchecked")
  public static <T> T useInstance(final T instance) {
    Object result = null;

    for (Class<?> type = instance.getClass(); type != null; type = type.getSuperclass()) {
      for (final Class<?> candidate : type.getInterfaces()) {
        if (candidate.isAnnotationPresent(BizInterface.class)) {
          final Object registered = stInstances.putIfAbsent(candidate, instance);

          if (result == null) {
            result = registered == null ? instance : registered;
          }
        }
      }
    }
    return (T) (result == null ? instance : result);
  }
}
