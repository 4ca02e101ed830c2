/*
 * Identifies a CacheVersion record by cache name alone, the field CacheVersionDtls also carries.
 */
package norvora.util.internal.misc.struct;

import norvora.util.type.struct.Struct;

/**
 * The cache version key.
 */
public final class CacheVersionKey extends Struct<CacheVersionKey> {

  public String cacheName = "";

  private static final long serialVersionUID = -1726826593L;

}
