package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;

/**
 * Prepopulation value object.
 *
 */
public class IEGPrepopulationValue {

  /** Script execution identifier */
  private final long executionId;

  /** Prepopulation error, null when no errors for this script */
  private final AppException prepopulationError;

  /**
   * @param executionId Script execution identifier
   * @param prepopulationError Prepopulation error, may be null
   */
  public IEGPrepopulationValue(long executionId, AppException prepopulationError) {
    this.executionId = executionId;
    // A null error means prepopulation succeeded for this execution. Both fields are final, so the
    // value cannot change after construction.
    this.prepopulationError = prepopulationError;
  }

  /**
   * Gets the value of executionId
   *
   * @return the executionId
   */
  public long getExecutionId() {
    return this.executionId;
  }

  /**
   * Gets the value of prepopulationError
   *
   * @return the prepopulationError
   */
  public AppException getPrepopulationError() {
    // Returns null when prepopulation produced no error.
    return this.prepopulationError;
  }

}
