/*
 * Carries many FunctionIdentifierDtls records as one struct through its final dtls list.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Read list.
 */
public final class FunctionIdentifierDtlsList extends
  norvora.util.type.struct.Struct<FunctionIdentifierDtlsList> {

  /**
   * Serialization version; keep it unchanged so stored instances still read back.
   */
  private static final long serialVersionUID = -1377808719L;

  /** The read list output parameter. */
  public final ValueList<FunctionIdentifierDtls> dtls = new ValueList<FunctionIdentifierDtls>(
    FunctionIdentifierDtls.class);
}
