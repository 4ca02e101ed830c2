/*
 * Abstract base for the QuestionGroupList interface; its only member is a no-argument constructor
 * calling super.
 */
package norvora.util.internal.ieg.base;

public abstract class QuestionGroupList implements
    norvora.util.internal.ieg.intf.QuestionGroupList {

  // ___________________________________________________________________________

  /**
   * Default constructor for the class.
   */
  public QuestionGroupList() {

    super();
  }

}
