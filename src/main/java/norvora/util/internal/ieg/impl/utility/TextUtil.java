package norvora.util.internal.ieg.impl.utility;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.Answer;
import norvora.util.internal.ieg.impl.AnswerItem;
import norvora.util.internal.ieg.impl.IEGScriptExecution;
import norvora.util.internal.ieg.impl.Question;
import norvora.util.internal.ieg.impl.QuestionPage;
import norvora.util.message.IEG;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.resources.XMLUtil;
import norvora.util.rules.ItemBase;
import norvora.util.rules.RulesParameters;
import norvora.util.rules.grammar.ExpressionParser;
import norvora.util.type.CodeTable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.filter.ElementFilter;

/**
 * TextUtil Utility Methods - xml string manipulation. Includes methods for text substitution etc
 *
 *
 */
public final class TextUtil {

  /**
   * String representing the prefix before a version number of a script or
   * question group ID.
   */
  public static final String kVersionString = "$";

  /**
   * Regular expression string which questionGroup and script IDs are limited
   * to.
   */
  public static final String kValidIdPatternString = "[a-zA-Z_][\\w]*(\\"
    + TextUtil.kVersionString + "[\\d]+)?";

  /**
   * Regular expression which question IDs are limited to.
   */
  public static final String kQuestionIdPatternString = "([^\\"
    + TextUtil.kVersionString + "]+)" + "(\\" + TextUtil.kVersionString
    + "\\d+)?" + "(\\.)" + "(\\d+)(\\.)" + "([a-zA-Z0-9]+)" + "(\\.)(\\d+)";

  /**
   * Regular expression which groupname-question-id pairs pattern.
   */
  public static final String kGroupQuestionPatternString = "([a-zA-Z][a-zA-Z0-9_]*)\\.([a-zA-Z][a-zA-Z0-9_]*)";


  /**
   * Name of XSLT file for transforming question group.
   */
  private static final String kGroupProcessing = "QuestionGroup.xsl";

  /**
   * Name of XSLT file for transforming script.
   */
  private static final String kScriptProcessing = "IEGScript.xsl";

  /**
   * Regular expression for identifying version part of an id.
   */
  private static final Pattern kVersionPattern = Pattern.compile("\\"
    + TextUtil.kVersionString + "\\d+$");

  /**
   * Regular expression to validate the structure of a
   * group - question id tuples.
   */
  private static final Pattern kGroupQuestionPattern = Pattern.compile(kGroupQuestionPatternString);

  /**
   * Constructor. Made private since this is a stateless utility class.
   */
  private TextUtil() {

  }

  /**
   * Finds the freenames (e.g. <socialHist.phoneNumber>) that appear in the text item via regular
   * expression matching.  The value for each freename is then inserted into the displayed Text in
   * place of the string that matched the regular expression.
   *
   * Includes special processing to handle the substitution for questions groups within loops and<br>
   * allows the substitution of the text of a selected Code Table choice in the display/help text<br>
   * value with <singleQ.insertionPoint>.
   *
   * @param scriptExecutionObject An IEGScript object.
   * @param textValue ObjectToBeDisplayed Text item that contains variables for substitution.
   * @param loopIndex Index of the current occurrence of a looped question set.
   *
   * @return string containing the supplied text with any variables substituted out.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public static String getSubstitutedText(
    final IEGScriptExecution
      scriptExecutionObject,
    final String textValue,
    final Integer loopIndex)
    throws AppException,
    InformationalException {

    // The rules context is needed only for the second, non code table pass.
    RulesParameters context = scriptExecutionObject.getRulesParameters();

    // extracts any question or substitution tokens that occur in each question or page of
    // a question group question or script
    List<String> tokenList = TextUtil.parseExpression(textValue, true);

    // If the text item contains no tokens, skip the remaining processing
    // and return the text item itself.
    if ((tokenList == null) || tokenList.isEmpty()) {
      // Text without tokens is returned unchanged.
      return textValue;
    }

    // Special Processing for Code Table choices
    String replacedText = TextUtil
      .replaceCodetableReferences(scriptExecutionObject, textValue, tokenList, loopIndex)
      .toString();

    // re-parse the newly substituted values to replace the freenames that
    // correspond to non-code-table items
    tokenList = TextUtil.parseExpression(replacedText, true);

    // The code table pass may already have replaced every token. The text is re-parsed so that
    // only the tokens left are looked up in the rules data, where a missing token throws.
    if (tokenList != null && !tokenList.isEmpty()) {
      replacedText = TextUtil.replaceText(context, replacedText, tokenList, false)
        .toString();

    }
    return replacedText;

  }

  /**
   * Processes the freenames (e.g. <q2.5Pi_3dp>) that appear in the text and tries to find any<br>
   * codetable value specifiers and substitute out the text representation of the selected codetable option.
   *
   * @param scriptExecutionObject Script currently being executed.
   * @param text The input text to be parsed.
   * @param tokenList List of tokens to be parsed from the input text.
   * @param loopIndex Index to the loop question if current page has a loop question
   *
   * @return The resultant string buffer with substitutions made.
   *
   * @throws AppException
   * @throws InformationalException
   */
  private static StringBuffer replaceCodetableReferences(final IEGScriptExecution scriptExecutionObject,
    final String text,
    final List<String> tokenList, final Integer loopIndex) throws AppException,
    InformationalException {

    String dataItemStr = null;
    StringBuffer textBuff = new StringBuffer(text);

    // Only questions on previously visited pages can supply code table text.
    List<QuestionPage> pages = scriptExecutionObject.getPreviousPages();

    for (String textItemStr : tokenList) {

      // Special processing looking for codetable value substitutions.
      // For each freename in the token list, look for a code table question
      // on the previous pages whose full ID matches the free name. If found,
      // the text value of the selected codetable option is substituted.
      // The answer of a code table question can hold several items if
      // it is a multiselect, so the loop index selects the item to use.

      dataItemStr = "<" + textItemStr + ">";
      // Reset for each token. The loops below do not stop at a match, so the last matching
      // question across all pages wins.
      String substituteText = null;

      // Offset into the answer items of a multiselect code table question.
      int loopindex = 0;

      // A null loop index means the first answer item.
      if (loopIndex != null) {
        loopindex = loopIndex;
      }

      for (Iterator<QuestionPage> i = pages.iterator(); i.hasNext();) {

        QuestionPage page = i.next();
        List<Question> questions = page.getQuestions();
        String groupID = page.getID();

        for (Iterator<Question> j = questions.iterator(); j.hasNext();) {

          Question question = j.next();
          // Only code table or code table domain questions are considered. The check runs again
          // for every question and every token.
          if (IEGUtil.isQuestionMultiChoice(question.getExpectedAnswerType())) {

            // fullID identifies the question expected to appear in the question group part
            // of the text item for substitution
            final String fullID = groupID + "." + question.getQuestionID();

            // Determines the list type of this question so that a check can be
            // made as to whether
            // this code table is a multi-select and needs special handling.
            boolean isMultiSelect = false;
            // Only the list type "multi" is treated as multi select.
            if ((question.getListType() != null)
              && question.getListType().equals("multi")) {
              isMultiSelect = true;
            }

            if (fullID.equals(textItemStr)) {
              // Answers to single valued questions are
              // not stored using loop index, and shouldn't be used as an
              // index.
              final int answerIndex = isMultiSelect ? loopindex : 0;

              // Now we need to get the code table item value and get
              // the equivalent text for the code item in the default locale
              Answer answer = question.getAnswer();
              // An unanswered question gives no substitution, so its token is left for the second
              // pass.
              if (answer.getAnswerItems().size() > 0) {
                List<AnswerItem> answers = answer.getAnswerItems();
                // For a multi select question, the loop index must be below the number of answer
                // items, or get() throws.
                AnswerItem item = answers.get(answerIndex);
                String itemValue = item.getItemValue().getValue();

                // From the code value - get the text value in the
                // default locale
                substituteText = CodeTable.getOneItem(question
                  .getExpectedAnswerType(), itemValue,
                  TextUtil.getDefaultLocale());
              }
            }
          }
        }
      }

      // Replaces every occurrence of the bracketed token, searching from the start of the text
      // each time.
      int index = textBuff.indexOf(dataItemStr);

      // With no code table text found, the token stays in the text for later substitution.
      while (substituteText != null && index >= 0) {

        textBuff.replace(index, index + dataItemStr.length(),
          substituteText);

        index = textBuff.indexOf(dataItemStr);
      }
    }
    return textBuff;
  }

  /**
   * Similar to getSubstitutedText but applies URLEncoding on each of the
   * replaced substitution tokens.
   *
   * Finds the freenames (e.g. <socialHist.phoneNumber>) that appear in the text item via regular
   * expression matching.  The value for each freename is then inserted into the displayed Text in<br>
   * place of the string that matched the regular expression.
   *
   * @param context Rules parameters to be used to evaluate the expressions in the text field.
   * @param textValue ObjectToBeDisplayed Text item that contains variables for substitution.
   * @return string containing the supplied text with any variables substituted out.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public static String getSubstitutedEncodedText(final RulesParameters context,
    final String textValue) throws AppException,
    InformationalException {

    // extracts any questions, page or substitution tokens that occur in each question or page of
    // a question group question or script
    List<String> tokenList = TextUtil.parseExpression(textValue, true);

    // If the text item contains no tokens then skip the remaining processing
    // and return the text item itself.
    if ((tokenList != null) && !tokenList.isEmpty()) {
      // Values are URL encoded as UTF-8, so, for example, a space becomes "+". The surrounding
      // text is not encoded.
      return TextUtil.replaceText(context, textValue, tokenList, true)
        .toString();
    }
    return textValue;
  }

  /**
   * Extracts the Free Names that occur in a displayedtext value.
   *
   * @param expression The input text to be parsed.
   * @param brackets Whether we want bracketed token
   *
   * @return The tokens that represent free names.
   *
   * @throws AppException
   */
  public static List<String> parseExpression(final String expression, final boolean brackets)
    throws AppException {
    // Loop counts and underscored RDO names are not ignored here.
    return parseExpression(expression, false, brackets);
  }

  /**
   * Extracts the Free Names that occur in a displayed text value.
   *
   * @param expression The input text to be parsed.
   * @param extractRDONamesOnly Tells the parser to ignore loopCounts and
   * underscored RDOs.
   * @param brackets Whether we want bracketed token
   *
   * @return The tokens that represent free names.
   *
   * @throws AppException
   */
  public static List<String> parseExpression(final String expression,
    final boolean extractRDONamesOnly, final boolean brackets) throws AppException {
    List<String> tokenList = null;
    try {
      // Any parser failure is wrapped in an AppException that keeps the cause.
      tokenList = ExpressionParser.extractTokens(expression, false,
        extractRDONamesOnly, brackets);
    } catch (Exception e) {
      throw new AppException(IEG.ID_TEXT_PARSER_FAILED, e);
    }
    // Callers check for a null list as well as an empty one.
    return tokenList;
  }

  /**
   * Find the freenames (e.g. <bigQ.total>) that appear in the text item via regular expression
   * matching.  The value for each freename is then inserted into the displayed Text in<br>
   * place of the string that matched the regular expression.
   *
   * @param context Rules parameters used to look up and evaluate the data items
   * @param text The input text to be parsed.
   * @param tokenList List of tokens to be parsed from the input text.
   * @param encode whether or not to url encode the tokens being replaced
   *
   * @return The resultant string buffer with substitutions made.
   *
   * @throws AppException
   * @throws InformationalException
   */
  private static StringBuffer replaceText(final RulesParameters context,
    final String text,
    final List<String> tokenList, final boolean encode) throws AppException,
    InformationalException {

    StringBuffer textBuff = new StringBuffer(text);
    ItemBase dataItemBase = null;
    String dataItemStr = null;

    for (String textItemStr : tokenList) {

      dataItemStr = "<" + textItemStr + ">";
      // The rules data is keyed by the bare token, without the angle brackets.
      dataItemBase = context.getData().get(textItemStr);
      String dataItemValue = null;

      if (dataItemBase != null) {

        if (encode) {
          try {
            dataItemValue = URLEncoder.encode(dataItemBase
              .getStringValue(context), "UTF-8");
          } catch (final UnsupportedEncodingException e1) {
            dataItemValue = dataItemStr;
          }
        } else {
          dataItemValue = dataItemBase.getStringValue(context);
        }

        int index = textBuff.indexOf(dataItemStr);

        // A null value leaves the token in place instead of removing it.
        while (dataItemValue != null && index >= 0) {
          textBuff.replace(index, index + dataItemStr.length(), dataItemValue);
          index = textBuff.indexOf(dataItemStr);
        }

      } else {
        // One token missing from the rules data aborts the whole substitution and reports that
        // token.
        throw new AppException(IEG.ID_UNENCOUNTERED_QUESTION_RDO)
          .arg(textItemStr);
      }

    }

    return textBuff;
  }

  /**
   * returns the default locale.
   *
   * @return The default locale.
   */
  public static String getDefaultLocale() {
    // The configuration is read on every call. The result is not cached here.
    String defaultLocale = Configuration
      .getProperty("norvora.environment.default.locale");

    if (defaultLocale == null) {
      defaultLocale = "en";
    }
    return defaultLocale;
  }

  /**
   * Sets the given attribute of the root element of the xml to a new value.
   *
   * @param xmlText An xml string representation of a QuestionGroup element.
   * @param newValue New Value to be substituted.
   * @param attribute attribute name to set.
   *
   * @return The string representation of the xml with the attribute
   * substituted.
   * @throws AppException if the root element does not have the attribute.
   */
  public static String replaceXMLRootElementStringID(final String xmlText,
    final String attribute, final String newValue)
    throws AppException {

    Document document = XMLUtil.convertStringToJDOMDocument(xmlText);

    Element rootElement = document.getRootElement();

    // With no root element, the document is serialized back without any change.
    if (rootElement != null) {

      // Only an attribute that already exists is overwritten. A missing one is reported, never
      // added.
      if (rootElement.getAttribute(attribute) == null) {

        AppException e = new AppException(IEG.ID_NODE_DOES_NOT_EXIST);
        e.arg(attribute);
        throw e;
      } else {
        document.getRootElement().setAttribute(attribute, newValue);
      }
    }

    return XMLUtil.getAsString(document);
  }

  /**
   * Replaces in the string representation of the xml of the question group all
   * the old id's with the new ones.
   *
   * @param xmlText An xml string representation of a QuestionGroup element.
   * @param ids Map of old IDs to new IDs.
   *
   * @return The string representation of the xml file that has the id's
   * substituted.
   * @throws AppException thrown from the xml Transformer (if an error is
   * encountered).
   */
  public static String replaceIDsInGroup(final String xmlText,
    final Map<String, String> ids) throws AppException {

    return replaceIDs(xmlText, ids, TextUtil.kGroupProcessing);
  }

  /**
   * Replaces in the string representation of the xml of the script all the old
   * id's with the new ones.
   *
   * @param xmlText An xml string representation of a script.
   * @param ids Map of old IDs to new IDs.
   *
   * @return The string representation of the xml file that has the id's
   * substituted.
   * @throws AppException thrown from the xml Transformer (if an error is
   * encountered).
   */
  public static String replaceIDsInScript(final String xmlText,
    final Map<String, String> ids) throws AppException {

    return replaceIDs(xmlText, ids, TextUtil.kScriptProcessing);
  }

  /**
   * Replaces in the string representation of the xml all the old id's with the
   * new ones of the supplied map.
   *
   * @param xmlText An xml string representation of a Script/QuestionGroup
   * element.
   * @param ids Map of old IDs to new IDs.
   * @param xsltFile The name of the XSLT file to be used for the transformation.
   *
   * @return The string representation of the xml file that has the id's
   * substituted.
   * @throws AppException thrown from the xml Transformer (if an error is
   * encountered).
   */
  private static String replaceIDs(final String xmlText,
    final Map<String, String> ids, final String xsltFile) throws AppException {

    // Use the static TransformerFactory.newInstance() method
    // to instantiate a TransformerFactory.
    TransformerFactory transFact = TransformerFactory.newInstance();

    // Do not resolve external DTDs referenced by the source document.
    try {
      // An empty value allows no protocol for external DTD access. Factories that do not support
      // the attribute throw IllegalArgumentException, which is ignored.
      transFact.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
    } catch (final IllegalArgumentException e) {
      // attribute not supported by this TransformerFactory
    }

    // Use the TransformerFactory to intantiate a Transformer which will enable us to read
    // the stylesheet and convert the document based on specifies rules.
    Source xsltSource = new StreamSource(TextUtil.class.getClassLoader()
      .getResourceAsStream(xsltFile));

    // The first pass reads the input text. Later passes read the previous pass's output.
    Source xmlSource = new StreamSource(new StringReader(xmlText));

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Result result = null;
    String xmlOutText = null;

    try {
      // One transformer is compiled from the stylesheet and reused for every ID pair.
      Transformer trans = transFact.newTransformer(xsltSource);

      // do for each pair of old/new IDs
      Iterator<Map.Entry<String, String>> iter = ids.entrySet().iterator();

      // With an empty map no transformation runs, and xmlText is returned unchanged.
      while (iter.hasNext()) {
        result = new StreamResult(out);

        // Clears the previous pair's values so each pass sees only its own oldID and newID.
        trans.clearParameters();
        Map.Entry<String, String> entry = iter.next();
        String oldID = entry.getKey();
        String newID = entry.getValue();

        trans.setParameter("oldID", oldID);
        trans.setParameter("newID", newID);

        //	do transformation
        trans.transform(xmlSource, result);

        // store result of this transformation to be used as source in the
        // next transformation
        if (iter.hasNext()) {
          // Passes are chained: each one sees the IDs already replaced by earlier passes. When IDs
          // overlap, the map's iteration order decides the result.
          ByteArrayInputStream in = new ByteArrayInputStream(out
            .toByteArray());
          xmlSource = new StreamSource(in);
          // The buffer is emptied only between passes, so it finally holds just the last pass's
          // output.
          out.reset();
        }
      }

      // Since we are reading from the byte array we dont need
      // to close the stream

      xmlOutText = ids.isEmpty() ? xmlText
        : out.toString(Charset.defaultCharset().toString());
    } catch (final UnsupportedEncodingException e) {
      final AppException exc = new AppException(
        INFRASTRUCTURE.RUN_ID_UNSUPPORTED_ENCODING, e);
      exc.arg("UTF-8");
      throw exc;
    } catch (final TransformerException e) {
      // Every transformation error is reported as the same transformation failure message.
      throw new AppException(IEG.ID_TRANSFORMATION_FAILED);
    }
    return xmlOutText;
  }

  /**
   * Sets the value of the script name translation for the specified locale.
   *
   * @param xmlText An xml string representation of a script.
   * @param newValue New value to be set.
   * @param locale locale in which translation will be stored
   *
   * @return The string representation of the xml file that has the script name
   * set.
   */
  public static String replaceScriptName(final String xmlText, final String newValue, final String locale) {

    Document document = XMLUtil.convertStringToJDOMDocument(xmlText);

    Element rootElement = document.getRootElement();
    if (rootElement != null) {
      Iterator<Element> descendants = rootElement.getDescendants(new ElementFilter());

      while (descendants.hasNext()) {
        Element thisElement = descendants.next();

        // Every ScriptName element anywhere under the root is updated, not only the first one.
        if (thisElement.getName().equals("ScriptName")) {
          List<Element> translations = thisElement.getChildren();

          Iterator<Element> transIter = translations.iterator();
          while (transIter.hasNext()) {
            Element thisTrans = transIter.next();
            if (thisTrans.getName().equals("Translation")
              && thisTrans.getAttribute("id").getValue().equals(locale)) {
              // Only an existing translation for the locale is changed. No translation is added
              // when none matches.
              thisTrans.setAttribute("value", newValue);
            }
          }

        }
      }
    }

    return XMLUtil.getAsString(document);
  }

  /**
   * Gets the new versioned id for the given old Id.
   * <ul>
   * <li>If the old ID already ends with a version number (i.e. a '$' sign
   * followed by an integer) then the specified version number will need to be
   * greater than it, otherwise an exception is thrown. The old version number
   * is replaced by the specified one.</li>
   *
   * <li>If the old ID doesn't end with a version number (i.e. a '$' sign
   * followed by an integer) then the version is appended to the old ID.
   * </ul>
   *
   * @param oldID The ID we are adding this version to.
   * @param versionNumber The versionNumber we are adding to this ID.
   *
   * @return The new ID.
   * @throws AppException If the version number of the old ID is not lower than
   * the version number being added.
   */
  public static String getNewID(final String oldID, final int versionNumber)
    throws AppException {

    // Run a pattern to find if the ID has a version number..
    Matcher matcher = TextUtil.kVersionPattern.matcher(oldID);

    // The version must be a "$" plus digits at the very end. For example, "abc" with 3 gives
    // "abc$3".
    if (!matcher.find()) {
      return oldID + TextUtil.kVersionString + versionNumber;
    }

    // Points just past the "$", so the kept prefix includes it.
    int index = matcher.start() + TextUtil.kVersionString.length();
    // A digit run beyond the int range makes parseInt throw NumberFormatException.
    int oldVersionNumber = Integer.parseInt(oldID.substring(index));

    // The new version must be strictly greater. "abc$3" with 3 throws, while "abc$2" with 3 gives
    // "abc$3".
    if (oldVersionNumber >= versionNumber) {
      throw new AppException(IEG.ID_INVALID_VERSION_NUMBER);
    }

    return oldID.substring(0, index) + versionNumber;
  }


  /**
   * Returns the question ID and group id tuple from the given string
   * expression, or null if the string is not in the correct recognizable
   * format.
   *
   * @param expression String expression
   * @return group ID and question ID tuple
   */
  public static GroupQuestionPair parseIEGExpression(final String expression) {

    // find() accepts the first match anywhere in the text. For example, "x <grp.q1> y" gives grp
    // and q1, and "a.b.c" gives a and b.
    Matcher matcher = TextUtil.kGroupQuestionPattern.matcher(expression);

    if (matcher.find()) {
      return new GroupQuestionPair(matcher.group(1), matcher.group(2));
    }

    // Null also covers text whose names do not start with a letter, such as "1a.b".
    return null;
  }

  /**
   * A convenience class to group the group and question Ids.
   */
  public static class GroupQuestionPair {

    private final String group;

    private final String question;

    /**
     * Constructor
     * @param group group id
     * @param question question id
     */
    public GroupQuestionPair(String group, String question) {
      this.group = group;
      this.question = question;
    }

    /**
     * @return the group
     */
    public String getGroup() {
      return group;
    }

    /**
     * @return the question
     */
    public String getQuestion() {
      return question;
    }
  }
}
