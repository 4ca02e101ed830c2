/*
 * Abstract base for the QuestionGroupExport interface; its only member is a no-argument
 * constructor calling super.
 */
package norvora.util.internal.ieg.base;

public abstract class QuestionGroupExport implements
    norvora.util.internal.ieg.intf.QuestionGroupExport {

  // ___________________________________________________________________________

  /**
   * Default constructor for the class.
   */
  public QuestionGroupExport() {

    super();
  }

}
