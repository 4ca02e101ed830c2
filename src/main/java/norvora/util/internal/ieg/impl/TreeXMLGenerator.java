package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.definition.HyperlinkLabelDefinition;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.IEGSubScriptAdaptor;
import norvora.util.internal.ieg.impl.definition.MultiLanguageTextList;
import norvora.util.internal.ieg.impl.definition.PageContainer;
import norvora.util.internal.ieg.impl.definition.PostconditionExpression;
import norvora.util.internal.ieg.impl.definition.PreconditionExpression;
import norvora.util.internal.ieg.impl.definition.QuestionDefinition;
import norvora.util.internal.ieg.impl.definition.QuestionPageDefinition;
import norvora.util.internal.ieg.impl.definition.Text;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.message.IEG;
import norvora.util.resources.XMLUtil;

import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

/**
 * This class is responsible for generating the XML that defines the IEG Tree
 * widget.
 * 
 */
public final class TreeXMLGenerator {

  // ___________________________________________________________________________

  /**
   * Constants - namespaces,elements and attributes
   */
  private static final String kNamespace = "http://www.curamsoftware.com/norvora/jde/client/widget/nd";
  private static final String kTreeName = "StandardIEGScriptTree";
  private static final String kNodeSet = "node-set";
  private static final String kStartNode = "start-node-id";
  private static final String kNode = "node";
  private static final String kID = "id";
  private static final String kType = "type";
  private static final String kView = "view";
  private static final String kTitle = "title";
  private static final String kParamValue = "param-value";
  private static final String kNodeInfo = "node-info";
  private static final String kNodeTypes = "node-types";
  private static final String kNodeType = "node-type";
  private static final String kActions = "actions";
  private static final String kAction = "action";
  private static final String kKey = "key";
  private static final String kDefault = "default";
  private static final String kInheritKeysFromParent = "inherit-keys-from-parent";
  private static final String kIDPrefix = "i";
  private static final String kName = "name";

  /**
   * Constants - types and ids for each node type
   */
  private static final String kQuestionType = "question";
  private static final String kQuestionSubScriptType = "subScript";

  private static final String kQuestionSubScriptParamName = "questionSubScriptID";

  private static final String kHyperlinkLabelType = "hyperlink-label";

  private static final String kQuestionParamName = "questionID";
  private static final String kHyperlinkLabelParamName = "hyperlinkLabelID";

  private static final String kQuestionGroupType = "question-group";
  private static final String kQuestionGroupParamName = "questionGroupID";

  private static final String kPreconditionType = "precondition";

  private static final String kPostconditionType = "postcondition";
  private static final String kPostconditionParamName = "postconditionID";

  private static final String kQuestionPageType = "question-page";
  private static final String kQuestionPageParamName = "questionPageID";

  private static final String kScriptType = "script";
  private static final String kScriptParamName = "scriptID";

  private static final String kSpacer = "...";

  /**
   * Hyperlink label titles longer than this are cut back to a word boundary and suffixed with
   * kSpacer, so a shown title can reach 33 characters. Question, group, page and script titles are
   * not shortened.
   */
  private static final int kMaxLabelDisplayLength = 30;

  /**
   * Set by createScriptXML from the script and read by every node builder to decide whether its
   * node becomes the tree's start node. The public createQuestionPageXML and createSubScriptXML
   * read whatever value the latest createScriptXML call left here.
   */
  private static TreeXMLNodeUtil stTheLastAccessedNode;

  /**
   * Holds the prefixed ID of the matching node. When more than one node matches, the last one
   * built wins, because each match overwrites it. Null means no node matched and no start-node-id
   * attribute is written.
   */
  private static String stStartNodeId;

  // ___________________________________________________________________________

  /**
   * Do not allow any instances of this class.
   */
  private TreeXMLGenerator() {
    // Do nothing
  }

  // ___________________________________________________________________________

  /**
   * Generates the XML document that represents the IEG Tree widget.
   * 
   * @param script
   *          The IEG script.
   * @return The XML representation of the IEG Tree widget.
   * @throws AppException
   *           Generic exception for application errors
   * @throws InformationalException
   *           Generic exception for information warnings
   */
  public static synchronized String createWidgetXML(final IEGScriptDefinition script)
      throws AppException, InformationalException {

    // The root node-info element holds the node type definitions first and the script's node set
    // second, all in the widget namespace.
    final Element mainElement =
        new Element(kNodeInfo, kNamespace);
    
    mainElement.setAttribute(kName, kTreeName);

    mainElement.addContent(createNodeTypesXML());
    // createScriptXML resets the static start node state before filling it, so the returned string
    // reflects only this script's last-accessed node.
    mainElement.addContent(createScriptXML(script));

    final Document document =
        new Document(mainElement);

    return XMLUtil.getAsString(document);
  }


  // ___________________________________________________________________________
  /**
   * Return the element that represents the question node in the IEG Tree with
   * the ID passed in This node has the question's label as its title, and will
   * display the question details dialog when opened (or retrieved from the
   * cache).
   * 
   * @param questionGroupID
   *          the ID of the question group that the question belongs to.
   * @param questionID
   *          the ID of the question.
   * @param questionLabel
   *          the label (text) for the question.
   * @return the element that represents the question node in the IEG Tree with
   *         the ID passed in
   */
  private static Element createQuestionXML(final String questionGroupID,
      final String questionID, final String questionLabel) {

    final Element mainElement =
        new Element(kNode, kNamespace);

    // Construct the identifier for this node using the
    // question ID plus the group ID.
    final String nextID = questionGroupID + questionID;

    // Every node ID starts with kIDPrefix, and the start-node-id value is built the same way, so
    // the two always share that form.
    mainElement.setAttribute(kID, kIDPrefix + nextID);
    mainElement.setAttribute(kType, kQuestionType);

    if (stTheLastAccessedNode != null) {
      // The key compared here must be built exactly like nextID, group ID followed by question ID
      // with no separator, so that the start node ID equals this node's id attribute. For example,
      // group "G1" and question "Q7" give "iG1Q7".
      if (stTheLastAccessedNode.equals(questionGroupID + questionID,
          "QUESTION")) {
        stStartNodeId = kIDPrefix + nextID;
      }
    }
    // Retrieve the question label.
    Element childElement =
        new Element(kTitle, kNamespace);

    childElement.addContent(questionLabel);

    mainElement.addContent(childElement);

    // Display Question details view upon selection
    childElement = new Element(kParamValue, kNamespace);

    childElement.setAttribute(kName, kQuestionParamName);
    childElement.addContent(questionID);

    mainElement.addContent(childElement);

    return mainElement;
  }

  // ___________________________________________________________________________
  /**
   * Return the element that represents the hyperlink label node in the IEG Tree
   * with the ID passed in This node has the hyperlink label as its title, and
   * will display the hyperlink label details dialog when opened (or retrieved
   * from the cache).
   * 
   * @param questionGroupID
   *          the ID of the question group that the hyperlink label belongs to.
   * @param hyperlinkLabelID
   *          the ID of the hyperlink label.
   * @param hyperlinkLabelText
   *          the text for the hyperlink label.
   * @return the element that represents the hyperlink label node in the IEG Tree
   *         with the ID passed in
   */
  private static Element createHyperlinkLabelXML(
      final String questionGroupID, final String hyperlinkLabelID,
      final String hyperlinkLabelText) {

    final Element mainElement =
        new Element(kNode, kNamespace);

    // Construct the identifier for this node using the
    // hyperlink label ID plus the group ID.
    final String nextID = questionGroupID + hyperlinkLabelID;
    mainElement.setAttribute(kID, kIDPrefix + nextID);
    mainElement.setAttribute(kType, kHyperlinkLabelType);
    if (stTheLastAccessedNode != null) {
      // Built the same way as nextID, group ID then label ID, so a match yields this node's own id
      // attribute.
      if (stTheLastAccessedNode.equals(questionGroupID + hyperlinkLabelID,
          "HYPERLINK_LABEL")) {
        stStartNodeId = kIDPrefix + nextID;
      }
    }
    // Retrieve the hyperlink label text
    Element childElement =
        new Element(kTitle, kNamespace);

    // A null or whitespace-only text falls back to the label ID as the title. Only this check
    // trims; the displayed text keeps its spaces.
    if ((hyperlinkLabelText == null)
        || (hyperlinkLabelText.trim().length() <= 0)) {
      // If the text for the label could not be found, default to the ID.
      childElement.addContent(hyperlinkLabelID);
    } else {

      String text = hyperlinkLabelText;
      // If the text for the hyperlink spans multiple lines, display the first
      // line only
      int newIndex = text.indexOf("\n");
      
      // Only the part before the first newline is shown, and the length limit below applies to
      // that first line alone.
      if (newIndex != -1) {
        text = text.substring(0, newIndex);
      }
      // Limit the length of the text displayed on the tree to 30 chars. If
      // longer, truncate at the last space at or before the 30th character
      // (or after 29 characters if there is none) and append "...".
      if (text.length() > kMaxLabelDisplayLength) {
        // lastIndexOf searches backwards from index 30, so a space at index 30 itself still counts
        // and at most 30 characters are kept before the spacer. For example, "The quick brown fox
        // jumps over the lazy dog" (43 chars) has a space at index 30 and becomes "The quick brown
        // fox jumps over...". A 35-character word with no space becomes its first 29 characters
        // plus "...", 32 in all.
        newIndex = text.lastIndexOf(" ", kMaxLabelDisplayLength);
        
        if (newIndex != -1) {          
          text = text.substring(0, newIndex);
        } else {
          // If no space is found, keep the first 29 characters.
          text = text.substring(0, (kMaxLabelDisplayLength - 1));
        }

        text += kSpacer;
      }
      childElement.addContent(text);
    }

    mainElement.addContent(childElement);

    // Display Hyperlink Label details view upon selection
    childElement = new Element(kParamValue, kNamespace);

    childElement.setAttribute(kName, kHyperlinkLabelParamName);
    childElement.addContent(hyperlinkLabelID);

    mainElement.addContent(childElement);

    return mainElement;
  }

  // ___________________________________________________________________________
  /**
   * Return the element that represents the question group node in the IEG Tree
   * with the ID passed in. This node has the questionGroup's name as its title,
   * and will display the question group details dialog when opened (or retrieved
   * from the cache).
   * 
   * @param questionGroup
   *          The question group for which to build up the question group node.
   * @return the element that represents the question group node in the IEG Tree
   *         with the ID passed in
   * @throws AppException
   *           Generic exception for application errors
   */
  private static Element createQuestionGroupXML(
      final QuestionGroup questionGroup) throws AppException {

    final Element mainElement =
        new Element(kNode, kNamespace);

    final String groupID = questionGroup.getID();

    // Construct the identifier for this node using the group's ID.
    String nextID = groupID;

    mainElement.setAttribute(kID, kIDPrefix + nextID);
    mainElement.setAttribute(kType, kQuestionGroupType);

    // The group ID doubles as the param-value that the question group view action reads.
    String groupName = questionGroup.getName(TextUtil.getDefaultLocale());
    if (groupName == null) {
      final MultiLanguageTextList names = questionGroup.getNames();
      // Fallback order for the title is the default-locale name, then the first translation, then
      // the group ID. An empty translation list falls back to the group ID.
      final Text nameText = names.getTranslations().isEmpty() ? null
          : names.getTranslations().get(0);

      if (nameText != null) {
        groupName = nameText.getValue();
      } else {
        groupName = groupID;
      }
    }

    // Retrieve the question group name.
    Element childElement =
        new Element(kTitle, kNamespace);

    childElement.addContent(groupName);

    mainElement.addContent(childElement);

    childElement = new Element(kParamValue, kNamespace);
    childElement.setAttribute(kName, kQuestionGroupParamName);
    childElement.addContent(groupID);

    mainElement.addContent(childElement);

    if (stTheLastAccessedNode != null) {
      if (stTheLastAccessedNode.equals(questionGroup.getID(),
          "QUESTION_GROUP")) {
        stStartNodeId = kIDPrefix + nextID;
      }
    }
    // Now add all the questions and hyperlink labels in the group
    String questionLabel = null;
    final Iterator<Object> iter =
        questionGroup.getQuestionGroupChildren().iterator();

    // Children keep their group order in the tree. Children that are neither questions nor
    // hyperlink labels get no node.
    while (iter.hasNext()) {

      final Object child = iter.next();

      if (child instanceof QuestionDefinition) {
        final QuestionDefinition question = (QuestionDefinition) child;

        questionLabel = question.getQuestion(TextUtil.getDefaultLocale());

        // Same fallback as the group name: default-locale question text, then the first
        // translation, then the question ID.
        if (questionLabel == null) {
          final MultiLanguageTextList names = question.getQuestions();
          final Text nameText = names.getTranslations().get(0);

          if (nameText != null) {
            questionLabel = nameText.getValue();
          } else {
            questionLabel = question.getID();
          }
        }
        // Questions and hyperlink labels both take the group ID as the first part of their node
        // ID.
        mainElement.addContent(createQuestionXML(groupID,
            question.getID(), questionLabel));
      } else if (child instanceof HyperlinkLabelDefinition) {
        final HyperlinkLabelDefinition hyperlinkLabel =
            (HyperlinkLabelDefinition) child;

        mainElement.addContent(createHyperlinkLabelXML(groupID,
            hyperlinkLabel.getID(),
            hyperlinkLabel.getText(TextUtil.getDefaultLocale())));
      }
    }

    return mainElement;
  }

  // ___________________________________________________________________________
  /**
   * Return the element that represents the precondition expression node in the
   * IEG Tree with the ID passed in. This node has the precondition node text
   * message as its title and will display the precondition details dialog
   * when opened (or retrieved from the cache).
   * 
   * @param questionPageID
   *          the ID of the question page that this precondition expression is
   *          attached to.
   * @return the element that represents the precondition node in the IEG Tree
   *         with the ID passed in
   */
  private static Element createPreconditionXML(
      final String questionPageID) {

    final Element mainElement =
        new Element(kNode, kNamespace);

    // Construct the identifier for this node using the
    // parent question page ID.
    final String nextID = questionPageID + "QUESTION_PRECONDITION";

    // The ID is the page ID followed by the fixed suffix, e.g. page 42 gives
    // "i42QUESTION_PRECONDITION", and the match key below uses the same string. This node writes
    // no param-value of its own.
    mainElement.setAttribute(kID, kIDPrefix+nextID);
    mainElement.setAttribute(kType, kPreconditionType);

    // Display precondition node label
    final Element childElement =
        new Element(kTitle, kNamespace);

    childElement.addContent(
        IEG.ID_NODE_TEXT_PRECONDITION.getMessageText());

    mainElement.addContent(childElement);
    if (stTheLastAccessedNode != null) {
      if (stTheLastAccessedNode.equals(questionPageID + "QUESTION_PRECONDITION",
          "QUESTION_PRECONDITION")) {
        stStartNodeId = kIDPrefix + nextID;
      }
    }
    return mainElement;
  }

  // ___________________________________________________________________________
  /**
   * Return the element that represents the postcondition expression node in the
   * IEG Tree with the ID passed in This node has the postcondition node text
   * message followed by the postcondition ID as its title and will display the
   * postcondition details dialog when opened (or retrieved from the cache).
   * 
   * @param questionPageID
   *          the ID of the question page that this postcondition expression is
   *          attached to.
   * @param postconditionID
   *          the ID of the postcondition expression in the given page.
   * @return the element that represents the postcondition node in the IEG Tree
   *         with the ID passed in
   */
  private static Element createPostconditionXML(
      final String questionPageID, final String postconditionID) {

    final Element mainElement =
        new Element(kNode, kNamespace);

    // Construct the identifier for this node using the
    // postcondition ID plus the parent page ID.
    final String nextID = questionPageID + postconditionID;

    // The node ID is the page ID followed by the postcondition ID with no separator, and the match
    // key below is built the same way. For example, page 42 and postcondition "P1" give "i42P1".
    mainElement.setAttribute(kID, kIDPrefix + nextID);
    mainElement.setAttribute(kType, kPostconditionType);

    // Display postcondition node label
    Element childElement =
        new Element(kTitle, kNamespace);

    // The title is the localized postcondition text, a space, then the postcondition ID.
    childElement.addContent(
        IEG.ID_NODE_TEXT_POSTCONDITION.getMessageText() + " "
            + postconditionID);

    mainElement.addContent(childElement);

    // Display Postcondition details view upon selection
    childElement = new Element(kParamValue, kNamespace);

    childElement.setAttribute(kName, kPostconditionParamName);
    childElement.addContent(postconditionID);

    mainElement.addContent(childElement);

    if (stTheLastAccessedNode != null) {
      if (stTheLastAccessedNode.equals(questionPageID + postconditionID,
          "POSTCONDITION")) {
        stStartNodeId = kIDPrefix + nextID;
      }
    }
    return mainElement;
  }

  // ___________________________________________________________________________
  /**
   * Return the element that represents the question page node in the IEG Tree
   * with the ID passed in This node has the question page's name as its title,
   * and will display the question page details dialog when opened (or retrieved
   * from the cache).
   * 
   * @param scriptID
   *          the ID of the script that the page belongs to
   * @param questionPage
   *          The question page for which to build up the page node.
   * @return the element that represents the question page node in the IEG Tree
   *         with the ID passed in
   * @throws AppException
   *           Generic exception for application errors
   * @throws InformationalException
   *           Generic exception for information warnings
   */
  public static Element createQuestionPageXML(final String scriptID,
      final QuestionPageDefinition questionPage) throws AppException,
      InformationalException {

    final Element mainElement =
        new Element(kNode, kNamespace);

    // The page ID must not be null. It is converted with toString() for the param value, the
    // precondition and postcondition node IDs, and the match key.
    Long pageID = questionPage.getID();

    // Construct the identifier for this node using the
    // page's ID.
    Long nextID = pageID;

    mainElement.setAttribute(kID, kIDPrefix + nextID);
    mainElement.setAttribute(kType, kQuestionPageType);

    // Retrieve the question page name.
    Element childElement =
        new Element(kTitle, kNamespace);

    String pageName = null;

    pageName = questionPage.getName(TextUtil.getDefaultLocale());

    // default to the page node text, if the page doesn't have a name
    if (pageName == null || pageName.equals("")) {
      // A null or empty page name shows the generic page node text instead.
      pageName = IEG.ID_NODE_TEXT_PAGE.getMessageText();
    }

    childElement.addContent(pageName);

    mainElement.addContent(childElement);

    // Display Page details view upon selection
    childElement = new Element(kParamValue, kNamespace);

    childElement.setAttribute(kName, kQuestionPageParamName);
    childElement.addContent(pageID.toString());

    mainElement.addContent(childElement);

    PreconditionExpression precondition =
        questionPage.getPreconditionExpression();

    // The precondition node is added only when an expression exists and is not blank. A page with
    // a null or whitespace-only expression shows no precondition node.
    if (precondition != null
        && precondition.getExpression() != null
        && precondition.getExpression().trim().length() != 0) {
      mainElement.addContent(createPreconditionXML(pageID.toString()));
    }

    // Add a node for each question group along with all its
    // questions and hyperlink labels

    QuestionGroup questionGroup = questionPage.getQuestionGroup();
    if (questionGroup != null) {
      mainElement.addContent(createQuestionGroupXML(questionGroup));
    }

    if (stTheLastAccessedNode != null) {
      if (stTheLastAccessedNode.equals(pageID.toString(),
          "QUESTION_PAGE")) {
        stStartNodeId = kIDPrefix + nextID;
      }
    }
    // Add the postcondition nodes
    List<PostconditionExpression> postconditions =
        questionPage.getPostconditionExpressions();

    Iterator<PostconditionExpression> iterPost =
        postconditions.iterator();

    while (iterPost.hasNext()) {
      PostconditionExpression postcondition = iterPost.next();
      String postconditionID = postcondition.getID();
      mainElement.addContent(createPostconditionXML(pageID.toString(),
          postconditionID));
    }

    // Now add any child pages (or list containers) for this page to this node
    PageContainer childPage = null;
    final Iterator<PageContainer> iter =
        questionPage.getChildren().iterator();

    while (iter.hasNext()) {
      childPage = iter.next();
      // Child containers receive this page's ID as their parent page ID.
      mainElement.addContent(childPage.createContainerXML(
          scriptID, questionPage.getID().longValue()));
    }

    return mainElement;
  }

  // ___________________________________________________________________________
  /**
   * Return the element that represents the subscript node in the IEG Tree
   * with the ID passed in This node has the subscript's name as its title, and
   * will display the subscript details dialog when opened (or retrieved from the
   * cache).
   * 
   * @param scriptID
   *          the script which the subscript is attached.
   * @param questionPageID
   *          the ID of the question page to which the subscript is attached.
   * @param subScript
   *          the subscript that is being added to the IEG Tree
   * @return the element that represents the subscript node in the IEG Tree with
   *         the ID passed in
   * @throws AppException
   *           Generic exception for application errors.
   * @throws InformationalException
   *           Generic exception for information and warning messages.
   */
  public static Element createSubScriptXML(final String scriptID,
      final long questionPageID, final IEGSubScriptAdaptor subScript)
      throws AppException, InformationalException {

    final Element mainElement =
        new Element(kNode, kNamespace);
    // The subscript node ID is only the prefixed subscript ID, with no page or script part. The
    // match key at the end uses the same value through String.valueOf.
    mainElement.setAttribute(kID, kIDPrefix + subScript.getID());
    mainElement.setAttribute(kType, kQuestionSubScriptType);

    // Display page node label
    Element childElement =
        new Element(kTitle, kNamespace);
    String pageName = null;
    pageName = subScript.getName(TextUtil.getDefaultLocale());

    // default to the page node text, if the subscript doesn't have a name
    if (pageName == null || pageName.equals("")) {
      // A subscript with no name uses the same generic page text as an unnamed page.
      pageName = IEG.ID_NODE_TEXT_PAGE.getMessageText();
    }
    childElement.addContent(pageName);

    mainElement.addContent(childElement);

    // Add the subscript's ID as a parameter for "view" operations
    childElement = new Element(kParamValue, kNamespace);
    // This node writes all three keys its node type declares for the view action: subscript ID,
    // script ID and page ID. Their names must stay in step with the keys listed in
    // createNodeTypesXML.
    childElement.setAttribute(kName, kQuestionSubScriptParamName);
    childElement.addContent(subScript.getID().toString());

    mainElement.addContent(childElement);
    
    // Add script id as a parameter
    childElement = new Element(kParamValue, kNamespace);
    childElement.setAttribute(kName, kScriptParamName);
    
    childElement.addContent(scriptID);

    mainElement.addContent(childElement);
    
    // Add page id as a parameter
    childElement = new Element(kParamValue, kNamespace);
    childElement.setAttribute(kName, kQuestionPageParamName);
    
    childElement.addContent(Long.toString(questionPageID));

    mainElement.addContent(childElement);
    
    String nextID = String.valueOf(subScript.getID());

    if (stTheLastAccessedNode != null) {
      if (stTheLastAccessedNode.equals(nextID,
          "QUESTION_SUBSCRIPT")) {
        stStartNodeId = kIDPrefix + nextID;
      }
    }
    
    return mainElement;
  }
  // ___________________________________________________________________________
  /**
   * Adds all the elements in the script to the node passed in.
   * 
   * @param script
   *          The script for which to build up the page node.
   * @return the element that represents the script node in the IEG Tree
   * @throws AppException
   *           Generic exception for application errors
   * @throws InformationalException
   *           Generic exception for information warnings
   */
  private static Element createScriptXML(final IEGScriptDefinition script)
      throws AppException, InformationalException {

    // The script node ID is derived from the element ID's int hash code, made non-negative. For
    // example, a hash code of -4217 gives the ID "i4217". The hash is widened to long before
    // negation, so even Integer.MIN_VALUE becomes 2147483648 rather than staying negative. The
    // script param-value still carries the raw element ID.
    long nextID = script.getElementID().hashCode();

    if (nextID < 0) {
      nextID = nextID * (-1);
    }

    // The last-accessed node and the start node ID are static, so they must be set here before any
    // page container is built. Every node builder compares itself against stTheLastAccessedNode
    // while the pages are iterated below, and the start-node attribute is read only after that
    // loop.
    stTheLastAccessedNode = script.getLastAccessedNode();
    // The start node is determined afresh for each script.
    stStartNodeId = null;

    // Construct the identifier for this node using the script's element ID.
    final String scriptNodeID = kIDPrefix + nextID;

    final Element mainElement =
        new Element(kNodeSet, kNamespace);

    final Element scriptElement = new Element(kNode, kNamespace);

    scriptElement.setAttribute(kID, scriptNodeID);
    scriptElement.setAttribute(kType, kScriptType);

    final String scriptID = script.getElementID();

    String scriptName = script.getName(TextUtil.getDefaultLocale());

    // Same fallback as for groups and questions: default-locale name, then the first translation,
    // then the element ID.
    if (scriptName == null) {
      final MultiLanguageTextList names = script.getNames();
      final Text nameText = names.getTranslations().get(0);

      if (nameText != null) {
        scriptName = nameText.getValue();
      } else {
        scriptName = scriptID;
      }
    }

    Element childElement =
        new Element(kTitle, kNamespace);

    childElement.addContent(scriptName);

    scriptElement.addContent(childElement);

    // Add the script's ID as a parameter for "view" operations
    childElement = new Element(kParamValue, kNamespace);
    childElement.setAttribute(kName, kScriptParamName);
    childElement.addContent(scriptID);

    scriptElement.addContent(childElement);

    // Now add all the pages (or list containers) for this script to the node.
    PageContainer topLevelPage = null;
    final Iterator<PageContainer> iter =
        script.getChildren().iterator();

    while (iter.hasNext()) {
      topLevelPage = iter.next();
      // Top-level containers are given 0L as the parent page ID; they hang directly under the
      // script node.
      scriptElement.addContent(topLevelPage.createContainerXML(scriptID, 0L));
    }

    mainElement.addContent(scriptElement);
    // Only written when some node matched while the containers above were built; otherwise the
    // node set carries no start-node-id attribute.
    if (stStartNodeId != null) {

      // The value is a full prefixed node ID, identical to the id attribute of the matching node.
      mainElement.setAttribute(kStartNode, stStartNodeId);
    }
    return mainElement;
  }

  // ___________________________________________________________________________
  /**
   * Adds all the node types to the IEG Tree widget XML.
   * 
   * @return The node types XML for the tree.
   */
  private static Element createNodeTypesXML() {

    // Each node type's view action lists key names that must equal the param-value names written
    // by the matching create method. Both sides use the same constants, so changing a constant
    // renames both. A type with inherit-keys-from-parent names the type whose keys it inherits:
    // questions and hyperlink labels name the question group, the group and both condition types
    // name the question page, and the page and subscript name the script.
    final Element nodeTypesElement =
        new Element(kNodeTypes, kNamespace);

    Element nodeTypeElement =
        new Element(kNodeType, kNamespace);

    nodeTypesElement.addContent(nodeTypeElement);

    nodeTypeElement.setAttribute(kName, kScriptType);

    Element actionsElement =
        new Element(kActions, kNamespace);

    nodeTypeElement.addContent(actionsElement);

    actionsElement.setAttribute(kDefault, kView);

    Element actionElement =
        new Element(kAction, kNamespace);

    actionsElement.addContent(actionElement);

    actionElement.setAttribute(kName, kView);

    Element paramElement =
        new Element(kKey, kNamespace);

    actionElement.addContent(paramElement);

    paramElement.setAttribute(kName, kScriptParamName);

    nodeTypeElement =
        new Element(kNodeType, kNamespace);

    nodeTypesElement.addContent(nodeTypeElement);

    nodeTypeElement.setAttribute(kName, kQuestionSubScriptType);
    // The subscript type lists its own subscript, script and page keys in addition to naming the
    // script type as its parent.
    nodeTypeElement.setAttribute(kInheritKeysFromParent, kScriptType);

    actionsElement = new Element(kActions, kNamespace);
    nodeTypeElement.addContent(actionsElement);
    actionsElement.setAttribute(kDefault, kView);
    actionElement = new Element(kAction, kNamespace);
    actionsElement.addContent(actionElement);
    actionElement.setAttribute(kName, kView);
    paramElement = new Element(kKey, kNamespace);
    actionElement.addContent(paramElement);
    paramElement.setAttribute(kName, kQuestionSubScriptParamName);
    paramElement = new Element(kKey, kNamespace);
    actionElement.addContent(paramElement);
    paramElement.setAttribute(kName, kScriptParamName);
    paramElement = new Element(kKey, kNamespace);
    actionElement.addContent(paramElement);
    paramElement.setAttribute(kName, kQuestionPageParamName);
    
    nodeTypeElement =
        new Element(kNodeType, kNamespace);

    nodeTypesElement.addContent(nodeTypeElement);

    nodeTypeElement.setAttribute(kName, kQuestionPageType);
    nodeTypeElement.setAttribute(kInheritKeysFromParent, kScriptType);

    actionsElement = new Element(kActions, kNamespace);
    nodeTypeElement.addContent(actionsElement);
    actionsElement.setAttribute(kDefault, kView);
    actionElement = new Element(kAction, kNamespace);
    actionsElement.addContent(actionElement);
    actionElement.setAttribute(kName, kView);
    paramElement = new Element(kKey, kNamespace);
    actionElement.addContent(paramElement);
    paramElement.setAttribute(kName, kQuestionPageParamName);

    // Add the precondition expression node type
    nodeTypeElement = new Element(kNodeType, kNamespace);
    nodeTypesElement.addContent(nodeTypeElement);
    nodeTypeElement.setAttribute(kName, kPreconditionType);
    // The precondition type declares no key of its own and names the question page type as the
    // parent whose keys it inherits.
    nodeTypeElement.setAttribute(kInheritKeysFromParent, kQuestionPageType);

    actionsElement = new Element(kActions, kNamespace);
    nodeTypeElement.addContent(actionsElement);
    actionsElement.setAttribute(kDefault, kView);
    actionElement = new Element(kAction, kNamespace);
    actionsElement.addContent(actionElement);
    actionElement.setAttribute(kName, kView);

    // Add the question group node type
    nodeTypeElement = new Element(kNodeType, kNamespace);

    nodeTypesElement.addContent(nodeTypeElement);

    nodeTypeElement.setAttribute(kName, kQuestionGroupType);
    nodeTypeElement.setAttribute(kInheritKeysFromParent, kQuestionPageType);

    actionsElement = new Element(kActions, kNamespace);
    nodeTypeElement.addContent(actionsElement);
    actionsElement.setAttribute(kDefault, kView);
    actionElement = new Element(kAction, kNamespace);
    actionsElement.addContent(actionElement);
    actionElement.setAttribute(kName, kView);
    paramElement = new Element(kKey, kNamespace);
    actionElement.addContent(paramElement);
    paramElement.setAttribute(kName, kQuestionGroupParamName);

    // Add the question node type
    nodeTypeElement = new Element(kNodeType, kNamespace);

    nodeTypesElement.addContent(nodeTypeElement);

    nodeTypeElement.setAttribute(kName, kQuestionType);
    nodeTypeElement.setAttribute(kInheritKeysFromParent, kQuestionGroupType);

    actionsElement = new Element(kActions, kNamespace);
    nodeTypeElement.addContent(actionsElement);
    actionsElement.setAttribute(kDefault, kView);
    actionElement = new Element(kAction, kNamespace);
    actionsElement.addContent(actionElement);
    actionElement.setAttribute(kName, kView);
    paramElement = new Element(kKey, kNamespace);
    actionElement.addContent(paramElement);
    paramElement.setAttribute(kName, kQuestionParamName);

    // Add the hyperlinkLabel node type
    nodeTypeElement = new Element(kNodeType, kNamespace);

    nodeTypesElement.addContent(nodeTypeElement);

    nodeTypeElement.setAttribute(kName, kHyperlinkLabelType);
    nodeTypeElement.setAttribute(kInheritKeysFromParent, kQuestionGroupType);

    actionsElement = new Element(kActions, kNamespace);
    nodeTypeElement.addContent(actionsElement);
    actionsElement.setAttribute(kDefault, kView);
    actionElement = new Element(kAction, kNamespace);
    actionsElement.addContent(actionElement);
    actionElement.setAttribute(kName, kView);
    paramElement = new Element(kKey, kNamespace);
    actionElement.addContent(paramElement);
    paramElement.setAttribute(kName, kHyperlinkLabelParamName);

    // Add the postcondition node type
    nodeTypeElement = new Element(kNodeType, kNamespace);
    nodeTypesElement.addContent(nodeTypeElement);
    nodeTypeElement.setAttribute(kName, kPostconditionType);
    nodeTypeElement.setAttribute(kInheritKeysFromParent, kQuestionPageType);

    actionsElement = new Element(kActions, kNamespace);
    nodeTypeElement.addContent(actionsElement);
    actionsElement.setAttribute(kDefault, kView);
    actionElement = new Element(kAction, kNamespace);
    actionsElement.addContent(actionElement);
    actionElement.setAttribute(kName, kView);
    paramElement = new Element(kKey, kNamespace);
    actionElement.addContent(paramElement);
    paramElement.setAttribute(kName, kPostconditionParamName);

    return nodeTypesElement;
  }

  // _______________________________________________________________________
}
