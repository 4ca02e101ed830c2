/*
 * Collects the preference XML files used to seed the database and passes them on in a fixed order.
 * For each component directory, in the order ComponentOrderPrecedence returns, the default-set
 * file under userpreferences is added if it exists. The infrastructure file from the lib directory
 * is then appended, and the whole list is handed to UserPreferenceSetXMLUtil to merge and insert.
 */
package norvora.util.internal.userpreference.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.userpreference.impl.xml.impl.UserPreferenceSetXMLUtil;
import norvora.util.internal.userpreference.struct.InsertUserPreferenceKey;
import norvora.util.tools.util.ComponentOrderPrecedence;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class UserPreferenceLoader extends norvora.util.internal.userpreference.base.UserPreferenceLoader {

  private static final String kXMLExtension = ".xml";

  private static final String kLibDir = "lib";

  private static final String kUserPreferenceDir = "userpreferences";

  /**
   * {@inheritDoc}
   */
  @Override
  public void insertUserPreferencesToDatabase(
    final InsertUserPreferenceKey key) throws AppException,
      InformationalException {
    final File serverDir = new File(key.serverDirectory);
    final String infrastructureDir = key.infrastructureDirectory;

    // Component and locale lists arrive semicolon-separated and are turned into comma-separated
    // lists first; for example "a;b" becomes "a,b".
    final List<File> directories = ComponentOrderPrecedence
      .getComponentOrder(serverDir.getAbsolutePath(),
        key.componentList.replace(';', ','), key.localeList.replace(';', ','));
    final List<File> fileList = new ArrayList<>();
    File defaultUserPreferenceFile = null;
    for (final File directory : directories) {
      final StringBuffer fileAddress = new StringBuffer(
        directory.getAbsoluteFile().getAbsolutePath());
      fileAddress.append(File.separator);
      fileAddress.append(UserPreferenceLoader.kUserPreferenceDir);
      fileAddress.append(File.separator);
      fileAddress.append(UserPreferenceSetXMLUtil.kDefault);
      fileAddress.append(UserPreferenceLoader.kXMLExtension);
      defaultUserPreferenceFile = new File(fileAddress.toString());
      // Directories without a default file are skipped, so the list may end up holding only the
      // infrastructure file.
      if (defaultUserPreferenceFile.exists()) {
        fileList.add(defaultUserPreferenceFile);
      }
    }
    // The infrastructure file is always added last and without an existence check.
    fileList.add(new File(
      infrastructureDir + File.separator + UserPreferenceLoader.kLibDir
        + File.separator + UserPreferenceSetXMLUtil.kInfrastructure
        + kXMLExtension));
    UserPreferenceSetXMLUtil.getInstance()
      .mergeAndInsertToDatabase(fileList);
  }

}
