package norvora.util.jms.jmslite.dataaccess;

import norvora.util.exception.AppRuntimeException;

/**
 * Creates the application layer's JMSLiteDataAccess, by class name.
 */
public final class JMSLiteDataAccessFactory {

  /** The implementing class. */
  private static final String kImplementationClass =
    "norvora.util.internal.misc.impl.JMSLiteDataAccess";

  /** The implementation, created on first use; it holds no state. */
  private static JMSLiteDataAccess stInstance;

  /**
   * Not instantiated.
   */
  private JMSLiteDataAccessFactory() {

  }

  /**
   * @return the JMSLiteDataAccess implementation.
   */
  public static synchronized JMSLiteDataAccess newInstance() {

    if (stInstance == null) {
      try {
        stInstance = (JMSLiteDataAccess) Class.forName(kImplementationClass)
          .getDeclaredConstructor().newInstance();
      } catch (final ReflectiveOperationException e) {
        throw new AppRuntimeException(e);
      }
    }
    return stInstance;
  }
}
