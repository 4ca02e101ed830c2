package norvora.util.rules.editor;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.rules.impl.RuleSetDefinition;
import norvora.util.rules.ExternalAccess;
import norvora.util.rules.RULES;
import norvora.util.rules.RuleSetCache;
import norvora.util.rules.codefilter.RDOMetaDataCollector;
import norvora.util.rules.editor.data.RDO;
import norvora.util.rules.editor.model.tree.RuleSet;
import norvora.util.tools.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Rule-set and RDO administration: importing rule sets into the rule-set store and listing the
 * rules data objects.
 */
public final class Editor {

  /** File name extension of a rule-set file. */
  private static final String kRuleSetFileExtension = ".xml";

  /** Utility class; not instantiated. */
  private Editor() {
  }

  /**
   * Imports a rule set into the store. The rule set's ID, name and type are read from the
   * document's root (see {@link RuleSet}). A stored rule set of that ID is replaced only when
   * overwrite is set. The rule set's links to its sub-rule-sets are recorded (links it no longer
   * has are removed), and its cache entry is dropped.
   *
   * <p>When importInd is set, each sub-rule-set is first imported, with the same flags, from the
   * file "&lt;ID&gt;.xml" in the given directory, unless it is already stored and overwrite is
   * not set, in which case the stored one is kept.
   *
   * @param xml the rule-set document.
   * @param overwrite whether a stored rule set of the same ID is replaced.
   * @param importInd whether sub-rule-sets are imported from the directory too.
   * @param directory the directory of the rule-set file.
   * @throws AppException RULES.ID_RULES_XML_BUILD if the document cannot be read or has no ID;
   *     RULES.ID_RULESET_ALREADY_EXISTS if the rule set is stored and overwrite is not set;
   *     RULES.ID_UNKNOWN_RULESET if a sub-rule-set's file is missing.
   * @throws InformationalException on informational failures of the store.
   */
  public static void importRuleSet(final String xml, final boolean overwrite,
      final boolean importInd, final String directory)
      throws AppException, InformationalException {
    importRuleSet(xml, overwrite, importInd, directory, new HashSet<String>());
  }

  /**
   * Imports a rule set, remembering which rule sets this import has handled so that rule sets
   * that include each other are imported once.
   *
   * @param xml the rule-set document.
   * @param overwrite whether a stored rule set of the same ID is replaced.
   * @param importInd whether sub-rule-sets are imported from the directory too.
   * @param directory the directory of the rule-set files.
   * @param handled the IDs of the rule sets handled so far.
   * @throws AppException as {@link #importRuleSet(String, boolean, boolean, String)}.
   * @throws InformationalException on informational failures of the store.
   */
  private static void importRuleSet(final String xml, final boolean overwrite,
      final boolean importInd, final String directory, final Set<String> handled)
      throws AppException, InformationalException {
    final Document document = parse(xml);
    final String ruleSetID = RuleSet.getRuleSetID(document);
    if (!RuleSet.kRootElement.equals(document.getRootElement().getName())
        || ruleSetID == null || ruleSetID.trim().isEmpty()) {
      throw new AppException(RULES.ID_RULES_XML_BUILD).arg(document.getRootElement().getName());
    }
    handled.add(ruleSetID);
    final ExternalAccess access = ExternalAccess.getDatabaseAccess();
    final RuleSetDefinition stored = find(access, ruleSetID);
    if (stored != null && !overwrite) {
      throw new AppException(RULES.ID_RULESET_ALREADY_EXISTS).arg(ruleSetID);
    }

    final List<String> subRuleSetIDs = RuleSet.getSubRuleSetIDs(document);
    if (importInd) {
      for (final String subRuleSetID : subRuleSetIDs) {
        if (handled.contains(subRuleSetID)
            || (!overwrite && find(access, subRuleSetID) != null)) {
          continue;
        }
        final File file = new File(directory, subRuleSetID + kRuleSetFileExtension);
        if (!file.exists()) {
          throw new AppException(RULES.ID_UNKNOWN_RULESET).arg(file.getPath());
        }
        importRuleSet(FileUtils.loadFile(file), overwrite, importInd, directory, handled);
      }
    }

    access.saveRuleSet(ruleSetID,
        new RuleSetDefinition(document, stored == null ? 0 : stored.getVersionNo()));
    for (final String linked : access.listSubRuleSetsInRuleSet(ruleSetID)) {
      if (!subRuleSetIDs.contains(linked)) {
        access.removeLink(ruleSetID, linked);
      }
    }
    for (final String subRuleSetID : subRuleSetIDs) {
      access.createLink(ruleSetID, subRuleSetID);
    }
    RuleSetCache.removeRuleSetFromCache(ruleSetID);
  }

  /**
   * Lists the rules data objects of the RDO registry.
   *
   * @return their definitions.
   * @throws AppException RULES.ID_RULES_XML_BUILD if the registry cannot be read.
   */
  public static RDO[] listRulesDataObjects() throws AppException {
    return RDOMetaDataCollector.getInstance().getRDOs();
  }

  /**
   * Reads a stored rule set.
   *
   * @param access the store.
   * @param ruleSetID the rule-set ID.
   * @return its definition, or null if it is not stored.
   * @throws AppException if the store fails.
   * @throws InformationalException if the store fails.
   */
  private static RuleSetDefinition find(final ExternalAccess access, final String ruleSetID)
      throws AppException, InformationalException {
    try {
      return access.getRuleSet(ruleSetID);
    } catch (final RecordNotFoundException e) {
      return null;
    }
  }

  /**
   * Parses a rule-set document without resolving external entities.
   *
   * @param xml the document text.
   * @return the document.
   * @throws AppException RULES.ID_RULES_XML_BUILD if the text is not well-formed XML.
   */
  private static Document parse(final String xml) throws AppException {
    try {
      final SAXBuilder builder = new SAXBuilder();
      builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      return builder.build(new StringReader(xml));
    } catch (final IOException e) {
      throw new AppException(RULES.ID_RULES_XML_BUILD, e).arg("");
    } catch (final JDOMException e) {
      throw new AppException(RULES.ID_RULES_XML_BUILD, e).arg("");
    }
  }

}
