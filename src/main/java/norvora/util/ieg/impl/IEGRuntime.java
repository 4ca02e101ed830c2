package norvora.util.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.ieg.struct.ExecutionIdentifier;
import norvora.util.internal.ieg.impl.IEGScriptExecution;
import norvora.util.internal.ieg.impl.IEGScriptExecutionFactory;
import norvora.util.internal.ieg.impl.QuestionPage;

import java.util.List;

/**
 * The public runtime of IEG script executions, over the stored executions.
 */
public abstract class IEGRuntime implements norvora.util.ieg.intf.IEGRuntime {

  /**
   * Makes the first page of the history the current page and stores the execution.
   */
  @Override
  public void resetExecution(final ExecutionIdentifier executionIdentifier)
    throws AppException, InformationalException {

    final IEGScriptExecutionFactory factory = IEGScriptExecutionFactory.getInstance();
    final IEGScriptExecution execution =
      factory.getScriptExecutionObject(executionIdentifier.executionID);
    final List<QuestionPage> history = execution.getPreviousPages();

    if (!history.isEmpty()) {
      execution.setPageAsCurrent(history.get(0).getExecutionID());
      factory.saveScriptExecutionObject(execution);
    }
  }
}
