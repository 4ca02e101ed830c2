package norvora.util.internal.rules.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.rules.struct.RuleSetImportDetails;
import norvora.util.resources.StringUtil;
import norvora.util.rules.RULES;
import norvora.util.rules.editor.Editor;
import norvora.util.tools.util.FileUtils;

import java.io.File;

/**
 * Implements the RuleSetImport base layer class.
 */
public class RuleSetImport extends norvora.util.internal.rules.base.RuleSetImport {

  /**
   * Import the specified file on the operating system as a rule-set in the
   * database. Details contain the following fields:
   *
   * <ul>
   * <li>fileName - The name of the file to be imported.
   * <li>overwriteInd - Overwrite an existing rule-set in the database with the
   * new version.
   * <li>importInd - Passed on to the importer together with the file's
   * directory.
   * </ul>
   *
   * <p>
   * An <code>AppException</code> is thrown if the file name is empty or the
   * file does not exist.
   *
   * @see norvora.util.rules.editor.Editor#importRuleSet
   *
   * @param details The structure containing the required information for this
   * service.
   * @throws norvora.util.exception.AppException
   * @throws norvora.util.exception.InformationalException
   * @throws norvora.util.exception.DatabaseException
   */
  @Override
  public void importRuleSet(RuleSetImportDetails details)
      throws AppException, InformationalException, DatabaseException {

    String fileName = StringUtil.formatPath(details.fileName);

    if (StringUtil.isNullOrEmpty(fileName)
        || (!new File(fileName).exists())) {
      throw new AppException(RULES.ID_UNKNOWN_RULESET)
          .arg(fileName);
    }

    File file = new File(fileName);

    String xml = FileUtils.loadFile(file);

    boolean indicator = details.overwriteInd;
    boolean importInd = details.importInd;
    String directory = file.getAbsoluteFile().getParent();
    Editor.importRuleSet(xml, indicator, importInd, directory);

  }

}
