/*
 * Abstract base for the IEGImportSubDirectories interface, declaring nothing itself beyond a
 * no-argument constructor that only calls super.
 */
package norvora.util.internal.ieg.base;

public abstract class IEGImportSubDirectories implements
    norvora.util.internal.ieg.intf.IEGImportSubDirectories {

  // ___________________________________________________________________________

  /**
   * Default constructor for the class.
   */
  public IEGImportSubDirectories() {

    super();
  }

}
