/*
 * Abstract, memberless base for the IEGImport interface; concrete subclasses must implement its
 * methods.
 */
package norvora.util.internal.ieg.base;

public abstract class IEGImport
  implements
    norvora.util.internal.ieg.intf.IEGImport {

}
