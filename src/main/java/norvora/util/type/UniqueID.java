package norvora.util.type;

import java.util.HashMap;
import java.util.Map;

import norvora.util.exception.AppRuntimeException;
import norvora.util.internal.KeyServerInterface;
import norvora.util.internal.ServerKeyBlock;

/**
 * Hands out unique IDs per key set. It keeps the block of IDs last drawn from
 * the key server for each key set and draws a new block when it is used up.
 */
public final class UniqueID {

  /** The key set used when none is named. */
  public static final String kDefaultKeySet = "DEFAULT";

  /** The key server implementation, created by name. */
  private static final String kKeyServerClass =
    "norvora.util.internal.misc.impl.KeyServerImpl";

  private static final Map<String, ServerKeyBlock> stBlocks =
    new HashMap<String, ServerKeyBlock>();

  private static KeyServerInterface stKeyServer;

  private UniqueID() {
  }

  /**
   * @return the next ID of the default key set.
   * @throws AppRuntimeException when the key server fails.
   */
  public static long nextUniqueID() {
    return nextUniqueID(kDefaultKeySet);
  }

  /**
   * @param keySetCode the key set; "" or null is the default key set.
   * @return the next ID of the key set.
   * @throws AppRuntimeException when the key server fails, e.g. for a key set
   * that does not exist.
   */
  public static synchronized long nextUniqueID(final String keySetCode) {
    final String keySet = keySetCode == null || keySetCode.length() == 0
      ? kDefaultKeySet : keySetCode;
    ServerKeyBlock block = stBlocks.get(keySet);

    if (block == null || block.isEmpty()) {
      block = keyServer().nextId(keySet);
      stBlocks.put(keySet, block);
    }
    return block.nextId();
  }

  /** Creates the key server on first use. */
  private static KeyServerInterface keyServer() {
    if (stKeyServer == null) {
      try {
        stKeyServer = (KeyServerInterface) Class.forName(kKeyServerClass)
          .getDeclaredConstructor().newInstance();
      } catch (final ReflectiveOperationException e) {
        throw new AppRuntimeException(e);
      }
    }
    return stKeyServer;
  }
}
