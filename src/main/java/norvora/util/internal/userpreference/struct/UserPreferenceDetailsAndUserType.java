package norvora.util.internal.userpreference.struct;

/**
 * All preferences of the current user, together with whether the user is
 * external.
 */
public final class UserPreferenceDetailsAndUserType extends
norvora.util.type.struct.Struct<UserPreferenceDetailsAndUserType> {
  /**
   * Whether the current user is external.
   */
  public ExternalUserInd externalUserInd = new ExternalUserInd();
  /**
   * The current user's preferences as a PreferenceSet document.
   */
  public UserPreferenceXML userPreferenceXML = new UserPreferenceXML();
  private static final long serialVersionUID = 1L;
}
