package norvora.util.internal.ieg.impl;

/**
 * Node type identifiers used by IEG.
 *
 */
public interface IEGNodeTypes {

  /** Script node id type. */
  static final byte kScript = (byte) 1;

  /** Question page node id type. */
  static final byte kQuestionPage = (byte) 2;

  /** Question group node id type. */
  static final byte kQuestionGroup = (byte) 3;

  /** Question node id type. */
  static final byte kQuestion = (byte) 4;

  /** Precondition Id type. */
  static final byte kPrecondition = (byte) 5;

  /** Loop size Id type. */
  static final byte kLoopSize = (byte) 6;

  /** Postcondition type ID. */
  static final byte kPostcondition = (byte) 7;

}
