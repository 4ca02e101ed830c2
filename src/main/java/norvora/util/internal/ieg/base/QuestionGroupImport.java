/*
 * Abstract base for the QuestionGroupImport interface; its only member is a no-argument
 * constructor calling super.
 */
package norvora.util.internal.ieg.base;

public abstract class QuestionGroupImport implements
    norvora.util.internal.ieg.intf.QuestionGroupImport {

  // ___________________________________________________________________________

  /**
   * Default constructor for the class.
   */
  public QuestionGroupImport() {

    super();
  }

}
