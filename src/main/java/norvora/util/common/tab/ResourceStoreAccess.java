package norvora.util.common.tab;

import norvora.util.common.JDEException;

import java.io.InputStream;
import java.util.Locale;

/**
 * The source of the bytes of the named resources that the tab configuration
 * reader parses. A resource that is not held is reported as a
 * {@link ConfigurationException}.
 */
public interface ResourceStoreAccess {

  /**
   * Opens a resource stored without a locale.
   *
   * @param name the resource name.
   * @return the resource content.
   * @throws JDEException if the resource is not held or cannot be read.
   */
  InputStream getResource(String name) throws JDEException;

  /**
   * Opens a resource for a locale.
   *
   * @param name the resource name.
   * @param locale the locale; null for none.
   * @return the resource content.
   * @throws JDEException if the resource is not held or cannot be read.
   */
  InputStream getResource(String name, Locale locale) throws JDEException;
}
