package norvora.util.internal.userpreference.struct;

/**
 * <p>LocaleCodeWithVersionNumber is a struct that can be used to hold the locale code and version number.
 */
public final class LocaleCodeWithVersionNumber extends
norvora.util.type.struct.Struct<LocaleCodeWithVersionNumber> {

  /**
   * Starts as an empty string rather than null; versionNumber starts at 0.
   */
  public String localeCode = "";

  public int versionNumber = 0;

  private static final long serialVersionUID = -1172083502L;

}
