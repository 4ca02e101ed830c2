package norvora.util.tools.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the component directories of a server installation in precedence
 * order, for the deployment tools that merge files from several components
 * (the first component to supply a file wins).
 *
 * <p>The layout assumed: the components live in the directory
 * {@code components} under the server directory, one directory each, named as
 * in the component list; a locale-specific part of a component lives beside
 * it as {@code <name>_<locale>}, for example {@code core_fr}.
 */
public final class ComponentOrderPrecedence {

  /** The directory under the server directory that holds the components. */
  private static final String kComponentsDir = "components";

  /** The separator of the component and locale lists. */
  private static final String kListSeparator = ",";

  /**
   * Not instantiable.
   */
  private ComponentOrderPrecedence() {
  }

  /**
   * Returns the existing component directories, highest precedence first.
   * The components come in the order listed; for each, its locale-specific
   * directories (in the order of the locale list) come before it. Names whose
   * directory does not exist are left out.
   *
   * @param serverDirectory the server directory.
   * @param componentOrder the component names, comma-separated, highest
   * precedence first.
   * @param localeList the locales, comma-separated; may be empty.
   * @return the directories.
   */
  public static List<File> getComponentOrder(final String serverDirectory,
    final String componentOrder, final String localeList) {

    final File componentsDir = new File(serverDirectory, kComponentsDir);
    final List<File> result = new ArrayList<File>();

    for (final String component : split(componentOrder)) {
      for (final String locale : split(localeList)) {
        addIfDirectory(result, new File(componentsDir, component + "_" + locale));
      }
      addIfDirectory(result, new File(componentsDir, component));
    }
    return result;
  }

  private static List<String> split(final String list) {
    final List<String> result = new ArrayList<String>();

    if (list != null) {
      for (final String item : list.split(kListSeparator)) {
        if (item.trim().length() > 0) {
          result.add(item.trim());
        }
      }
    }
    return result;
  }

  private static void addIfDirectory(final List<File> result,
    final File directory) {
    if (directory.isDirectory() && !result.contains(directory)) {
      result.add(directory);
    }
  }
}
