package norvora.util.internal.ieg.struct;

/**
 * IEG Definition Info Details stores the information necessary to uniquely
 * identify a script or a group from the database.
 */
public final class IEGDefinitionInfoDtls extends
  norvora.util.type.struct.Struct<IEGDefinitionInfoDtls> {

  /**
   * The internally generated identifier of the definition.
   */
  public String IEGDefObjID;

  /**
   * The type of the definition.
   */
  public char IEGDefObjType;

  /**
   * The type of the definition.
   */
  public String type;

  /**
   * Construct struct and initialise properties.
   */
  public IEGDefinitionInfoDtls() {

    IEGDefObjID = "";
    // A char cannot be empty, so a space marks the unset type, unlike the empty string used for
    // type below.
    IEGDefObjType = ' ';
    type = "";
  }

  private static final long serialVersionUID = 703395883L;

}
