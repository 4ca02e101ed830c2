package norvora.util.internal.userpreference.struct;

/**
 * UserPreferenceInfoDtlsList is a simple struct representing a list of user
 * preferences details.
 */
public final class UserPreferenceInfoDtlsList extends
norvora.util.type.struct.Struct<UserPreferenceInfoDtlsList> {

  /**
   * Final, so callers add entries to this list rather than replacing it.
   */
  public final norvora.util.type.ValueList<UserPreferenceInfoDtls> dtls =
    new norvora.util.type.ValueList(UserPreferenceInfoDtls.class);

  private static final long serialVersionUID = 2101607769L;

}
