package norvora.util.internal.ieg.impl;

/**
 * Utility class used by linear view of model classes.
 *
 */
public class TreeXMLNodeUtil {

  /**
  * Main script tag
  */
  public static final String kIEGScript = "SCRIPT";

  /**
  * The Question group Tag
  */
  public static final String kQuestionGroup = "QUESTION_GROUP";

  /**
  * The Question Tag
  */
  public static final String kQuestion = "QUESTION";

  /**
  * The Hyperlink label Tag
  */
  public static final String kHyperlinkLabel = "HYPERLINK_LABEL";

  /**
   * The Question Page Tag
   */
  public static final String kQuestionPage = "QUESTION_PAGE";

  /**
   * The Question PreCondition Tag
   */
  public static final String kQuestionPreCondition = "QUESTION_PRECONDITION";

  /**
   * The Sub Script Tag
   */
  public static final String kQuestionSubScript = "QUESTION_SUBSCRIPT";

  /**
   * The Post Condition Tag
   */
  public static final String kPostCondition = "POSTCONDITION";

  /**
   * Both fields are static, so every instance, and every script definition holding one, shares a
   * single last accessed node. Both start as "0".
   */
  private static String stLastAccessedNodeId = "0";

  private static String stLastAccessedNodeType = "0";

  /**
   * Internal utility method, used for parsing the xml tree nodes.
   * @return the stLastAccessedNodeId
   */
  public static String getStLastAccessedNodeId() {

    // Reads the shared static value, not anything held by a particular instance.
    return stLastAccessedNodeId;

  }

  /**
  * For internal use
  * @param lastAccessedNodeID
  */
  public static void setStLastAccessedNodeId(String lastAccessedNodeID) {

    stLastAccessedNodeId = lastAccessedNodeID;

  }

  /**
  * For internal use
  * @return the stLastAccessedNodeType
  */
  public static String getStLastAccessedNodeType() {

    return stLastAccessedNodeType;

  }

  /**
  * For internal use
  * @param lastAccessedNodeType
  */
  public static void setStLastAccessedNodeType(String lastAccessedNodeType) {

    stLastAccessedNodeType = lastAccessedNodeType;

  }

  /**
  * For internal use. Checks whether the given id and type match the last
  * accessed node.
  * @param theNodeId
  * @param theNodeType
  */
  @SuppressWarnings("boxing")
  public boolean equals(String theNodeId, String theNodeType) {

    // This overloads rather than overrides Object.equals. It compares the shared static fields, so
    // the instance it is called on does not matter. If a setter stored null, this throws
    // NullPointerException.
    return (stLastAccessedNodeId.equals(theNodeId) && stLastAccessedNodeType
      .equals(theNodeType));
  }

}
