package norvora.util.internal.security;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;

import norvora.util.transaction.TransactionInfo;

/**
 * Plain SQL on the current transaction's connection, for the rows the security
 * tests need and the entities have no operation for (Users has no insert).
 */
final class SecurityTestData {

  /** The Users columns a new test user copies from the seeded admin row. */
  private static final String kUserColumns = "password, pwdChangeEveryXDay, "
    + "passwordChanged, loginFailures, roleName, applicationCode, accountEnabled, "
    + "passwordExpiryDate, lastSuccessLogin, loginRestrictions, loginTimeFrom, "
    + "loginTimeTo, loginDaySun, loginDayMon, loginDayTues, loginDayWed, "
    + "loginDayThurs, loginDayFri, loginDaySat, pwdChangeAfterXLog, "
    + "logsSincePWDChange, ctiEnabled, defaultLocale, userPrefSetID, title, "
    + "firstname, surname, versionNo, LASTWRITTEN";

  private SecurityTestData() {
  }

  /** Runs an update with parameters. */
  static void sql(final String sql, final Object... args) throws SQLException {
    try (PreparedStatement statement = prepare(sql, args)) {
      statement.executeUpdate();
    }
  }

  /** @return the first column of the first row, or null when there is none. */
  static Object value(final String sql, final Object... args)
    throws SQLException {
    try (PreparedStatement statement = prepare(sql, args);
        ResultSet rows = statement.executeQuery()) {
      return rows.next() ? rows.getObject(1) : null;
    }
  }

  /**
   * Adds a user like the seeded admin (password admin-pass, ADMINROLE), then
   * applies the SET clause.
   */
  static void newUser(final String name, final String set) throws SQLException {
    sql("INSERT INTO Users (userName, upperUserName, " + kUserColumns + ") SELECT ?, ?, "
      + kUserColumns + " FROM Users WHERE userName = 'admin'", name,
      name.toUpperCase());
    setUser(name, set);
  }

  /** Changes a user's row. */
  static void setUser(final String name, final String set) throws SQLException {
    sql("UPDATE Users SET " + set + " WHERE userName = ?", name);
  }

  /** @return the status of the user's latest authentication log row. */
  static String lastStatus(final String userName) throws SQLException {
    return (String) value("SELECT loginStatus FROM AuthenticationLog WHERE userName = ?"
      + " ORDER BY logID DESC LIMIT 1", userName);
  }

  /** @return the Users column of today's day flag, e.g. loginDayTues. */
  static String todayColumn() {
    return "loginDay" + new String[] {"Sun", "Mon", "Tues", "Wed", "Thurs", "Fri",
      "Sat"}[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
  }

  private static PreparedStatement prepare(final String sql, final Object... args)
    throws SQLException {
    final PreparedStatement statement =
      TransactionInfo.getInfo().getConnection().prepareStatement(sql);

    for (int i = 0; i < args.length; i++) {
      statement.setObject(i + 1, args[i]);
    }
    return statement;
  }
}
