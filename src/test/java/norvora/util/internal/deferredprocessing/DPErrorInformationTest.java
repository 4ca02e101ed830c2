/*
 * Checks that searching and counting deferred-process error rows filters only by the criteria set
 * on the search key. Two rows are inserted ten days apart. An empty key matches both, a process
 * name narrows the result to one, and an end date between the two invocation times keeps only the
 * earlier row. All work runs in one transaction that is rolled back at the end.
 */
package norvora.util.internal.deferredprocessing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import norvora.util.TestHost;
import norvora.util.administration.struct.DPErrorInformationSearchKey;
import norvora.util.internal.deferredprocessing.fact.DPErrorInformationFactory;
import norvora.util.internal.deferredprocessing.intf.DPErrorInformation;
import norvora.util.internal.deferredprocessing.struct.DPErrorInformationDtls;
import norvora.util.type.DateTime;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

/**
 * The search and count of deferred process errors, with their given SQL.
 */
class DPErrorInformationTest {

  @Test
  void searchAndCountApplyOnlyTheCriteriaSet() throws Exception {
    TestHost.begin("admin");
    final DPErrorInformation errors = DPErrorInformationFactory.newInstance();
    final Calendar day = Calendar.getInstance();

    day.set(2024, Calendar.JANUARY, 10, 12, 0, 0);
    // The second row is stamped ten days after this one, so the two rows can be told apart by
    // their invocation times.
    insert(errors, 1, "P1", new DateTime(day));
    day.add(Calendar.DATE, 10);
    insert(errors, 2, "P2", new DateTime(day));

    // A new key has no criteria set, so both search and count must return every row inserted here.
    final DPErrorInformationSearchKey key = new DPErrorInformationSearchKey();
    assertEquals(2, errors.searchDPErrorInformation(key).dtls.size());
    assertEquals(2, errors.countDPErrorInformation(key).numberOfRecords);

    key.processName = "P2";
    assertEquals(2, errors.searchDPErrorInformation(key).dtls.get(0).instDataID);

    // The test expects an empty process name to act as unset: the count that follows is 1, not 0.
    key.processName = "";
    // Moving back five days puts the end date halfway between the two rows, so only P1, invoked
    // earlier, falls before it.
    day.add(Calendar.DATE, -5);
    key.endDate = new DateTime(day);
    assertEquals(1, errors.countDPErrorInformation(key).numberOfRecords);
    assertEquals("P1", errors.searchDPErrorInformation(key).dtls.get(0).processName);
    TestHost.rollback();
  }

  /**
   * Fills in only the fields the search reads, plus a fixed exception description, and inserts the
   * row in the caller's transaction.
   */
  private static void insert(final DPErrorInformation errors, final long id, final String name,
    final DateTime time) throws Exception {
    final DPErrorInformationDtls dtls = new DPErrorInformationDtls();

    dtls.instDataID = id;
    dtls.processName = name;
    dtls.exceptionDesc = "failed";
    dtls.invocationTime = time;
    errors.insert(dtls);
  }
}
