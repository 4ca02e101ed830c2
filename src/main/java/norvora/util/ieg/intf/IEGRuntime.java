package norvora.util.ieg.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.ieg.struct.ExecutionIdentifier;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The public runtime of IEG script executions.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface IEGRuntime {

  /**
   * Puts an execution back on the first page of its history, keeping its answers, so that it
   * is gone through again from the start. An execution with no history is left as it is.
   *
   * @param executionIdentifier the execution.
   * @throws AppException RecordNotFoundException if there is no such execution.
   * @throws InformationalException informational messages.
   */
  void resetExecution(ExecutionIdentifier executionIdentifier)
    throws AppException, InformationalException;
}
