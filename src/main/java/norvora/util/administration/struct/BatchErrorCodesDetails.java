package norvora.util.administration.struct;

/**
 * A batch error code, as BatchErrorCodes.getAllErrorCodes lists it.
 */
public final class BatchErrorCodesDetails
extends norvora.util.type.struct.Struct<BatchErrorCodesDetails> {

  /** The error code's identifier. */
  public String errorCodeID = "";

  /** The error code. */
  public int errorCode = 0;

  /** The row version. */
  public int versionNo = 0;

  private static final long serialVersionUID = 1L;
}
