/*
 * Carries many RoleNameWrapperStruct entries, each holding one role name, as one struct in the
 * final dtls list.
 */
package norvora.util.internal.security.struct;

import norvora.util.type.ValueList;

/**
 * Wrapper struct list.
 */
public final class RoleNameWrapperStructList extends
  norvora.util.type.struct.Struct<RoleNameWrapperStructList> {

  /**
   * Serialization version for this list.
   */
  private static final long serialVersionUID = 1907332032L;

  /** The list input parameter. */
  public final ValueList<RoleNameWrapperStruct> dtls = new ValueList<RoleNameWrapperStruct>(
    RoleNameWrapperStruct.class);
}
