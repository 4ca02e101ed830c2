/*
 * Tests loading a range configuration file that sets a landscape property and records group and
 * range numbers, and then drawing range-aware unique IDs from those ranges. start() gives the
 * first ID of a range, so the assertions can trace which range a key set draws from. The first
 * test commits a configuration and a key set, then walks through both ranges until they run out.
 * The second checks the catalog entry for each kind of bad input and that nothing from a failed
 * load is kept.
 */
package norvora.util.internal.rangeaware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import norvora.util.TestHost;
import norvora.util.administration.fact.PropertyAdminFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.CatEntry;
import norvora.util.internal.misc.fact.GroupRangeFactory;
import norvora.util.internal.misc.fact.GroupRangeValidFactory;
import norvora.util.internal.misc.fact.KeyServerFactory;
import norvora.util.internal.misc.struct.KeyServerDtls;
import norvora.util.internal.misc.struct.KeyServerKey;
import norvora.util.internal.properties.struct.PropertyNameDetails;
import norvora.util.internal.rangeaware.fact.RangeAwareConfigurationFactory;
import norvora.util.internal.rangeaware.struct.InsertRangeAwareConfigKey;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.message.RANGEAWARE;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.UniqueID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RangeAwareConfigurationTest {

  /** The blocks of one range. */
  private static final long kRange = 1L << 32;

  @TempDir
  Path dir;

  /**
   * Groups and ranges are numbered from 1, each group holds 512 ranges, and each range is kRange
   * wide. For example, group 3 range 1 starts at (2*512+0)*2^32 = 1024*2^32, and group 5 range 2
   * starts at (4*512+1)*2^32 = 2049*2^32.
   */
  private static long start(final int group, final int range) {
    return ((group - 1) * 512L + range - 1) * kRange;
  }

  private static String range(final String group, final String range) {
    return "<Rangevalue><attribute name='groupNumber'><value>" + group + "</value></attribute>"
      + "<attribute name='rangeNumber'><value>" + range + "</value></attribute></Rangevalue>";
  }

  private void load(final String ranges) throws Exception {
    final InsertRangeAwareConfigKey key = new InsertRangeAwareConfigKey();

    // The Landscape value ' prod ' carries spaces; the test later expects the stored property to
    // read prod.
    key.configurationFile = Files.writeString(dir.resolve("r" + System.nanoTime() + ".xml"),
      "<RangeConfiguration><Landscape><value> prod </value></Landscape>" + ranges
      + "</RangeConfiguration>").toString();
    RangeAwareConfigurationFactory.newInstance().insertRangeAwareConfiguration(key);
  }

  /**
   * Moves the key set to the given block and commits at once, so the next nextUniqueID sees the
   * new position. This lets the test reach the end of a range without drawing 2^32 IDs.
   */
  private static void moveKeySetTo(final long block) throws Exception {
    final KeyServerKey key = new KeyServerKey();

    key.keySetCode = "RANGED";
    final KeyServerDtls dtls = KeyServerFactory.newInstance().read(key);

    dtls.nextUniqueIdBlock = block;
    KeyServerFactory.newInstance().modify(key, dtls);
    TransactionInfo.getInfo().commit();
  }

  @Test
  void importedRangesFeedARangeAwareKeySetInOrder() throws Exception {
    TestHost.begin("admin");
    // Numbers may stand on their own indented lines.
    load(range("3", "1") + range("\n      5\n    ", " 2 "));
    final KeyServerDtls keySet = new KeyServerDtls();

    keySet.keySetCode = "RANGED";
    // The key set starts at block 1, but its first draw is still expected at start(3, 1), the
    // first configured range.
    keySet.nextUniqueIdBlock = 1;
    keySet.strategy = "KB1002";
    KeyServerFactory.newInstance().insert(keySet);
    TestHost.commit();

    TestHost.begin("admin");
    final PropertyNameDetails landscape = new PropertyNameDetails();

    landscape.name = "norvora.ctm.landscape.name";
    assertEquals("prod", PropertyAdminFactory.newInstance().readPropertybyName(landscape).value);
    // Index 1 is expected to be the second Rangevalue; its insertOrder of 2 records the order in
    // the file.
    assertEquals(2, GroupRangeFactory.newInstance().readAll().dtls.get(1).insertOrder);

    assertEquals(start(3, 1), UniqueID.nextUniqueID("RANGED"));
    assertEquals(start(3, 1) + 1, UniqueID.nextUniqueID("RANGED"));
    // The validator ran before the first range-aware block and recorded both ranges as valid.
    assertEquals(2, GroupRangeValidFactory.newInstance().readAll().dtls.size());

    // Moving just past range 3/1 makes the next draw continue at range 5/2. Moving past that range
    // leaves no range, and the thrown error carries RUN_ID_GROUP_RANGE_EXHAUSTED in its cause.
    moveKeySetTo(start(3, 1) + kRange);
    assertEquals(start(5, 2), UniqueID.nextUniqueID("RANGED"));
    moveKeySetTo(start(5, 2) + kRange);
    final AppRuntimeException exhausted = assertThrows(AppRuntimeException.class,
      () -> UniqueID.nextUniqueID("RANGED"));

    assertEquals(INFRASTRUCTURE.RUN_ID_GROUP_RANGE_EXHAUSTED,
      ((AppRuntimeException) exhausted.getCause()).getCatEntry());
    TestHost.commit();
  }

  @Test
  void badRangesAndMissingFilesAreRejected() throws Exception {
    TestHost.begin("admin");
    // In order, the cases are group 2, a group above 32768, range 0, a range above 512, and a
    // range that is not a number. Each case is matched to the entry at the same index in errors.
    final String[][] cases = {{"2", "1"}, {"32769", "1"}, {"3", "0"}, {"3", "513"}, {"3", "x"}};
    final CatEntry[] errors = {RANGEAWARE.ID_GROUP_NUMBER_NOT_IN_RANGE,
      RANGEAWARE.ID_GROUP_NUMBER_NOT_IN_RANGE, RANGEAWARE.ID_RANGE_NUMBER_NOT_IN_RANGE,
      RANGEAWARE.ID_RANGE_NUMBER_NOT_IN_RANGE, RANGEAWARE.ID_RANGE_VALUE_NOT_A_NUMBER};

    // Row count before the loads; it is compared after the rollback to show that the failed loads
    // left no rows.
    final int rows = GroupRangeFactory.newInstance().readAll().dtls.size();

    for (int i = 0; i < cases.length; i++) {
      // A good Rangevalue ahead of the bad one is not kept either.
      final String ranges = range("9" + i, "1") + range(cases[i][0], cases[i][1]);

      assertEquals(errors[i], assertThrows(AppException.class, () -> load(ranges)).getCatEntry());
    }
    final InsertRangeAwareConfigKey missing = new InsertRangeAwareConfigKey();

    missing.configurationFile = dir.resolve("none.xml").toString();
    assertEquals(RANGEAWARE.ID_NO_SUCH_FILE, assertThrows(AppException.class,
      () -> RangeAwareConfigurationFactory.newInstance().insertRangeAwareConfiguration(missing))
      .getCatEntry());
    TestHost.rollback();
    TestHost.begin("admin");
    assertEquals(rows, GroupRangeFactory.newInstance().readAll().dtls.size());
    TestHost.rollback();
  }
}
