package norvora.util.internal;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * Maps a key set's next ID block into the group ranges configured for it.
 */
public interface RangeAwareKeyServerInterface {

  /**
   * @param keySet the key set code.
   * @param uniqueIDBlock the block the key set would hand out next.
   * @return the block to hand out, inside the configured ranges.
   * @throws AppException when no range fits.
   * @throws InformationalException when the read reports one.
   * @throws AppRuntimeException on a failure of the database.
   */
  long getUniqueIDBlock(String keySet, long uniqueIDBlock)
    throws AppException, InformationalException, AppRuntimeException;
}
