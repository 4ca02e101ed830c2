package norvora.util.internal.tab.impl;

import norvora.util.common.tab.ConfigurationException;
import norvora.util.common.tab.ResourceStoreAccess;
import norvora.util.common.tab.TabConfigAccess;
import norvora.util.common.tab.TabConfigAccessFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.impl.BatchLauncher;
import norvora.util.internal.resources.fact.AppResourceFactory;
import norvora.util.internal.resources.fact.ResourcesStoreFactory;
import norvora.util.internal.resources.intf.AppResource;
import norvora.util.internal.resources.intf.ResourcesStore;
import norvora.util.internal.resources.struct.AppResourceDtls;
import norvora.util.internal.resources.struct.AppResourceKey;
import norvora.util.internal.resources.struct.NSResourceDetails;
import norvora.util.internal.resources.struct.NSResourceDetailsList;
import norvora.util.internal.resources.struct.NSResourceKey;
import norvora.util.internal.resources.struct.ResourceCategory;
import norvora.util.internal.resources.struct.ResourceDetails;
import norvora.util.internal.resources.struct.ResourceKey;
import norvora.util.internal.resources.struct.ResourceName;
import norvora.util.internal.resources.struct.ResourceNameIDLocale;
import norvora.util.internal.resources.struct.ResourceNameIDLocaleList;
import norvora.util.internal.tab.struct.TabImportDetails;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Locale;
import norvora.util.resources.Trace;
import norvora.util.tools.util.ComponentOrderPrecedence;
import norvora.util.tools.util.FileUtils;
import norvora.util.type.Blob;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xerces.dom.DOMOutputImpl;
import org.apache.xml.serializer.dom3.LSSerializerImpl;
import org.w3c.dom.Document;
import org.w3c.dom.ls.LSOutput;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Class which extends base class for importing resources into the product.
 *
 */
public class ImportConfiguration extends norvora.util.internal.tab.base.ImportConfiguration {

  /** The resource category of the XML files */
  private static final String kResourceCategoryXML = "RS_XML";

  /** The resource category of the image files */
  private static final String kResourceCategoryIMG = "RS_IMG";

  /** Component name reported in errors when writing configuration files */
  private static final String kClientAppsComponent = "<clientapps>";

  /** The sub-directory of a component that holds the product image files */
  private static final String kImages = "images";

  /** These define the file types recognised as image files */
  private static final String kImageFileTypes = "png;jpg;gif;ico;jpeg";

  /** The encoding format of the text files */
  private static final String kUTF8 = "UTF-8";

  /** Comment characters of the properties files */
  private static final String kCommentPropFile = "#";

  /** Configuration constants used for file names, directory names, etc. */
  private static final String kNorvoraDotConfig = "norvora.config";
  private static final String kNorvoraDotConfigDotPrefix = "norvora.config.";
  /**
   * Name of the resource holding the tab index: "norvora.config.tab.index".
   */
  private static final String kTabIndexFile = kNorvoraDotConfigDotPrefix
      + "tab.index";
  private static final String kImageFilePrefix = kNorvoraDotConfigDotPrefix + "img.";

  /** Config file name extensions */
  private static final String kApp = "app";
  private static final String kTab = "tab";
  private static final String kClientAppsDir = "clientapps";
  private static final String kMnu = "mnu";
  private static final String kNav = "nav";
  private static final String kSSP = "ssp";
  private static final String kSEC = "sec";

  /** Index file name extension */
  private static final String kIndex = "index";

  /** Properties file name extension */
  private static final String kProperties = "properties";

  /** Properties file suffix */
  private static final String kDotPropertiesSuffix = "." + kProperties;

  /** The schema language */
  private static final String kJaxpSchemaLanguage =
      "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
  private static final String kW3cXmlSchema = "http://www.w3.org/2001/XMLSchema";
  private static final String kJaxpSchemaSource =
      "http://java.sun.com/xml/jaxp/properties/schemaSource";

  /** The schema required for each XML-format file */
  private static final String kTabSchema =
      "/norvora/util/common/domain/config/tab.xsd";
  private static final String kNavSchema =
      "/norvora/util/common/domain/config/navigation.xsd";
  private static final String kMnuSchema =
      "/norvora/util/common/domain/config/menubar.xsd";
  private static final String kSectionShortCutSchema =
      "/norvora/util/common/domain/config/section-shortcut-panel.xsd";
  private static final String kApplicationViewSchema =
      "/norvora/util/common/domain/config/application-view.xsd";

  private static final String kSectionSchema =
      "/norvora/util/common/domain/config/section.xsd";

  /** Should a memory-based resource store be used instead of the database? */
  private static final boolean kIsMemoryBasedStorage = true;

  /**
   * List of errors that may occur whilst processing files in all the
   * Norvora Components.
   */
  private final List<Object> errorList = new ArrayList<Object>();

  /**
   * When set, the merged configuration files are written to this directory
   * instead of into the database.
   */
  private File mergeDir;

  /**
   * When exporting, the configuration files are written to a given directory
   * instead of into the internal resource store.
   */
  private File extractDir;

  /**
   * Imports (and optionally, exports) the configuration files for MenuBars,
   * Tabs, Navigation, Application Views and Properties.
   */
  @Override
  public void importConfig(TabImportDetails importDetails)
    throws AppException, InformationalException {

    // Ensure any existing configuration caches are emptied.
    TabConfigAccessFactory.clearInstance();
    // Both caches are cleared first so that configuration or fragments left from an earlier run in
    // the same process are not merged into this one.
    MemoryResourceStore.reset();
    // The factory hands out one shared instance, so the state of an earlier run is dropped.
    errorList.clear();
    mergeDir = null;
    extractDir = null;

    String mergeDirName = importDetails.mergeDirectory;

    // A null or blank merge directory means results go to the database. A named one must already
    // exist as a directory.
    if (mergeDirName != null && mergeDirName.trim().length() > 0) {
      mergeDir = new File(mergeDirName);
      if (!mergeDir.exists() || !mergeDir.isDirectory()) {
        FileNotFoundException e = new FileNotFoundException(mergeDir.getAbsolutePath());
        AppException ae = new AppException(
            INFRASTRUCTURE.TAB_CONFIG_IMPORT_FAILURE, e);
        ae.setLoggable(true);
        throw ae;
      }
    }
    String extractDirName = importDetails.extractDirectory;
    if (extractDirName != null && extractDirName.trim().length() > 0) {
      extractDir = new File(extractDirName);
      if (!extractDir.exists() || !extractDir.isDirectory()) {
        FileNotFoundException e = new FileNotFoundException(
             extractDir.getAbsolutePath());
        AppException ae = new AppException(
            INFRASTRUCTURE.TAB_CONFIG_IMPORT_FAILURE, e);
        ae.setLoggable(true);
        throw ae;
      }
    }

    // Extraction and import are exclusive. When an extract directory is given nothing is imported,
    // and any merge directory is not used.
    if (extractDir != null) {
      doExtract(importDetails);
    } else {
      doImport(importDetails);
    }

    // Flush the configuration cache again.
    TabConfigAccessFactory.clearInstance();
  }

  /**
   * Extracts the configuration files for MenuBars, Tabs, Navigation,
   * Application Views and Properties.
   */
  private void doExtract(TabImportDetails importDetails) throws AppException,
  InformationalException {

    AppResource appResource = AppResourceFactory.newInstance();

    ResourceCategory resCategory = new ResourceCategory();
    resCategory.category = kResourceCategoryXML;
    NSResourceDetailsList resourceList = appResource.readByCategory(resCategory);
    for(int i=0; i<resourceList.dtls.size(); i++) {
      NSResourceDetails dtls = resourceList.dtls.get(i);
      String resource = dtls.name;
      String resourceName = resource;
      String resourceType = "";

      // Names look like "norvora.config.tab.Foo". The text after the last dot, "Foo", becomes the
      // file name, and the text between the prefix and that dot, "tab", becomes the extension,
      // giving "Foo.tab". Other names, such as properties files, are used as they stand.
      if (resourceName.contains(kNorvoraDotConfig)) {
        int finalDotIndex = resource.lastIndexOf(".");
        resourceName = resource.substring(finalDotIndex+1, resource.length());
        resourceType = resource.substring(kNorvoraDotConfig.length()+1, finalDotIndex);
      }
      String fileName;

      if (resourceName.endsWith(kDotPropertiesSuffix)) {
        String baseName = removeSuffix(resourceName,kDotPropertiesSuffix);
        String localeCode;
        if (dtls.localeIdentifier == null || dtls.localeIdentifier.trim().length() <= 0)
          localeCode = "";
        else
          localeCode = "_" + dtls.localeIdentifier.trim();
        // E.g. "Foo.properties" with locale "en_US" is written as "Foo_en_US.properties". A null
        // or blank locale adds no suffix.
        fileName = baseName + localeCode + kDotPropertiesSuffix;
      } else {
        fileName = resourceName + "." + resourceType;
      }
      File outputFile = new File(extractDir, fileName);

      if (Trace.atLeast(Trace.kTraceUltraVerbose))
        Trace.kTopLevelLogger.debug(outputFile);

      String content = new String(dtls.content.copyBytes(), Charset.forName(kUTF8));
      FileUtils.writeFile(content, outputFile);
    }

    ResourceName name = new ResourceName();
    // The % wildcards match any name that contains the image prefix.
    name.name = "%" + kImageFilePrefix + "%";
    ResourceNameIDLocaleList imageList = appResource.readByLikeName(name);

    for (int i=0; i<imageList.dtls.size(); i++) {
      ResourceNameIDLocale image = imageList.dtls.get(i);
      AppResourceKey key = new AppResourceKey();
      key.resourceID = image.resourceID;
      AppResourceDtls details = appResource.read(key);

      String fileName = details.name;
      // Removing the prefix restores the image file name, e.g. "norvora.config.img.logo.png" becomes
      // "logo.png".
      fileName = fileName.replace(kImageFilePrefix, "");

      try {
        File imagesDir = new File(extractDir, kImages);
        // Created on the first image only.
        if (!imagesDir.exists())
          imagesDir.mkdir();
        try (FileOutputStream os = new FileOutputStream(new File(imagesDir, fileName))) {
          os.write(details.content.copyBytes());
          os.flush();
        }
      } catch (IOException e) {
        // A file write failure aborts extraction.
        throw new AppRuntimeException(e);
      }
    }
  }

  private void doImport(TabImportDetails importDetails)
    throws AppException, InformationalException {

    /*
     * Map of resource fragment names indexed by base resource name.
     * A base resource name includes the file type, but may reference
     * multiple files.
     */
    Map<String, List<String>> resNameToFragmentsMap = new HashMap<String, List<String>>();

    /*
     * Map of file content indexed by base resource name.
     * A base resource name includes the file type, but may reference
     * multiple files.
     * This map is used to contain those resources where a single
     * file (one resource fragment name) exists to define all the content.
     */
    Map<String, String> resNameToContentMap = new HashMap<String, String>();

    /*
     * Map of content indexed by image file name.
     */
    Map<String, byte[]> resNameToImageContent = new HashMap<String, byte[]>();

    /*
     * Map of properties contained in a properties file indexed by properties file name
     */
    Map<String, String> resNameToPropertiesText = new HashMap<String, String>();

    /*
     * List of tab configuration file names.
     */
    Set<String> tabFileNameSet = new HashSet<String>();
    // With a single input directory the component name is null. Each resource is then stored under
    // its base name with no component suffix, and no clientapps precedence applies.
    boolean isReadingSingleInputDir =
        importDetails.inputDirectory != null && importDetails.inputDirectory.trim().length() > 0;

    /* There are two modes of importing files: either read everything from a
     * single input directory, or read the "clientapps" and "tab" directories
     * of each server component in the configured component order.
     */
    if (isReadingSingleInputDir) {
      File tabDir = new File(importDetails.inputDirectory);
      if (!tabDir.exists() || !tabDir.isDirectory()) {
        FileNotFoundException e = new FileNotFoundException(""+tabDir);
        AppException ae = new AppException(
            INFRASTRUCTURE.TAB_CONFIG_IMPORT_FAILURE, e);
        ae.setLoggable(true);
        throw ae;
      }
      // Stays empty in this mode, since precedence is only tracked for clientapps directories.
      Map<String, File> dummyMap = new HashMap<String, File>();
      String nullComponentName = null;
      processConfigFiles(nullComponentName, tabDir,
          resNameToFragmentsMap, resNameToContentMap, tabFileNameSet,
          resNameToPropertiesText, dummyMap, false);
      processImageFiles(nullComponentName, tabDir, resNameToImageContent, false);
    } else {
      // The settings use ';' separators, which are passed on as ','. The returned order is the
      // precedence order used below.
      List<File> directories = ComponentOrderPrecedence.getComponentOrder(importDetails.serverDirectory,
          importDetails.serverComponentOrder.replace(';', ','),
          importDetails.serverLocaleList.replace(';', ','));

      /*
       * Loop through the component directories processing the "clientapps"
       * directory. The first file found with a given name takes precedence
       * over any later file with the same name.
       */
      Map<String, File> overrideFilesMap = new HashMap<String, File>();
      File componentClientAppsDir, componentTabDir;
      String componentName;
      for (int i=0; i<directories.size(); i++) {
        componentName = directories.get(i).getName();
        componentClientAppsDir = new File(directories.get(i),kClientAppsDir);
        if (componentClientAppsDir.exists() && componentClientAppsDir.isDirectory()) {
          processConfigFiles(componentName, componentClientAppsDir,
              resNameToFragmentsMap, resNameToContentMap, tabFileNameSet,
              resNameToPropertiesText, overrideFilesMap, true);
          processImageFiles(componentName, componentClientAppsDir,
              resNameToImageContent, false);
        }
      }

      /*
       * Loop through the component directories processing the "tab" directory.
       */
      for (int i=0; i<directories.size(); i++) {
        componentName = directories.get(i).getName();
        componentTabDir = new File(directories.get(i),kTab);
        if (componentTabDir.exists() && componentTabDir.isDirectory()) {
          processConfigFiles(componentName, componentTabDir,
              resNameToFragmentsMap, resNameToContentMap, tabFileNameSet,
              resNameToPropertiesText, overrideFilesMap, false);
          processImageFiles(componentName, componentTabDir, resNameToImageContent, false);
        }
      }
      if (Trace.atLeast(Trace.kTraceVerbose))
        BatchLauncher.kBatchLauncherLogger.debug(
            "The following 'clientapps' files were found: " + overrideFilesMap);
    }

    // Create the index files from the set of fragments
    createIndexFiles(resNameToFragmentsMap, resNameToContentMap);

    List<ResourceKey> propertyKeys = new ArrayList<ResourceKey>();
    // Write out all the properties files; just one per file.
    String fileName;
    String content;
    for (Map.Entry<String, String> entry : resNameToPropertiesText.entrySet()) {
      fileName = entry.getKey();
      content = entry.getValue();
      String locale = null;
      // A '_' six characters from the end, as in "Foo_en_US", marks a five-character locale:
      // locale "en_US", resource "Foo". Failing that, a '_' three from the end, as in "Foo_fr",
      // marks a two-character locale. Any other name keeps its base name and gets no locale. Only
      // the text before the first dot is examined.
      int index = fileName.indexOf('_');
      String baseName = fileName.substring(0,fileName.indexOf("."));
      String resName = baseName;
      if (index != -1) {
        if (baseName.length() >= 6 && baseName.charAt(baseName.length()-6) == '_') {
          locale = baseName.substring(baseName.length()-5);
          resName = baseName.substring(0, baseName.length()-6);
        } else if (baseName.length() >= 3 && baseName.charAt(baseName.length()-3) == '_') {
          locale = baseName.substring(baseName.length()-2);
          resName = baseName.substring(0, baseName.length()-3);
        } else {
          resName = baseName;
        }
        fileName = resName  + "." + kProperties;
      }
      // A suffix that is not a valid locale is recorded as an error, and the file is not stored.
      if (locale != null && !Locale.isValidLocale(locale)) {
        LocalisableString errorText = new LocalisableString(
          INFRASTRUCTURE.TAB_CONFIG_PROPERTY_LOCALE_ERROR);
        errorText.arg(entry.getKey());
        errorList.add(errorText);
      } else {
        // Stored as e.g. "Foo.properties" with locale "en_US", so all locale variants share one
        // name and differ only by locale.
        insertResource(content, null, fileName, fileName, locale);
        ResourceKey resKey = new ResourceKey();
        resKey.name = resName + ".properties";
        resKey.locale = locale;
        propertyKeys.add(resKey);
      }
    }

    // Write out the tab.index resource
    if (tabFileNameSet.size() > 0) {
      String indexContent = createIndexContent(tabFileNameSet.iterator());
      String indexName = kTabIndexFile;
      insertResource(indexContent, null, kTabIndexFile, indexName);
    }

    // Until here everything was inserted into the working store. This step copies the merged
    // result either to files in the merge directory or to the database.
    if (mergeDir != null) {
      mergeResources(mergeDir, resNameToFragmentsMap.keySet(), propertyKeys);
      writeImageFilesToDirectory(mergeDir, resNameToImageContent);
    } else {
      // Write out the properties files
      writePropertiesFilesToRealDatabase(propertyKeys);
      // Write out the tab config files
      writeTabConfigFilesToRealDatabase(resNameToFragmentsMap.keySet());
      writeImageFilesToRealDatabase(resNameToImageContent);
      // The tab index goes to the database too (without a category, so extract skips it): it is
      // how readers list the tabs.
      if (tabFileNameSet.size() > 0) {
        ResourceKey tabIndexKey = new ResourceKey();
        tabIndexKey.name = kTabIndexFile;
        ResourcesStoreFactory.newInstance().setResource(
            getResourcesStoreForInserts().getResource(tabIndexKey));
      }
    }
    // Collected errors fail the import only when validations are enabled, and only after the
    // results have already been written. Otherwise they are discarded.
    if(importDetails.enableValidations) {
      reportErrors();
    }
  }

  private void writeTabConfigFilesToRealDatabase(Set<String> tabConfigKeys)
    throws AppException, InformationalException {
    ResourcesStore resStoreDB = ResourcesStoreFactory.newInstance();
    for(String k: tabConfigKeys) {
      // Content is the merged document read back through the configuration reader. A null means
      // the type is unknown or reading failed, and the resource is skipped with an error.
      String content = getTabResource(k);
      if (content == null) {
        LocalisableString msg =
          new LocalisableString(INFRASTRUCTURE.TAB_CONFIG_RESOURCE_ERROR);
        msg.arg(k);
        // No category.
        msg.arg("n/a");
        msg.arg("");
        // This error is stored as its finished message text rather than as a LocalisableString.
        errorList.add(msg.getMessage());
      } else {
        ResourceDetails dtls = getNewResourceDetails();
        dtls.name = k;
        dtls.locale = null;
        try {
          dtls.content = new Blob(content.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
          AppException ae = new AppException(
              INFRASTRUCTURE.TAB_CONFIG_RESOURCE_ERROR);
          ae.arg(k); // Name
          ae.arg("n/a"); // Category
          ae.arg(e.getMessage());
          throw ae;
        }
        resStoreDB.setResource(dtls);
      }
    }
  }

  private void writePropertiesFilesToRealDatabase(
      List<ResourceKey> resourceKeys) throws AppException,
      InformationalException {
      ResourcesStore resStoreMem = getResourcesStoreForInserts();
    ResourcesStore resStoreDB = ResourcesStoreFactory.newInstance();
    for(ResourceKey k : resourceKeys) {
      ResourceDetails dtls = resStoreMem.getResource(k);
      // Properties are stored in the database under the XML category as well.
      dtls.category = kResourceCategoryXML;
      resStoreDB.setResource(dtls);
    }
  }

  private void processConfigFiles(String componentName, File directory,
      Map<String, List<String>> nameToFragMap, Map<String, String> nameToContentMap,
      Set<String> tabList, Map<String, String> propertiesContentList,
      Map<String, File> visitedFiles, boolean isClientAppsDir)
      throws AppException, InformationalException {

    // Subdirectories are searched recursively, except those named "images" in any letter case,
    // which processImageFiles reads.
    File [] tabFiles = directory.listFiles();
    for(int j = 0; j < tabFiles.length; ++j) {
      File resource = tabFiles[j];
      if(resource.isDirectory()) {
        if(!kImages.equalsIgnoreCase(resource.getName())) {
          processConfigFiles(componentName, resource,
              nameToFragMap, nameToContentMap, tabList,
              propertiesContentList, visitedFiles, isClientAppsDir);
        }
      } else {
        // Files already recorded in the clientapps pass are skipped. The check is by bare file
        // name, so a file of the same name in any subdirectory counts as visited.
        if(!visitedFiles.containsKey(resource.getName())) {
          String fileName = resource.getName();
          // E.g. "Foo.tab" in component "Core" gives base name "norvora.config.tab.Foo" and fragment
          // name "norvora.config.tab.Foo.Core". With no component the fragment name equals the base
          // name.
          String baseResourceName = getBaseResourceName(fileName);
          String resourceName;
          if (componentName != null)
            resourceName = baseResourceName + "." + componentName;
          else
            resourceName = baseResourceName;
          String fileType = getFileType(fileName);
          if(kProperties.equals(fileType)) {
            String content = readContent(resource, componentName, fileName);
            if (content != null) {
              // Properties files are combined by file name across components. Later content is
              // appended to earlier content, and duplicate keys are recorded as errors.
              String existingContent = propertiesContentList.get(fileName);
              if (existingContent == null) {
                propertiesContentList.put(fileName, content);
              } else {
                // Merge content, warning about duplicate properties at the same precedence level.
                content = mergePropertyContent(fileName, componentName, existingContent, content);
                propertiesContentList.put(fileName, content);
              }
            }
            // Only the clientapps pass records visited files, so precedence applies only to
            // clientapps contents.
            if (isClientAppsDir)
              visitedFiles.put(fileName, resource);
          } else if (kTab.equals(fileType) ||
                     kMnu.equals(fileType) ||
                     kNav.equals(fileType) ||
                     kSSP.equals(fileType) ||
                     kApp.equals(fileType) ||
                     kSEC.equals(fileType)) {
            String content = readContent(resource, componentName, fileName);
            // A second file with the same fragment name (same name in another subdirectory) is
            // skipped: the first found wins.
            if (content != null && (nameToFragMap.get(baseResourceName) == null
                || !nameToFragMap.get(baseResourceName).contains(resourceName))) {
              // Validation failures are only recorded; the file is still inserted and indexed.
              verifyXML(resource, componentName, fileType);
              insertResource(content, componentName, resourceName, fileName);

                //Add the insert resource to the list of resources to insert
                List<String> fragments = nameToFragMap.get(baseResourceName);
                if(fragments == null) {
                  fragments = new ArrayList<String>();
                }
                fragments.add(resourceName);
                nameToFragMap.put(baseResourceName, fragments);
                // A base resource with exactly one fragment keeps its content here so
                // createIndexFiles can store it under the base name. Once a second fragment
                // arrives the entry is dropped and an index is stored instead.
                if(fragments.size() == 1) {
                  nameToContentMap.put(baseResourceName, content);
                } else {
                  nameToContentMap.remove(baseResourceName);
                }

                // Keep a list of all the tab files (not the fragments) in case we need to create an index.
                if (kTab.equals(fileType)) {
                  // E.g. "Foo.tab" adds "Foo". The set drops duplicates across components.
                  int indexOfDot = fileName.indexOf(".");
                  tabList.add(fileName.substring(0, indexOfDot));
                }
            } // Successfully read the file
            if (isClientAppsDir)
              visitedFiles.put(fileName, resource);
          } // Is one of the recognized XML suffix type files
        } // Not visited yet
      } // Directory/file test
    } // Process all files
  }

  private void processImageFiles(String componentName, File directory,
      Map<String, byte[]> resNameToImageContent, boolean subDirectory)
      throws AppException, InformationalException {

    // For a subdirectory call, that directory itself is scanned; otherwise its "images" child is.
    // Nested directories are flattened, so images are keyed by bare file name and the first one
    // found wins.
    File imagesDir = directory;
    if(!subDirectory) {
      imagesDir = new File(directory, kImages);
    }
    if(imagesDir.exists() && imagesDir.isDirectory()) {
      File [] images = imagesDir.listFiles();
      for (File image : images) {
        if(image.isDirectory()) {
          processImageFiles(componentName, image, resNameToImageContent, true);
        } else {
          String fileType = getImageType(image.getName());
          // The extension is checked against the semicolon-separated list of image types.
          if((";" + kImageFileTypes + ";").contains(";" + fileType + ";") &&
              !resNameToImageContent.containsKey(image.getName())) {
            try (FileInputStream input = new FileInputStream(image)) {
              byte [] content = new byte[(int)image.length()];
              input.read(content);
              resNameToImageContent.put(image.getName(), content);
            } catch (Exception e) {
              LocalisableString errorText = new LocalisableString(
                  INFRASTRUCTURE.TAB_CONFIG_RESOURCE_ERROR);
              errorText.arg(image.getName());
              errorText.arg(componentName);
              errorText.arg(e.getMessage());
              errorList.add(errorText);
            } // Successfully read the file
          } // Is one of the image file types
        } // Directory/file test
      } // Process all files
    }
  }

  private void writeImageFilesToRealDatabase(Map<String, byte[]> resNameToImageContent)
      throws AppException, InformationalException {

    ResourcesStore resStoreDB = ResourcesStoreFactory.newInstance();
    String resourceName;
    for(String fileName : resNameToImageContent.keySet()) {
      ResourceDetails dtls = new ResourceDetails();
      // The prefix lets doExtract find images by name and strip it again on the way out.
      resourceName = kImageFilePrefix + fileName;
      dtls.name = resourceName;
      dtls.content = new Blob(resNameToImageContent.get(fileName));
      dtls.category = kResourceCategoryIMG;
      dtls.contentDisposition = fileName;

      String contentType = getImageType(fileName);
      // Other extensions map directly, e.g. "png" gives "image/png".
      if ("ico".equals(contentType)) {
        dtls.contentType = "image/x-icon";
      } else {
    	dtls.contentType = "image/" + contentType;
      }
      resStoreDB.setResource(dtls);
    }
  }

  private void writeImageFilesToDirectory(File directory,
      Map<String, byte[]> resNameToImageContent) {

    try {
      new File(directory, kImages).mkdir();
      for(String fileName : resNameToImageContent.keySet()) {
        try (FileOutputStream os =
          new FileOutputStream(new File(directory, kImages + File.separator + fileName))) {
          os.write(resNameToImageContent.get(fileName));
          os.flush();
        }
      }
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Returns null for a directory or on read failure. A failure is recorded in the error list, so
   * callers just skip null.
   */
  private String readContent(File resource, String componentName,
      String fileName) {
    String content = null;
    try {
      if(!resource.isDirectory()) {
        // Read in the contents of the file
        content = FileUtils.loadFile(resource);
      }
    } catch (Exception e) {
      LocalisableString errorText = new LocalisableString(
        INFRASTRUCTURE.TAB_CONFIG_RESOURCE_ERROR);
      errorText.arg(fileName);
      errorText.arg(componentName);
      errorText.arg(e.getMessage());
      errorList.add(errorText);
    }
    return content;
  }

  /**
   * Writes the resources contained in the resourcesSet
   * to the directory <var>outDir</var>
   *
   * @param outDir
   *          the directory where the files should be written
   *
   * @param resourcesSet
   *          the set of resources to write out
   */
  private void mergeResources(File outDir, Set<String> resourcesSet,
      List<ResourceKey> propertyKeys) throws AppException, InformationalException {


    Iterator<String> resourcesIterator = resourcesSet.iterator();
    String resource;
    ResourceDetails resourceDetails;
    String resourceName, resourceType;

    ResourcesStore resourceStoreObj = getResourcesStoreForInserts();

    // Write out the tab config files
    while(resourcesIterator.hasNext()) {
      resource = resourcesIterator.next();
      resourceName = resource;
      resourceType = null;
      // Keys come from getBaseResourceName, so they carry the "norvora.config." prefix and split
      // into name and type as in doExtract.
      if (resourceName.contains(kNorvoraDotConfig)) {
        int finalDotIndex = resource.lastIndexOf(".");
        resourceName = resource.substring(finalDotIndex+1, resource.length());
        resourceType = resource.substring(kNorvoraDotConfig.length()+1, finalDotIndex);
      }
      String s = getTabResource(resource);
      String fileName = resourceName + "." + resourceType;
      if (s == null) {
        LocalisableString msg = new LocalisableString(INFRASTRUCTURE.TAB_CONFIG_RESOURCE_ERROR);
        msg.arg(resource).arg("n/a").arg("");
        errorList.add(msg.getMessage());
        continue;
      }
      File resOutFile = new File(outDir, fileName);
      FileUtils.writeFile(s, resOutFile);
    }

    // Write out the properties files
    for (ResourceKey k : propertyKeys) {
      // E.g. name "Foo.properties" with locale "en_US" gives "Foo_en_US.properties".
      String localeCode = k.locale != null ? '_' + k.locale : "";
      String propertiesFileName = removeSuffix(k.name, kDotPropertiesSuffix) + localeCode + kDotPropertiesSuffix;
      // Read using ResourceStoreForInserts
      ResourceKey rKeyNSTRE = new ResourceKey();
      rKeyNSTRE.name = k.name;
      rKeyNSTRE.locale = k.locale;
      try {
        resourceDetails = resourceStoreObj
            .getResource(rKeyNSTRE);
        File resOutFile = new File(outDir, propertiesFileName);
        try {
          String strContents = new String(resourceDetails.content.copyBytes(), "UTF-8");
          FileUtils.writeFile(strContents, resOutFile);
        } catch (Exception e) {
          AppException ae = new AppException(
              INFRASTRUCTURE.TAB_CONFIG_RESOURCE_ERROR, e);
          ae.arg(propertiesFileName);
          ae.arg(""); // We don't have the category
          ae.arg(e.getMessage());
          ae.setLoggable(true);
          throw ae;
        }
      } catch (AppException e) {
        // Handle possibly acceptable situation of no resource for the locale
        if (!e.getCatEntry().equals(INFRASTRUCTURE.LOG_ID_NO_SUCH_RESOURCE_FOR_LOCALE))  
          throw e;
      }
    }
  }


  private String removeSuffix(String name, String suffix) {
    String result;
    if (name.endsWith(suffix)) {
      result = name.substring(0, name.length()-suffix.length());
    } else {
      result = name;
    }
    return result;
  }

  private String getTabResource(String resourceString) {
    String resourceName = resourceString;
    String resourceType = null;
    String result = null;

    if (resourceName.contains(kNorvoraDotConfig)) {
      int finalDotIndex = resourceString.lastIndexOf(".");
      resourceName = resourceString.substring(finalDotIndex + 1, resourceString.length());
      resourceType = resourceString.substring(kNorvoraDotConfig.length() + 1, finalDotIndex);
    }
    // Chooses the reader that matches the storage mode used by insertResource.
    TabConfigAccess configAccess = TabConfigAccessFactory.getInstance(getResourceStoreForReads());
    try {
      Document doc;
      if (kNav.equals(resourceType)) {
          doc = configAccess.getNavigationConfig(resourceName);
      } else if (kMnu.equals(resourceType)) {
          doc = configAccess.getMenuBarConfig(resourceName);
      } else if (kTab.equals(resourceType)) {
          doc = configAccess.getTabConfig(resourceName);
      } else if (kSSP.equals(resourceType)) {
          doc = configAccess.getSectionShortcutConfig(resourceName);
      } else if (kApp.equals(resourceType)) {
          doc = configAccess.getApplicationViewConfig(resourceName);
      } else if (kSEC.equals(resourceType)) {
          doc = configAccess.getSectionConfig(resourceName);
      } else {
          doc = null;
      }
      if (doc != null) {
          result = xmlDocToString(doc);
      }
    } catch (ConfigurationException e) {
      errorList.add(e);
    }
    return result;
  }

  /**
   * Writes an XML document to a file in the given directory.
   */
  private void writeXmlDoc(File outDir, String resourceName,
      String resourceType, Document doc) throws AppException {
    String domString = xmlDocToString(doc);
    String fileName = resourceName + "." + resourceType;
    File outFile = new File(outDir,fileName);
    // A null serialization removes any existing file instead of writing one.
    if(domString == null) {
      outFile.delete();
      return;
    }
    try (Writer writer = new OutputStreamWriter(new FileOutputStream(outFile),
          Charset.defaultCharset())) {

      writer.write(domString);
    } catch(Exception e) {
      AppException ae = new AppException(
          INFRASTRUCTURE.TAB_CONFIG_RESOURCE_ERROR, e);
      ae.arg(fileName);
      ae.arg(kClientAppsComponent);
      ae.arg(e.getMessage());
      ae.setLoggable(true);
      throw ae;
    }
  }

  /**
   * Method to convert a xml Document to a String form
   *
   * @param doc
   *          Document which need to be converted to its DOM string
   * @return
   *          String of a DOM object
   */
  private String xmlDocToString(Document doc) {

    LSSerializerImpl lsSerializerImpl = new LSSerializerImpl();
    LSOutput lsOutput = new DOMOutputImpl();
    // The encoding is set so the serializer declares UTF-8, even though the text is collected as a
    // String.
    lsOutput.setEncoding(kUTF8);
    Writer characterStream = new StringWriter();
    lsOutput.setCharacterStream(characterStream);
    lsSerializerImpl.write(doc, lsOutput);
    String domString = characterStream.toString();
    return domString;
  }

  /**
   * Entries are of mixed kinds (localisable strings, plain messages, configuration exceptions) and
   * are printed by toString. A single failure is then thrown for all of them.
   */
  private void reportErrors() throws AppException {
    if (errorList.size() > 0) {
      Iterator<Object> errorIterator = errorList.iterator();
      while (errorIterator.hasNext()) {
        System.err.println(errorIterator.next().toString());
      }
      throw new AppException(INFRASTRUCTURE.TAB_CONFIG_IMPORT_FAILURE);
    }
  }

  /**
   * For each base resource made of several fragments, stores an index of the
   * fragment names under the base name with an ".index" suffix and removes
   * any existing resource with the base name. A base resource with a single
   * fragment is stored under its base name instead.
   */
  private void createIndexFiles(Map<String, List<String>> resourceList,
      Map<String, String> resourceContentList) throws InformationalException {
    String indexContent, indexName, baseResourceName;
    List<String> fragments;
    Iterator<Map.Entry<String, List<String>>> iterator =
      resourceList.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, List<String>> entry = iterator.next();
      baseResourceName = entry.getKey();
      fragments = entry.getValue();
      indexContent = createIndexContent(fragments.iterator());
      indexName = baseResourceName + "." + kIndex;
      // With one fragment, the content is stored again under the base name, e.g.
      // "norvora.config.tab.Foo". With several, the index "norvora.config.tab.Foo.index" lists them
      // one per line in the order found, e.g.
      // "norvora.config.tab.Foo.Core\nnorvora.config.tab.Foo.App".
      if(fragments.size() == 1) {
        String content = resourceContentList.get(baseResourceName);
        if(content != null) {
          insertResource(content, null, baseResourceName, baseResourceName);
        }
      } else {
        /* Store the index, then remove any existing resource with the
         * base name.
         */
        insertResource(indexContent, null, indexName, indexName);
        // Removing the base resource leaves the index as the only entry for a multi-fragment name.
        // A base resource that does not exist is the normal case and is ignored.
        try {
          AppResource appResourceObj = getAppResourceEntity();
          long resourceID = readResourceIDByName(appResourceObj,
              baseResourceName);
          removeAppResourceByID(appResourceObj, resourceID);
        } catch (RecordNotFoundException e) {
          // Do nothing
        } catch (AppException e) {
          // A base resource that cannot be found or removed is ignored.
        }
      }
    }
  }

  private AppResource getAppResourceEntity() {
    // Null in memory mode; the helpers below do not use it then.
    if (isMemoryBased())
      return null;
    else
      return AppResourceFactory.newInstance();
  }

  // Removes the resource with the given ID from the store in use.
  private void removeAppResourceByID(AppResource appResourceObj,
      long resourceID) throws AppException, InformationalException {
    if (isMemoryBased()) {
      MemoryResourceStore memResourceStore = new MemoryResourceStore();
      memResourceStore.removeAppResourceByID(resourceID);
    } else {
      AppResourceKey key = new AppResourceKey();
      key.resourceID = resourceID;
      appResourceObj.remove(key);
    }
  }

  private long readResourceIDByName(AppResource appResourceObj,
      String baseResourceName) throws AppException, InformationalException {
    long resultID;

    if (isMemoryBased()) {
      NSResourceDetails result = new NSResourceDetails();
      MemoryResourceStore memResourceStore = new MemoryResourceStore();
      ResourceKey resourceKey = new ResourceKey();
      resourceKey.locale = null;
      resourceKey.name = baseResourceName;
      resultID = memResourceStore.getIDForResourceByName(resourceKey);
    } else {
      NSResourceKey resourceKey = new NSResourceKey();
      resourceKey.name = baseResourceName;
      resourceKey.localeIdentifier = null;
      // Selects the resource stored with no locale.
      resourceKey.localeIsNull = true;
      NSResourceDetails result = appResourceObj.readByNameAndLocale(resourceKey);
      resultID = result.resourceID;
    }
    return resultID;
  }

  /**
   * Joins names with "\n" and no trailing newline. An empty iterator gives "".
   */
  private String createIndexContent(Iterator<String> fragments) {
    StringBuffer index = new StringBuffer();
    boolean afterFirst = false;
    while (fragments.hasNext()) {
      if(afterFirst) {
        index.append("\n");
      }
      index.append(fragments.next());
      afterFirst = true;
    }
    return index.toString();
  }

  /**
   * Returns everything after the first dot: "Foo.tab" gives "tab", and "a.b.c" gives "b.c". A name
   * with no dot is returned whole.
   */
  private String getFileType(String fileName) {
    int indexOfDot = fileName.indexOf(".");
    if(indexOfDot == -1) {
      return fileName;
    }
    return fileName.substring(indexOfDot+1, fileName.length());
  }

  /**
   * Returns the text after the last dot: "logo.small.png" gives "png". A name with no dot gives "".
   */
  private String getImageType(String fileName) {
    int indexOfDot = fileName.lastIndexOf('.');
    return indexOfDot == -1 ? "" : fileName.substring(indexOfDot + 1);
  }

  /**
   * "Foo.tab" gives "norvora.config.tab.Foo". A name with no dot is returned unchanged.
   */
  private String getBaseResourceName(String fileName) {
    int indexOfDot = fileName.indexOf(".");
    if(indexOfDot == -1) {
      return fileName;
    }
    String fileType = fileName.substring(indexOfDot+1, fileName.length());
    String fileNameMinusType = fileName.substring(0, indexOfDot);
    return kNorvoraDotConfigDotPrefix+fileType+"."+fileNameMinusType;
  }

  private void insertResource(String content, String componentName,
      String resourceName, String fileName) throws AppRuntimeException,
      InformationalException {
    insertResource(content, componentName, resourceName, fileName, null);
  }

  /**
   * Inserts a resource into the resource store. If content is a properties file
   * then locale indicates the locale to which the content corresponds; it is
   * null for other file types.
   */
  private void insertResource(String content, String componentName,
      String resourceName, String fileName, String locale) throws AppRuntimeException,
      InformationalException {
    ResourcesStore resourceStoreObj = getResourcesStoreForInserts();

    // Write to the resource store
    ResourceDetails details = getNewResourceDetails();
    details.locale = locale;
    try {
      // Content is stored as UTF-8 bytes. If encoding fails, the error is recorded and nothing is
      // stored.
      details.content = new Blob(content.getBytes("UTF-8"));
    } catch (Exception e) {
      LocalisableString errorText = new LocalisableString(
          INFRASTRUCTURE.TAB_CONFIG_RESOURCE_ERROR);
      errorText.arg(fileName);
      errorText.arg(componentName);
      errorText.arg(e.getMessage());
      errorList.add(errorText);
      return;
    }
    if (componentName != null) {
      details.description = "The " + componentName + " contribution to " +
        fileName;
    } else {
      details.description = fileName;
    }
    details.name = resourceName;
    details.contentDisposition = fileName;
    try {
      // A store failure is recorded rather than thrown, so the import carries on with the other
      // files.
      resourceStoreObj.setResource(details);
    } catch (AppException e) {
      LocalisableString errorText = new LocalisableString(
          INFRASTRUCTURE.TAB_CONFIG_RESOURCE_ERROR);
      errorText.arg(fileName);
      errorText.arg(componentName);
      errorText.arg(e.getMessage());
      errorList.add(errorText);
    }
  }

  private ResourceDetails getNewResourceDetails() {
    ResourceDetails details;
    details = new ResourceDetails();
    details.category = kResourceCategoryXML;
    details.contentType = "text/plain;charset=utf-8";
    details.internal = true;
    return details;
  }


  private String mergePropertyContent(String fileName, String component,
      String contentA, String contentB) {

    // Content A is kept whole, and B is appended after it line by line.
    StringBuffer mergeResult = new StringBuffer(contentA);

    // Ensure the last property in the first file does not get merged with the
    // first one in the second.
    mergeResult.append("\n");

    // Parse content A
    List<String> propertyNameList = new ArrayList<String>();
    // StringTokenizer skips empty lines, so blank lines in B are not carried into the result.
    StringTokenizer newLineTokens = new StringTokenizer(contentA, "\n");
    String property;
    int equalsIndex;
    while (newLineTokens.hasMoreTokens()) {
      property = newLineTokens.nextToken();
      equalsIndex = property.indexOf("=");
      // Only lines with '=' that do not start with '#' count as properties. The name is the raw
      // text before '=', spaces included.
      if(equalsIndex != -1 && !property.startsWith(kCommentPropFile)) {
        propertyNameList.add(property.substring(0, equalsIndex));
      }
    }

    // Parse content B, check if property in A, and append to A
    newLineTokens = new StringTokenizer(contentB, "\n");
    String propertyName;
    while (newLineTokens.hasMoreTokens()) {
      property = newLineTokens.nextToken();
      equalsIndex = property.indexOf("=");
      if(equalsIndex != -1  && !property.startsWith(kCommentPropFile)) {
        propertyName = property.substring(0, equalsIndex);
        // Duplicates are recorded as errors, but both lines are kept in the merged text.
        if (propertyNameList.contains(propertyName)) {
          LocalisableString errorText = new LocalisableString(
              INFRASTRUCTURE.TAB_CONFIG_MERGE_ERROR);
          errorText.arg(propertyName);
          errorText.arg(fileName);
          errorText.arg(component);
          errorList.add(errorText);
        }
      }
      mergeResult.append(property);
      mergeResult.append("\n");
    }
    return mergeResult.toString();
  }

  /**
   * The suffix of the file is used to determine the schema it should conform
   * to.  The following conditions are verified:
   * <p>
   * <ol>
   * <li> XML is wellformed</li>
   * <li> XML complies to schema</li>
   * </ol>
   * <p>
   * @param content the file to verify
   * @param componentName the component name
   * @param type the file type
   *
   */
  private void verifyXML(File content, final String componentName,
      final String type) {

    try {
      URL schema;

      // Types without a schema are not validated.
      if (type.equals(kNav)) {
        schema = getClass().getResource(kNavSchema);
      } else if (type.equals(kTab)) {
        schema = getClass().getResource(kTabSchema);
      } else if (type.equals(kMnu)) {
        schema = getClass().getResource(kMnuSchema);
      } else if(type.equals(kSSP)) {
        schema = getClass().getResource(kSectionShortCutSchema);
      } else if(type.equals(kApp)){
        schema = getClass().getResource(kApplicationViewSchema);
      } else if(type.equals(kSEC)) {
        schema = getClass().getResource(kSectionSchema);
      } else {
        return;
      }

      // the factory that will create the parser
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // turn on namespaces
      factory.setNamespaceAware(true);
      // turn on validation
      factory.setValidating(true);
      // point to the schema
      factory.setAttribute(kJaxpSchemaLanguage, kW3cXmlSchema);
      // A schema resource that cannot be found fails here and is recorded as a validation error by
      // the catch below.
      factory.setAttribute(kJaxpSchemaSource, schema.toString());
      // do not resolve external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      // use the factory to create the parser a.k.a DocumentBuilder
      DocumentBuilder builder = factory.newDocumentBuilder();
      // The ErrorHandler is implemented as an anonymous class
      builder.setErrorHandler(new ErrorHandler() {

        // methods of the implemented ErrorHandler interface
        public void error(SAXParseException exception)  throws SAXException {
          LocalisableString errorText = new LocalisableString(
              INFRASTRUCTURE.TAB_CONFIG_VALIDATION_ERROR);
          errorText.arg(content.getName());
          errorText.arg(componentName);
          errorText.arg(exception.getMessage());
          getErrorList().add(errorText);
        }
        public void fatalError(SAXParseException exception)
          throws SAXException {
          LocalisableString errorText = new LocalisableString(
              INFRASTRUCTURE.TAB_CONFIG_VALIDATION_ERROR);
          errorText.arg(content.getName());
          errorText.arg(componentName);
          errorText.arg(exception.getMessage());
          getErrorList().add(errorText);
        }
        public void warning(SAXParseException exception) throws SAXException {
          System.out.println("Warning: "+exception.getMessage());

        }
      });

      builder.parse(content);
    } catch (Exception e) {
      LocalisableString errorText = new LocalisableString(
          INFRASTRUCTURE.TAB_CONFIG_VALIDATION_ERROR);
      errorText.arg(content.getName());
      errorText.arg(componentName);
      errorText.arg(e.getMessage());
      errorList.add(errorText);
    }
  }

  /**
   * Returns a list of errors
   */
  protected List<Object> getErrorList() {
    return errorList;
  }

  /**
   * The constant is true, so the memory store is always used for inserts, reads and removals here.
   * The database is written only by the write*ToRealDatabase methods.
   */
  private boolean isMemoryBased() {
    return kIsMemoryBasedStorage;
  }

  private ResourceStoreAccess getResourceStoreForReads() {
    if (isMemoryBased()) {
      return new MemoryResourceStoreAccessor();
    } else {
      return new DatabaseResourceStoreHandler();
    }
  }

  /**
   * Every resource is staged here first. doImport later copies what is needed to the database or
   * to the merge directory.
   */
  private ResourcesStore getResourcesStoreForInserts() {
    if (isMemoryBased()) {
      return new MemoryResourceStore();
    } else {
      return ResourcesStoreFactory.newInstance();
    }
  }

}
