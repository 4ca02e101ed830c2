package norvora.util.internal.userpreference.struct;

/**
 * UserPreferenceInfoReadMulti is a simple struct holding set id
 */
public final class UserPreferenceInfoReadMulti extends
norvora.util.type.struct.Struct<UserPreferenceInfoReadMulti> {

  /**
   * User preference set used in read multi.
   *
   */
  public String userPrefSetId = "";

  /**
   * Fixed serial version; changing it breaks reading previously serialized instances.
   */
  private static final long serialVersionUID = -1726826593L;

}
