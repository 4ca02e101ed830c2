package norvora.util.internal.ieg.struct;

/**
 * A list of {@link GroupInformationDtls} structs.
 */
public final class GroupInformationDtlsList extends
  norvora.util.type.struct.Struct<GroupInformationDtlsList> {

  /**
   * The {@link GroupInformationDtls} structs.
   */
  public final norvora.util.type.ValueList<GroupInformationDtls> dtls;

  /**
   * Construct struct and initialise properties.
   */
  public GroupInformationDtlsList() {

    // Final, so callers fill this one list in place; the class is passed because generic types are
    // erased at run time.
    dtls = new norvora.util.type.ValueList<GroupInformationDtls>(
      GroupInformationDtls.class);
  }

  private static final long serialVersionUID = -1934226140L;

}
