package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.IEGImportDetails;
import norvora.util.message.IEG;
import norvora.util.resources.StringUtil;

import java.io.File;

/**
 * Imports all the IEG definitions for all sub-directories into the database.
 *
 */
public class IEGImportSubDirectories extends norvora.util.internal.ieg.base.IEGImportSubDirectories {

  /**
   * Directory within the base import directory provided that contains the
   * directory containing all the IEG XML files.
   */
  private static final String kIegDirectory = "ieg"; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   * @throws InformationalException
   */
  @Override
  public void importIEGSubDirectories(IEGImportDetails details)
      throws AppException, InformationalException, DatabaseException {

    // Get the directory name.
    String directoryName = details.directory;

    // Ensure the directory is populated.
    if (StringUtil.isNullOrEmpty(directoryName)) {
      throw new AppException(IEG.ID_DIRECTORY_NAME_INVALID);
    }

    // Instantiate a file object so that we can check that the directory exists

    File directory = new File(directoryName);

    if (!directory.isDirectory()) {
      throw new AppException(IEG.ID_DIRECTORY_NOT_FOUND).arg(directoryName);
    }

    // Get all the children files of the directory provided.
    File children[] = directory.listFiles();

    // One importer instance is reused for every subdirectory.
    IEGImport iegImport = new IEGImport();

    // Loop through all the children directories and import them one at a time.
    for (int i = 0; i < children.length; i++) {

      // Only process this child file if it is a directory
      if (children[i].isDirectory()) {

        // Create a new directory representation of the IEG sub-directory. If
        // this directory does not exist don't proceed. This is a default
        // directory within the directory provided
        File iegDir = new File(children[i].getAbsolutePath() + File.separator
          + kIegDirectory);

        // Only an "ieg" folder directly inside an immediate child directory is imported. For
        // example, base/x/ieg is imported, but base/ieg and base/x/y/ieg are not.
        if (iegDir.exists()) {

          // The caller's details object is reused and overwritten, so after the loop it holds the
          // last imported path. The listFiles order is not specified.
          details.directory = iegDir.getAbsolutePath();
          // Import the data using the IEG import class.
          iegImport.importIEGData(details);
        }
      }
    }

  }

}
