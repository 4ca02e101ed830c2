/*
 * Tests the check that GroupRange rows may only be extended at the end, compared with the ranges
 * already recorded as valid. Rows are written with plain SQL in an admin transaction that is
 * rolled back. The validator is run by having Guice build it, so any failure arrives wrapped in a
 * ProvisionException.
 */
package norvora.util.internal.rangeaware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Statement;

import norvora.util.TestHost;
import norvora.util.exception.AppException;
import norvora.util.exception.CatEntry;
import norvora.util.internal.misc.fact.GroupRangeValidFactory;
import norvora.util.internal.misc.impl.RangeAwareKeyServerValidatorImpl;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.transaction.TransactionInfo;

import com.google.inject.Guice;
import com.google.inject.ProvisionException;

import org.junit.jupiter.api.Test;

class RangeAwareKeyServerValidatorTest {

  /** Runs the validator the way the key server does: Guice calls its @Inject method. */
  private static void validate() {
    Guice.createInjector().getInstance(RangeAwareKeyServerValidatorImpl.class);
  }

  private static CatEntry failure() {
    // The validator's AppException is the cause of the ProvisionException, and its catalog entry
    // shows which rule failed.
    return ((AppException) assertThrows(ProvisionException.class,
      RangeAwareKeyServerValidatorTest::validate).getCause()).getCatEntry();
  }

  private static void sql(final String statement) throws Exception {
    try (Statement s = TransactionInfo.getInfo().getConnection().createStatement()) {
      s.executeUpdate(statement);
    }
  }

  @Test
  void acceptedRangesMayOnlyGrowAtTheEnd() throws Exception {
    TestHost.begin("admin");
    // With no GroupRange rows at all, validation fails with RUN_ID_GROUP_RANGE_NOT_FOUND.
    assertEquals(INFRASTRUCTURE.RUN_ID_GROUP_RANGE_NOT_FOUND, failure());

    sql("INSERT INTO GroupRange (groupNumber, rangeNumber, insertOrder) VALUES (4, 1, 1), (6, 1, 2)");
    // A successful run records both rows as valid, and the checks below compare against that
    // record.
    validate();
    assertEquals(2, GroupRangeValidFactory.newInstance().readAll().dtls.size());

    // Changing an accepted row, removing one, and adding group 2 each fail with their own entry.
    sql("UPDATE GroupRange SET rangeNumber = 2 WHERE groupNumber = 6");
    assertEquals(INFRASTRUCTURE.LOG_GROUP_RANGE_WRONG_ORDER, failure());
    sql("DELETE FROM GroupRange WHERE groupNumber = 6");
    assertEquals(INFRASTRUCTURE.LOG_GROUP_RANGE_REDUCED_ENTRIES, failure());
    sql("INSERT INTO GroupRange (groupNumber, rangeNumber, insertOrder) VALUES (6, 1, 2), (2, 1, 3)");
    assertEquals(INFRASTRUCTURE.LOG_GROUP_TWO_RESERVED_FOR_NORVORA_SUPPORT, failure());
    TestHost.rollback();
  }
}
