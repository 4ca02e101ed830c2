package norvora.util.administration.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.resources.struct.ResourceDetails;
import norvora.util.internal.resources.struct.ResourceKey;

/**
 * A store for resources kept outside the application resource table. The
 * resource store creates an implementation by class name, so implementations
 * need a public no-argument constructor.
 */
public interface ResourceAccessor {

  /**
   * Reads a resource.
   *
   * @param key the resource name and locale.
   * @return the resource.
   * @throws AppException if the resource cannot be read.
   * @throws InformationalException informational messages.
   */
  ResourceDetails read(ResourceKey key)
    throws AppException, InformationalException;

  /**
   * Writes a resource, adding or replacing it.
   *
   * @param details the resource.
   * @throws AppException if the resource cannot be written.
   * @throws InformationalException informational messages.
   */
  void write(ResourceDetails details)
    throws AppException, InformationalException;
}
