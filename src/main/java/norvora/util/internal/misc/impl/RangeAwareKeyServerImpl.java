package norvora.util.internal.misc.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.internal.RangeAwareKeyServerInterface;
import norvora.util.internal.misc.fact.GroupRangeFactory;
import norvora.util.internal.misc.fact.KeySetRangeFactory;
import norvora.util.internal.misc.intf.GroupRange;
import norvora.util.internal.misc.intf.KeySetRange;
import norvora.util.internal.misc.struct.GroupRangeDtls;
import norvora.util.internal.misc.struct.GroupRangeDtlsList;
import norvora.util.internal.misc.struct.KeySetRangeDtls;
import norvora.util.internal.misc.struct.KeySetRangeKey;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.resources.TraceLogger;
import norvora.util.type.NotFoundIndicator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Implementation of range aware key server.
 * 
 * <li> If there is no key set range entry for the key set, consume the first
 * block of the first configured group range.</li> <li> If the unique ID block
 * lies outside the key set's group range, move the key set to the next
 * configured group range and start at its first block.</li> <li> When the
 * unique ID block reaches the notification block before the end of the group
 * range and no further group range is configured, log a warning and reduce the
 * notification block to a tenth.</li>
 * 
 */

public class RangeAwareKeyServerImpl implements RangeAwareKeyServerInterface {

  /**
   * Static and shared by all instances. It is loaded from configuration only by the first
   * constructor that finds it null, so later configuration changes are not seen.
   */
  private static Integer stNotificationBlock;

  /**
   * Constructor for the key server implementation of range aware behaviour.
   * Gets notification block from the configuration to set the warning of group
   * range exhaustion.
   */
  public RangeAwareKeyServerImpl() {
    if (null == stNotificationBlock) {
      stNotificationBlock = Configuration
          .getIntProperty("norvora.keyserver.remaining.keyblock.notification");
      // default to 100 million
      if (null == stNotificationBlock) {
        stNotificationBlock = new Integer(100000000);
      }
    }
  }

  /**
   * See description of method under super class
   */
  @Override
  public long getUniqueIDBlock(String keySet, long uniqueIDBlock)
      throws AppException, InformationalException, AppRuntimeException {

    long rangeAwareUniqueIDBlock = uniqueIDBlock;

    // Get handle to group range
    GroupRange groupRangeObj = GroupRangeFactory.newInstance();

    // Get handle to key set range
    KeySetRange keySetRangeObj = KeySetRangeFactory.newInstance();

    KeySetRangeDtls keySetRangeDtls = new KeySetRangeDtls();

    KeySetRangeKey keySetRangeKey = new KeySetRangeKey();

    keySetRangeKey.keySetCode = keySet;

    GroupRangeDtlsList groupRangeListObj = null;

    NotFoundIndicator notFoundIndicator = new NotFoundIndicator();

    // Read if key block control entry exits for the key set
    keySetRangeDtls = keySetRangeObj.read(notFoundIndicator, keySetRangeKey);

    if (!notFoundIndicator.isNotFound()) {

      // Log when top of the range is reached
      logGroupRangeExhaustion(keySet, rangeAwareUniqueIDBlock,
        keySetRangeDtls.groupNumber, keySetRangeDtls.rangeNumber);

      // If unique ID block found within group range, return the unique ID block
      if (validateUniqueIDBlockInRange(rangeAwareUniqueIDBlock,
        keySetRangeDtls.groupNumber, keySetRangeDtls.rangeNumber)) {

        // A block inside the current range is returned unchanged and the key set row is not
        // modified.
        return rangeAwareUniqueIDBlock;
      }

      // Read all the group range that has been configured in the system
      groupRangeListObj = groupRangeObj.readAll();

      // Skip current group range and choose the next available group range
      boolean passedCurrent = false;
      for (int i = 0; i < groupRangeListObj.dtls.size(); i++) {

        // The first entry in readAll (insertOrder) order after the current group and range is
        // taken. It is not necessarily the numerically next range.
        GroupRangeDtls groupRangeDtls = groupRangeListObj.dtls
            .get(i);

        // Check if the current group and range
        if (keySetRangeDtls.groupNumber == groupRangeDtls.groupNumber
            && keySetRangeDtls.rangeNumber == groupRangeDtls.rangeNumber) {

          passedCurrent = true;
          continue;
        }
        if (!passedCurrent) {
          continue;
        }
        // The next group and range
        keySetRangeDtls.groupNumber = groupRangeDtls.groupNumber;
        keySetRangeDtls.rangeNumber = groupRangeDtls.rangeNumber;
        // The warning threshold starts again at the configured value for the new range.
        keySetRangeDtls.notificationBlock = stNotificationBlock.longValue();

        // Modify with the next group and range
        keySetRangeObj.modify(keySetRangeKey, keySetRangeDtls);

        // Fetch the unique ID block of the new group range
        rangeAwareUniqueIDBlock = getStartBlockForGroupRange(
          groupRangeDtls.groupNumber, groupRangeDtls.rangeNumber);

        // Modify again with the same details
        keySetRangeObj.modify(keySetRangeKey, keySetRangeDtls);

        // The incoming block is discarded; the key set restarts at the first block of the new
        // range.
        return rangeAwareUniqueIDBlock;
      }

      // If the group range does not have any available group range to consume
      AppException ae;

      // Reached when no configured entry follows the current group and range.
      ae = new AppException(INFRASTRUCTURE.RUN_ID_GROUP_RANGE_EXHAUSTED);

      throw new AppRuntimeException(ae);

    } else {
      // Key block control entry does not exist for this key set
      groupRangeListObj = groupRangeObj.readAll();

      if (groupRangeListObj.dtls.size() == 0) {

        // If the group range is not been configured then it is an error
        AppException ae;

        ae = new AppException(INFRASTRUCTURE.RUN_ID_GROUP_RANGE_NOT_FOUND);

        throw new AppRuntimeException(ae);
      }
      // A key set seen for the first time always takes the first entry readAll returns.
      GroupRangeDtls groupRangeDtls = groupRangeListObj.dtls
          .get(0);

      // Fetch the staring unique ID block
      rangeAwareUniqueIDBlock = getStartBlockForGroupRange(
        groupRangeDtls.groupNumber, groupRangeDtls.rangeNumber);

      keySetRangeDtls = new KeySetRangeDtls();

      keySetRangeDtls.keySetCode = keySet;

      keySetRangeDtls.groupNumber = groupRangeDtls.groupNumber;

      keySetRangeDtls.rangeNumber = groupRangeDtls.rangeNumber;

      keySetRangeDtls.notificationBlock = stNotificationBlock.longValue();

      // From now on this key set takes the found branch above. The incoming uniqueIDBlock is
      // ignored on this first use.
      keySetRangeObj.insert(keySetRangeDtls);

      return rangeAwareUniqueIDBlock;
    }

  }

  /**
   * Log when top of the group range is reached
   * 
   * @param keySet
   *          to obtain for the unique ID block
   * @param uniqueIDBlock
   *          the unique ID block to check
   * @param group
   *          the group number of unique ID block
   * @param range
   *          the range number of unique ID block
   * 
   * @throws AppException
   *           if a <code>KeySetRange</code>, which is used to determine the
   *           warning block size, does not exist, or general application
   *           exception
   * @throws InformationalException
   *           if any informational messages have been generated
   */
  private void logGroupRangeExhaustion(String keySet, long uniqueIDBlock,
    int group, int range) throws AppException, InformationalException {
    // Get handle to group range
    GroupRange groupRangeObj = GroupRangeFactory.newInstance();
    KeySetRangeKey keySetRangeKey = new KeySetRangeKey();
    KeySetRange keySetRangeObj = KeySetRangeFactory.newInstance();
    keySetRangeKey.keySetCode = keySet;
    // This read has no not-found indicator, so it throws if the key set row is missing. It is only
    // called after the row was found.
    KeySetRangeDtls keySetRangeDtls = keySetRangeObj.read(keySetRangeKey);
    boolean isAdditionalGroupRangeExist = false;
    // The warning fires only when the block equals end minus notification exactly. This works
    // because range-aware key sets advance one block per call. For example, group 1 range 1 ends
    // at 4294967295, and with 100,000,000 the warning comes at 4194967295.
    long endBlockForGroupRange = getEndBlockForGroupRange(group, range);
    long notificationBlock = keySetRangeDtls.notificationBlock;
    // A stored zero is treated as unset and replaced by the configured value.
    if (notificationBlock == 0) {
      notificationBlock = stNotificationBlock.longValue();
    }
    // Calculate the notification block for group range exhaustion
    long remainingKeyBlock = endBlockForGroupRange - notificationBlock;

    // If the unique ID block has reached notification block number, log a
    // warning message
    if (uniqueIDBlock == remainingKeyBlock) {

      // Read all the group range that has been configured in the system
      GroupRangeDtlsList groupRangeListObj = groupRangeObj.readAll();

      // The warning is skipped if a group range follows the current one, because the key set can
      // still move to it.
      boolean passedCurrent = false;
      for (int i = 0; i < groupRangeListObj.dtls.size(); i++) {

        GroupRangeDtls groupRangeDtls = groupRangeListObj.dtls
            .get(i);

        if (group == groupRangeDtls.groupNumber
            && range == groupRangeDtls.rangeNumber) {

          passedCurrent = true;
          continue;
        } else if (passedCurrent) {
          // Another group range exists
          isAdditionalGroupRangeExist = true;
          break;
        }
      }
      // There are no more group range to consume for the this key set
      if (!isAdditionalGroupRangeExist) {

        Logger namedLogger = TraceLogger
            .getTraceLogger("Trace.DataAccess.");
        LocalisableString traceRecord = new LocalisableString(
            INFRASTRUCTURE.LOG_GROUP_RANGE_EXHAUST_NOTIFICATION);
        traceRecord.arg(keySet);
        traceRecord.arg(remainingKeyBlock);
        traceRecord.arg(group);
        traceRecord.arg(range);
        // issue the log message
        Level level = namedLogger.getLevel();
        // The level is raised so the message is logged whatever level is configured, then set
        // back.
        namedLogger.setLevel(Level.ALL);
        namedLogger.info(traceRecord);
        namedLogger.setLevel(level);
        // Reduce the notification block to a tenth for the next warning
        notificationBlock = notificationBlock / 10;
        // This is integer division. 100,000,000 becomes 10,000,000, so the next warning comes at
        // 4284967295 for group 1 range 1. From 1 it becomes 0, which is later read back as unset.
        keySetRangeDtls.notificationBlock = notificationBlock;
        keySetRangeObj.modify(keySetRangeKey, keySetRangeDtls);
      }
    }

  }

  /**
   * Validate whether the unique ID block belongs to the given group range or
   * not
   * 
   * @param uniqueIDBlock
   *          the unique ID block to check
   * @param group
   *          the group number of unique ID block
   * @param range
   *          the range number of unique ID block
   * @return true if the uniqueIDBlock refers to a valid block within the given
   *         group range, false if the block number exceeds the range
   * 
   * @throws AppException
   *           general application exception
   * @throws InformationalException
   *           if any informational messages have been generated
   */
  private boolean validateUniqueIDBlockInRange(long uniqueIDBlock, int group,
    int range) throws AppException, InformationalException {

    // Both bounds are inclusive.
    long startBlock = getStartBlockForGroupRange(group, range);

    long endBlock = getEndBlockForGroupRange(group, range);

    // Check if unique ID block exceeds the range
    if (uniqueIDBlock < startBlock || uniqueIDBlock > endBlock) {

      return false;
    }
    return true;
  }

  /**
   * Obtain the starting block of the given group range
   * 
   * @param group
   *          the group number
   * @param range
   *          the range number
   * @return the starting unique ID block of the given group range
   */
  private long getStartBlockForGroupRange(int group, int range) {
    // 512 ranges per group, each range spanning 2^32 blocks
    long start = ((long) (((group - 1) * 512) + (range - 1)))
        * (long) (Math.pow(2, 32));

    // Ranges are indexed 512 per group, each range 2^32 blocks wide. Group 1 range 1 starts at 0,
    // range 2 at 4294967296, and group 2 range 1 at 2199023255552. Range 513 in group 1 gives the
    // same start as range 1 in group 2.
    return start;
  }

  /**
   * Obtain the ending block of the given group range
   * 
   * @param group
   *          the group number
   * @param range
   *          the range number
   * @return the ending unique ID block of the given group range
   */
  private long getEndBlockForGroupRange(int group, int range) {

    long start = getStartBlockForGroupRange(group, range);

    // Calculate the ending block using starting block
    long end = start
        + (long) (Math.pow(2, 32)) - 1;
    // The end is inclusive. Group 1 range 1 ends at 4294967295, one below the start of range 2.
    return end;
  }
}
