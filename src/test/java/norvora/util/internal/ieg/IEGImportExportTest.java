/*
 * Tests importing IEG scripts (.sx) and question groups (.gx). XML files are written into a JUnit
 * temporary directory and imported by directory, by single file, as a component or from every
 * subdirectory. Results are checked with SQL, exported and imported again. Each test runs as admin
 * in a transaction that is rolled back, with both definition caches cleared first. Further tests
 * cover bad directories, undefined or cyclic sub-scripts, parser errors and invalid definitions.
 * importSample is static and package-visible, so other classes in the package can use the same
 * fixture.
 */
package norvora.util.internal.ieg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.exception.AppException;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.fact.IEGImportComponentFactory;
import norvora.util.internal.ieg.fact.IEGImportFactory;
import norvora.util.internal.ieg.fact.IEGImportSubDirectoriesFactory;
import norvora.util.internal.ieg.fact.QuestionGroupExportFactory;
import norvora.util.internal.ieg.fact.QuestionGroupImportFactory;
import norvora.util.internal.ieg.fact.ScriptExportFactory;
import norvora.util.internal.ieg.fact.ScriptImportFactory;
import norvora.util.internal.ieg.impl.definition.HyperlinkLabelDefinition;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.QuestionDefinition;
import norvora.util.internal.ieg.impl.definition.QuestionPageDefinition;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.internal.ieg.impl.validation.SchemaValidator;
import norvora.util.internal.ieg.struct.GroupExportDetails;
import norvora.util.internal.ieg.struct.IEGImportDetails;
import norvora.util.internal.ieg.struct.IEGScriptExportDetails;
import norvora.util.message.IEG;
import norvora.util.transaction.TransactionInfo;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Importing scripts and question groups from files, exporting them and importing the export.
 */
class IEGImportExportTest {

  /** A group with two questions and a hyperlink label between them. */
  static final String kPersonal = "<QuestionGroup id=\"Personal\">"
    + "<GroupName><Translation id=\"en\" value=\"Personal details\"/></GroupName>"
    + "<Question id=\"name\" expectedAnswerType=\"SVR_STRING\" mandatory=\"true\">"
    + "<QuestionText><Translation id=\"en\" value=\"Your name?\"/></QuestionText></Question>"
    + "<HyperlinkLabel id=\"help\" url=\"http://example.org\" hyperlink=\"true\">"
    + "<LabelText><Translation id=\"en\" value=\"Help\"/></LabelText></HyperlinkLabel>"
    + "<Question id=\"children\" expectedAnswerType=\"SVR_INT32\">"
    + "<QuestionText><Translation id=\"fr\" value=\"Combien d'enfants?\"/></QuestionText>"
    + "</Question></QuestionGroup>";

  /** A group of one question. */
  static final String kChild = "<QuestionGroup id=\"Child\">"
    + "<GroupName><Translation id=\"en\" value=\"A child\"/></GroupName>"
    + "<Question id=\"age\" expectedAnswerType=\"SVR_INT32\">"
    + "<QuestionText><Translation id=\"en\" value=\"Age?\"/></QuestionText></Question>"
    + "</QuestionGroup>";

  /** A sub-script with a precondition and a loop size. */
  static final String kKids = "<IEGScript id=\"Kids\">"
    + "<ScriptName><Translation id=\"en\" value=\"Children\"/></ScriptName>"
    + "<QuestionPage id=\"20\" questionGroupID=\"Child\" precondition=\"Personal.children &gt; 0\""
    + " loopSizeExpression=\"Personal.children\"/></IEGScript>";

  /** A script with one page and the sub-script. */
  static final String kMain = "<IEGScript id=\"Main\">"
    + "<ScriptName><Translation id=\"en\" value=\"Main script\"/></ScriptName>"
    + "<QuestionPage id=\"10\" questionGroupID=\"Personal\">"
    + "<Postcondition id=\"p1\" expression=\"Personal.children &gt;= 0\">"
    + "<Message><Translation id=\"en\" value=\"Not negative\"/></Message></Postcondition>"
    + "</QuestionPage><IEGSubScript scriptID=\"Kids\"/></IEGScript>";

  /**
   * JUnit gives each test a new empty directory and deletes it afterwards.
   */
  @TempDir
  Path directory;

  @BeforeEach
  void begin() {
    TestHost.begin("admin");
    // The caches are cleared so that definitions imported by an earlier, rolled-back test are not
    // served from memory.
    IEGScriptCache.getInstance().clearCache();
    QuestionGroupCache.getInstance().clearCache();
  }

  @AfterEach
  void end() {
    // The rollback undoes every row the test imported.
    TestHost.rollback();
  }

  /**
   * Writes files into a folder of the temporary directory.
   *
   * @param folder the folder.
   * @param nameAndContent file names and contents, alternating.
   * @return the folder.
   */
  private Path write(final String folder, final String... nameAndContent) throws Exception {
    // createDirectories also creates parent folders and succeeds if the folder exists. With no
    // name and content pairs it just makes an empty folder. An odd number of arguments would fail
    // on the last name.
    final Path dir = Files.createDirectories(directory.resolve(folder));
    for (int i = 0; i < nameAndContent.length; i += 2) {
      Files.write(dir.resolve(nameAndContent[i]),
        nameAndContent[i + 1].getBytes(StandardCharsets.UTF_8));
    }
    return dir;
  }

  /**
   * Clears the definition caches, writes the two groups and two scripts into a directory and
   * imports it: the fixture of the view and runtime tests.
   *
   * @param dir the directory.
   */
  static void importSample(final Path dir) throws Exception {
    // The caches are cleared here as well, because callers may not have cleared them.
    IEGScriptCache.getInstance().clearCache();
    QuestionGroupCache.getInstance().clearCache();
    final String[] files = {"Personal.gx", kPersonal, "Child.gx", kChild, "Main.sx", kMain,
      "Kids.sx", kKids};
    for (int i = 0; i < files.length; i += 2) {
      Files.write(dir.resolve(files[i]), files[i + 1].getBytes(StandardCharsets.UTF_8));
    }
    // The import runs without overwrite, so it fails if any of these definitions already exist.
    IEGImportFactory.newInstance().importIEGData(details(dir, false));
  }

  private static IEGImportDetails details(final Path dir, final boolean overwrite) {
    final IEGImportDetails details = new IEGImportDetails();
    // A null path is passed on as a null directory, which the invalid-directory case needs.
    details.directory = dir == null ? null : dir.toString();
    details.overwriteInd = overwrite;
    return details;
  }

  /**
   * Turns each result row into one string, with its columns joined by commas. A null column
   * appears as "null".
   */
  private static List<String> rows(final String sql) throws Exception {
    final List<String> result = new ArrayList<String>();
    // Both the statement and the result set are closed when the block ends, even when an assertion
    // fails.
    try (Statement statement = TransactionInfo.getInfo().getConnection().createStatement();
      ResultSet rows = statement.executeQuery(sql)) {
      while (rows.next()) {
        final StringBuilder row = new StringBuilder();
        for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) {
          row.append(i > 1 ? "," : "").append(rows.getString(i));
        }
        result.add(row.toString());
      }
    }
    return result;
  }

  /**
   * Returns the AppException thrown, so callers can check its catalogue entry and message.
   */
  private static AppException failure(final IEGImportDetails details) {
    return assertThrows(AppException.class,
      () -> IEGImportFactory.newInstance().importIEGData(details));
  }

  @Test
  void importsADirectoryExportsItAndImportsTheExportAgain() throws Exception {
    final Path in = write("in", "Personal.gx", kPersonal, "Child.gx", kChild, "Main.sx", kMain,
      "Kids.sx", kKids);
    // Main uses Kids as a sub-script, and the files are imported from one directory in a single
    // call.
    IEGImportFactory.newInstance().importIEGData(details(in, false));

    assertEquals(List.of("Kids,Children", "Main,Main script"),
      rows("SELECT scriptID, name FROM ScriptInformation ORDER BY scriptID"));
    assertEquals(List.of("Child,A child", "Personal,Personal details"),
      rows("SELECT groupID, name FROM GroupInformation ORDER BY groupID"));
    // Groups are stored with type g and scripts with type s.
    assertEquals(List.of("Child,g", "Kids,s", "Main,s", "Personal,g"),
      rows("SELECT IEGDefObjID, IEGDefObjType FROM IEGDefinitionInfo ORDER BY IEGDefObjID"));
    // Main is related to its own group Personal, to Kids' group Child and to Kids itself, which
    // alone has childType 1.
    assertEquals(List.of("Child,0", "Kids,1", "Personal,0"),
      rows("SELECT groupID, childType FROM ScriptGroupRels WHERE scriptID = 'Main'"
        + " ORDER BY groupID"));

    // What is stored is also valid against the script schema (groups are checked on save).
    SchemaValidator.getInstance().validateScript(IEGScriptCache.getInstance().getScript("Main"));

    final Path out = Files.createDirectories(directory.resolve("out"));
    final IEGScriptExportDetails export = new IEGScriptExportDetails();
    export.scriptID = "Main";
    export.fileName = out + "/Main.sx";
    export.exportFullScriptInd = true;
    // With exportFullScriptInd set, the export writes Main and every script and group it uses into
    // the folder of fileName, as the four-file listing shows.
    ScriptExportFactory.newInstance().exportScript(export);
    // Files.list opens a directory stream, which the try block closes.
    try (var files = Files.list(out)) {
      assertEquals(List.of("Child.gx", "Kids.sx", "Main.sx", "Personal.gx"),
        files.map(file -> file.getFileName().toString()).sorted().toList());
    }

    // The caches are cleared so the definitions read next come from the rows the reimport wrote.
    IEGScriptCache.getInstance().clearCache();
    QuestionGroupCache.getInstance().clearCache();
    // The overwrite flag lets this import replace the definitions that already exist.
    IEGImportFactory.newInstance().importIEGData(details(out, true));
    final IEGScriptDefinition kids = IEGScriptCache.getInstance().getScript("Kids");
    final QuestionPageDefinition page = (QuestionPageDefinition) kids.getChildren().get(0);
    // The &gt; entity in the file comes back as a plain > after export and reimport.
    assertEquals("Personal.children > 0", page.getPrecondition());
    assertEquals("Personal.children", page.getLoopSizeExpression());
    assertEquals(List.of("Main,1"),
      rows("SELECT scriptID, versionNo FROM ScriptInformation WHERE scriptID = 'Main'"));
    final List<String> children = new ArrayList<String>();
    // The children keep their file order: the hyperlink label stays between the two questions.
    for (final Object child : QuestionGroupCache.getInstance().getQuestionGroup("Personal")
      .getQuestionGroupChildren()) {
      children.add(child instanceof QuestionDefinition ? ((QuestionDefinition) child).getID()
        : ((HyperlinkLabelDefinition) child).getID());
    }
    assertEquals(List.of("name", "help", "children"), children);

    // Importing the same export without overwrite fails on the first group that already exists.
    assertTrue(failure(details(out, false)).equals(IEG.ID_GROUP_ALREADY_EXISTS));
  }

  @Test
  void refusesBadDirectoriesAndScriptsThatCannotBeOrdered() throws Exception {
    // A null directory and a missing one are told apart by their errors.
    assertTrue(failure(details(null, false)).equals(IEG.ID_DIRECTORY_NAME_INVALID));
    assertTrue(failure(details(directory.resolve("none"), false))
      .equals(IEG.ID_DIRECTORY_NOT_FOUND));

    // Main names Kids as a sub-script, but Kids is not in the folder. The error message names
    // both.
    final AppException undefined = failure(details(write("undefined", "Main.sx", kMain), false));
    assertTrue(undefined.equals(IEG.ID_IMPORT_FAILED_UNDEFINED));
    assertTrue(undefined.getMessage().contains("Main") && undefined.getMessage().contains("Kids"));

    // A and B each name the other as a sub-script, so they cannot be put in order.
    final String cycleA = "<IEGScript id=\"A\"><IEGSubScript scriptID=\"B\"/></IEGScript>";
    final String cycleB = "<IEGScript id=\"B\"><IEGSubScript scriptID=\"A\"/></IEGScript>";
    assertTrue(failure(details(write("cycle", "A.sx", cycleA, "B.sx", cycleB), false))
      .equals(IEG.ID_IMPORT_FAILED_CYCLE));
    // The file stops partway through a tag, so the XML parser fails.
    assertTrue(failure(details(write("broken", "A.sx", "<IEGScript id="), false))
      .equals(IEG.ID_IMPORT_FAILED_PARSER));

    // A sub-script named twice is the definition's own error, not a cycle.
    final String twice = kMain.replace("</IEGScript>", "<IEGSubScript scriptID=\"Kids\"/>"
      + "</IEGScript>");
    // Naming Kids twice brings in its group Child twice. This is reported as an unmarshalling
    // error about Child, not as a cycle.
    final AppException duplicate = failure(details(write("twice", "Personal.gx", kPersonal,
      "Child.gx", kChild, "Main.sx", twice, "Kids.sx", kKids), false));
    assertTrue(duplicate.equals(IEG.ID_UNMARSHALL_ERROR));
    assertTrue(duplicate.getMessage().contains("ID_QUESTION_GROUP_ALREADY_DEFINED: Child"));
  }

  @Test
  void importsOneFileAndRefusesAnExistingOneWithoutOverwrite() throws Exception {
    // The folder holds three files, but only the file set in fileName is imported.
    final Path dir = write("one", "Personal.gx", kPersonal, "Child.gx", kChild, "Kids.sx", kKids);
    final IEGImportDetails group = details(dir, false);
    group.fileName = dir.resolve("Child.gx").toString();
    // The first import succeeds, and the second, with the same details, is refused because the
    // group exists.
    QuestionGroupImportFactory.newInstance().importQuestionGroup(group);
    assertTrue(assertThrows(AppException.class,
      () -> QuestionGroupImportFactory.newInstance().importQuestionGroup(group))
      .equals(IEG.ID_GROUP_ALREADY_EXISTS));

    final IEGImportDetails script = details(dir, false);
    script.fileName = dir.resolve("Kids.sx").toString();
    ScriptImportFactory.newInstance().importScript(script);
    final AppException exists = assertThrows(AppException.class,
      () -> ScriptImportFactory.newInstance().importScript(script));
    assertTrue(exists.equals(IEG.ID_SCRIPT_ALREADY_EXISTS));
    assertTrue(exists.getMessage().contains("Kids"));
    // With overwrite set, the same script imports again without error.
    script.overwriteInd = true;
    ScriptImportFactory.newInstance().importScript(script);

    // A file name that does not exist and an empty file name give different errors.
    script.fileName = dir.resolve("Missing.sx").toString();
    assertTrue(assertThrows(AppException.class,
      () -> ScriptImportFactory.newInstance().importScript(script))
      .equals(IEG.ID_SCRIPT_FILE_NOT_FOUND));
    group.fileName = "";
    assertTrue(assertThrows(AppException.class,
      () -> QuestionGroupImportFactory.newInstance().importQuestionGroup(group))
      .equals(IEG.ID_FILE_NAME_INVALID));

    final GroupExportDetails export = new GroupExportDetails();
    export.groupID = "Child";
    export.fileName = dir.resolve("Copy.gx").toString();
    // Only the single group is exported, into the named file.
    QuestionGroupExportFactory.newInstance().exportQuestionGroup(export);
    assertTrue(Files.readString(dir.resolve("Copy.gx")).contains("<QuestionGroup id=\"Child\""));
  }

  @Test
  void refusesInvalidDefinitionsWhileReadingThem() throws Exception {
    // The precondition is cut short after the operator, so it can no longer be parsed.
    final String badPrecondition = kKids.replace("Personal.children &gt; 0", "Personal.children &gt;");
    // This removes the page id, and noScriptId removes the script id.
    final String noPageId = kKids.replace(" id=\"20\"", "");
    final String noScriptId = kKids.replace("<IEGScript id=\"Kids\">", "<IEGScript>");
    final Path dir = write("bad", "A.sx", badPrecondition, "B.sx", noPageId, "C.sx", noScriptId);
    final IEGImportDetails script = details(dir, false);

    script.fileName = dir.resolve("A.sx").toString();
    final AppException precondition = assertThrows(AppException.class,
      () -> ScriptImportFactory.newInstance().importScript(script));
    assertTrue(precondition.equals(IEG.ID_UNMARSHALL_ERROR));
    assertTrue(precondition.getMessage().contains("ID_INVALID_PRECONDITION"));

    script.fileName = dir.resolve("B.sx").toString();
    // For the missing page id the test checks only that the message mentions "id".
    assertTrue(assertThrows(AppException.class,
      () -> ScriptImportFactory.newInstance().importScript(script)).getMessage().contains("id"));

    script.fileName = dir.resolve("C.sx").toString();
    assertTrue(assertThrows(AppException.class,
      () -> ScriptImportFactory.newInstance().importScript(script))
      .equals(IEG.ID_UNMARSHALL_ERROR));
  }

  @Test
  void importsTheIegFolderOfAComponentAndOfEachSubDirectory() throws Exception {
    // Only the first two components have an ieg folder, and third is an empty folder.
    write("components/first/ieg", "Child.gx", kChild);
    write("components/second/ieg", "Personal.gx", kPersonal);
    write("components/third");
    // Each subdirectory's ieg folder is imported, and third adds nothing.
    IEGImportSubDirectoriesFactory.newInstance().importIEGSubDirectories(
      details(directory.resolve("components"), false));
    assertEquals(List.of("Child", "Personal"),
      rows("SELECT groupID FROM GroupInformation ORDER BY groupID"));

    final Path component = write("component/ieg", "Kids.sx", kKids);
    // A component is given by its root folder, the parent of its ieg folder.
    IEGImportComponentFactory.newInstance().importIEGComponent(
      details(component.getParent(), false));
    assertEquals(List.of("Kids"), rows("SELECT scriptID FROM ScriptInformation"));
    // A component without an ieg folder imports nothing.
    IEGImportComponentFactory.newInstance().importIEGComponent(
      details(directory.resolve("components/third"), false));
    // A component folder that does not exist fails with ID_DIRECTORY_NOT_FOUND.
    assertTrue(assertThrows(AppException.class, () -> IEGImportComponentFactory.newInstance()
      .importIEGComponent(details(directory.resolve("none"), false)))
      .equals(IEG.ID_DIRECTORY_NOT_FOUND));
  }

  @Test
  void replacesTheScriptNameOfIndentedXml() {
    // A newline and indentation are put between the tags. The English script name "Main script"
    // must then be replaced by "Main", and the result is shown if the check fails.
    final String renamed = TextUtil.replaceScriptName(kMain.replace("><", ">\n  <"), "Main", "en");

    assertTrue(renamed.contains("value=\"Main\"") && !renamed.contains("Main script"), renamed);
  }
}
