/*
 * Abstract base for the ScriptExport interface; its only member is a no-argument constructor
 * calling super.
 */
package norvora.util.internal.ieg.base;

public abstract class ScriptExport implements
    norvora.util.internal.ieg.intf.ScriptExport {

  // ___________________________________________________________________________

  /**
   * Default constructor for the class.
   */
  public ScriptExport() {

    super();
  }

}
