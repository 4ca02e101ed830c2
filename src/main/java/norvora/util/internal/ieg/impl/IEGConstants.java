package norvora.util.internal.ieg.impl;

/**
 * Holds a series of constants used for the IEG.
 */
public interface IEGConstants {

  /** True or Yes */
  public static final String kYes = "yes";

  /** False or No */
  public static final String kNo = "no";

  /** Constant for IEG type question group. */
  public static final byte kQuestionGroup = 0;

  /** Constant for IEG type script. */
  public static final byte kScript = 1;

  /** Question element. */
  public static final String kQuestion = "Question";

  /** Hyperlink label element. */
  public static final String kHyperlinkLabel = "Label";

  /** ID */
  public static final String kID = "id";

  /** Code table for visible rows properties. */
  public static final String kVisibleRowOptionsCodetable =
      "VisibleRowOptions";

  /** Code table for list types. */
  public static final String kListTypesCodetable =
      "ListTypes";

  /** Code table for all supported locales. */
  public static final String kLocalesCodetable =
      "Locale";

  /**
   * Used in numerous scenarios where a Number "1" needs to be passed in
   * context.
   */
  public static final String kOne = "1";

  /**
   * Used where a Number "-1" needs to be passed in context.
   */
  public static final String kMinusOne = "-1";

  /** Used to configure question element to a single select list. */
  public static final String kSingleSelect = "single";

  /** Used to configure question element to a multi select list. */
  public static final String kMultiSelect = "multi";

}
