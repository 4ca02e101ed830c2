package norvora.util.internal.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.exception.AppRuntimeException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.type.UniqueID;

import org.junit.jupiter.api.Test;

class UniqueIDTest {

  @Test
  void idsIncreaseWithinAndAcrossTransactionsAndSurviveRollback() {
    TestHost.begin("keys");
    final long a = UniqueID.nextUniqueID();
    final long b = UniqueID.nextUniqueID();
    final long ticket = UniqueID.nextUniqueID("DPTICKET");
    final long resource = UniqueID.nextUniqueID("RAKSAPPRES");
    TestHost.rollback();

    TestHost.begin("keys");
    // The key server commits in its own transaction, so the rollback above gave nothing back.
    assertTrue(a < b && b < UniqueID.nextUniqueID());
    assertTrue(ticket < UniqueID.nextUniqueID("DPTICKET"));
    assertTrue(resource < UniqueID.nextUniqueID("RAKSAPPRES"));
    TestHost.commit();
  }

  @Test
  void missingKeySetGivesItsCatalogError() {
    TestHost.begin("keys");
    final AppRuntimeException e = assertThrows(AppRuntimeException.class,
      () -> UniqueID.nextUniqueID("NOSUCHSET"));
    TestHost.rollback();
    // The key server wraps its error again; the caller still sees the key set's entry.
    assertEquals(INFRASTRUCTURE.RUN_ID_KEY_SET_NOT_FOUND, e.getCatEntry());
    assertTrue(e.getMessage().contains("NOSUCHSET"), e.getMessage());
  }
}
