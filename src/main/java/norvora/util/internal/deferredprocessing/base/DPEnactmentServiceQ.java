package norvora.util.internal.deferredprocessing.base;

/**
 * Base class for the deferred-processing enactment service queue.
 * 
 */
public abstract class DPEnactmentServiceQ
implements norvora.util.internal.deferredprocessing.intf.DPEnactmentServiceQ {

}
