package norvora.util.internal.misc.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.GroupRangeDtls;
import norvora.util.internal.misc.struct.GroupRangeDtlsList;
import norvora.util.resources.Configuration;

/**
* Maintenance of the GROUP_RANGE table.
*/
public abstract class GroupRange implements norvora.util.internal.misc.intf.GroupRange {



  // ___________________________________________________________________________
  /**
   * Inserts a given range into the GROUP_RANGE table, at the end of the list.
   *
   * @param dtls
   *          A GroupRange to insert into the GROUP_RANGE table
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public void insert(final GroupRangeDtls dtls)
    throws AppException, InformationalException {

    // A row's place in the list comes from insertOrder, the column readAll sorts by, not from when
    // the row was written.
    insert$da.execute(null, dtls);

  }

  // ___________________________________________________________________________
  /**
   * Returns all details from GROUP_RANGE table.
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
  public void readAll(final ReadmultiOperation<GroupRangeDtls> rmop)
      throws AppException, InformationalException {
    // Both key arguments are null because readAll takes none. Rows reach rmop sorted by
    // insertOrder.
    readAll$da.execute(null, null, rmop, false);
  }

  // ___________________________________________________________________________
  /**
   * Returns all details from GROUP_RANGE table.
   *
   * @return an object containing a list of details of all records in the
   *         GROUP_RANGE table.
   *
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception Signature
   */
  @Override
  public GroupRangeDtlsList readAll()
      throws AppException, InformationalException {

    final GroupRangeDtlsList dtlsList = new GroupRangeDtlsList();

    // The limit given is Configuration.getReadMultiMax(), read on every call. Rows go into the
    // dtls of the list created above, so an empty table returns an empty, non-null list.
    readAll$da.execute(null, null,
      new StandardReadmultiOperation<GroupRangeDtls>(
      Configuration.getReadMultiMax(), dtlsList.dtls, false), false);

    return dtlsList;
  }

  // ___________________________________________________________________________
  /**
   * Run time meta data for insert method 
   */
  private static final DataAccess
    insert$da =
      DataAccessFactory.newInstance(
        new DatabaseMetaData(DataAccess.kNoResultClass,
        GroupRangeDtls.class,DataAccess.kNoArg2Class,
        "insert","GroupRange","insert",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.misc.GroupRange.insert"
          , false), null, false,
        true)
      );
  // ___________________________________________________________________________
  /**
   * Run time meta data for readAll method 
   */
  private static final DataAccess
    readAll$da =
      DataAccessFactory.newInstance(
        new DatabaseMetaData(GroupRangeDtls.class,
        DataAccess.kNoArg1Class,DataAccess.kNoArg2Class,
        "nkreadmulti","GroupRange","readAll",
        Configuration.getBooleanProperty(
          "norvora.audit.audittrail.norvora.util.internal.misc.GroupRange.readAll"
          , false), "insertOrder",
          DataAccess.kNoWhereClause)
      );
}
