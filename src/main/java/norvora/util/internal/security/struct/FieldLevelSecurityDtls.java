package norvora.util.internal.security.struct;

/**
 * key and details struct used for insert and modify operations
 *
 */
public final class FieldLevelSecurityDtls extends
  norvora.util.type.struct.Struct<FieldLevelSecurityDtls> {

  /**
   * versionNo is the optimistic-locking counter. The other three fields identify one field-level
   * security rule.
   */
  private static final long serialVersionUID = -1891831284L;

  /** operationName */
  public String operationName = "";

  /** fieldName */
  public String fieldName = "";

  /** sidName */
  public String sidName = "";

  /** version number */
  public int versionNo = 0;
}
