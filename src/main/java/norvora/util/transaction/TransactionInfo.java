package norvora.util.transaction;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import javax.ejb.EJBContext;

import norvora.util.exception.AppRuntimeException;
import norvora.util.internal.BizTransaction;
import norvora.util.resources.PropertyCache;

/**
 * The unit of work of the current thread: who runs it (program user, user type,
 * locale, time zone), what kind of work it is, and its own JDBC connection with
 * autocommit off. The host installs one with
 * {@link #setTransactionInfo(TransactionType, BizTransaction, EJBContext, String)}
 * and sets the user; code that needs a short transaction of its own backs the
 * current one up, installs a new one and restores the old one afterwards.
 */
public final class TransactionInfo {

  /** The property holding the JDBC URL of the program's database. */
  public static final String kJdbcUrlProperty = "norvora.jdbc.url";

  /** The property holding the database user. */
  public static final String kJdbcUserProperty = "norvora.jdbc.user";

  /** The property holding the database password. */
  public static final String kJdbcPasswordProperty = "norvora.jdbc.password";

  /** The scripts that set up an empty database, in order. */
  private static final String[] kDatabaseScripts = {"norvora/schema.sql",
    "norvora/seed.sql", "norvora/seed-security.sql",
    "norvora/seed-deferredprocessing.sql"};

  /** The table whose absence means the database is not set up yet. */
  private static final String kMarkerTable = "KEYSERVER";

  /** The kinds of work. */
  public enum TransactionType {
    /** Work for an online user. */
    kOnline('O'),
    /** Batch work. */
    kBatch('B'),
    /** Deferred work. */
    kDeferred('D');

    private final char compact;

    TransactionType(final char compact) {
      this.compact = compact;
    }

    /**
     * @return the one-character form stored in audit rows.
     */
    public char toCompactRepresentation() {
      return compact;
    }
  }

  private static final ThreadLocal<TransactionInfo> stCurrent = new ThreadLocal<TransactionInfo>();

  private static final ThreadLocal<Deque<TransactionInfo>> stBackups =
    ThreadLocal.withInitial(ArrayDeque::new);

  private static final AtomicInteger stIdentifiers = new AtomicInteger();

  /** Stands for "no current work" on the backup stack, which takes no null. */
  private static final TransactionInfo kNone = new TransactionInfo(null, null,
    null, null);

  /** The database URLs already checked for their tables in this run. */
  private static final Set<String> stCheckedDatabases = new HashSet<String>();

  private final TransactionType transactionType;

  private final BizTransaction bizTransaction;

  private final EJBContext ejbContext;

  private final String programLocale;

  private final int identifier = stIdentifiers.incrementAndGet();

  private String programUser;

  private String programUserType;

  private TimeZone userTimeZone = TimeZone.getDefault();

  private Connection connection;

  private Calendar startTime = Calendar.getInstance();

  private TransactionInfo(final TransactionType transactionType,
    final BizTransaction bizTransaction, final EJBContext ejbContext,
    final String programLocale) {
    this.transactionType = transactionType;
    this.bizTransaction = bizTransaction;
    this.ejbContext = ejbContext;
    this.programLocale = programLocale;
  }

  /**
   * Installs a new unit of work as the current one of this thread. It keeps the
   * program user, user type and time zone of the one it replaces, since the same
   * user's work goes on in it.
   *
   * @param type the kind of work.
   * @param bizTransaction what the work is.
   * @param ejbContext the container context, null outside a server.
   * @param locale the program locale, may be null.
   * @return the new current unit of work.
   */
  public static TransactionInfo setTransactionInfo(final TransactionType type,
    final BizTransaction bizTransaction, final EJBContext ejbContext,
    final String locale) {
    final TransactionInfo result = new TransactionInfo(type, bizTransaction,
      ejbContext, locale);
    final TransactionInfo previous = stCurrent.get();

    if (previous != null) {
      result.programUser = previous.programUser;
      result.programUserType = previous.programUserType;
      result.userTimeZone = previous.userTimeZone;
    }
    stCurrent.set(result);
    return result;
  }

  /**
   * @return the current unit of work of this thread, or null.
   */
  public static TransactionInfo getInfo() {
    return stCurrent.get();
  }

  /**
   * Puts the current unit of work (which may be none) aside, untouched, with
   * its connection and uncommitted work.
   */
  public static void backUpTransactionInfo() {
    final TransactionInfo current = stCurrent.get();

    stBackups.get().push(current == null ? kNone : current);
  }

  /**
   * Makes the unit of work last put aside the current one again.
   */
  public static void restoreTransactionInfo() {
    final TransactionInfo restored = stBackups.get().pop();

    stCurrent.set(restored == kNone ? null : restored);
  }

  /**
   * Suspends the current unit of work: it is put aside and a new one for the
   * same user takes its place until {@link #resumeTransaction(boolean)}.
   */
  public static void suspendTransaction() {
    final TransactionInfo current = stCurrent.get();

    backUpTransactionInfo();
    setTransactionInfo(current == null ? TransactionType.kOnline
      : current.transactionType, current == null ? null : current.bizTransaction,
      getEJBContext(), getProgramLocale()).begin();
  }

  /**
   * Ends the work done since {@link #suspendTransaction()} and resumes the unit
   * of work put aside.
   *
   * @param rollback true to roll the work back, false to commit it.
   */
  public static void resumeTransaction(final boolean rollback) {
    final TransactionInfo suspended = stCurrent.get();

    try {
      if (rollback) {
        suspended.rollback();
      } else {
        suspended.commit();
      }
    } finally {
      suspended.closeConnection();
      restoreTransactionInfo();
    }
  }

  /**
   * @return the container context of the current work, null outside a server.
   */
  public static EJBContext getEJBContext() {
    final TransactionInfo current = stCurrent.get();

    return current == null ? null : current.ejbContext;
  }

  /**
   * @return the program locale of the current work, or null.
   */
  public static String getProgramLocale() {
    final TransactionInfo current = stCurrent.get();

    return current == null ? null : current.programLocale;
  }

  /**
   * @return the kind of the current work, or null when there is none.
   */
  public static TransactionType getTransactionType() {
    final TransactionInfo current = stCurrent.get();

    return current == null ? null : current.transactionType;
  }

  /**
   * @return the user the current work runs for, or null.
   */
  public static String getProgramUser() {
    final TransactionInfo current = stCurrent.get();

    return current == null ? null : current.programUser;
  }

  /**
   * @return the type of the user the current work runs for, e.g. "INTERNAL",
   * or null when unknown.
   */
  public static String getProgramUserType() {
    final TransactionInfo current = stCurrent.get();

    return current == null ? null : current.programUserType;
  }

  /**
   * @return the milliseconds since the current work began.
   */
  public static long getProgramExecutionTime() {
    return System.currentTimeMillis() - getProgramTimeStamp().getTimeInMillis();
  }

  /**
   * @return when the current work began (now, when there is none).
   */
  public static Calendar getProgramTimeStamp() {
    final TransactionInfo current = stCurrent.get();

    return current == null ? Calendar.getInstance()
      : (Calendar) current.startTime.clone();
  }

  /**
   * @return the server's time zone.
   */
  public static TimeZone getServerTimeZone() {
    return TimeZone.getDefault();
  }

  /**
   * @return the time zone of the user the current work runs for; the server's
   * unless the host set another.
   */
  public static TimeZone getUserTimeZone() {
    final TransactionInfo current = stCurrent.get();

    return current == null ? getServerTimeZone() : current.userTimeZone;
  }

  /**
   * @return an identifier of the current unit of work, unique in this run; 0
   * when there is none.
   */
  public static int getIdentifierForThisThread() {
    final TransactionInfo current = stCurrent.get();

    return current == null ? 0 : current.identifier;
  }

  /**
   * Sets the user the work runs for (the host's part).
   *
   * @param user the user name.
   */
  public void setProgramUser(final String user) {
    programUser = user;
  }

  /**
   * Sets the type of the user the work runs for (the host's part).
   *
   * @param userType e.g. "INTERNAL" or "EXTERNAL".
   */
  public void setProgramUserType(final String userType) {
    programUserType = userType;
  }

  /**
   * Sets the user's time zone (the host's part).
   *
   * @param timeZone the user's time zone.
   */
  public void setUserTimeZone(final TimeZone timeZone) {
    userTimeZone = timeZone;
  }

  /**
   * @return what the work is, as given when it was installed.
   */
  public BizTransaction getBizTransaction() {
    return bizTransaction;
  }

  /**
   * Begins the work: opens the connection if it is not open yet.
   */
  public void begin() {
    startTime = Calendar.getInstance();
    getConnection();
  }

  /**
   * @return this work's connection, opened on first use.
   */
  public Connection getConnection() {
    if (connection == null) {
      connection = openConnection();
    }
    return connection;
  }

  /**
   * Commits the work done so far; the work can go on afterwards.
   */
  public void commit() {
    if (connection != null) {
      try {
        connection.commit();
      } catch (final SQLException e) {
        throw new AppRuntimeException(e);
      }
    }
  }

  /**
   * Rolls back the work done since the last commit.
   */
  public void rollback() {
    if (connection != null) {
      try {
        connection.rollback();
      } catch (final SQLException e) {
        throw new AppRuntimeException(e);
      }
    }
  }

  /**
   * Closes this work's connection; uncommitted work is rolled back.
   */
  public void closeConnection() {
    if (connection != null) {
      try {
        try {
          connection.rollback();
        } finally {
          connection.close();
        }
      } catch (final SQLException e) {
        throw new AppRuntimeException(e);
      } finally {
        connection = null;
      }
    }
  }

  /**
   * Opens a new connection, autocommit off, to the database that
   * {@value #kJdbcUrlProperty} names. The first time a database is reached in
   * this run, the schema and seed scripts are applied if its tables are
   * missing.
   *
   * @return the new connection.
   */
  public static Connection openConnection() {
    final String url = PropertyCache.getBootstrapProperty(kJdbcUrlProperty);

    if (url == null) {
      throw new AppRuntimeException(new IllegalStateException(kJdbcUrlProperty
        + " is not set"));
    }
    try {
      final Connection result = DriverManager.getConnection(url,
        PropertyCache.getBootstrapProperty(kJdbcUserProperty),
        PropertyCache.getBootstrapProperty(kJdbcPasswordProperty));

      try {
        result.setAutoCommit(false);
        synchronized (stCheckedDatabases) {
          if (stCheckedDatabases.add(url)) {
            try {
              setUpDatabase(result);
            } catch (final SQLException | RuntimeException e) {
              stCheckedDatabases.remove(url);
              throw e;
            }
          }
        }
      } catch (final SQLException | RuntimeException e) {
        try {
          result.close();
        } catch (final SQLException closeFailure) {
          e.addSuppressed(closeFailure);
        }
        throw e;
      }
      return result;
    } catch (final SQLException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** Applies the scripts when the marker table is missing. */
  private static void setUpDatabase(final Connection connection)
    throws SQLException {
    try (ResultSet tables = connection.getMetaData().getTables(null, null,
      kMarkerTable, null)) {
      if (tables.next()) {
        return;
      }
    }
    try (Statement statement = connection.createStatement()) {
      for (final String script : kDatabaseScripts) {
        for (final String sql : readStatements(script)) {
          statement.execute(sql);
        }
      }
      connection.commit();
    }
  }

  /** Splits a script into its ';'-terminated statements. */
  private static String[] readStatements(final String resource) {
    final InputStream in = TransactionInfo.class.getClassLoader()
      .getResourceAsStream(resource);

    if (in == null) {
      throw new AppRuntimeException(new IOException(resource + " not found"));
    }
    final StringBuilder text = new StringBuilder();

    try (BufferedReader reader = new BufferedReader(new InputStreamReader(in,
      StandardCharsets.UTF_8))) {
      String line;

      while ((line = reader.readLine()) != null) {
        if (!line.trim().startsWith("--")) {
          text.append(line).append('\n');
        }
      }
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
    return text.toString().trim().isEmpty() ? new String[0]
      : text.toString().trim().split(";\\s*(?:\n|$)");
  }
}
