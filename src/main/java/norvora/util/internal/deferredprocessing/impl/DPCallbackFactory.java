package norvora.util.internal.deferredprocessing.impl;

import norvora.util.deferredprocessing.impl.DPCallback;
import norvora.util.exception.AppException;
import norvora.util.message.DEFERREDPROCESSING;
import norvora.util.resources.StringUtil;

/**
 * A factory class that is responsible for loading DPCallback class as configured
 * as a part of CCF. If loaded successfully, it creates instance of the same.
 */
public abstract class DPCallbackFactory {

  /**
   * To disallow instantiation of this class.
   */
  private DPCallbackFactory() {

  }

  /**
   * Loads DPCallback class configured as a part of CCF. If loaded successfully,
   * creates instance of the same.
   *
   * @param errorHandlerClassName
   *          The class name to be loaded
   *
   * @return The DPCallback instance, if instantiated successfully.
   *
   * @throws UnrecoverableDPException
   *           Thrown if the class could not be loaded or could not be
   *           instantiated.
   */
  public static synchronized DPCallback newInstance(
    final String errorHandlerClassName)
    throws UnrecoverableDPException {

    // The method is static synchronized, so concurrent callers load callbacks one at a time. A
    // null or empty class name is rejected, and the error names the property
    // norvora.custom.deferredprocessing.dpcallback.
    if (StringUtil.isNullOrEmpty(errorHandlerClassName) == true) {
      // If this property is not set at all throw an error
      final AppException e =
        new AppException(DEFERREDPROCESSING.ERR_DP_CALLBACK_PROPERTY_NOT_SET);

      e.arg("norvora.custom.deferredprocessing.dpcallback");
      throw new UnrecoverableDPException(e);
    }

    Class<?> callbackClass = null;
    Object instance = null;

    try {

      // The class is loaded by name through the class loader that loaded this factory.
      callbackClass = Class.forName(errorHandlerClassName);
    } catch (final ClassNotFoundException cnfe) {
      // If the DPCallback class is not found throw a AppException
      final AppException e = new AppException(
        DEFERREDPROCESSING.ERR_DP_CALLBACK_CLASS_NOT_FOUND, cnfe);

      e.arg(errorHandlerClassName);
      e.arg("norvora.custom.deferredprocessing.dpcallback");
      throw new UnrecoverableDPException(e);
    }

    try {

      // This needs an accessible no-argument constructor. Any failure, including one thrown by the
      // constructor, is wrapped without the property name.
      instance = callbackClass.newInstance();
    } catch (final Exception e) {
      throw new UnrecoverableDPException(e);
    }

    // The type is checked after instantiation, so the constructor of a class of the wrong type
    // still runs.
    if (instance instanceof DPCallback == false) {
      // If the DPCallback class is not of type DPCallback
      // throw a AppException
      final AppException e = new AppException(
        DEFERREDPROCESSING.ERR_DP_INVALID_CALLBACK_CLASS);

      e.arg(callbackClass.getName());
      e.arg("norvora.custom.deferredprocessing.dpcallback");
      e.arg(DPCallback.class.getName());
      throw new UnrecoverableDPException(e);

    }

    return (DPCallback) instance;
  }
}
