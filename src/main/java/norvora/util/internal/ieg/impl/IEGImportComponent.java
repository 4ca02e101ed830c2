package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.struct.IEGImportDetails;
import norvora.util.message.IEG;
import norvora.util.resources.StringUtil;

import java.io.File;

/**
 * IEG component import implementation.
 *
 */
public class IEGImportComponent extends norvora.util.internal.ieg.base.IEGImportComponent {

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
  public void importIEGComponent(IEGImportDetails details)
      throws AppException, InformationalException, DatabaseException {

    // Get the directory name.
    String directoryName = details.directory;

    // Ensure the directory is populated.
    if (StringUtil.isNullOrEmpty(directoryName)) {
      // Both a null and an empty directory name are rejected here.
      throw new AppException(IEG.ID_DIRECTORY_NAME_INVALID);
    }

    // Instantiate a file object so that we can check that the directory exists

    File directory = new File(directoryName);

    if (!directory.exists()) {
      throw new AppException(IEG.ID_DIRECTORY_NOT_FOUND).arg(directoryName);
    }

    // Create a new directory representation of the IEG sub-directory. If
    // this directory does not exist don't proceed. This is a default
    // directory within the MAIN directory provided
    File iegDir = new File(directoryName + File.separator + kIegDirectory);

    // A missing "ieg" subdirectory is not an error. In that case nothing is imported.
    if (iegDir.exists()) {

      // A new details object carries only the directory and the overwrite flag, so the caller's
      // details object is not changed by the import.
      IEGImportDetails iegDetails = new IEGImportDetails();

      iegDetails.directory = iegDir.getAbsolutePath();
      iegDetails.overwriteInd = details.overwriteInd;

      IEGImport iegImport = new IEGImport();

      iegImport.importIEGData(iegDetails);
    }

  }

}
