package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.struct.IEGImportDetails;
import norvora.util.message.IEG;
import norvora.util.resources.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * IEG import implementation
 *
 */
public class IEGImport extends norvora.util.internal.ieg.base.IEGImport {

  /**
   * Suffix for all Script XML files.
   */
  private static final String kScriptFileSuffix = ".sx"; //$NON-NLS-1$

  /**
   * Suffix for all Question Group XML files.
   */
  private static final String kQuestionGroupFileSuffix = ".gx"; //$NON-NLS-1$

  /**
   * The cached IEG scripts
   */
  private static final IEGScriptCache kScriptCache = IEGScriptCache.getInstance();

  /**
   * {@inheritDoc}
   * @throws InformationalException
   */
  @Override
  public void importIEGData(IEGImportDetails details)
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

    if (!directory.isDirectory()) {
      throw new AppException(IEG.ID_DIRECTORY_NOT_FOUND).arg(directoryName);
    }

    // Create our sub-process objects
    ScriptImport scriptImport = new ScriptImport();
    // All .gx files in the directory are imported in a first pass, before any script file is
    // parsed.
    QuestionGroupImport groupImport = new QuestionGroupImport();

    // Handle each file contained within the directory
    File[] children = directory.listFiles();

    // Loop through our files and load up all the question groups we can
    for (int i = 0; i < children.length; i++) {

      String fileName = children[i].getName();

      if (fileName.endsWith(kQuestionGroupFileSuffix)) {

        // The shared details object is overwritten for each file, so it keeps the last file name
        // after the loop.
        details.fileName = directory + File.separator + fileName;

        groupImport.importQuestionGroup(details);
      }
    }

    // Our mapping of scripts to their sub-scripts. This is keyed by the script
    // reference and has a list of subscripts as its value
    Map<String, List<String>> dependencyMap = new HashMap<String, List<String>>();

    // Map to hold the name of each Script XML file along
    // with the file location.
    Map<String, String> filesMap = new HashMap<String, String>();

    // Create a document builder
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

    // Any configuration, parse or read failure in this block is reported as the same parser error,
    // and the cause is not passed on.
    try {

      // Do not resolve external entities or DTDs in the script files
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
      factory.setXIncludeAware(false);
      factory.setExpandEntityReferences(false);

      // Loop through our files and find the scripts and their
      // sub-scripts
      for (int i = 0; i < children.length; i++) {

        String fileName = children[i].getName();

        if (fileName.endsWith(kScriptFileSuffix)) {

          // Get the name of the script file and create an input source
          String file = directory + File.separator + fileName;

          // Parse our XML document, looking for the IEG
          Document document = factory.newDocumentBuilder().parse(
            new InputSource(file));

          // Get our IEGScript node which holds the script reference
          NodeList list = document.getElementsByTagName("IEGScript"); //$NON-NLS-1$
          // Only the first IEGScript element is read. Its id keys both maps, so two files with the
          // same id keep only the one read last.
          Node idNode = list.getLength() == 0 ? null
            : list.item(0).getAttributes().getNamedItem("id"); //$NON-NLS-1$
          if (idNode == null) {
            throw new AppException(IEG.ID_IMPORT_FAILED_PARSER);
          }
          String script = idNode.getNodeValue();

          // Add the script to our files map
          filesMap.put(script, file);

          // Must create new list object here. .clear() still uses same object.
          List<String> subscripts = new ArrayList<String>();

          // Get our IEGSubScript node which holds the subscript reference
          list = document.getElementsByTagName("IEGSubScript"); //$NON-NLS-1$

          // Loop through all subscripts and add to a list
          for (int j = 0; j < list.getLength(); j++) {

            Node node = list.item(j);

            // Each IEGSubScript contributes its scriptID, and repeats are kept in the list.
            String subscript = node.getAttributes().getNamedItem("scriptID").getNodeValue(); //$NON-NLS-1$
            // Add subscript to list
            subscripts.add(subscript);
          }

          // Map the subscripts to the script
          dependencyMap.put(script, subscripts);
        }
      }

    } catch (ParserConfigurationException e) {
      throw new AppException(IEG.ID_IMPORT_FAILED_PARSER);
    } catch (SAXException e) {
      throw new AppException(IEG.ID_IMPORT_FAILED_PARSER);
    } catch (IOException e) {
      throw new AppException(IEG.ID_IMPORT_FAILED_PARSER);
    }

    // Loop over the scripts in our map and check each one to confirm that all
    // subscripts are defined as scripts
    for (Map.Entry<String, List<String>> entry : dependencyMap.entrySet()) {

      // Get the script and list of subscripts for this entry
      String script = entry.getKey();
      // These lists are changed in place here and during ordering below, which is why each script
      // needs its own list.
      List<String> subscripts = entry.getValue();

      // Removing through the iterator is what allows entries to be dropped while iterating.
      // Subscripts already in the cache are dropped so they do not block ordering.
      Iterator<String> iter = subscripts.iterator();

      while (iter.hasNext()) {

        String subscript = iter.next();

        // Check the map to see if this entry has a key
        // which matches the subscript
        if (!filesMap.containsKey(subscript)) {

          // Ensure the script is not already imported, perhaps the IEGScript
          // has already been imported (using IEGScriptCache).
          if (kScriptCache.iegScriptExists(subscript)) {

            // Remove the reference to the subscript from the dependecy Map
            iter.remove();

          } else {

            // Throw an exception and let the user know
            // we have an undefined subscript
            AppException e = new AppException(
              IEG.ID_IMPORT_FAILED_UNDEFINED);

            // Add the reference to the script with the missing
            // subscript and the ID of the undefined subscript
            e.arg(script);
            // Message arguments are the referring script first, then the undefined subscript.
            e.arg(subscript);

            throw e;
          }

        }
      }
    }

    // Create a queue which can hold the order that the scripts can
    // be imported into the database
    Queue<String> importQueue = new LinkedList<String>();

    // Loop until the dependency map is empty (until all subscripts are
    // defined)
    while (!dependencyMap.isEmpty()) {

      // Each pass takes a script with no remaining subscripts. For example, A->[B], B->[C], C->[]
      // queues C, then B, then A.
      Iterator<Map.Entry<String, List<String>>> iter = dependencyMap.entrySet().iterator();

      // Tracking variable to break or remove entry
      boolean independantNodeFound = false;

      // Create entry
      Map.Entry<String, List<String>> entry = null;

      // Loop through our map
      while (iter.hasNext() && !independantNodeFound) {

        // Get the next entry
        entry = iter.next();

        // If we find an independant Node (one which has no subscripts) then
        // break out of the loop
        if (entry.getValue().isEmpty()) {
          // The loop stops at the first independent entry, which stays in entry. HashMap order
          // decides which one is taken when several are independent.
          independantNodeFound = true;
        }

      }

      // If we did not find an independant Node in the the dependency map we
      // have nothing more to import, OR we have a circular dependency.
      // Either way we cannot continue and we must provide an exception to the
      // user
      if (!independantNodeFound) {
        // Create an exception which informs the user that a cyclic
        // reference has been found and which scripts are involved in the
        // cycle
        Object[] cycle = dependencyMap.keySet().toArray();

        // Every script still unordered is listed, including scripts that only depend on a cycle,
        // for example "[A, B, D]".
        StringBuilder remainingScripts = new StringBuilder("["); //$NON-NLS-1$

        for (int i = 0; i < cycle.length; i++) {

          remainingScripts.append(cycle[i]);

          if (i < cycle.length - 1) {
            remainingScripts.append(", "); //$NON-NLS-1$
          }
        }

        remainingScripts.append("]"); //$NON-NLS-1$

        AppException e = new AppException(IEG.ID_IMPORT_FAILED_CYCLE);
        e.arg(remainingScripts.toString());

        throw e;

      }

      // If we have found an independant node in the dependency map then we
      // can safely add it to our queue as a script that can be imported

      // Get the key of the map entry which holds the script
      String script = entry.getKey();

      // Add to queue
      importQueue.add(script);

      // Remove the element from the map
      dependencyMap.remove(script);

      // Loop through the other entries in the map and check to see if they
      // contain the newly imported dependency
      for (List<String> list : dependencyMap.values()) {

        // Removing the queued script from the remaining lists is what lets its dependants become
        // independent on a later pass.
        while (list.contains(script)) {
          list.remove(script);
        }
      }
    }

    // Loop through our importQueue and import all the Scripts
    Iterator<String> iterator = importQueue.iterator();

    // Queue order ensures every subscript is imported before any script that refers to it.
    while (iterator.hasNext()) {

      // Get the name of the script
      Object script = iterator.next();

      // Get the file name for the script
      details.fileName = filesMap.get(script);

      // Import the script
      scriptImport.importScript(details);
    }

  }

}
