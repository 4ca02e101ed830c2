package norvora.util.internal.security.struct;

/**
 * Used by the readAllReturnedFields operation.
 */
public final class AllReturnedFieldsDetails extends norvora.util.type.struct.Struct<AllReturnedFieldsDetails> {

  /**
   * Changing this value makes instances serialized under the current value fail to deserialize.
   */
  private static final long serialVersionUID = -226424645L;

  /** operationName */
  public String operationName = "";

  /** fieldName */
  public String fieldName = "";

  /** sidName */
  public String sidName = "";
}
