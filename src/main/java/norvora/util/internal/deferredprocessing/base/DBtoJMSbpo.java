package norvora.util.internal.deferredprocessing.base;

/**
 * Deferred processing.
 * 
 */
public abstract class DBtoJMSbpo
implements norvora.util.internal.deferredprocessing.intf.DBtoJMSbpo {

}
