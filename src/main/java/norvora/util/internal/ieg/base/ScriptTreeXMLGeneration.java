/*
 * Abstract base for the ScriptTreeXMLGeneration interface, declaring nothing itself beyond a
 * no-argument constructor that only calls super.
 */
package norvora.util.internal.ieg.base;

public abstract class ScriptTreeXMLGeneration implements
    norvora.util.internal.ieg.intf.ScriptTreeXMLGeneration {

  // ___________________________________________________________________________

  /**
   * Default constructor for the class.
   */
  public ScriptTreeXMLGeneration() {

    super();
  }

}
