/*
 * Each test runs as admin on a freshly imported sample script and rolls its work back afterwards,
 * so no test sees another's data. The first test captures what the rules logger prints while the
 * question groups of script Main are listed. The second reads the generated tree XML of the same
 * script and checks selected fragments of it.
 */
package norvora.util.internal.ieg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.internal.ieg.fact.QuestionGroupListFactory;
import norvora.util.internal.ieg.fact.ScriptTreeXMLGenerationFactory;
import norvora.util.internal.ieg.struct.QuestionGroupListDetails;
import norvora.util.internal.ieg.struct.ScriptKey;
import norvora.util.resources.Trace;

import java.io.StringWriter;
import java.nio.file.Path;

import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The question group list and the tree XML of an imported script.
 */
class IEGScriptViewTest {

  /**
   * JUnit creates a new directory for each test and deletes it afterwards; it is handed to the
   * sample import.
   */
  @TempDir
  Path directory;

  @BeforeEach
  void importScript() throws Exception {
    // The import runs in the transaction begun here, so the rollback in end discards the imported
    // script again.
    TestHost.begin("admin");
    IEGImportExportTest.importSample(directory);
  }

  @AfterEach
  void end() {
    TestHost.rollback();
  }

  @Test
  void listsTheQuestionGroupsOfAScript() throws Exception {
    final StringWriter log = new StringWriter();
    // The layout %m%n prints each message alone, followed by the platform line separator. That is
    // why the expected text is joined with System.lineSeparator() and ends with an empty element,
    // which stands for the final separator.
    final WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), log);
    Trace.kRulesLogger.addAppender(appender);
    try {
      final QuestionGroupListDetails details = new QuestionGroupListDetails();
      details.scriptID = "Main";
      QuestionGroupListFactory.newInstance().listQuestionGroup(details);
    } finally {
      // Removing the appender in finally stops it from collecting log lines of later tests, even
      // when listing throws.
      Trace.kRulesLogger.removeAppender(appender);
    }
    assertEquals(String.join(System.lineSeparator(), "List question groups for script:Main",
      "GROUPID,NAME", "Personal,Personal details", "Child,A child", ""), log.toString());
  }

  @Test
  void buildsTheTreeXmlOfAScriptWithAMissingTranslation() throws Exception {
    final ScriptKey key = new ScriptKey();
    key.scriptID = "Main";
    final String xml = ScriptTreeXMLGenerationFactory.newInstance().generateScriptTreeXML(key)
      .xmlString;

    // Matching substrings instead of the whole document keeps the test independent of node order
    // and of attributes it does not check.
    assertTrue(xml.contains("name=\"StandardIEGScriptTree\""));
    // The page has no name of its own and shows its group's name.
    assertTrue(xml.contains("<node id=\"i10\" type=\"question-page\"><title>Personal details"));
    // The question has no text in the default locale and shows its first translation.
    assertTrue(xml.contains("<title>Combien d'enfants?</title>"));
    assertTrue(xml.contains("type=\"subScript\"><title>Children</title>"));
  }
}
