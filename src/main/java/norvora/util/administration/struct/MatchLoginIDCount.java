package norvora.util.administration.struct;

/**
 * The number of enabled users a login ID matches.
 */
public final class MatchLoginIDCount
extends norvora.util.type.struct.Struct<MatchLoginIDCount> {

  /** The count. */
  public int count;

  private static final long serialVersionUID = 1L;
}
