package norvora.util;

import norvora.util.internal.BizTransaction;
import norvora.util.resources.PropertyCache;
import norvora.util.transaction.TransactionInfo;

/**
 * Plays the host's part for tests, the way the start example does: an
 * in-memory database for each test class, set up by the program itself on first
 * connection, and a TransactionInfo for a user.
 */
public final class TestHost {

  private TestHost() {
  }

  /**
   * Points the program at the calling test class's in-memory database, installs
   * a unit of work for the user and begins it.
   *
   * @param user the program user.
   * @return the installed unit of work.
   */
  public static TransactionInfo begin(final String user) {
    final String caller = StackWalker.getInstance(
      StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
        .map(frame -> frame.getDeclaringClass())
        .filter(type -> type != TestHost.class).findFirst().get())
      .getName().replace('$', '_').replace('.', '_');
    final String url = "jdbc:h2:mem:" + caller
      + ";DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE,KEY;LOCK_TIMEOUT=1000";

    if (!url.equals(System.getProperty(TransactionInfo.kJdbcUrlProperty))) {
      System.setProperty(TransactionInfo.kJdbcUrlProperty, url);
      PropertyCache.resetCache();
    }
    final TransactionInfo result = TransactionInfo.setTransactionInfo(
      TransactionInfo.TransactionType.kOnline, new TestTransaction(), null, "en");

    result.setProgramUser(user);
    result.setProgramUserType("INTERNAL");
    result.begin();
    return result;
  }

  /** Commits the current unit of work and closes its connection. */
  public static void commit() {
    TransactionInfo.getInfo().commit();
    TransactionInfo.getInfo().closeConnection();
  }

  /** Rolls back the current unit of work and closes its connection. */
  public static void rollback() {
    TransactionInfo.getInfo().rollback();
    TransactionInfo.getInfo().closeConnection();
  }

  /** The unit of work of a test. */
  private static final class TestTransaction implements BizTransaction {

    @Override
    public String getName() {
      return "Test";
    }

    @Override
    public boolean transactional() {
      return true;
    }
  }
}
