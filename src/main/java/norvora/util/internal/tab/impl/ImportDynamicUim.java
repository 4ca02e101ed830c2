package norvora.util.internal.tab.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.resources.fact.ResourcesStoreFactory;
import norvora.util.internal.resources.intf.ResourcesStore;
import norvora.util.internal.resources.struct.ResourceDetails;
import norvora.util.internal.tab.struct.DuimImportDetails;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.StringUtil;
import norvora.util.tools.util.FileUtils;
import norvora.util.type.Blob;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * Provides the processing necessary to import UIM from a
 * given directory.
 *
 */
public class ImportDynamicUim
  extends norvora.util.internal.tab.base.ImportDynamicUim {

  private final static String kResourceCategory = "RS_PROP";

  private final static String kUTF8 = "UTF-8";

  private final static String kDotPropertiesSuffix = ".properties";

  private final static String kDotUIMSuffix = ".uim";

  /**
   * Import UIM from the directory specified by the user.
   */
  @Override
  public void importDuim(final DuimImportDetails importDetails)
    throws AppException, InformationalException {
    final File UIMLocation = importDetails.inputDirectory == null ? null
      : new File(importDetails.inputDirectory);

    if ((StringUtil.isNullOrEmpty(importDetails.inputDirectory))
      || (!UIMLocation.exists()) || (!UIMLocation.isDirectory())) {

      final AppException ae = new AppException(
        INFRASTRUCTURE.UIM_IMPORT_CONFIG_ERROR);
      ae.arg(importDetails.inputDirectory);
      throw ae;

    }
    processFiles(UIMLocation.listFiles());
  }

  /**
   * Process the directory contents (recursively). Files are added to the UIM
   * database.
   *
   * @param files
   *          list of files
   * @throws AppException
   *           general application exception
   * @throws InformationalException
   *           informational exception
   */
  private void processFiles(final File[] files) throws AppException,
    InformationalException {
    for (int i = 0; i < files.length; i++) {
      final File file = files[i];
      // if it's a directory then recurse
      if (file.isDirectory()) {
        processFiles(file.listFiles());
      } else {
        insertResource(file);
      }
    }
  }

  /**
   * Insert the given properties or UIM file into the UIM database.
   *
   * @param file
   *          file to be added
   * @throws AppException
   *           general application exception
   * @throws InformationalException
   *           informational exception
   */
  private void insertResource(final File file) throws AppException,
    InformationalException {

    final ResourcesStore resourceStore = ResourcesStoreFactory
      .newInstance();

    final ResourceDetails rd = new ResourceDetails();
    // Work out whether this corresponds to a locale or not.
    final int dotIndex = file.getName().lastIndexOf(".");
    // files without an extension are neither properties nor UIM files
    if (dotIndex < 0) {
      return;
    }
    final String nameMinusSuffix = file.getName()
      .substring(0, dotIndex);

    if (file.getName().endsWith(kDotPropertiesSuffix)) {
      if (nameMinusSuffix.length() >= 6
        && nameMinusSuffix.charAt(nameMinusSuffix.length() - 6) == '_') {
        // {baseResourceName}_LOCALE.properties
        // e.g. default_en_US.properties
        rd.locale = nameMinusSuffix.substring(nameMinusSuffix.length() - 5);
        rd.name = nameMinusSuffix.substring(0,
          nameMinusSuffix.length() - 6) + kDotPropertiesSuffix;
      } else if (nameMinusSuffix.length() >= 3
        && nameMinusSuffix.charAt(nameMinusSuffix.length() - 3) == '_') {
        // {baseResourceName}_LOCALE.properties
        // e.g. default_en.properties
        rd.locale = nameMinusSuffix.substring(nameMinusSuffix.length() - 2);
        rd.name = nameMinusSuffix.substring(0,
          nameMinusSuffix.length() - 3) + kDotPropertiesSuffix;
      } else {
        // {baseResourceName} with no locale
        rd.name = file.getName();
      }
    } else if (file.getName().endsWith(kDotUIMSuffix)) {
      // strip off .uim
      rd.name = nameMinusSuffix;

    } else {
      return;
    }
    // Load the resource contents into the Blob
    try {
      rd.content = new Blob(FileUtils.loadFile(file).getBytes(kUTF8));
    } catch (final UnsupportedEncodingException e) {
      final AppException ae = new AppException(
        INFRASTRUCTURE.UIM_IMPORT_ERROR);
      ae.arg(file.getAbsolutePath());
      ae.arg(e.getMessage());
      throw ae;
    }
    // Set the default set of attributes.
    rd.contentDisposition = "inline";
    rd.contentType = "text/plain";
    rd.internal = false;
    rd.category = kResourceCategory;

    // Write the data to the DB store
    resourceStore.setResource(rd);

  }
}
