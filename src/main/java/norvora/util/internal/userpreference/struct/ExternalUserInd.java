package norvora.util.internal.userpreference.struct;

/**
 * ExternalUserInd is a simple struct holding whether a user is external.
 */
public final class ExternalUserInd extends norvora.util.type.struct.Struct<ExternalUserInd> {

  /**
   * Defaults to false, so a struct left unset reports the user as not external.
   */
  public boolean externalUserInd = false;

  private static final long serialVersionUID = -1970960280L;

}
