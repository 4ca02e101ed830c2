package norvora.util.internal;

/**
 * Describes a unit of work installed in a TransactionInfo.
 */
public interface BizTransaction {

  /**
   * @return the name of the work.
   */
  String getName();

  /**
   * @return true when the work runs in a transaction.
   */
  boolean transactional();
}
