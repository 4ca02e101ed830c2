package norvora.util.internal.security.base;

import norvora.util.administration.struct.OperationNameWrapperStruct;
import norvora.util.administration.struct.OperationNameWrapperStructList;
import norvora.util.administration.struct.ReturnedFieldAndSidDtls;
import norvora.util.administration.struct.ReturnedFieldAndSidDtlsList;
import norvora.util.administration.struct.ReturnedFieldNameWrapper;
import norvora.util.administration.struct.ReturnedFieldNameWrapperList;
import norvora.util.administration.struct.SidNameVersionNoWrapperStruct;
import norvora.util.administration.struct.SidWrapperStruct;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.security.struct.FieldLevelSecurityDtls;
import norvora.util.internal.security.struct.FieldLevelSecurityDtlsList;
import norvora.util.internal.security.struct.FieldLevelSecurityReadKey;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Data management class for FieldLevelSecurity.
 */
@SuppressWarnings("unhandled")
public abstract class FieldLevelSecurity implements
  norvora.util.internal.security.intf.FieldLevelSecurity {

  // ___________________________________________________________________________
  /**
   * Inserts a record into the database using the details provided.
   * 
   * @param details
   * Contains details to be inserted.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public void insert(final FieldLevelSecurityDtls details)
    throws AppException, InformationalException {

    // As in every execute call in this class, the first argument is null here; only the read
    // overloads that take a NotFoundIndicator fill that slot. The audit flag for insert defaults
    // to on. It is read from configuration once, when the class initializes, so changing the
    // property later has no effect on a loaded class.
    insert$da.execute(null, details);

  }

  /**
   * {@link DataAccess} variable used to actually perform the {@link
   * #insert(FieldLevelSecurityDtls)} logic.
   */
  private static final DataAccess insert$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      FieldLevelSecurityDtls.class, DataAccess.kNoArg2Class, "insert",
      "FieldLevelSecurity", "insert",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.security.FieldLevelSecurity.insert",
          true),
      (String) null, true, true));

  // ___________________________________________________________________________
  /**
   * Retrieves field level security configuration for all fields.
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
  public void getAllSecuredFields(
    final ReadmultiOperation<FieldLevelSecurityDtls> rmop)
    throws AppException, InformationalException {

    // Rows come from the fixed SQL below. It keeps only rows whose sidName is not null and sorts
    // them by operationName, then fieldName. A field with no SID is therefore never passed to
    // rmop.
    getAllSecuredFields$da.execute(null, null, rmop,
      false);

  }

  /**
   * {@link DataAccess} variable used to actually perform the {@link
   * #getAllSecuredFields(ReadmultiOperation)} logic.
   */
  private static final DataAccess getAllSecuredFields$da;

  /**
   * Variable used to store the SQL string parts that are used in the initial
   * SQLString constant
   */
  private static final String[] getAllSecuredFields$SQLStringArray = {
    "SELECT FieldLevelSecurity.operationName, fieldName, sidName into :operationName, :fieldName, :sidName FROM FieldLevelSecurity WHERE FieldLevelSecurity.sidName IS NOT NULL ORDER BY operationName, fieldName;",

    "SELECT FieldLevelSecurity.operationName, fieldName, sidName into :operationName, :fieldName, :sidName FROM FieldLevelSecurity WHERE FieldLevelSecurity.sidName IS NOT NULL ORDER BY operationName, fieldName; ",

    "SELECT FieldLevelSecurity.operationName, fieldName, sidName into :operationName, :fieldName, :sidName FROM FieldLevelSecurity WHERE FieldLevelSecurity.sidName IS NOT NULL ORDER BY operationName, fieldName; ",};

  /**
   * Initial SQL String Constant.
   */
  private static final String getAllSecuredFields$SQLString = getAllSecuredFields$SQLStringArray[DataAccessFactory
    .getIndexOfSQLString()];

  static {

    // This block sits below getAllSecuredFields$SQLStringArray and getAllSecuredFields$SQLString
    // because static initializers run in source order. That string is picked from the array at
    // class initialization, so the array must be filled first. getIndexOfSQLString must return 0,
    // 1 or 2; any other value makes class initialization fail with ArrayIndexOutOfBoundsException.
    // The three entries hold the same statement and differ only in a trailing space, so the chosen
    // index does not change which rows are read.
    getAllSecuredFields$da = DataAccessFactory.newInstance(new DatabaseMetaData(
      FieldLevelSecurityDtls.class, DataAccess.kNoArg1Class,
      DataAccess.kNoArg2Class, "nsmulti", "FieldLevelSecurity",
      "getAllSecuredFields", false, getAllSecuredFields$SQLString));
  }

  /**
   * Retrieves field level security configuration for all fields.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * FieldLevelSecurityDtlsList is a List of
   * FieldLevelSecurityDtls structure which is used when a
   * generic list of all the field security dtls is required.
   */
  @Override
  public FieldLevelSecurityDtlsList getAllSecuredFields()
    throws AppException, InformationalException {

    // The list object is new on every call, so two calls never hand back the same list instance.
    final FieldLevelSecurityDtlsList result = new FieldLevelSecurityDtlsList();

    // This uses the same DataAccess and query as the rmop overload. Rows are collected into
    // result.dtls instead of being passed to a caller-supplied operation.
    getAllSecuredFields$da.execute(null, null,
      new StandardReadmultiOperation(0,
        result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieves a list of fields in a specified operation which have field level
   * security configured.
   * 
   * @param operationName
   * Operation containing the fields which field level security is
   * applied to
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
  public void getAllReturnedFieldNamesByOperation(
    final OperationNameWrapperStruct operationName,
    final ReadmultiOperation<ReturnedFieldNameWrapper> rmop)
    throws AppException, InformationalException {

    // The by-operation query is built by the data access layer from the metadata below, not from
    // SQL in this class. Each row carries only a field name for the operation named in
    // operationName. Auditing of this read defaults to off.
    getAllReturnedFieldNamesByOperation$da.execute(null,
      operationName, rmop, false);

  }

  /**
   * {@link DataAccess} variable used to actually perform the {@link
   * #getAllReturnedFieldNamesByOperation(OperationNameWrapperStruct,
   * ReadmultiOperation)} logic.
   */
  private static final DataAccess getAllReturnedFieldNamesByOperation$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(ReturnedFieldNameWrapper.class,
      OperationNameWrapperStruct.class, DataAccess.kNoArg2Class,
      "nsreadmulti", "FieldLevelSecurity",
      "getAllReturnedFieldNamesByOperation",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.security.FieldLevelSecurity.getAllReturnedFieldNamesByOperation",
          false),
      "fieldName", DataAccess.kNoWhereClause));

  /**
   * Retrieves a list of fields in a specified operation which have field level
   * security configured.
   * 
   * @param operationName
   * Operation containing the fields which field level security is
   * applied to
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * ReturnedFieldNameWrapperList is a List of
   * ReturnedFieldNameWrapper structure which is used when a
   * generic list of the field names is required.
   */
  @Override
  public ReturnedFieldNameWrapperList getAllReturnedFieldNamesByOperation(
    final OperationNameWrapperStruct operationName) throws AppException,
    InformationalException {

    final ReturnedFieldNameWrapperList result = new ReturnedFieldNameWrapperList();

    // This uses the same DataAccess as the rmop overload, with the rows gathered into result.dtls.
    getAllReturnedFieldNamesByOperation$da.execute(null,
      operationName, new StandardReadmultiOperation(
        0, result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieves a list of fields in a specified operation which have field level
   * security configured, together with their security identifiers.
   * 
   * @param operationName
   * Operation containing the fields which field level security is
   * applied to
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
  public void getAllReturnedFieldsAndSidsByOperation(
    final OperationNameWrapperStruct operationName,
    final ReadmultiOperation<ReturnedFieldAndSidDtls> rmop)
    throws AppException, InformationalException {

    // This behaves like getAllReturnedFieldNamesByOperation, but each row also carries the SID
    // name. Both calls take the same OperationNameWrapperStruct key type, so one key struct serves
    // either call.
    getAllReturnedFieldsAndSidsByOperation$da.execute(null,
      operationName, rmop, false);

  }

  /**
   * {@link DataAccess} variable used to actually perform the {@link
   * #getAllReturnedFieldsAndSidsByOperation(OperationNameWrapperStruct,
   * ReadmultiOperation)} logic.
   */
  private static final DataAccess getAllReturnedFieldsAndSidsByOperation$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(ReturnedFieldAndSidDtls.class,
      OperationNameWrapperStruct.class, DataAccess.kNoArg2Class,
      "nsreadmulti", "FieldLevelSecurity",
      "getAllReturnedFieldsAndSidsByOperation",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.security.FieldLevelSecurity.getAllReturnedFieldsAndSidsByOperation",
          false),
      "fieldName", DataAccess.kNoWhereClause));

  /**
   * Retrieves a list of fields in a specified operation which have field level
   * security configured, together with their security identifiers.
   * 
   * @param operationName
   * Operation containing the fields which field level security is
   * applied to
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * ReturnedFieldAndSidDtlsList is a List of
   * ReturnedFieldAndSidDtls structure which is used when
   * returning the details of all fields in an operation and
   * the Sids associated with them requested.
   */
  @Override
  public ReturnedFieldAndSidDtlsList getAllReturnedFieldsAndSidsByOperation(
    final OperationNameWrapperStruct operationName) throws AppException,
    InformationalException {

    final ReturnedFieldAndSidDtlsList result = new ReturnedFieldAndSidDtlsList();

    // This uses the same DataAccess as the rmop overload, with the rows gathered into result.dtls.
    getAllReturnedFieldsAndSidsByOperation$da.execute(null,
      operationName, new StandardReadmultiOperation(
        0, result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieves the name of a security identifier operating on a at a specified
   * field in a specified operation. The method uses the following parameters
   * as the key to a record to be retrieved from the database: operationName,
   * fieldName
   * 
   * @param forUpdate
   * <code>true</code> if the concurrency mode of this read is pessimistic
   * locking, and <code>false</code> if it is optimistic locking.
   * 
   * @param returnFieldKey
   * Contains the fully qualified field name and operation for which the
   * security identifier is being retrieved.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * SidWrapperStruct containing the name of the
   * security identifier operating on the field in the
   * specified operation.
   */
  @Override
  public SidWrapperStruct getSidForReturnedField(
    final FieldLevelSecurityReadKey returnFieldKey, final boolean forUpdate)
    throws AppException, InformationalException {

    // All four getSidForReturnedField overloads share one DataAccess. They differ only in whether
    // a NotFoundIndicator is passed (null here) and whether forUpdate comes from the caller or is
    // fixed at false. The cast relies on getSidForReturnedField$da being built with
    // SidWrapperStruct as its result class; changing one without the other fails at run time with
    // ClassCastException.
    final SidWrapperStruct result = (SidWrapperStruct) getSidForReturnedField$da
      .execute(null, returnFieldKey, forUpdate);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieves the name of a security identifier operating on a at a specified
   * field in a specified operation. The method uses the following parameters
   * as the key to a record to be retrieved from the database: operationName,
   * fieldName
   * 
   * @param forUpdate
   * <code>true</code> if the concurrency mode of this read is pessimistic
   * locking, and <code>false</code> if it is optimistic locking.
   * 
   * @param nfIndicator
   * The not found indicator.
   * 
   * @param returnFieldKey
   * Contains the fully qualified field name and operation for which the
   * security identifier is being retrieved.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * SidWrapperStruct containing the name of the
   * security identifier operating on the field in the
   * specified operation.
   */
  @Override
  public SidWrapperStruct getSidForReturnedField(
    final NotFoundIndicator nfIndicator,
    final FieldLevelSecurityReadKey returnFieldKey, final boolean forUpdate)
    throws AppException, InformationalException {

    // Only this overload and the two-argument indicator overload below hand a NotFoundIndicator to
    // execute. Here forUpdate also selects pessimistic locking when true.
    final SidWrapperStruct result = (SidWrapperStruct) getSidForReturnedField$da
      .execute(nfIndicator, returnFieldKey, forUpdate);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieves the name of a security identifier operating on a at a specified
   * field in a specified operation. The method uses the following parameters
   * as the key to a record to be retrieved from the database: operationName,
   * fieldName
   * 
   * @param returnFieldKey
   * Contains the fully qualified field name and operation for which the
   * security identifier is being retrieved.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * SidWrapperStruct containing the name of the
   * security identifier operating on the field in the
   * specified operation.
   */
  @Override
  public SidWrapperStruct getSidForReturnedField(
    final FieldLevelSecurityReadKey returnFieldKey) throws AppException,
    InformationalException {

    // forUpdate is fixed at false, which is an optimistic read per the method contract. Use the
    // boolean overload when the row must be locked.
    final SidWrapperStruct result = (SidWrapperStruct) getSidForReturnedField$da
      .execute(null, returnFieldKey, false);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieves the name of a security identifier operating on a at a specified
   * field in a specified operation. The method uses the following parameters
   * as the key to a record to be retrieved from the database: operationName,
   * fieldName
   * 
   * @param nfIndicator
   * The not found indicator.
   * 
   * @param returnFieldKey
   * Contains the fully qualified field name and operation for which the
   * security identifier is being retrieved.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * SidWrapperStruct containing the name of the
   * security identifier operating on the field in the
   * specified operation.
   */
  @Override
  public SidWrapperStruct getSidForReturnedField(
    final NotFoundIndicator nfIndicator,
    final FieldLevelSecurityReadKey returnFieldKey) throws AppException,
    InformationalException {

    // This overload takes the caller's indicator with an optimistic read; forUpdate is always
    // false.
    final SidWrapperStruct result = (SidWrapperStruct) getSidForReturnedField$da
      .execute(nfIndicator, returnFieldKey, false);

    return result;
  }

  /**
   * {@link DataAccess} variable used to actually perform the {@link
   * #getSidForReturnedField(FieldLevelSecurityReadKey, boolean)} and similar
   * logic.
   */
  private static final DataAccess getSidForReturnedField$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(SidWrapperStruct.class,
      FieldLevelSecurityReadKey.class, DataAccess.kNoArg2Class, "nsread",
      "FieldLevelSecurity", "getSidForReturnedField",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.security.FieldLevelSecurity.getSidForReturnedField",
          false),
      (String) null, false));
  /**
   * String containing the query for
   * getAllOperations
   */
  private static final String getAllOperations$SQLString = "SELECT FieldLevelSecurity.operationName into :operationName FROM FieldLevelSecurity ORDER BY operationName;";

  // ___________________________________________________________________________
  /**
   * Retrieves names of all operations in which there is field level security
   * defined.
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
  public void getAllOperations(
    final ReadmultiOperation<OperationNameWrapperStruct> rmop)
    throws AppException, InformationalException {

    // Unlike getAllSecuredFields, this query has no DISTINCT and no sidName filter. Each
    // FieldLevelSecurity row yields one operation name, so an operation with several field rows
    // appears several times, including rows whose sidName is null.
    getAllOperations$da.execute(null, null, rmop, false);

  }

  /**
   * {@link DataAccess} variable used to actually perform the {@link
   * #getAllOperations(ReadmultiOperation)} logic.
   */
  private static final DataAccess getAllOperations$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(OperationNameWrapperStruct.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nsmulti",
      "FieldLevelSecurity", "getAllOperations", false,
      getAllOperations$SQLString));

  /**
   * Retrieves names of all operations in which there is field level security
   * defined.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * OperationNameWrapperStructList is a List of
   * OperationNameWrapperStruct structure which is used when a
   * generic list of all the operation names is required.
   */
  @Override
  public OperationNameWrapperStructList getAllOperations()
    throws AppException, InformationalException {

    final OperationNameWrapperStructList result = new OperationNameWrapperStructList();

    // The same query applies, so repeated operation names also appear in result.dtls.
    getAllOperations$da.execute(null, null,
      new StandardReadmultiOperation(0,
        result.dtls, false), false);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Sets a security identifier operating on a field in an operation. This
   * method can be used to overwrite any existing configuration. The method
   * uses the following parameters as the key to a record to be retrieved from
   * the database: operationName, fieldName
   * 
   * @param returnedFieldKey
   * Contains the fully qualified field name and operation for which the
   * security identifier is to be set.
   * 
   * @param sidNameVersionNo
   * Contains the name of the security identifier which is to
   * operate on the field
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   */
  @Override
  public void setSidForReturnedField(
    final FieldLevelSecurityReadKey returnedFieldKey,
    final SidNameVersionNoWrapperStruct sidNameVersionNo) throws AppException,
    InformationalException {

    // The new values come from sidNameVersionNo. That is the same type
    // getSidVersionNoForReturnedField returns, so a read result can be changed and passed straight
    // back. The row is addressed by operationName and fieldName in returnedFieldKey. Auditing of
    // this change defaults to on, like insert.
    setSidForReturnedField$da.execute(null, returnedFieldKey,
      sidNameVersionNo);

  }

  /**
   * {@link DataAccess} variable used to actually perform the {@link
   * #setSidForReturnedField(FieldLevelSecurityReadKey,
   * SidNameVersionNoWrapperStruct)} logic.
   */
  private static final DataAccess setSidForReturnedField$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      FieldLevelSecurityReadKey.class, SidNameVersionNoWrapperStruct.class,
      "nsmodify", "FieldLevelSecurity", "setSidForReturnedField",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.security.FieldLevelSecurity.setSidForReturnedField",
          true),
      (String) null, true, true));

  // ___________________________________________________________________________
  /**
   * Retrieves the name and version number of a security identifier operating
   * on a at a specified field in a specified operation. The method uses the
   * following parameters as the key to a record to be retrieved from the
   * database: operationName, fieldName
   * 
   * @param forUpdate
   * <code>true</code> if the concurrency mode of this read is pessimistic
   * locking, and <code>false</code> if it is optimistic locking.
   * 
   * @param returnFieldKey
   * Contains the fully qualified field name and operation for which the name
   * and version number of the security identifier is to be retrieved.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * SidNameVersionNoWrapperStruct containing the
   * name and version number of the security identifier
   * operating on the field in the specified operation.
   */
  @Override
  public SidNameVersionNoWrapperStruct getSidVersionNoForReturnedField(
    final FieldLevelSecurityReadKey returnFieldKey, final boolean forUpdate)
    throws AppException, InformationalException {

    // All four getSidVersionNoForReturnedField overloads share one DataAccess. The cast relies on
    // that DataAccess having SidNameVersionNoWrapperStruct as its result class; a mismatch fails
    // at run time with ClassCastException.
    final SidNameVersionNoWrapperStruct result = (SidNameVersionNoWrapperStruct) getSidVersionNoForReturnedField$da
      .execute(null, returnFieldKey, forUpdate);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieves the name and version number of a security identifier operating
   * on a at a specified field in a specified operation. The method uses the
   * following parameters as the key to a record to be retrieved from the
   * database: operationName, fieldName
   * 
   * @param forUpdate
   * <code>true</code> if the concurrency mode of this read is pessimistic
   * locking, and <code>false</code> if it is optimistic locking.
   * 
   * @param nfIndicator
   * The not found indicator.
   * 
   * @param returnFieldKey
   * Contains the fully qualified field name and operation for which the name
   * and version number of the security identifier is to be retrieved.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * SidNameVersionNoWrapperStruct containing the
   * name and version number of the security identifier
   * operating on the field in the specified operation.
   */
  @Override
  public SidNameVersionNoWrapperStruct getSidVersionNoForReturnedField(
    final NotFoundIndicator nfIndicator,
    final FieldLevelSecurityReadKey returnFieldKey, final boolean forUpdate)
    throws AppException, InformationalException {

    // The caller's NotFoundIndicator is passed through, and forUpdate chooses pessimistic or
    // optimistic reading.
    final SidNameVersionNoWrapperStruct result = (SidNameVersionNoWrapperStruct) getSidVersionNoForReturnedField$da
      .execute(nfIndicator, returnFieldKey, forUpdate);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieves the name and version number of a security identifier operating
   * on a at a specified field in a specified operation. The method uses the
   * following parameters as the key to a record to be retrieved from the
   * database: operationName, fieldName
   * 
   * @param returnFieldKey
   * Contains the fully qualified field name and operation for which the name
   * and version number of the security identifier is to be retrieved.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * SidNameVersionNoWrapperStruct containing the
   * name and version number of the security identifier
   * operating on the field in the specified operation.
   */
  @Override
  public SidNameVersionNoWrapperStruct getSidVersionNoForReturnedField(
    final FieldLevelSecurityReadKey returnFieldKey) throws AppException,
    InformationalException {

    // No indicator is passed, and forUpdate is fixed at false, so this read never takes a
    // pessimistic lock.
    final SidNameVersionNoWrapperStruct result = (SidNameVersionNoWrapperStruct) getSidVersionNoForReturnedField$da
      .execute(null, returnFieldKey, false);

    return result;
  }

  // ___________________________________________________________________________
  /**
   * Retrieves the name and version number of a security identifier operating
   * on a at a specified field in a specified operation. The method uses the
   * following parameters as the key to a record to be retrieved from the
   * database: operationName, fieldName
   * 
   * @param nfIndicator
   * The not found indicator.
   * 
   * @param returnFieldKey
   * Contains the fully qualified field name and operation for which the name
   * and version number of the security identifier is to be retrieved.
   * 
   * @throws AppException
   * Generic Exception Signature
   * @throws InformationalException
   * Generic Exception Signature
   * 
   * @return
   * SidNameVersionNoWrapperStruct containing the
   * name and version number of the security identifier
   * operating on the field in the specified operation.
   */
  @Override
  public SidNameVersionNoWrapperStruct getSidVersionNoForReturnedField(
    final NotFoundIndicator nfIndicator,
    final FieldLevelSecurityReadKey returnFieldKey) throws AppException,
    InformationalException {

    // The caller's indicator is used with an optimistic read; forUpdate is always false.
    final SidNameVersionNoWrapperStruct result = (SidNameVersionNoWrapperStruct) getSidVersionNoForReturnedField$da
      .execute(nfIndicator, returnFieldKey, false);

    return result;
  }

  /**
   * {@link DataAccess} variable used to actually perform the {@link
   * #getSidVersionNoForReturnedField(FieldLevelSecurityReadKey, boolean)} and
   * similar logic.
   */
  private static final DataAccess getSidVersionNoForReturnedField$da = DataAccessFactory
    .newInstance(new DatabaseMetaData(SidNameVersionNoWrapperStruct.class,
      FieldLevelSecurityReadKey.class, DataAccess.kNoArg2Class, "nsread",
      "FieldLevelSecurity", "getSidVersionNoForReturnedField",
      Configuration
        .getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.security.FieldLevelSecurity.getSidVersionNoForReturnedField",
          false),
      (String) null, false));
}
