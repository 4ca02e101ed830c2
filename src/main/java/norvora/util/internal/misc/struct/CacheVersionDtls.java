/*
 * Pairs a cache name with its version number, the record that CacheVersion inserts, reads by name
 * and modifies.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * The cache version details
 */
public final class CacheVersionDtls extends Struct<CacheVersionDtls> {

  public String cacheName = "";
  public long cacheVersionNumber = 0;

  private static final long serialVersionUID = -276632772L;

}
