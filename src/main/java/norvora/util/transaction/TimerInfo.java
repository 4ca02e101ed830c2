package norvora.util.transaction;

import norvora.util.internal.BizTransaction;

/**
 * The work a timer runs. The host installs a TransactionInfo with a TimerInfo
 * as its BizTransaction when a timer fires; facades meant only for timers
 * check for it with {@link #isTimerTransaction()}.
 */
public final class TimerInfo implements BizTransaction {

  /** The name of the timer. */
  private final String timerName;

  /**
   * Creates the work of a timer.
   *
   * @param timerName the name of the timer.
   */
  public TimerInfo(final String timerName) {
    this.timerName = timerName;
  }

  /**
   * @return whether the current unit of work of this thread is run by a
   * timer.
   */
  public static boolean isTimerTransaction() {
    final TransactionInfo current = TransactionInfo.getInfo();

    return current != null && current.getBizTransaction() instanceof TimerInfo;
  }

  /**
   * @return the name of the timer.
   */
  @Override
  public String getName() {
    return timerName;
  }

  /**
   * @return true: the timer's work runs in a transaction.
   */
  @Override
  public boolean transactional() {
    return true;
  }
}
