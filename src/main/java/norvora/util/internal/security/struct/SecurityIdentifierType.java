package norvora.util.internal.security.struct;

/**
 * Wrapper struct containing the type of the SID
 */
public final class SecurityIdentifierType extends
  norvora.util.type.struct.Struct<SecurityIdentifierType> {

  /**
   * Same value as SecurityIdentifierKey and others. Serialization checks the value only per class.
   */
  private static final long serialVersionUID = -1726826593L;

  /** The type of the SID. All SIDs must be of a type that is recognised by
   * the system */
  public String sidType = "";
}
