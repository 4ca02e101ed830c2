package norvora.util.internal.misc.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.GroupRangeValidDtls;
import norvora.util.internal.misc.struct.GroupRangeValidDtlsList;
import norvora.util.resources.Configuration;

/**
 * This table is used to restrict the ranges that can be stored in
 * GROUP_RANGE.
 */
public abstract class GroupRangeValid implements norvora.util.internal.misc.intf.GroupRangeValid {


  // ___________________________________________________________________________
  /**
   * Inserts a given range into the GROUP_RANGE_VALID table, at the end of the
   * list.
   *
   * @param dtls
   *          A GroupRangeValid to insert into the GroupRangeValid table
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public void insert(final GroupRangeValidDtls dtls)
    throws AppException, InformationalException {

    // Because removeAll deletes every row, replacing the valid ranges means calling removeAll
    // first and then one insert per range. Rows are read back in insertOrder.
    insert$da.execute(null, dtls);

  }

  // ___________________________________________________________________________
  /**
   * Returns all details from GROUP_RANGE_VALID table.
   *
   * @param rmop
   *          Readmulti operation to execute after a read.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public void readAll(final ReadmultiOperation<GroupRangeValidDtls> rmop)
      throws AppException, InformationalException {
    // Both key arguments are null because readAll takes none. Rows reach rmop sorted by
    // insertOrder.
    readAll$da.execute(null, null, rmop, false);
  }

  // ___________________________________________________________________________
  /**
   * Returns all details from GROUP_RANGE_VALID table.
   *
   * @return an object containing a list of details of all records in the
   *         GROUP_RANGE_VALID table.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public GroupRangeValidDtlsList readAll()
      throws AppException, InformationalException {

    final GroupRangeValidDtlsList dtlsList = new GroupRangeValidDtlsList();

    // The limit is Configuration.getReadMultiMax(). Rows are appended to the dtls of the new list,
    // so an empty table gives an empty, non-null list.
    readAll$da.execute(null, null,
      new StandardReadmultiOperation<GroupRangeValidDtls>(
      Configuration.getReadMultiMax(), dtlsList.dtls, false), false);

    return dtlsList;
  }

  // ___________________________________________________________________________
  /**
   * Removes all entries in the GroupRangeValid table so that a new set of
   * GroupRangeValid can be added.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public void removeAll() throws AppException, InformationalException {

    // The nkremove metadata has no key argument, so every row is deleted, including any inserted
    // earlier in the same flow. Insert the new set only after this call.
    removeAll$da.execute(null);

  }

  // ___________________________________________________________________________
  /**
   * Run time meta-data for insert method
   * <code>Insert</code>
   */
  private static final DataAccess
    insert$da =
      DataAccessFactory.newInstance(
        new DatabaseMetaData(DataAccess.kNoResultClass,
        GroupRangeValidDtls.class,DataAccess.kNoArg2Class,
        "insert","GroupRangeValid","insert",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.misc.GroupRangeValid"
          + ".insert"
          , false), null, false,
        true)
      );
  // ___________________________________________________________________________
  /**
   * Run time meta-data for readAll method
   * <code>Read Multi</code>
   */
  private static final DataAccess
    readAll$da =
      DataAccessFactory.newInstance(
        new DatabaseMetaData(GroupRangeValidDtls.class,
        DataAccess.kNoArg1Class,DataAccess.kNoArg2Class,
        "nkreadmulti","GroupRangeValid","readAll",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.misc.GroupRangeValid"
          + ".readAll"
          , false), "insertOrder",
          DataAccess.kNoWhereClause)
      );
  // ___________________________________________________________________________
  /**
   * Run time meta-data for removeAll method
   * <code>Remove</code>
   */
  private static final DataAccess
    removeAll$da =
      DataAccessFactory.newInstance(
        new DatabaseMetaData(DataAccess.kNoResultClass,
        DataAccess.kNoArg1Class,DataAccess.kNoArg2Class,
        "nkremove","GroupRangeValid","removeAll",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.misc.GroupRangeValid"
          + ".removeAll"
          , false), null, false))
        ;
}
