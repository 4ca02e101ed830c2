package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * List of FieldLevelSecurityDtls valueLists.
 */
public final class FieldLevelSecurityDtlsList extends
  norvora.util.type.struct.Struct<FieldLevelSecurityDtlsList> {

  /**
   * dtls is final, so readMulti results fill this existing list rather than a new one.
   */
  private static final long serialVersionUID = -1716455236L;

  /** The list object passed into readMulti operations. */
  public final ValueList<FieldLevelSecurityDtls> dtls = new ValueList<FieldLevelSecurityDtls>(
    FieldLevelSecurityDtls.class);
}
