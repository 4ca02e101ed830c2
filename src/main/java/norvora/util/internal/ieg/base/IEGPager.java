/*
 * Abstract base for the IEGPager interface; its only member is a no-argument constructor calling
 * super.
 */
package norvora.util.internal.ieg.base;

public abstract class IEGPager implements norvora.util.internal.ieg.intf.IEGPager {

  // ___________________________________________________________________________

  /**
   * Default constructor for the class.
   */
  public IEGPager() {

    super();
  }

}
