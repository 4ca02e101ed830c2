package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.rules.RulesParameters;

import java.io.Serializable;

/**
 * Extends Serializable so implementations can be written by ObjectOutputStream together with
 * objects that reference them.
 */
public interface LoopEvaluator extends Serializable {

  /**
   * Method to determine if a loop size has been satisfied.
   *
   * @param numberOfLoops
   * The size of the loop to evaluate.
   * @param dtls
   * Rules parameters.
   * @return true if the loop size has been satisfied. False otherwise.
   * @throws AppException
   * @throws InformationalException
   */
  public boolean evaluateLoopSize(int numberOfLoops,
    RulesParameters dtls) throws AppException, InformationalException;

}
