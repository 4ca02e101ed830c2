/*
 * Reads a named resource, optionally for a locale, from a ResourcesStore and returns it as an
 * in-memory stream; subclasses can swap the store by overriding getResourcesStoreProvider.
 */
package norvora.util.internal.tab.impl;

import norvora.util.common.JDEException;
import norvora.util.common.tab.ConfigurationException;
import norvora.util.common.tab.ResourceStoreAccess;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.resources.fact.ResourcesStoreFactory;
import norvora.util.internal.resources.intf.ResourcesStore;
import norvora.util.internal.resources.struct.ResourceDetails;
import norvora.util.internal.resources.struct.ResourceKey;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Locale;

public class DatabaseResourceStoreHandler
  implements ResourceStoreAccess {

  /**
   * @param resourceName
   *  The name of the resource to be obtained.
   * @return
   *  An InputStream for the bytes that comprise the named resource.
   * @throws JDEException
   *  Thrown if there is a JDE Exception.
   */
  @Override
  public InputStream getResource(final String resourceName)
    throws JDEException {

    // Passing null leaves the key's locale unset, so the lookup is by name alone.
    return getResource(resourceName, null);
  }

  @Override
  public InputStream getResource(final String resourceName,
    final Locale locale) throws JDEException {

    final ResourcesStore resourceStore = getResourcesStoreProvider();

    final ResourceKey resourceKey = new ResourceKey();
    resourceKey.name = resourceName;
    // Locale.toString gives the underscore form, e.g. Locale.US becomes "en_US".
    if (locale != null) {
      resourceKey.locale = locale.toString();
    }

    try {
      final ResourceDetails resDtls = resourceStore.getResource(resourceKey);
      return new ByteArrayInputStream(resDtls.content.copyBytes());

    } catch (final InformationalException e) {
      // Both failure kinds map to the same ConfigurationException code, and the original exception
      // is kept as the cause.
      throw new ConfigurationException(-135024, e);
    } catch (final AppException e) {
      throw new ConfigurationException(-135024, e);
    }
  }

  /**
   * Called once per getResource call; MemoryResourceStoreAccessor overrides it to read from the
   * in-memory store.
   */
  protected ResourcesStore getResourcesStoreProvider() {

    return ResourcesStoreFactory.newInstance();
  }
}
