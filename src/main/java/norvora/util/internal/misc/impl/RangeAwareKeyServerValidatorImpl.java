package norvora.util.internal.misc.impl;

import com.google.inject.Inject;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.RangeAwareKeyServerValidator;
import norvora.util.internal.misc.fact.GroupRangeFactory;
import norvora.util.internal.misc.fact.GroupRangeValidFactory;
import norvora.util.internal.misc.intf.GroupRange;
import norvora.util.internal.misc.intf.GroupRangeValid;
import norvora.util.internal.misc.struct.GroupRangeDtls;
import norvora.util.internal.misc.struct.GroupRangeDtlsList;
import norvora.util.internal.misc.struct.GroupRangeValidDtls;
import norvora.util.internal.misc.struct.GroupRangeValidDtlsList;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;

/**
 * Checks the group range table against the group range valid table, which holds every group and
 * range pair already accepted. The valid table may only grow, and only by appending rows at its
 * end.
 */
public class RangeAwareKeyServerValidatorImpl implements RangeAwareKeyServerValidator{

  /** The value for group number 2 which is reserved by Norvora Support */
  private final static int kGroupNorvoraSupport = 2;

  /** The minimum group number */
  private final static int kMinGroup = 3;

  /** The maxinum group number */
  private final static int kMaxGroup = 32768;

  /** The minimum range number */
  private final static int kMinRange = 1;

  /** The maximum range number */
  private final static int kMaxRange = 512;

  /**
   * Perform validation of the group range list to ensure the following scenarios
   * and record any newly added entries as valid.
   *
   * group code 2 is only used by Norvora Support
   * group range valid entries are in the range defined by kMinGroup and kMaxGroup
   * range valid entries are in the range defined by kMinRange and kMaxRange
   * group range list is not reduced
   * group range valid entries are in correct order
   * @throws AppException, InformationalException
   */
  
  @Inject
  public void validate()
    throws AppException, InformationalException {

    // define variables
    boolean isValidGroupRangeExist = true;
    // Stays empty until a mismatching position is found.
    String validGroupRangeStr = "";
    GroupRangeDtls groupRangeDtls = null;
    GroupRangeValidDtls groupRangeValidDtls = null;

    // define variable with property
    boolean keyServerNorvoraSupport = Configuration.getBooleanProperty(
        "norvora.keyserver.support");

    // instantiate objects
    GroupRange groupRangeObj = GroupRangeFactory.newInstance();
    GroupRangeValid groupRangeValidObj = GroupRangeValidFactory.newInstance();

    // retrieve objects for use
    GroupRangeDtlsList groupRangeListObj = groupRangeObj.readAll();
    GroupRangeValidDtlsList groupRangeValidListObj = groupRangeValidObj.
        readAll();

    // obtain sizes of each table
    int groupRangeValidCount = groupRangeValidListObj.dtls.size();
    int groupRangeCount = groupRangeListObj.dtls.size();

    // if group range table is 0 then no run ID groups can be used
    if (groupRangeCount == 0) {
      AppException e = new AppException(
          INFRASTRUCTURE.RUN_ID_GROUP_RANGE_NOT_FOUND);
      throw e;
    }

    // if the group range table has less entries this could invalidate run IDs
    if (groupRangeCount < groupRangeValidCount) {
      AppException e = new AppException(
          INFRASTRUCTURE.LOG_GROUP_RANGE_REDUCED_ENTRIES);
      throw e;
    }

    /*
     * Confirm entries in the group range table are within the boundaries
     * defined. Also confirm that any entries in the group range table that
     * corresponds to entries in the group range valid table are in the
     * correct order.
     */
    for (int i = 0; i < groupRangeCount; i++) {

      groupRangeDtls = groupRangeListObj.dtls.get(i);
      if (i < groupRangeValidCount) {
        groupRangeValidDtls = groupRangeValidListObj.dtls.
            get(i);
        // Rows are matched by position in list order, so both readAll results must come back in
        // the same stable order for this comparison to hold.
        if ((groupRangeDtls.groupNumber != groupRangeValidDtls.groupNumber) || (
            groupRangeDtls.rangeNumber != groupRangeValidDtls.rangeNumber)) {
          // Gathers the expected pairs from the valid table, e.g. "(3,1), (4,2)", so the
          // wrong-order message lists every mismatching position, not only the first.
          if (validGroupRangeStr.equals("")) {
            validGroupRangeStr = "(" + groupRangeValidDtls.groupNumber + "," +
                groupRangeValidDtls.rangeNumber + ")";
          }
          else {
            validGroupRangeStr = validGroupRangeStr +
                ", (" + groupRangeValidDtls.groupNumber + "," +
                groupRangeValidDtls.rangeNumber + ")";
          }
          // The order failure is raised only after the loop, so a boundary or group 2 error on any
          // row is reported first.
          isValidGroupRangeExist = false;
        }
      }

      // if key sever property not specified exception thrown
      if ((groupRangeDtls.groupNumber == kGroupNorvoraSupport) &&
          (!keyServerNorvoraSupport)) {
        AppException e = new AppException(
            INFRASTRUCTURE.LOG_GROUP_TWO_RESERVED_FOR_NORVORA_SUPPORT);
        e.arg(kGroupNorvoraSupport);
        throw e;
      }

      // Group offset range defined by kGroupNorvoraSupport and kMaxGroup
      if ((groupRangeDtls.groupNumber < kGroupNorvoraSupport) ||
          (groupRangeDtls.groupNumber > kMaxGroup)) {
        AppException e = new AppException(
            INFRASTRUCTURE.LOG_GROUP_VALID_ENTRIES);
        e.arg(kMinGroup);
        e.arg(kMaxGroup);
        throw e;
      }

      // Range offset range defined by kMinRange and kMaxRange
      if ((groupRangeDtls.rangeNumber < kMinRange) ||
          (groupRangeDtls.rangeNumber > kMaxRange)) {
        AppException e = new AppException(INFRASTRUCTURE.LOG_RANGE_VALID_ENTRIES);
        e.arg(kMinRange);
        e.arg(kMaxRange);
        throw e;
      }
    }

    // if entries in the group range table are not in the correct order
    if (!isValidGroupRangeExist) {
      AppException e = new AppException(
          INFRASTRUCTURE.LOG_GROUP_RANGE_WRONG_ORDER);
      e.arg(validGroupRangeStr);
      throw e;
    }

    /*
     * If there isn't any group_range_valid table entries insert all entries and
     * insert any entries that are added to the group range table
     */
    for (int j = 0; j < groupRangeCount; j++) {
      // Only rows past the end of the valid table are recorded, so a rerun on an unchanged table
      // inserts nothing. An empty valid table gets every row. insertOrder is copied unchanged.
      groupRangeDtls = groupRangeListObj.dtls.get(j);
      GroupRangeValidDtls groupRangeValid;
      if (groupRangeValidCount == 0) {
        groupRangeValid = new GroupRangeValidDtls();
        groupRangeValid.groupNumber = groupRangeDtls.groupNumber;
        groupRangeValid.rangeNumber = groupRangeDtls.rangeNumber;
        groupRangeValid.insertOrder = groupRangeDtls.insertOrder;
        groupRangeValidObj.insert(groupRangeValid);
      }
      else if (j >= groupRangeValidCount) {
        groupRangeValid = new GroupRangeValidDtls();
        groupRangeValid.groupNumber = groupRangeDtls.groupNumber;
        groupRangeValid.rangeNumber = groupRangeDtls.rangeNumber;
        groupRangeValid.insertOrder = groupRangeDtls.insertOrder;
        groupRangeValidObj.insert(groupRangeValid);
      }
    }

  }
}
