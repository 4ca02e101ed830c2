/*
 * Checks that the auto-recovery manager keeps one saved form per user and reports results as JSON
 * strings. It also checks that an insert leaves an audit trail row. Each test opens its own unit
 * of work, and the after-each hook commits it, so these rows stay in the class's database.
 */
package norvora.util.internal.autorecovery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.internal.autorecovery.fact.AutoRecoveryManagerFactory;
import norvora.util.internal.autorecovery.intf.AutoRecoveryManager;
import norvora.util.internal.autorecovery.struct.AutoRecoveryFormData;
import norvora.util.internal.misc.fact.AuditTrailFactory;
import norvora.util.internal.misc.struct.AuditTrailDtls;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AutoRecoveryManagerTest {

  /**
   * Commits whichever unit of work a test left open last.
   */
  @AfterEach
  void end() {
    TestHost.commit();
  }

  private static AutoRecoveryFormData form(final String page) {
    final AutoRecoveryFormData form = new AutoRecoveryFormData();

    form.foregroundPage = page;
    form.foregroundPageData = "data of " + page;
    form.backgroundTD = "tab";
    return form;
  }

  @Test
  void saveReplaceReadAndRemove() throws Exception {
    TestHost.begin("alice");
    // A single manager serves alice and then bob, so the user is taken from the current unit of
    // work on each call.
    final AutoRecoveryManager manager = AutoRecoveryManagerFactory.newInstance();

    // formData holds a JSON object with a success flag and the autoRecoveryID of the record just
    // stored.
    final JSONObject first = new JSONObject(manager.saveAutoRecovery(form("p1")).formData);
    assertTrue(first.getBoolean("success"));
    // A second save for the same user stores a new record under a new id, and the later read
    // returns only that newer one.
    final JSONObject second = new JSONObject(manager.saveAutoRecovery(form("p2")).formData);
    assertNotEquals(first.getString("autoRecoveryID"), second.getString("autoRecoveryID"));

    final JSONObject read = new JSONObject(manager.readAutoRecovery().formData);
    assertEquals(second.getString("autoRecoveryID"), read.getString("autoRecoveryID"));
    assertEquals("p2", read.getString("foregroundPage"));
    assertEquals("data of p2", read.getString("foregroundPageData"));

    // Committing makes alice's record durable before a new unit of work is begun for bob.
    TestHost.commit();
    TestHost.begin("bob");
    assertEquals("", manager.readAutoRecovery().formData, "records belong to their user");
    TestHost.commit();

    TestHost.begin("alice");
    // removeAutoRecovery takes no key; it removes the current user's record, after which the read
    // returns an empty string.
    manager.removeAutoRecovery();
    assertEquals("", manager.readAutoRecovery().formData);
    // Nothing stored: logged, not an error.
    manager.removeAutoRecovery();
  }

  @Test
  void auditedInsertLeavesAnAuditTrailRow() throws Exception {
    TestHost.begin("carol");
    AutoRecoveryManagerFactory.newInstance().saveAutoRecovery(form("p3"));

    // Every audit row is scanned because rows from earlier tests may also be present. A match
    // needs this table name in any case, this user, the saved page in the detail and a non-empty
    // key.
    boolean found = false;
    for (final AuditTrailDtls row : AuditTrailFactory.newInstance().readAll().dtls) {
      found |= "AutoRecovery".equalsIgnoreCase(row.tableName) && "carol".equals(row.userId)
        && row.detailInfo.contains("p3") && row.keyInfo.length() > 0;
    }
    assertTrue(found, "an AUDITTRAIL row for the audited insert");
  }
}
