package norvora.util.internal.deferredprocessing.base;

/**
 * Base class for the deferred-processing queue handler.
 * 
 */
public abstract class DPQueueHandler
implements norvora.util.internal.deferredprocessing.intf.DPQueueHandler {

}
