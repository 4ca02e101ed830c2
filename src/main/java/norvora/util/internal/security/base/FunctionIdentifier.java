package norvora.util.internal.security.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.FidWrapperStruct;
import norvora.util.internal.security.struct.FidWrapperStructList;
import norvora.util.internal.security.struct.FunctionIdentifierDtls;
import norvora.util.internal.security.struct.FunctionIdentifierDtlsList;
import norvora.util.internal.security.struct.FunctionIdentifierKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Data management class for FunctionIdentifier.
 */
@SuppressWarnings("unhandled")
public abstract class FunctionIdentifier implements
  norvora.util.internal.security.intf.FunctionIdentifier {

  // ___________________________________________________________________________
  /**
   * Retrieves the details of a function identifier. The method uses the
   * following parameters as the key to a record to be retrieved from the
   * database: fid
   * 
   * @param forUpdate
   * <code>true</code> if the concurrency mode of this read is pessimistic
   * locking, and <code>false</code> if it is optimistic locking.
   * 
   * @param key
   * The primary key of the function identifier record to be retrieved.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * FunctionIdentifierDtls contains all the fields retrieved in a
   * read operation performed against the FunctionIdentifier
   * entity
   */
  @Override
  public FunctionIdentifierDtls read(final FunctionIdentifierKey key,
    final boolean forUpdate) throws AppException, InformationalException {

    // All four read overloads share read$da, keyed on fid. The cast depends on read$da having
    // FunctionIdentifierDtls as its result class. Auditing defaults to off and is read once at
    // class initialization.
    final FunctionIdentifierDtls result = (FunctionIdentifierDtls) read$da
      .execute(null, key, forUpdate);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieves the details of a function identifier. The method uses the
   * following parameters as the key to a record to be retrieved from the
   * database: fid
   * 
   * @param forUpdate
   * <code>true</code> if the concurrency mode of this read is pessimistic
   * locking, and <code>false</code> if it is optimistic locking.
   * 
   * @param nfIndicator
   * The not found indicator.
   * 
   * @param key
   * The primary key of the function identifier record to be retrieved.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * FunctionIdentifierDtls contains all the fields retrieved in a
   * read operation performed against the FunctionIdentifier
   * entity
   */
  @Override
  public FunctionIdentifierDtls read(final NotFoundIndicator nfIndicator,
    final FunctionIdentifierKey key, final boolean forUpdate)
    throws AppException, InformationalException {

    // The caller's NotFoundIndicator is passed through, and forUpdate picks pessimistic or
    // optimistic locking.
    final FunctionIdentifierDtls result = (FunctionIdentifierDtls) read$da
      .execute(nfIndicator, key, forUpdate);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieves the details of a function identifier. The method uses the
   * following parameters as the key to a record to be retrieved from the
   * database: fid
   * 
   * @param key
   * The primary key of the function identifier record to be retrieved.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * FunctionIdentifierDtls contains all the fields retrieved in a
   * read operation performed against the FunctionIdentifier
   * entity
   */
  @Override
  public FunctionIdentifierDtls read(final FunctionIdentifierKey key)
    throws AppException, InformationalException {

    // forUpdate is fixed at false, giving an optimistic read with no indicator.
    final FunctionIdentifierDtls result = (FunctionIdentifierDtls) read$da
      .execute(null, key, false);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieves the details of a function identifier. The method uses the
   * following parameters as the key to a record to be retrieved from the
   * database: fid
   * 
   * @param nfIndicator
   * The not found indicator.
   * 
   * @param key
   * The primary key of the function identifier record to be retrieved.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * FunctionIdentifierDtls contains all the fields retrieved in a
   * read operation performed against the FunctionIdentifier
   * entity
   */
  @Override
  public FunctionIdentifierDtls read(final NotFoundIndicator nfIndicator,
    final FunctionIdentifierKey key) throws AppException,
    InformationalException {

    // The caller's indicator is used, and forUpdate is always false.
    final FunctionIdentifierDtls result = (FunctionIdentifierDtls) read$da
      .execute(nfIndicator, key, false);

    return result;
  }

  /**
   * {@link DataAccess} variable used to actually perform the read logic.
   */
  private static final DataAccess read$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(FunctionIdentifierDtls.class,
      FunctionIdentifierKey.class, DataAccess.kNoArg2Class, "read",
      "FunctionIdentifier", "read",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.security.FunctionIdentifier.read",
          false),
      (String) null, false));

  // ___________________________________________________________________________
  /**
   * Reads all fids within the database, ordered by fid
   * 
   * @param rmop
   * Used by the query to return the information read.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public void readAllFids(final ReadmultiOperation<FunctionIdentifierDtls> rmop)
    throws AppException, InformationalException {

    // No key is supplied, so every FunctionIdentifier row reaches rmop and the work grows with the
    // table.
    readAllFids$da.execute(null, null, rmop, false);

  }

  /**
   * {@link DataAccess} variable used to actually perform the algorithm.
   */
  private static final DataAccess readAllFids$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(FunctionIdentifierDtls.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
      "FunctionIdentifier", "readAllFids",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.security.FunctionIdentifier.readAllFids",
          false),
      "fidName", DataAccess.kNoWhereClause));

  /**
   * Reads all fids within the database, ordered by fid
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * FunctionIdentifierDtlsList is a List of FunctionIdentifierDtls
   * structure which is used to return a list of all function
   * identifers
   */
  @Override
  public FunctionIdentifierDtlsList readAllFids() throws AppException,
    InformationalException {

    final FunctionIdentifierDtlsList result = new FunctionIdentifierDtlsList();

    // This uses the same DataAccess as the rmop overload, with the rows gathered into result.dtls.
    readAllFids$da.execute(null, null,
      new StandardReadmultiOperation(0,
        result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Reads all fids names in database that are not included in security fids.
   * SecurityFidSid is a join table that stores the relationship between
   * security identifiers and the functions identifiers that a given security
   * identifier gives access to.
   * 
   * @param rmop
   * Used by the method to return the requested information.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public void joinFidSecurityFidSid(
    final ReadmultiOperation<FidWrapperStruct> rmop) throws AppException,
    InformationalException {

    // Only fidNames with no matching SecurityFidSid row are returned, sorted by fidName. A FID
    // linked to any SID is left out, and the result is empty when every FID has at least one link.
    joinFidSecurityFidSid$da.execute(null, null, rmop,
      false);

  }

  /**
   * {@link DataAccess} variable used to actually perform the {@link
   * #joinFidSecurityFidSid(ReadmultiOperation)} logic.
   */
  private static final DataAccess joinFidSecurityFidSid$da;

  /**
   * String containing the query for the join
   */
  private static final String joinFidSecurityFidSid$SQLString = "SELECT "
    + "    fidName " + "INTO "
    + "    :fidName " + "FROM " + "    FunctionIdentifier "
    + "WHERE "
    + "    NOT EXISTS ( "
    + "        SELECT SecurityFidSid.fidName "
    + "        FROM SecurityFidSid "
    + "        WHERE SecurityFidSid.fidName = FunctionIdentifier.fidName"
    + ") " + "ORDER BY fidName;";

  static {

    // The query has no parameters, so no key class is given. The static block reads
    // joinFidSecurityFidSid$SQLString, which is declared above it.
    joinFidSecurityFidSid$da = DataAccessFactory
      .newInstance(new DatabaseMetaData(FidWrapperStruct.class,
        DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nsmulti",
        "FunctionIdentifier", "joinFidSecurityFidSid", false,
        joinFidSecurityFidSid$SQLString));
  }

  /**
   * Reads all fids names in database that are not included in security fids.
   * SecurityFidSid is a join table that stores the relationship between
   * security identifiers and the functions identifiers that a given security
   * identifier gives access to.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * FidWrapperStructList is a List of FidWrapperStruct structure
   * which is used when a generic list of function identifiers
   * is required. NOTE: This join returns the Name of the object
   * requested.
   */
  @Override
  public FidWrapperStructList joinFidSecurityFidSid() throws AppException,
    InformationalException {

    final FidWrapperStructList result = new FidWrapperStructList();

    // This uses the same unlinked-FID query as the rmop overload, with the names gathered into
    // result.dtls.
    joinFidSecurityFidSid$da.execute(null, null,
      new StandardReadmultiOperation(0,
        result.dtls, false), false);

    return result;
  }

}
