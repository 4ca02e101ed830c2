/*
 * Adds no members and only binds itself to the DPTicketAccess interface.
 */
package norvora.util.internal.deferredprocessing.base;

public abstract class DPTicketAccess
  implements
    norvora.util.internal.deferredprocessing.intf.DPTicketAccess {
}
