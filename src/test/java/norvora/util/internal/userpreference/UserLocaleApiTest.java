/*
 * Tests optimistic locking on a user's default locale. A user row with version 1 is inserted by
 * SQL and read, and its locale is changed using the version read. Reusing the same, now stale,
 * struct then fails with ID_RECORD_CHANGED.
 */
package norvora.util.internal.userpreference;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import norvora.util.TestHost;
import norvora.util.exception.AppException;
import norvora.util.internal.userpreference.fact.UserLocaleApiFactory;
import norvora.util.internal.userpreference.intf.UserLocaleApi;
import norvora.util.internal.userpreference.struct.LocaleCodeWithVersionNumber;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.transaction.TransactionInfo;

import java.sql.PreparedStatement;

import org.junit.jupiter.api.Test;

class UserLocaleApiTest {

  @Test
  void localeChangesWithTheVersionReadAndNotWithAStaleOne() throws Exception {
    TestHost.begin("cai");
    // The user row is inserted directly with SQL, with VERSIONNO 1 as the starting version.
    try (PreparedStatement s = TransactionInfo.getInfo().getConnection().prepareStatement(
      "INSERT INTO USERS (USERNAME, UPPERUSERNAME, DEFAULTLOCALE, VERSIONNO) "
        + "VALUES ('cai', 'CAI', 'en', 1)")) {
      s.executeUpdate();
    }
    final UserLocaleApi api = UserLocaleApiFactory.newInstance();
    final LocaleCodeWithVersionNumber read = api.getLocale();
    assertEquals("en", read.localeCode);

    read.localeCode = "fr";
    // The update carries the version held in read; after it succeeds the stored version no longer
    // matches that value.
    api.setLocale(read);
    assertEquals("fr", api.getLocale().localeCode);

    // The version read before the change is stale now.
    read.localeCode = "de";
    final AppException e = assertThrows(AppException.class, () -> api.setLocale(read));
    // Rolling back before the assertion ends the transaction even if the check fails.
    TestHost.rollback();
    assertEquals(INFRASTRUCTURE.ID_RECORD_CHANGED, e.getCatEntry());
  }
}
