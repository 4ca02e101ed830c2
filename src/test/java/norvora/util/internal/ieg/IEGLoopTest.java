package norvora.util.internal.ieg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.fact.IEGImportFactory;
import norvora.util.internal.ieg.impl.IEGScriptExecutionFactory;
import norvora.util.internal.ieg.struct.IEGImportDetails;
import norvora.util.rules.ItemListGroup;
import norvora.util.rules.RDOPoolFactory;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The loops of pages: while an answer on the page is true, once per instance of an earlier page,
 * once per item chosen in a multi-select question and once per row of a list RDO; the last two
 * in sub-scripts one after the other.
 */
class IEGLoopTest {

  /** The script: one page per kind of loop, the last ones in two sub-scripts. */
  private static final String kLoops = "<IEGScript id=\"Loops\"><RDO>Persons</RDO>"
    + "<QuestionPage id=\"1\" questionGroupID=\"Item\" loopSizeExpression=\"Item.again\"/>"
    + "<QuestionPage id=\"2\" questionGroupID=\"Note\" loopSizeExpression=\"Item\"/>"
    + "<IEGSubScript scriptID=\"Choices\"/><IEGSubScript scriptID=\"Rows\"/></IEGScript>";

  /** A sub-script: a multi-select question and a page per item chosen. */
  private static final String kChoices = "<IEGScript id=\"Choices\">"
    + "<QuestionPage id=\"3\" questionGroupID=\"Pick\"/>"
    + "<QuestionPage id=\"4\" questionGroupID=\"Why\" loopSizeExpression=\"Pick.choice\"/>"
    + "</IEGScript>";

  /** A sub-script: a page per row of a list RDO. */
  private static final String kRows = "<IEGScript id=\"Rows\">"
    + "<QuestionPage id=\"5\" questionGroupID=\"Person\" loopSizeExpression=\"Persons\"/>"
    + "</IEGScript>";

  @TempDir
  Path directory;

  @AfterEach
  void end() {
    TestHost.rollback();
  }

  /**
   * A question group file.
   *
   * @param id the group ID.
   * @param questions question ID, answer type, text and extra content, for each question.
   * @return the file content.
   */
  private static String group(final String id, final String... questions) {
    final StringBuilder xml = new StringBuilder("<QuestionGroup id=\"" + id + "\"><GroupName>"
      + "<Translation id=\"en\" value=\"" + id + "\"/></GroupName>");
    for (int i = 0; i < questions.length; i += 4) {
      xml.append("<Question id=\"").append(questions[i]).append("\" expectedAnswerType=\"")
        .append(questions[i + 1]).append("\"><QuestionText><Translation id=\"en\" value=\"")
        .append(questions[i + 2]).append("\"/></QuestionText>").append(questions[i + 3])
        .append("</Question>");
    }
    return xml.append("</QuestionGroup>").toString();
  }

  /** Submits the answers of the current page and returns the next page. */
  private static String next(final long id, final String page, final String... answers)
    throws Exception {
    return IEGRuntimeTest.next(id, IEGRuntimeTest.answers(page, answers)).pageInformation;
  }

  @Test
  void loopsOverAnswersPagesChoicesAndRows() throws Exception {
    TestHost.begin("admin");
    IEGScriptCache.getInstance().clearCache();
    QuestionGroupCache.getInstance().clearCache();
    final String[] files = {"Loops.sx", kLoops, "Choices.sx", kChoices, "Rows.sx", kRows,
      "Item.gx", group("Item", "name", "SVR_STRING", "Item?", "", "again", "IEG_YES_NO",
        "Another?", ""),
      "Note.gx", group("Note", "text", "SVR_STRING", "Note on &lt;Item.name&gt;", ""),
      "Pick.gx", group("Pick", "choice", "IEG_GENDER", "Choose", "<ListMetaData listType=\"multi\"/>"),
      "Why.gx", group("Why", "reason", "SVR_STRING", "Why?", ""),
      "Person.gx", group("Person", "name", "SVR_STRING", "Name of the one aged "
        + "&lt;Persons.current.age&gt;?", "")};
    for (int i = 0; i < files.length; i += 2) {
      Files.write(directory.resolve(files[i]), files[i + 1].getBytes(StandardCharsets.UTF_8));
    }
    final IEGImportDetails details = new IEGImportDetails();
    details.directory = directory.toString();
    IEGImportFactory.newInstance().importIEGData(details);

    // The application hands in the list RDO with two rows.
    final ItemListGroup persons =
      (ItemListGroup) RDOPoolFactory.getRDOPoolFactory().makeObject("Persons");
    persons.addRow().get(0).setStringValue(null, "30");
    persons.addRow().get(0).setStringValue(null, "40");
    final long id = IEGScriptExecutionFactory.getInstance()
      .createScriptExecutionObject("Loops", "en", List.<Object>of(persons)).getExecutionID();

    assertTrue(IEGRuntimeTest.next(id, null).pageInformation.contains("<Page id=\"Item\""));
    // While: the page comes again as long as its answer says so.
    String page = next(id, "Item", "name", "0", "pen", "again", "0", "true");
    assertTrue(page.contains("<Page id=\"Item\"") && page.contains("childLoopIndex=\"1\""));
    page = next(id, "Item", "name", "1", "ink", "again", "1", "false");
    // Once per Item page shown, with that page's answers in the text.
    assertTrue(page.contains("<QuestionText>Note on pen</QuestionText>"));
    page = next(id, "Note", "text", "0", "first");
    assertTrue(page.contains("<QuestionText>Note on ink</QuestionText>"));
    page = next(id, "Note", "text", "1", "second");

    // Once per item chosen.
    assertTrue(page.contains("<Page id=\"Pick\""));
    page = IEGRuntimeTest.next(id, "<AnswerList questionGroupID=\"Pick\" loopIndex=\"0\">"
      + "<Answer questionID=\"choice\" loopIndex=\"0\"><AnswerItem value=\"F\"/>"
      + "<AnswerItem value=\"M\"/></Answer></AnswerList>").pageInformation;
    assertTrue(page.contains("<Page id=\"Why\"") && page.contains("childLoopIndex=\"0\""));
    page = next(id, "Why", "reason", "0", "one");
    assertTrue(page.contains("<Page id=\"Why\"") && page.contains("childLoopIndex=\"1\""));

    // Once per row of the list RDO.
    page = next(id, "Why", "reason", "1", "two");
    assertTrue(page.contains("<QuestionText>Name of the one aged 30?</QuestionText>"));
    page = next(id, "Person", "name", "0", "Ann");
    assertTrue(page.contains("<QuestionText>Name of the one aged 40?</QuestionText>"));
    assertEquals("", next(id, "Person", "name", "1", "Bob"));
  }
}
