package norvora.util.jms;

/**
 * The types of message the framework sends. A message carries its type as the JMS type string,
 * which toString returns.
 */
public enum MessageType {

  /** Enactment of a deferred process. */
  kDPEnactment("DPEnactment"),

  /** Enactment of a workflow process. */
  kWorkflowEnactment("WorkflowEnactment"),

  /** Execution of a workflow activity. */
  kActivityExecution("WorkflowActivity"),

  /** Invalidation of a cache. */
  kInvalidateCache("InvalidateCache");

  /** The JMS type string of the message type. */
  private final String typeName;

  /**
   * @param typeName the JMS type string of the message type.
   */
  MessageType(final String typeName) {
    this.typeName = typeName;
  }

  /**
   * @return the JMS type string of this message type.
   */
  @Override
  public String toString() {
    return typeName;
  }
}
