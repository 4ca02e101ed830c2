package norvora.util.internal;

import norvora.util.exception.AppRuntimeException;

/**
 * Hands out blocks of unique IDs for a key set.
 */
public interface KeyServerInterface {

  /**
   * @param keySet the key set code.
   * @return the next block of IDs of the key set.
   * @throws AppRuntimeException when no block can be had.
   */
  ServerKeyBlock nextId(String keySet) throws AppRuntimeException;
}
