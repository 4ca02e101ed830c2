package norvora.util.administration.struct;

/**
 * Wraps a list of OperationNameWrapperStruct in a final field.
 */
public final class OperationNameWrapperStructList
extends norvora.util.type.struct.Struct<OperationNameWrapperStructList> {

  /** The rows. */
  public final norvora.util.type.ValueList<OperationNameWrapperStruct> dtls =
    new norvora.util.type.ValueList<OperationNameWrapperStruct>(
      OperationNameWrapperStruct.class);

  private static final long serialVersionUID = 1L;
}
