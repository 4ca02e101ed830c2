package norvora.util.internal.ieg.impl.utility;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.fact.ScriptInformationFactory;
import norvora.util.internal.ieg.impl.IDInformation;
import norvora.util.internal.ieg.impl.QuestionGroup;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.IEGSubScriptAdaptor;
import norvora.util.internal.ieg.impl.definition.PageContainer;
import norvora.util.internal.ieg.impl.definition.QuestionDefinition;
import norvora.util.internal.ieg.impl.definition.QuestionPageDefinition;
import norvora.util.internal.ieg.intf.ScriptInformation;
import norvora.util.internal.ieg.struct.ScriptInformationDtls;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Search utilities over script definitions.
 * <p>
 * Includes methods for returning the question groups of a script, and all
 * IDInformation objects (ID/question text tuples) from an overall list of
 * question groups, optionally restricted up to a particular pageID (if one is
 * supplied).
 *
 */
public final class IEGSearchUtil {

  /**
   * Reference to the script cache.
   */
  private final static IEGScriptCache kScriptCache = IEGScriptCache
    .getInstance();

  /**
   * Reference to the question group cache.
   */
  private final static QuestionGroupCache kQuestionGroupCache = QuestionGroupCache
    .getInstance();

  /**
   * The default locale.
   */
  private final static String kDefaultLocale = TextUtil
    .getDefaultLocale();

  /**
   * constructor is made private.
   */
  private IEGSearchUtil() {

  }

  /**
   * This method takes a scriptID and returns a list of ID information for all
   * questions of all questionGroup within the script.
   *
   * @param scriptID - Id of the script of interest.
   * @param includeCurrentPage Whether to return page IDs for the supplied
   * pageID.
   * @param loopSize Whether we are including groups of the loopSize element
   *
   * @return A List of all IDInformation items for all QuestionGroups in a
   * script definition
   *
   * @throws AppException
   * @throws InformationalException
   */
  public static List<IDInformation> getQuestionIDsForScript(final String scriptID,
    final boolean includeCurrentPage, final boolean loopSize) throws AppException,
    InformationalException {

    // Passing a null page ID walks the whole script. No page ID equals null, so every page's group
    // is collected and includeCurrentPage and loopSize have no effect.
    final List<QuestionGroup> groups = IEGSearchUtil
      .getQuestionGroupsToCurrentPage(scriptID,
        null, includeCurrentPage, loopSize);

    Iterator<QuestionGroup> groupsIterator = groups.iterator();
    QuestionGroup questionGroup = null;
    List<IDInformation> questionIDs = new ArrayList<IDInformation>();
    while (groupsIterator.hasNext()) {
      questionGroup = groupsIterator.next();

      // IDs come out in traversal order: each page's group first, then the groups of that page's
      // children, depth first.
      if (questionGroup != null) {
        questionIDs
          .addAll(IEGSearchUtil
            .generateQuestionIDsForScriptQuestionGroup(questionGroup));
      }

    }
    return questionIDs;
  }

  /**
   * This method takes as input a script, and a pageID and traverses the subtree
   * of this script up to and/or including the supplied page ID, if provided. if
   * pageID is null the entire script is examined.
   *
   * @param scriptID The scriptID of interest.
   * @param pageID pageID If supplied the page of interest within a script.
   * @param includeCurrentPage Whether to return page IDs for the supplied
   * pageID.
   *
   * @param loopSize Whether we are including groups of the loopSize element
   *
   * @return list of IDInformation items for the questions of all traversed
   * question groups.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public static List<IDInformation> getQuestionIDsForScriptToCurrentPage(final String scriptID,
    final Long pageID,
    final boolean includeCurrentPage, final boolean loopSize) throws AppException,
    InformationalException {

    List<IDInformation> questionIDs = new ArrayList<IDInformation>();

    QuestionGroup questionGroup = null;

    final Iterator<QuestionGroup> iter = IEGSearchUtil
      .getQuestionGroupsToCurrentPage(scriptID, pageID, includeCurrentPage, loopSize).iterator();

    while (iter.hasNext()) {
      questionGroup = iter.next();

      if (questionGroup != null) {
        questionIDs
          .addAll(IEGSearchUtil
            .generateQuestionIDsForScriptQuestionGroup(questionGroup));
      }
    }

    return questionIDs;

  }

  /**
   * Generates a list of IDInformation objects for the specified questionGroup
   * ID. It uses the QuestionGroupCache to retrieve the group and the method
   * generateQuestionIDsForScriptQuestionGroup() to get the ID/question text
   * tuples.
   *
   * @param questionGroupID The QuestionGroup ID of interest.
   *
   * @return list ID/question text tuples for the QuestionGroup.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public static List<IDInformation> getQuestionIDsForQuestionGroup(final String questionGroupID)
    throws AppException,
    InformationalException {

    // The group comes from the shared question group cache, not from a script definition.
    QuestionGroup questionGroup = kQuestionGroupCache
      .getQuestionGroup(questionGroupID);

    return IEGSearchUtil.generateQuestionIDsForScriptQuestionGroup(questionGroup);

  }

  /**
   * This method traverses the entire subtree of the supplied script definition
   * and generates a list of all its QuestionGroups.
   *
   * @param scriptID The scriptID of interest.
   * @param includeCurrentPage Whether to return page IDs for the supplied
   * pageID.
   * @param loopSize Whether we are including groups of the loopSize element
   *
   * @return list of the question groups of the script.
   * @throws AppException
   * @throws InformationalException
   */
  public static List<QuestionGroup> getQuestionGroupsForScript(final String scriptID,
    final boolean includeCurrentPage,
    final boolean loopSize) throws
    AppException,
    InformationalException {

    // With a null page ID no page ever matches the terminal ID, so traversal never stops early.
    // includeCurrentPage and loopSize then change nothing.
    return IEGSearchUtil.getQuestionGroupsForScriptToCurrentPage(scriptID, null, includeCurrentPage, loopSize);
  }

  /**
   * This method takes as input a script, and an page ID and traverses the
   * subtree of this script up to and/or including the supplied page ID, if
   * provided. if the page ID is null the entire script is examined.
   *
   * @param scriptID The scriptID of interest.
   * @param pageID If supplied the page of interest within a script.
   * @param includeCurrentPage Whether to return page IDs for the supplied
   * pageID.
   * @param loopSize Whether we are including groups of the loopSize element
   *
   *
   * @return list of all non-null question groups that occur in a script up to
   * and/or including the supplied page of interest, if requested
   *
   * @throws AppException
   * @throws InformationalException
   */
  public static List<QuestionGroup> getQuestionGroupsForScriptToCurrentPage(
    final String scriptID,
    final Long pageID, final boolean includeCurrentPage, final boolean loopSize) throws AppException,
    InformationalException {

    List<QuestionGroup> questionGroupIDs = new ArrayList<QuestionGroup>();

    QuestionGroup questionGroup = null;

    final List<QuestionGroup> groups = IEGSearchUtil
      .getQuestionGroupsToCurrentPage(scriptID,
        pageID, includeCurrentPage, loopSize);

    final Iterator<QuestionGroup> groupsIterator = groups.iterator();
    while (groupsIterator.hasNext()) {
      questionGroup = groupsIterator.next();

      // The traversal adds each page's getNonCachedQuestionGroup() result without checking it, so
      // null entries are dropped here.
      if (questionGroup != null) {
        questionGroupIDs.add(questionGroup);
      }
    }
    return questionGroupIDs;
  }

  /**
   * Returns the script information records of the scripts that are neither the
   * supplied script nor one of its sub scripts, and whose type is either unset
   * or the same as the type of the supplied script.
   *
   * @param scriptID The scriptID of interest.
   *
   * @return list of script information records that match.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public static List<ScriptInformationDtls> getSubScriptsForScript(final String scriptID)
    throws AppException,
    InformationalException {

    final ScriptInformation scriptInformation = ScriptInformationFactory.newInstance();
    // Every script information record is read, and each one not excluded below is then looked up
    // in the script cache.
    final List<ScriptInformationDtls> scriptInformationDtlsList = scriptInformation.nkreadmulti().dtls;

    final IEGScriptDefinition scriptDefinition = IEGScriptCache.getInstance().getScript(scriptID);
    final String scriptType = scriptDefinition.getType();

    // exclude the script itself and the scripts it already contains
    final List<String> scriptIds = scriptDefinition.getAllSubscriptIDs();
    // With the script's own ID in the same list, one contains() check excludes both the script and
    // the sub scripts it already holds.
    scriptIds.add(scriptID);

    final List<ScriptInformationDtls> scriptInfoList = new ArrayList<ScriptInformationDtls>();

    for (ScriptInformationDtls scriptInformationDtls : scriptInformationDtlsList) {

      if (scriptIds.contains(scriptInformationDtls.scriptID)) {
        continue;
      }

      final IEGScriptDefinition subScriptDefinition = IEGScriptCache.getInstance()
        .getScript(scriptInformationDtls.scriptID);
      final String subType = subScriptDefinition.getType();

      // Untyped scripts are offered whatever the type of the supplied script.
      if (subType == null) {
        scriptInfoList.add(scriptInformationDtls);
        continue;
      }

      // If the supplied script has no type, this never matches, so only untyped scripts are
      // returned.
      if (subType.equals(scriptType)) {
        scriptInfoList.add(scriptInformationDtls);
      }
    }
    return scriptInfoList;
  }

  /**
   * Take a supplied script definition of all questions group up to and/or
   * including the specified pageID in the script definition.
   *
   * @param scriptID
   * @param pageId If supplied, the latest page that is to be traversed in a
   * script
   * @param includeCurrentPage Whether to include the page specified in the list
   * of question groups.
   * @param loopSize Whether we are including groups of the loopSize element
   *
   * @return list of question groups of the traversed pages.
   * @throws AppException
   * @throws InformationalException
   */
  private static List<QuestionGroup> getQuestionGroupsToCurrentPage(final String scriptID,
    final Long pageId,
    final boolean includeCurrentPage, final boolean loopSize) throws
    AppException,
    InformationalException {
    // The result of the traversal is ignored here. Only the collected groups matter, whether or
    // not the terminal page was reached.
    IEGScriptDefinition script = kScriptCache.getScript(scriptID);
    List<QuestionGroup> questionGroups = new ArrayList<QuestionGroup>();
    final List<PageContainer> toplevelpages = script.getChildren();
    IEGSearchUtil.traverseChildrenForGroupList(toplevelpages, scriptID,
      pageId, includeCurrentPage, loopSize,
      questionGroups);

    return questionGroups;
  }

  /**
   * Traverses the script definition collecting the question groups of its
   * pages.
   *
   * @param pageList List of pages to process.
   * @param scriptID The ID of the current script.
   * @param terminalPageId The ID of the page to stop recursion at,
   * or <CODE>null</CODE> if we are to process the whole script.
   * @param includeCurrentPage whether to include the question group of the
   * specified terminal page.
   * @param loopSize Whether we are including groups of the loopSize element
   * @param questionGroups list to add the question groups into
   *
   * @return <CODE>true</CODE> if we are terminating recursion,
   * <CODE>false</CODE> otherwise.
   *
   * @throws AppException
   * @throws InformationalException
   */
  private static boolean traverseChildrenForGroupList(
    final List<PageContainer> pageList,
    final String scriptID, final Long terminalPageId,
    final boolean includeCurrentPage, final boolean loopSize,
    final List<QuestionGroup> questionGroups) throws AppException,
    InformationalException {

    // Both variables keep their value from earlier iterations of the loop below.
    QuestionPageDefinition page = null;
    IEGSubScriptAdaptor script = null;
    // traverse pages in script hierarchy

    for (PageContainer pageContainer : pageList) {

      if (pageContainer instanceof QuestionPageDefinition) {
        page = (QuestionPageDefinition) pageContainer;
      }

      // if page is a scriptDefinition - recursively traverse the
      // sub script to find any further pages
      if (pageContainer instanceof IEGSubScriptAdaptor) {
        script = (IEGSubScriptAdaptor) pageContainer;
        if (IEGSearchUtil.traverseChildrenForGroupList(
          script.getChildren(), scriptID, terminalPageId,
          includeCurrentPage, loopSize, questionGroups)) {
          return true;
        }

      } else {

        // Adds the group of every page except the terminal page when includeCurrentPage is false.
        // For example, with terminal page 7 and includeCurrentPage false, page 7's group is left
        // out but the walk still stops there.
        if (includeCurrentPage || !page.getID().equals(terminalPageId)) {
          // add the group of the page
          questionGroups.add(page.getNonCachedQuestionGroup());

          // check children and loopContainers for group list
          if (!page.getID().equals(terminalPageId)) {
            // True from a deeper level means the terminal page was found under this page.
            // Returning at once unwinds every level and skips all later pages.
            if (IEGSearchUtil.traverseChildrenForGroupList(page.getChildren(),
              scriptID, terminalPageId, includeCurrentPage, loopSize,
              questionGroups)) {
              return true;
            }
          }
          // The terminal page's own children are visited only when loopSize is set. Because of the
          // condition above, includeCurrentPage must also be true.
          if ((loopSize) && (page.getID().equals(terminalPageId))) {
            if (IEGSearchUtil.traverseChildrenForGroupList(page.getChildren(),
              scriptID, terminalPageId, includeCurrentPage, loopSize,
              questionGroups)) {
              return true;
            }

          }

        }

        // we have reached the page of we are interested in
        // currently in chain of recursion - stop traversing subtree
        // terminate recursion
        if (page.getID().equals(terminalPageId)) {
          // Returns true even when the terminal page's group was left out, so no page after it is
          // visited.
          return true;
        }

      }
    }
    // False tells the caller the terminal page was not in this list, so the caller goes on with
    // its next siblings.
    return false;
  }

  /**
   * Takes the supplied questionGroup and generates a list of idInformation
   * values the derived from the questions of the specified questionGroup.
   *
   * @param questionGroup Group of interest.
   *
   * @return list of all IDInformation items for supplied questionGroup
   *
   * @throws AppException
   */
  private static List<IDInformation> generateQuestionIDsForScriptQuestionGroup(
    QuestionGroup questionGroup)
    throws AppException {
    List<QuestionDefinition> questions = questionGroup.getQuestions();
    // Sized to the question count, because exactly one entry is made per question.
    List<IDInformation> idInformationList = new ArrayList<IDInformation>(
      questions.size());

    // Builds fully qualified IDs. For example, group "grp" and question "q1" give "grp.q1".
    String prefixID = questionGroup.getID() + ".";
    IDInformation idInformation;

    for (QuestionDefinition question : questions) {
      // Text and help text are in the locale read once when the class is loaded. Later
      // configuration changes are not picked up.
      idInformation = new IDInformation(prefixID + question.getID(),
        question.getQuestion(kDefaultLocale), question
          .getHelpText(kDefaultLocale),
        question.getExpectedAnswerType());
      idInformationList.add(idInformation);
    }
    return idInformationList;
  }
}
