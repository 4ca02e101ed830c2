package norvora.util.internal.userpreference.struct;

/**
 * ResetUserPreferences is a simple struct holding whether user preferences
 * should be reset.
 */
public final class ResetUserPreferences extends norvora.util.type.struct.Struct<ResetUserPreferences> {

  public boolean resetUserPreferences = false;

  /**
   * Shares ExternalUserInd's value harmlessly, since serialVersionUID is checked per class.
   */
  private static final long serialVersionUID = -1970960280L;

}
