package norvora.util.internal.ieg.impl.validation;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.impl.QuestionGroup;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.PageContainer;
import norvora.util.internal.ieg.impl.definition.QuestionDefinition;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.message.IEG;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Class that provides validation checks for navigation conditions, default
 * answer expression and dynamic element expression
 */

public final class ValidationUtil {

  /**
   * Private constructor
   */
  private ValidationUtil() {
    // no op
  }

  /**
   * Analyses the token list obtained from the <code>parseExpression()</code> of
   * <code>TextUtil</code> and makes sure that the identifiers in the token list
   * make a 'valid' reference to either a PD or field question
   *
   *
   * @param script
   *          instance of iegscript
   * @param currentPageId
   *          id of the current page
   * @param text
   *          token list from the navigation condition, default answer or
   *          dynamic element expression
   * @param brackets
   *          include brackets in the token list
   * @param questionGroupRDOList
   *          hashtable consisting of all the RDO's and there Question ID's
   *
   *
   * @return a list that indicates if the text was found
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  public static List<AppException> checkID(final IEGScriptDefinition script,
    final String currentPageId, final String text, final boolean brackets,
    final Hashtable<String, List<String>> questionGroupRDOList)
    throws AppException, InformationalException {

    List<AppException> errors = new ArrayList<AppException>();

    // don't need to continue analysis if nothing is passed in
    if (text.length() == 0) {
      return errors;
    }

    // remove all new line characters from the expression
    final String expression = text.replaceAll("\n", " ");

    // pull out all the tokens from the expression
    final Iterator<String> tokenList = TextUtil.parseExpression(expression,
      brackets).iterator();

    // check if all the tokens are valid and return the result to this method
    errors = ValidationUtil.checkID(script, currentPageId, tokenList,
      questionGroupRDOList);

    return errors;
  }

  /**
   * Checks each token of the form key.value against the RDO question lists or,
   * when the key is not an RDO, against the questions of the current page tree.
   *
   * @param script
   *          instance of iegscript
   * @param currentPageId
   *          current page
   * @param tokenList
   *          iterator containing all the RDO and its associated question ID's
   * @param questionGroupRDOList
   *          hashtable consisting of all the RDO's and there Question ID's
   * @return a list that indicates if the text was found
   * @throws InformationalException
   *           Generic Exception Signature
   */
  private static List<AppException>
      checkID(final IEGScriptDefinition script, final String currentPageId,
        final Iterator<String> tokenList,
        final Hashtable<String, List<String>> questionGroupRDOList)
        throws InformationalException {
    // process each token in the list and perform the check
    List<AppException> errors = new ArrayList<AppException>();
    String token = null;
    String key = null;
    String value = null;

    // A null iterator yields an empty error list.
    while (tokenList != null && tokenList.hasNext()) {
      // Every token must contain a dot, or substring throws; the key runs up to the first dot and
      // the value follows the last one, so "A.B.C" gives key "A" and value "C".
      token = tokenList.next();

      // split the token in to a key and value
      key = token.substring(0, token.indexOf("."));
      value = token.substring(token.lastIndexOf(".") + 1);

      // Keys missing from the table are treated as page references and searched by value alone;
      // present keys require their list to be an ArrayList, or the cast throws ClassCastException.
      if (!questionGroupRDOList.containsKey(key)) {
        // token represents a ID in a PD
        boolean errorExists = false;

        try {
          // check to see the token ID exists in the current page and its
          // navigation tree
          if (!ValidationUtil.checkChildPagesID(script.getNestedChildByElementId(currentPageId),
            value)) {
            errorExists = true;
          }
        } catch (final AppException e) {
          // a failure to look up the page is reported as an error
          errorExists = true;
        }

        // This message names the key and the script element id, not the missing question id.
        if (errorExists) {
          // no PD question belongs to the PD(s) in the current PD
          errors.add(new AppException(
            IEG.ID_QUESTION_PAGE_DOES_NOT_EXIST).arg(
            key).arg(script.getElementID()));
        }

      } else {
        // check that the value represents a valid field question in the RDO
        if (!((ArrayList<String>) questionGroupRDOList.get(key))
          .contains(value)) {
          errors.add(new AppException(
            IEG.ID_QUESTION_NOT_DEFINED).arg(value).arg(
            key));
        }
      }
    }

    return errors;
  }

  /**
   * Goes through all the questions found in the current page and its child
   * trees to determine if any contain the ID
   *
   * @param pageContainer
   *          page definition containing the question and containers with the
   *          tree
   * @param questionID
   *          question ID to be compared against all the questions found in the
   *          page definitions
   * @return true if the question ID is found
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  private static boolean checkChildPagesID(
    final PageContainer pageContainer, final String questionID)
    throws AppException, InformationalException {

    // storing the question group ID from the container
    final List<String> questionGroupIDs =
        pageContainer.getAllQuestionGroupIDs();

    QuestionGroup questionGroup = null;

    // look in each question group to see if the a question ID matches the one
    // we are looking for
    for (final String questionGroupID : questionGroupIDs) {

      // Each group is fetched from the shared cache, and the search stops at the first question
      // whose id matches.
      questionGroup = QuestionGroupCache.getInstance().getQuestionGroup(
        questionGroupID);

      final List<QuestionDefinition> questions = questionGroup.getQuestions();

      for (final QuestionDefinition question : questions) {

        // search the question ID s that belong to the question group in the
        // current page
        // and the question's found in the page and its child page tree
        if (question.getID().equals(questionID)) {
          return true;
        }
      }
    }

    // Also reached when the page holds no question groups at all.
    return false;
  }

}
