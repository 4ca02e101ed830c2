package norvora.util.internal.ieg.struct;

/**
 * Represents a question group featured within a script.
 */
public final class QuestionGroupVersionNo extends
  norvora.util.type.struct.Struct<QuestionGroupVersionNo> {

  /**
   * The version number of the group.
   */
  public int versionNo;

  /**
   * Construct struct and initialise properties.
   */
  public QuestionGroupVersionNo() {

    // Holds only the version number, which starts at zero until set.
    versionNo = 0;
  }

  private static final long serialVersionUID = 340908721L;

}
