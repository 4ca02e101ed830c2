package norvora.util.common.tab;

/**
 * The kinds of tab configuration document. The name of a constant is the
 * configuration type a client asks for; its extension is the file extension
 * of the configuration files and the type part of the stored resource name
 * {@code norvora.config.<extension>.<id>}.
 */
public enum ConfigType {

  /** Navigation. */
  NAV("nav"),

  /** Section shortcut panel. */
  SSP("ssp"),

  /** Menu bar. */
  MNU("mnu"),

  /** Tab. */
  TAB("tab"),

  /** Application view. */
  APP("app"),

  /** Section. */
  SEC("sec");

  /** The file extension. */
  private final String extension;

  /**
   * @param fileExtension the file extension of this kind.
   */
  ConfigType(final String fileExtension) {
    extension = fileExtension;
  }

  /**
   * Returns the file extension of this kind, such as "tab".
   *
   * @return the extension.
   */
  public String getExtension() {
    return extension;
  }
}
