/*
 * Runs the imported sample script Main through the pager and checks the page XML, the summary and
 * the result it gives back. It also checks the services around an execution: reset, removal,
 * listing, pre-population, typed answer values, page extraction and the editor's pre-edit
 * callback. Before each test a session is begun and the sample is imported; after each test, all
 * of it is rolled back. The helpers build AnswerList XML and wrap the pager calls, and every later
 * call finds an execution by the ID returned when it is created. The answers and next helpers are
 * package-visible so that other tests in this package can reuse them.
 */
package norvora.util.internal.ieg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.ieg.fact.IEGRuntimeFactory;
import norvora.util.ieg.impl.IEGEditorPreEditCallBack;
import norvora.util.ieg.impl.QuestionPageResult;
import norvora.util.ieg.struct.ExecutionIdentifier;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.fact.IEGPagerFactory;
import norvora.util.internal.ieg.impl.IEGAnswerValues;
import norvora.util.internal.ieg.impl.IEGApplicationCallbacks;
import norvora.util.internal.ieg.impl.IEGPrepopulationValue;
import norvora.util.internal.ieg.impl.IEGScriptExecution;
import norvora.util.internal.ieg.impl.IEGScriptExecutionFactory;
import norvora.util.internal.ieg.impl.IEGScriptPrepopulation;
import norvora.util.internal.ieg.impl.PageExtractor;
import norvora.util.internal.ieg.struct.Answers;
import norvora.util.internal.ieg.struct.IEGScriptExecutionSearchDetails;
import norvora.util.internal.ieg.struct.PageDetails;
import norvora.util.internal.ieg.struct.PageIdentifier;
import norvora.util.internal.ieg.struct.ScriptExecutionIdentifier;
import norvora.util.message.IEG;
import norvora.util.rules.RULES;
import norvora.util.type.DateTime;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Running the script of the definition tests page by page (a page, then a sub-script page whose
 * precondition and loop size come from the first page's answers), and what the runtime offers
 * around an execution: reset, removal, listing, pre-population, answers, results and the editor's
 * pre-edit callback.
 */
class IEGRuntimeTest {

  /** The editor callback property. */
  private static final String kCallback = "norvora.iegeditor.callback.class";

  /**
   * JUnit gives each test a fresh directory, and the sample files are written there before they
   * are imported.
   */
  @TempDir
  Path directory;

  @BeforeEach
  void importScript() throws Exception {
    // The session must be begun before the import so that the imported scripts and groups belong
    // to it and are undone by the rollback after the test.
    TestHost.begin("admin");
    IEGImportExportTest.importSample(directory);
  }

  @AfterEach
  void end() {
    // The callback property is system-wide; clearing it stops a callback set by one test from
    // vetoing edits in the tests that run after it.
    System.clearProperty(kCallback);
    // Rolling back removes this test's executions, which is why the listing test can expect
    // exactly one.
    TestHost.rollback();
  }

  /**
   * Answers as a page submits them.
   *
   * @param page the question group ID of the page.
   * @param idIndexValue question ID, loop index and value, for each answer.
   * @return the AnswerList XML.
   */
  static String answers(final String page, final String... idIndexValue) {
    // The list itself always carries loop index 0, and each answer carries its own, so a looped
    // page such as Child sends its instances as answers with loop indexes 0 and 1 inside one list.
    final StringBuilder xml = new StringBuilder("<AnswerList questionGroupID=\"" + page
      + "\" loopIndex=\"0\">");
    // Arguments are read in threes, so a count that is not a multiple of three throws
    // ArrayIndexOutOfBoundsException. For example, "age","0","7","age","1","9" gives two Answer
    // elements with values 7 and 9.
    for (int i = 0; i < idIndexValue.length; i += 3) {
      xml.append("<Answer questionID=\"").append(idIndexValue[i]).append("\" loopIndex=\"")
        .append(idIndexValue[i + 1]).append("\"><AnswerItem value=\"")
        .append(idIndexValue[i + 2]).append("\"/></Answer>");
    }
    // With no triples, as in answers("Child"), the result is an empty list for that group, which
    // the pager still checks against the current page.
    return xml.append("</AnswerList>").toString();
  }

  private static String personal(final String name, final String children) {
    // Both Personal answers sit at loop index 0; the children value decides whether, and how many
    // times, the Child page is shown.
    return answers("Personal", "name", "0", name, "children", "0", children);
  }

  /**
   * Only the execution ID is kept; every later pager call looks the execution up by it.
   */
  private static long start(final String locale) throws Exception {
    return IEGScriptExecutionFactory.getInstance().createScriptExecutionObject("Main", locale)
      .getExecutionID();
  }

  /**
   * Null answers submit nothing and return the current page, which is how each test gets its first
   * page.
   */
  static PageDetails next(final long executionID, final String answers) throws Exception {
    final Answers details = new Answers();
    details.executionID = executionID;
    details.currentPageAnswers = answers;
    return IEGPagerFactory.newInstance().nextPage(details);
  }

  static PageDetails back(final long executionID) throws Exception {
    final ScriptExecutionIdentifier execution = new ScriptExecutionIdentifier();
    execution.executionID = executionID;
    return IEGPagerFactory.newInstance().previousPage(execution);
  }

  /**
   * The page ID must be the execution's own page ID, taken from the page history; a bare number
   * such as "1" that is not in the history is refused.
   */
  private static PageDetails gotoPage(final long executionID, final String pageID)
    throws Exception {
    final PageIdentifier page = new PageIdentifier();
    page.executionID = executionID;
    page.pageID = pageID;
    return IEGPagerFactory.newInstance().gotoPage(page);
  }

  /** Runs an execution of Main to its end. */
  private static long completed(final String name, final String children,
    final String... ages) throws Exception {
    // Children "0" hides the Child page, so the Personal answers finish the script. With ages,
    // children must be "2" and ages[0] and ages[1] fill the two Child instances.
    final long id = start("en");
    next(id, null);
    PageDetails page = next(id, personal(name, children));
    if (ages.length > 0) {
      page = next(id, answers("Child", "age", "0", ages[0], "age", "1", ages[1]));
    }
    // The assertion stops any caller from using an execution that did not reach the end.
    assertTrue(page.scriptCompletedInd);
    return id;
  }

  private static IEGScriptExecution execution(final long id) throws Exception {
    return IEGScriptExecutionFactory.getInstance().getScriptExecutionObject(id);
  }

  @Test
  void pagesThroughAScriptWithALoopDrivenByAnAnswer() throws Exception {
    final long id = start("en");
    PageDetails page = next(id, null);
    assertTrue(page.pageInformation.contains("<Page id=\"Personal\""));
    assertTrue(page.pageInformation.contains("<QuestionText>Your name?</QuestionText>"));
    assertTrue(page.pageInformation.contains("<PageLabel"));
    assertEquals("", page.scriptSummary);

    // An answer invalid for its type and answers for another page are refused; nothing is kept.
    assertTrue(assertThrows(AppException.class, () -> next(id, personal("Ann", "two")))
      .equals(RULES.ID_INVALID_ITEM_VALUE));
    // Answers for a group other than the page being shown are refused.
    assertTrue(assertThrows(AppException.class, () -> next(id, answers("Child")))
      .equals(IEG.ID_ANSWERS_NOT_FOR_CURRENT_PAGE));
    // A question ID that the Personal group does not define is refused.
    assertTrue(assertThrows(AppException.class, () -> next(id, answers("Personal", "age", "0",
      "1"))).equals(IEG.ID_QUESTION_NOT_DEFINED_FOR_ANSWER));

    // Two children: the sub-script's page asks the age twice.
    page = next(id, personal("Ann", "2"));
    assertFalse(page.scriptCompletedInd);
    assertTrue(page.pageInformation.contains("<Page id=\"Child\""));
    // A second age field with loop index 1 shows that the answer "2" set the loop size.
    assertTrue(page.pageInformation.contains("id=\"age\" loopIndex=\"1\""));
    // The summary is empty on the first page and becomes an XML document once a page has been
    // answered.
    assertTrue(page.scriptSummary.startsWith("<?xml"));
    assertTrue(page.scriptSummary.contains("<PageSummary id=\"Personal\""));
    assertTrue(page.scriptSummary.contains("<AnswerItem value=\"Ann\"/>"));

    page = back(id);
    assertTrue(page.pageInformation.contains("<Page id=\"Personal\""));
    // Going back shows the earlier page filled with the answers already given.
    assertTrue(page.pageInformation.contains("<AnswerItem value=\"2\"/>"));

    // The history names each page by its execution ID: go from the Child page to the first.
    page = next(id, personal("Ann", "2"));
    // The first PreviousPage entry carries a digits-only ID, which gotoPage takes as a page ID.
    final Matcher history = Pattern.compile("<PreviousPage questionGroupID=\"(\\d+)\"")
      .matcher(page.pageInformation);
    assertTrue(history.find());
    page = gotoPage(id, history.group(1));
    assertTrue(page.pageInformation.contains("<Page id=\"Personal\""));
    assertTrue(assertThrows(AppException.class, () -> gotoPage(id, "1"))
      .equals(IEG.ID_QUESTION_PAGE_NOT_EXIST));
    // Resubmitting the same answers after the jump brings the Child page back.
    assertTrue(next(id, personal("Ann", "2")).pageInformation.contains("<Page id=\"Child\""));

    page = next(id, answers("Child", "age", "0", "7", "age", "1", "9"));
    assertTrue(page.scriptCompletedInd);
    // Once the script has ended there is no page left to show, so the page information is an empty
    // string.
    assertEquals("", page.pageInformation);
    final String result = execution(id).getScriptResult();
    assertTrue(result.contains("<PageResult id=\"Child\" loopIndex=\"0\" childLoopIndex=\"0\""
      + " list=\"true\" loopSize=\"2\">"));
    assertTrue(result.contains("<QuestionResult id=\"age\" loopIndex=\"1\" unanswered=\"false\">"
      + "<Answer questionID=\"age\" loopIndex=\"1\" unanswered=\"false\">"
      + "<AnswerItem value=\"9\"/>"));
  }

  @Test
  void aPreconditionHidesAPageAndAFailedPostconditionKeepsThePage() throws Exception {
    final long id = start("fr");
    PageDetails page = next(id, null);
    // Texts are in the execution's locale: only the children question has one in French.
    assertTrue(page.pageInformation.contains("<QuestionText>Combien d'enfants?</QuestionText>"));
    // The name question has no French text, and its English text is not shown in its place.
    assertFalse(page.pageInformation.contains("Your name?"));

    final InformationalException failed = assertThrows(InformationalException.class,
      () -> next(id, personal("Ann", "-1")));
    // The postcondition's message has no French text.
    assertEquals("IEG.ID_POSTCONDITION_FAILED: null", failed.getMessage());
    // Nothing was saved: the first page is shown again with no answers.
    page = next(id, null);
    assertTrue(page.pageInformation.contains("<Page id=\"Personal\""));
    // A failed postcondition keeps the page in place and stores none of its answers.
    assertFalse(page.pageInformation.contains("Ann"));

    // No children: the sub-script's only page is hidden and the script ends.
    assertTrue(next(id, personal("Ann", "0")).scriptCompletedInd);
    // Back, two children: the page is shown; back again, none: it is hidden again.
    back(id);
    assertTrue(next(id, personal("Ann", "2")).pageInformation.contains("<Page id=\"Child\""));
    back(id);
    assertTrue(next(id, personal("Ann", "0")).scriptCompletedInd);
    // Hiding the page again also drops its earlier answers from the result.
    assertFalse(execution(id).getScriptResult().contains("Child"));
  }

  @Test
  void resetsRemovesAndListsExecutions() throws Exception {
    final long id = completed("Ann", "0");
    final ExecutionIdentifier execution = new ExecutionIdentifier();
    execution.executionID = id;
    // A reset puts a completed execution back on its first page and keeps the answers given.
    IEGRuntimeFactory.newInstance().resetExecution(execution);
    final PageDetails page = next(id, null);
    assertTrue(page.pageInformation.contains("<Page id=\"Personal\""));
    assertTrue(page.pageInformation.contains("<AnswerItem value=\"Ann\"/>"));

    // Executions are listed up to the current time; the rollback after each test leaves only this
    // one.
    final List<IEGScriptExecutionSearchDetails> listed = IEGScriptExecutionFactory.getInstance()
      .listScriptExecutionObjects(DateTime.getCurrentDateTime());
    assertEquals(1, listed.size());
    assertEquals(id, listed.get(0).executionID);
    assertEquals("Main", listed.get(0).scriptID);

    IEGScriptExecutionFactory.getInstance().removeScriptExecutionObject(id);
    // Once an execution has been removed, removing it again is refused.
    assertTrue(assertThrows(AppException.class,
      () -> IEGScriptExecutionFactory.getInstance().removeScriptExecutionObject(id))
      .equals(IEG.ID_EXECUTION_OBJECT_DELETE_ERROR));
  }

  @Test
  void prepopulatesANewExecutionFromAnOldOneOrFromAResult() throws Exception {
    final long old = completed("Bob", "2", "7", "9");
    // The copy is a new execution that holds the old execution's answers, the ages 7 and 9 among
    // them.
    final IEGPrepopulationValue copy = IEGScriptPrepopulation.getCopiedScriptExecutionId(old,
      IEGScriptCache.getInstance().getScript("Main"), "en");
    assertNull(copy.getPrepopulationError());
    // The copy is gone through, the sub-script's page too, and put back on its first page.
    assertTrue(execution(copy.getExecutionId()).getScriptResult()
      .contains("<AnswerItem value=\"9\"/>"));
    final PageDetails page = next(copy.getExecutionId(), null);
    assertTrue(page.pageInformation.contains("<Page id=\"Personal\""));
    assertTrue(page.pageInformation.contains("<AnswerItem value=\"Bob\"/>"));

    // A result without the Child page gets no ages, not those of the copy before.
    final String result = execution(old).getScriptResult();
    // The Personal page results come before the Child result, so cutting at the Child result and
    // closing the root element gives a valid result that has no ages.
    final String noAges = result.substring(0, result.indexOf("<PageResult id=\"Child\""))
      + "</ScriptResult>";
    final IEGPrepopulationValue fromResult = IEGScriptPrepopulation.getCopiedScriptExecutionId(
      noAges, IEGScriptCache.getInstance().getScript("Main"), "en");
    assertNull(fromResult.getPrepopulationError());
    final String copied = execution(fromResult.getExecutionId()).getScriptResult();
    assertTrue(copied.contains("<AnswerItem value=\"Bob\"/>"));
    // The age 9 missing from the copy shows that ages come only from the given result.
    assertFalse(copied.contains("<AnswerItem value=\"9\"/>"));
  }

  @Test
  void givesApplicationsTheAnswersAndTheResultPages() throws Exception {
    final IEGScriptExecution execution = execution(completed("Ann", "2", "7", "9"));
    final IEGAnswerValues values = new IEGAnswerValues(execution.getRulesParameters());
    // The same answer can be read as an int or as a long: 2 and 2L.
    assertEquals(2, values.getIntValue("Personal.children"));
    assertEquals(2L, values.getLongValue("Personal.children"));
    assertEquals("Ann", values.getStringValue("Personal.name"));
    // A string answer read as an int is refused, and so is a question ID that the group does not
    // have, with the same message.
    assertTrue(assertThrows(AppException.class, () -> values.getIntValue("Personal.name"))
      .equals(IEG.ID_INCORRECT_ANSWER_TYPE));
    assertTrue(assertThrows(AppException.class, () -> values.getStringValue("Personal.none"))
      .equals(IEG.ID_INCORRECT_ANSWER_TYPE));

    final List<QuestionPageResult> pages = execution.getScriptResultObject().getPages();
    assertEquals("Child", PageExtractor.getPage(pages.iterator(), "Child", 0)
      .getQuestionGroupID());
    // With loop index -1, the size of the Child loop is returned: 2, one per age answered.
    assertEquals(2, PageExtractor.getPageLoopSize(pages.iterator(), "Child", -1));
    // Personal is not a looped page, so it has no loop size.
    assertTrue(assertThrows(AppException.class,
      () -> PageExtractor.getPageLoopSize(pages.iterator(), "Personal", 0))
      .equals(IEG.ID_INVALID_LIST_QUESTION_PAGE));
    // Both Child instances are held in one page result at loop index 0, so loop index 1 finds
    // nothing.
    assertTrue(assertThrows(AppException.class,
      () -> PageExtractor.getPage(pages.iterator(), "Child", 1))
      .equals(IEG.ID_QUESTION_PAGE_NOT_EXIST));
  }

  /** An application's callback: only the script Main may be edited. */
  public static class MainOnly implements IEGEditorPreEditCallBack {

    @Override
    public Boolean canEditScript(final String scriptID) {
      // Only the script ID Main is allowed; every other script, and every group through
      // canEditGroup, is vetoed.
      return "Main".equals(scriptID);
    }

    @Override
    public Boolean canEditGroup(final String groupID) {
      return Boolean.FALSE;
    }
  }

  @Test
  void asksTheApplicationBeforeAnEdit() throws Exception {
    // Without a callback class everything may be edited.
    IEGApplicationCallbacks.questionGroupPreEditCallback("Personal");

    // The property names a class by its full name; an instance of that class is asked before each
    // edit.
    System.setProperty(kCallback, MainOnly.class.getName());
    IEGApplicationCallbacks.scriptPreEditCallback("Main");
    assertTrue(assertThrows(AppException.class,
      () -> IEGApplicationCallbacks.scriptPreEditCallback("Kids"))
      .equals(IEG.ID_EDITOR_APPLICATION_CALLBACK_VETO));
    assertTrue(assertThrows(AppException.class,
      () -> IEGApplicationCallbacks.questionGroupPreEditCallback("Personal"))
      .equals(IEG.ID_EDITOR_APPLICATION_CALLBACK_VETO));

    // String can be loaded but does not implement the callback interface, so it gives a different
    // error from a class that cannot be found.
    System.setProperty(kCallback, String.class.getName());
    assertTrue(assertThrows(AppException.class,
      () -> IEGApplicationCallbacks.scriptPreEditCallback("Main"))
      .equals(IEG.ID_APPLICATION_CALLBACK_TYPE_INVALID));
    System.setProperty(kCallback, "no.such.Callback");
    assertTrue(assertThrows(AppException.class,
      () -> IEGApplicationCallbacks.scriptPreEditCallback("Main"))
      .equals(IEG.ID_APPLICATION_CALLBACK_CLASS_INSTANTIATION));
  }
}
