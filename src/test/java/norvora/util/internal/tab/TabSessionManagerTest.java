/*
 * Stores each user's tab session data across numbered rows keyed by user name and sequence number,
 * and tests it through TabSessionManager. The test writes data too long for one row, checks the
 * second row directly, then shrinks the data, checks that another user's session is separate, and
 * removes a row before saving again. The after-each hook commits whatever transaction is open.
 */
package norvora.util.internal.tab;

import static org.junit.jupiter.api.Assertions.assertEquals;

import norvora.util.TestHost;
import norvora.util.internal.tab.fact.TabSessionFactory;
import norvora.util.internal.tab.fact.TabSessionManagerFactory;
import norvora.util.internal.tab.intf.TabSessionManager;
import norvora.util.internal.tab.struct.TabSessionData;
import norvora.util.internal.tab.struct.TabSessionKey;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TabSessionManagerTest {

  @AfterEach
  void end() {
    TestHost.commit();
  }

  private static void set(final String data) throws Exception {
    final TabSessionData in = new TabSessionData();

    in.data = data;
    TabSessionManagerFactory.newInstance().setTabSessionData(in);
  }

  @Test
  void saveAndRestoreASessionOverTwoRows() throws Exception {
    TestHost.begin("ann");
    final TabSessionManager manager = TabSessionManagerFactory.newInstance();
    assertEquals("", manager.getTabSessionData().data);

    // 4800 characters in all; the second row holds exactly the last 1000, so the first row holds
    // the 3800 x characters.
    final String longData = "x".repeat(3800) + "y".repeat(1000);
    set(longData);
    assertEquals(longData, manager.getTabSessionData().data);
    final TabSessionKey second = new TabSessionKey();
    second.userName = "ann";
    second.sequenceNo = 1;
    // Reads row sequence 1 directly to check how the data was split.
    assertEquals("y".repeat(1000), TabSessionFactory.newInstance().read(second).data);

    set("short");
    assertEquals("short", manager.getTabSessionData().data);
    TestHost.commit();

    TestHost.begin("bob");
    assertEquals("", manager.getTabSessionData().data, "each user has their own session");
    TestHost.commit();

    TestHost.begin("ann");
    // Removing only row 1 leaves a partial session behind, and the next save still succeeds and
    // reads back whole.
    TabSessionFactory.newInstance().remove(second);
    set("after a partial delete");
    assertEquals("after a partial delete", manager.getTabSessionData().data);
  }
}
