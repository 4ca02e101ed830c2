package norvora.util.internal.ieg.struct;

/**
 * A list of {@link IEGScriptExecutionSearchDetails} structs.
 */
public final class IEGScriptExecutionSearchDetailsList extends
  norvora.util.type.struct.Struct<IEGScriptExecutionSearchDetailsList> {

  /**
   * The {@link IEGScriptExecutionSearchDetails} structs.
   */
  public final norvora.util.type.ValueList<IEGScriptExecutionSearchDetails> dtls;

  /**
   * Construct struct and initialise properties.
   */
  public IEGScriptExecutionSearchDetailsList() {

    // Final, so results are appended to this one list; the class argument supplies the element
    // type that erasure removes at run time.
    dtls = new norvora.util.type.ValueList<IEGScriptExecutionSearchDetails>(
      IEGScriptExecutionSearchDetails.class);
  }

  private static final long serialVersionUID = -1572179934L;

}
