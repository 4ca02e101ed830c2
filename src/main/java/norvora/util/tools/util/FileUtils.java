package norvora.util.tools.util;

import norvora.util.exception.AppRuntimeException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads and writes whole text files in UTF-8 for the import and export tools.
 */
public final class FileUtils {

  /**
   * Not instantiable.
   */
  private FileUtils() {
  }

  /**
   * Reads a whole text file.
   *
   * @param file the file.
   * @return its content, decoded as UTF-8.
   * @throws AppRuntimeException wrapping the I/O error when the file cannot be
   * read.
   */
  public static String loadFile(final File file) {

    try {
      return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Writes a whole text file, replacing any existing content.
   *
   * @param content the text.
   * @param file the file.
   * @throws AppRuntimeException wrapping the I/O error when the file cannot be
   * written.
   */
  public static void writeFile(final String content, final File file) {

    try {
      Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
  }
}
