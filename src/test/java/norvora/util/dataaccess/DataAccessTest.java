/*
 * Checks the entity layer's rules against the in-memory database that TestHost picks for this
 * class. It covers insert, read, modify and remove with their duplicate and not-found errors,
 * ordered multi-row reads with an early stop, version checks on modify, and hand-written SQL with
 * INTO and host variables. Each test runs as user dba in a unit of work that is begun before it
 * and rolled back after it, so one test's rows are not seen by the next.
 */
package norvora.util.dataaccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.exception.AppException;
import norvora.util.exception.DuplicateRecordException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.autorecovery.fact.AutoRecoveryFactory;
import norvora.util.internal.autorecovery.struct.AutoRecoveryDtls;
import norvora.util.internal.autorecovery.struct.AutoRecoveryKey;
import norvora.util.internal.misc.fact.GroupRangeValidFactory;
import norvora.util.internal.misc.fact.KeyServerFactory;
import norvora.util.internal.misc.intf.GroupRangeValid;
import norvora.util.internal.misc.intf.KeyServer;
import norvora.util.internal.misc.struct.GroupRangeValidDtls;
import norvora.util.internal.misc.struct.KeyServerDtls;
import norvora.util.internal.misc.struct.KeyServerKey;
import norvora.util.internal.misc.struct.KeyServerMinimalRead;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.type.NotFoundIndicator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The entity layer's rules, through entities in the build.
 */
class DataAccessTest {

  /**
   * Runs before each test so every test has an open unit of work; TestHost.begin also points the
   * program at this class's database.
   */
  @BeforeEach
  void begin() {
    TestHost.begin("dba");
  }

  /**
   * Rolling back undoes the test's writes, which leaves the shared in-memory database as it was
   * for the next test.
   */
  @AfterEach
  void end() {
    TestHost.rollback();
  }

  /**
   * Builds a fresh KeyServer key on each call, so no two calls share a mutable key object.
   */
  private static KeyServerKey key(final String code) {
    final KeyServerKey key = new KeyServerKey();

    key.keySetCode = code;
    return key;
  }

  @Test
  void insertReadModifyRemoveWithTheirErrors() throws Exception {
    final KeyServer keyServer = KeyServerFactory.newInstance();
    final KeyServerDtls dtls = new KeyServerDtls();

    dtls.keySetCode = "TESTSET";
    dtls.nextUniqueIdBlock = 500;
    dtls.humanReadable = true;
    // Inserting the same dtls again repeats its key, so the second insert must throw
    // DuplicateRecordException rather than overwrite the row.
    keyServer.insert(dtls);
    assertThrows(DuplicateRecordException.class, () -> keyServer.insert(dtls));

    final KeyServerDtls read = keyServer.read(key("TESTSET"));
    assertEquals(500, read.nextUniqueIdBlock);
    assertTrue(read.humanReadable);
    assertEquals("", read.annotation, "NULL reads back as an empty string");

    read.annotation = "changed";
    keyServer.modify(key("TESTSET"), read);
    assertEquals("changed", keyServer.read(key("TESTSET")).annotation);

    // There are two read forms. With a NotFoundIndicator, a miss returns null and sets the
    // indicator. Without one, the same miss throws RecordNotFoundException, and so does modify on
    // a missing key.
    final NotFoundIndicator nfi = new NotFoundIndicator();
    assertNull(keyServer.read(nfi, key("NOSET")));
    assertTrue(nfi.isNotFound());
    assertThrows(RecordNotFoundException.class, () -> keyServer.read(key("NOSET")));
    assertThrows(RecordNotFoundException.class, () -> keyServer.modify(key("NOSET"), read));

    // The test builds the key from recoveryDtls.autoRecoveryID after the insert, so it relies on
    // insert filling that id in. Removing the same key a second time must throw
    // RecordNotFoundException.
    final AutoRecoveryKey recovery = new AutoRecoveryKey();
    final AutoRecoveryDtls recoveryDtls = new AutoRecoveryDtls();
    AutoRecoveryFactory.newInstance().insert(recoveryDtls);
    recovery.autoRecoveryID = recoveryDtls.autoRecoveryID;
    AutoRecoveryFactory.newInstance().remove(recovery);
    assertThrows(RecordNotFoundException.class,
      () -> AutoRecoveryFactory.newInstance().remove(recovery));
  }

  @Test
  void readMultiInOrderAndRemoveAll() throws Exception {
    final GroupRangeValid valid = GroupRangeValidFactory.newInstance();

    // Rows are inserted as 2, 1, 3, so the first row coming back with insertOrder 1 shows that
    // readAll returns them sorted.
    for (final int order : new int[] {2, 1, 3}) {
      final GroupRangeValidDtls dtls = new GroupRangeValidDtls();
      dtls.groupNumber = 3;
      dtls.rangeNumber = order;
      dtls.insertOrder = order;
      valid.insert(dtls);
    }
    assertEquals(3, valid.readAll().dtls.size());
    assertEquals(1, valid.readAll().dtls.get(0).insertOrder);

    // The one-element array lets the anonymous callback count rows, since a captured local must be
    // effectively final. The first row gives 1 < 2, which is true and continues the read. The
    // second gives 2 < 2, which is false and stops it, so the third row is never passed in.
    final int[] seen = new int[1];
    valid.readAll(new ReadmultiOperation<GroupRangeValidDtls>() {
      @Override
      public boolean operation(final GroupRangeValidDtls row) {
        return ++seen[0] < 2;
      }
    });
    assertEquals(2, seen[0], "returning false stops the read");

    valid.removeAll();
    assertTrue(valid.readAll().dtls.isEmpty());
  }

  @Test
  void optimisticLockRefusesAStaleVersion() throws Exception {
    // Builds a data access for AutoRecovery's modify straight from DatabaseMetaData instead of the
    // entity factory, so the test calls execute itself.
    final DataAccess optimisticModify = DataAccessFactory.newInstance(new DatabaseMetaData(
      AutoRecoveryDtls.class, AutoRecoveryKey.class, AutoRecoveryDtls.class, "modify",
      "AutoRecovery", "modify", false, null, true, true));
    final AutoRecoveryDtls dtls = new AutoRecoveryDtls();

    dtls.username = "dba";
    AutoRecoveryFactory.newInstance().insert(dtls);
    final AutoRecoveryKey key = new AutoRecoveryKey();
    key.autoRecoveryID = dtls.autoRecoveryID;
    // stale is read before any modify, so it keeps the version number the row had when it was
    // inserted.
    final AutoRecoveryDtls stale = AutoRecoveryFactory.newInstance().read(key);

    // The modify succeeds and writes the new version back into dtls, one higher than the version
    // stale holds.
    optimisticModify.execute(null, key, dtls);
    assertEquals(stale.versionNo + 1, dtls.versionNo);
    // A second modify made from stale's older version is refused with ID_RECORD_CHANGED instead of
    // overwriting the newer row.
    final AppException e = assertThrows(AppException.class,
      () -> optimisticModify.execute(null, key, stale));
    assertTrue(e.equals(INFRASTRUCTURE.ID_RECORD_CHANGED));
  }

  @Test
  void givenSQLWithIntoAndHostVariables() throws Exception {
    // The host variables :nextUniqueIdBlock and :strategy receive the selected columns into
    // KeyServerMinimalRead, and :keySetCode is bound from the key in both places it appears. The
    // quoted ':x' must stay a string literal rather than be bound, and as a literal ':x' <> '' is
    // true.
    final DataAccess given = DataAccessFactory.newInstance(new DatabaseMetaData(
      KeyServerMinimalRead.class, KeyServerKey.class, DataAccess.kNoArg2Class, "ns",
      "KeyServer", "nsreadGiven", false,
      "SELECT nextUniqueIdBlock, strategy INTO :nextUniqueIdBlock, :strategy FROM KeyServer"
        + " WHERE keySetCode = :keySetCode AND (':x' <> '' OR keySetCode = :keySetCode);"));

    // This test never inserts DPTICKET, so it expects the database to already hold that key set. A
    // positive nextUniqueIdBlock shows that the INTO column was copied into the result.
    assertTrue(((KeyServerMinimalRead) given.execute(null, key("DPTICKET")))
      .nextUniqueIdBlock > 0);
    // When no row matches, the given SQL throws RecordNotFoundException, as the generated reads
    // do.
    assertThrows(RecordNotFoundException.class, () -> given.execute(null, key("NONE")));
  }
}
