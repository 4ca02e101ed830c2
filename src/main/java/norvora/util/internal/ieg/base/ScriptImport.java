/*
 * Abstract base for the ScriptImport interface; its only member is a no-argument constructor
 * calling super.
 */
package norvora.util.internal.ieg.base;

public abstract class ScriptImport implements
    norvora.util.internal.ieg.intf.ScriptImport {

  // ___________________________________________________________________________

  /**
   * Default constructor for the class.
   */
  public ScriptImport() {

    super();
  }

}
