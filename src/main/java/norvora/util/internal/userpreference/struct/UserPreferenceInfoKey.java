/*
 * Pairs a preference set id with a preference name to pick out one row for the UserPreferenceInfo
 * reads and modify.
 */
package norvora.util.internal.userpreference.struct;

/**
 * Primary key for the userPreference entity
 */
public final class UserPreferenceInfoKey extends
norvora.util.type.struct.Struct<UserPreferenceInfoKey> {

  public String userPrefSetId = "";

  public String userPrefName = "";

  private static final long serialVersionUID = -552084634L;

}
