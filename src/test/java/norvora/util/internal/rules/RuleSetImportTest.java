/*
 * Imports rule sets from XML files in a per-test temporary directory and checks them through the
 * store behind `DatabaseAccess` and `RuleSetAccess`. `file` writes a document, when one is given,
 * and builds the import request naming it. The first test imports a rule set that names a sub rule
 * set, then covers a refused re-import, an overwrite and a delete. The second test covers the
 * errors for missing files, a missing sub rule set and malformed documents. Both tests roll back,
 * so nothing imported outlives them.
 */
package norvora.util.internal.rules;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.exception.AppException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.rules.fact.RuleSetImportFactory;
import norvora.util.internal.rules.impl.DatabaseAccess;
import norvora.util.internal.rules.impl.RuleSetAccess;
import norvora.util.internal.rules.struct.RuleSetImportDetails;
import norvora.util.rules.ExternalAccess;
import norvora.util.rules.RULES;
import norvora.util.rules.editor.model.RuleSetIdAndName;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Importing rule sets from files and reading them back from the rule-set store.
 */
class RuleSetImportTest {

  /**
   * JUnit gives each test a fresh directory, so files written by one test are not seen by another.
   */
  @TempDir
  Path directory;

  /**
   * With a null xml nothing is written: the request names either a file that never existed or one
   * written earlier in the same test.
   */
  private RuleSetImportDetails file(final String name, final String xml, final boolean overwrite,
      final boolean importInd) throws Exception {
    final Path path = directory.resolve(name);
    if (xml != null) {
      Files.write(path, xml.getBytes(StandardCharsets.UTF_8));
    }
    final RuleSetImportDetails details = new RuleSetImportDetails();
    details.fileName = path.toString();
    details.overwriteInd = overwrite;
    details.importInd = importInd;
    return details;
  }

  @Test
  void importsARuleSetWithItsSubRuleSetAndReadsThemBack() throws Exception {
    TestHost.begin("admin");
    // Only written here, not imported: its import request is dropped.
    file("Income.xml", "<RuleSet id=\"Income\" name=\"Income tests\" type=\"RS3\"/>", false,
        false);
    final String main = "<RuleSet id=\"Eligibility\" name=\"Eligibility\" type=\"RS1\">"
        + "<SubRuleSet id=\"Income\"/></RuleSet>";
    // With `importInd` true the import also brings in "Income", the SubRuleSet named by the
    // document, which the store reads back below.
    RuleSetImportFactory.newInstance().importRuleSet(file("Eligibility.xml", main, false, true));

    final ExternalAccess store = DatabaseAccess.getInstance();
    assertEquals("Income tests", store.getRuleSetName("Income"));
    assertArrayEquals(new String[] {"Income"}, store.listSubRuleSetsInRuleSet("Eligibility"));
    assertArrayEquals(new String[] {"Eligibility"},
        store.listRuleSetsIncludingSubRuleSet("Income"));
    // Asks for rule sets of type "RS1" and checks the first one returned, which is "Eligibility".
    final RuleSetIdAndName[] rs1 = store.getRuleSetsByType("RS1");
    assertEquals("Eligibility", rs1[0].getRuleSetID());
    // Lists both rule sets, the main one first, since both are now stored.
    assertEquals(Arrays.asList("Eligibility", "Income"), store.getAllComponentRuleSets());
    assertTrue(store.getRuleSetText("Eligibility").contains("<SubRuleSet id=\"Income\""));
    assertEquals("Eligibility", RuleSetAccess.getInstance().getRuleSet("Eligibility")
        .getDocument().getRootElement().getAttributeValue("id"));

    // No xml is given, so the Eligibility.xml written above is imported again without overwrite,
    // which is refused.
    final AppException exists = assertThrows(AppException.class, () -> RuleSetImportFactory
        .newInstance().importRuleSet(file("Eligibility.xml", null, false, true)));
    assertTrue(exists.equals(RULES.ID_RULESET_ALREADY_EXISTS));

    // Records the stored version so the overwrite can be shown to raise it by exactly one.
    final int version = store.getRuleSet("Eligibility").getVersionNo();
    // Overwriting with a new document replaces the name, raises the version and drops the sub rule
    // set link, since the new document names none.
    RuleSetImportFactory.newInstance().importRuleSet(file("Eligibility.xml",
        "<RuleSet id=\"Eligibility\" name=\"Renamed\" type=\"RS1\"/>", true, true));
    assertEquals("Renamed", RuleSetAccess.getInstance().getRuleSet("Eligibility").getDocument()
        .getRootElement().getAttributeValue("name"));
    assertEquals(version + 1, store.getRuleSet("Eligibility").getVersionNo());
    assertEquals(0, store.listSubRuleSetsInRuleSet("Eligibility").length);

    // After deletion, reading "Income" raises RecordNotFoundException.
    store.deleteRuleSet("Income");
    assertThrows(RecordNotFoundException.class,
        () -> RuleSetAccess.getInstance().getRuleSet("Income"));
    TestHost.rollback();
  }

  @Test
  void missingFilesAndBrokenDocumentsAreRefused() throws Exception {
    TestHost.begin("admin");
    // Absent.xml is never written, so the import reports an unknown rule set.
    assertTrue(assertThrows(AppException.class, () -> RuleSetImportFactory.newInstance()
        .importRuleSet(file("Absent.xml", null, false, false))).equals(RULES.ID_UNKNOWN_RULESET));
    // "Gone" exists in no file and no store, so importing a set that includes it fails the same
    // way.
    final String withSub = "<RuleSet id=\"Main\" type=\"RS2\"><SubRuleSet id=\"Gone\"/></RuleSet>";
    assertTrue(assertThrows(AppException.class, () -> RuleSetImportFactory.newInstance()
        .importRuleSet(file("Main.xml", withSub, false, true))).equals(RULES.ID_UNKNOWN_RULESET));
    // A RuleSet with no id, a root element of the wrong name, and a document that is not well
    // formed XML all fail while the rule set is built.
    for (final String bad : new String[] {"<RuleSet name=\"x\"/>", "<Other id=\"x\"/>",
        "<RuleSet"}) {
      assertTrue(assertThrows(AppException.class, () -> RuleSetImportFactory.newInstance()
          .importRuleSet(file("Bad.xml", bad, false, false))).equals(RULES.ID_RULES_XML_BUILD));
    }
    TestHost.rollback();
  }
}
