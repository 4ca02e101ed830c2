package norvora.util.resources;

import java.io.File;

/**
 * String helpers.
 */
public final class StringUtil {

  private StringUtil() {
  }

  /**
   * @param value a string or null.
   * @return true when the string is null or has no characters.
   */
  public static boolean isNullOrEmpty(final String value) {
    return value == null || value.length() == 0;
  }

  /**
   * Normalises a file path to this platform: either kind of separator becomes
   * the platform's, and surrounding blanks are dropped.
   *
   * @param path a file path.
   * @return the normalised path; null stays null.
   */
  public static String formatPath(final String path) {
    if (path == null) {
      return null;
    }
    return path.trim().replace('\\', File.separatorChar)
        .replace('/', File.separatorChar);
  }
}
