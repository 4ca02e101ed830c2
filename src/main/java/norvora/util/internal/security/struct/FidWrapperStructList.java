/*
 * Carries many FidWrapperStruct entries, each holding one fid name, as one struct in the final
 * dtls list.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Wrapper struct list.
 */
public final class FidWrapperStructList extends
  norvora.util.type.struct.Struct<FidWrapperStructList> {

  /**
   * Serialization version for this class.
   */
  private static final long serialVersionUID = -364938942L;

  /** The list input parameter. */
  public final ValueList<FidWrapperStruct> dtls = new ValueList<FidWrapperStruct>(
    FidWrapperStruct.class);
}
