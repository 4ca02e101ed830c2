package norvora.util.administration.struct;

/**
 * Wraps the name of an operation whose returned fields can be secured.
 */
public final class OperationNameWrapperStruct
extends norvora.util.type.struct.Struct<OperationNameWrapperStruct> {

  /** The operation name. */
  public String operationName = "";

  private static final long serialVersionUID = 1L;
}
