/*
 * Checks that the server time zone reported is the JVM default, while the user time zone is the
 * one set on the TestHost transaction. That user zone is seen both through the factory and through
 * TransactionInfo.
 */
package norvora.util.internal.timezone;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.TimeZone;

import norvora.util.TestHost;
import norvora.util.internal.timezone.fact.ServerTimeZoneInformationFactory;
import norvora.util.transaction.TransactionInfo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ServerTimeZoneInformationTest {

  @AfterEach
  void end() {
    TestHost.rollback();
  }

  @Test
  void serverAndUserTimeZones() throws Exception {
    // begin returns the transaction context, which is given the user's zone before any lookup.
    TestHost.begin("tzuser").setUserTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));

    assertEquals(TimeZone.getDefault().getID(),
      ServerTimeZoneInformationFactory.newInstance().getServerTimeZone().id);
    assertEquals("Asia/Tokyo",
      ServerTimeZoneInformationFactory.newInstance().getUserTimeZone().id);
    assertEquals("Asia/Tokyo", TransactionInfo.getUserTimeZone().getID());
  }
}
