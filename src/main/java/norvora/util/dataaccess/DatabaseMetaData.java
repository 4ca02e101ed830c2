package norvora.util.dataaccess;

/**
 * Describes one database operation of an entity: its stereotype, the entity (table) name, the
 * struct classes it takes and returns, its audit flag and, by stereotype, the SQL it runs, the
 * ORDER BY and WHERE fragments of a multi-row read, the optimistic-lock flag of a write and the
 * key field an insert fills from the key server.
 */
public final class DatabaseMetaData {

  /** The class of the struct returned or passed to the readmulti operation; null if none. */
  final Class<?> resultClass;

  /** The class of the first argument struct; null if none. */
  final Class<?> arg1Class;

  /** The class of the second argument struct; null if none. */
  final Class<?> arg2Class;

  /** insert, read, nsread, modify, nsmodify, remove, nsremove, nkremove, readmulti, ... */
  final String stereotype;

  /** The entity, which is also the table name. */
  final String entityName;

  /** The entity method this operation serves (audit program name and diagnostics). */
  final String operationName;

  /** Whether writes are recorded in the audit trail. */
  final boolean audit;

  /** The given statement of an ns or nsmulti operation; null otherwise. */
  final String sql;

  /** The ORDER BY column list of a multi-row read; null if none. */
  final String orderClause;

  /** The WHERE fragment of a multi-row read; null if the first argument's fields make it. */
  final String whereClause;

  /** Whether a write checks and advances the versionNo column. */
  final boolean optimisticLock;

  /** The field an insert fills from the key server; null if none. */
  final String keyFieldName;

  /** The key set of {@link #keyFieldName}; "" for the default set. */
  final String keySetCode;

  private DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String stereotype, final String entityName,
    final String operationName, final boolean audit, final String sql,
    final String orderClause, final String whereClause, final boolean optimisticLock,
    final String keyFieldName, final String keySetCode) {
    this.resultClass = resultClass;
    this.arg1Class = arg1Class;
    this.arg2Class = arg2Class;
    this.stereotype = stereotype;
    this.entityName = entityName;
    this.operationName = operationName;
    this.audit = audit;
    this.sql = sql;
    this.orderClause = orderClause;
    this.whereClause = whereClause;
    this.optimisticLock = optimisticLock;
    this.keyFieldName = keyFieldName;
    this.keySetCode = keySetCode;
  }

  /**
   * An operation that runs a given statement (ns, nsmulti).
   *
   * @param resultClass result struct class or {@link DataAccess#kNoResultClass}
   * @param arg1Class parameter struct class or {@link DataAccess#kNoArg1Class}
   * @param arg2Class {@link DataAccess#kNoArg2Class}
   * @param stereotype ns or nsmulti
   * @param entityName the entity
   * @param operationName the entity method
   * @param audit the audit flag
   * @param sql the statement, with INTO and :parameter host variables
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String stereotype, final String entityName,
    final String operationName, final boolean audit, final String sql) {
    this(resultClass, arg1Class, arg2Class, stereotype, entityName, operationName, audit, sql,
      null, null, false, null, null);
  }

  /**
   * A generated single-row read or a remove (read, nsread, remove, nsremove, nkremove).
   *
   * @param resultClass result struct class or {@link DataAccess#kNoResultClass}
   * @param arg1Class key or WHERE struct class, or {@link DataAccess#kNoArg1Class}
   * @param arg2Class {@link DataAccess#kNoArg2Class}
   * @param stereotype the stereotype
   * @param entityName the entity
   * @param operationName the entity method
   * @param audit the audit flag
   * @param sql always null: the statement is generated
   * @param unused carries no meaning here
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String stereotype, final String entityName,
    final String operationName, final boolean audit, final String sql, final boolean unused) {
    this(resultClass, arg1Class, arg2Class, stereotype, entityName, operationName, audit, sql,
      null, null, false, null, null);
  }

  /**
   * A generated multi-row read (readmulti, nsreadmulti, nkreadmulti).
   *
   * @param resultClass row struct class
   * @param arg1Class WHERE struct class or {@link DataAccess#kNoArg1Class}
   * @param arg2Class {@link DataAccess#kNoArg2Class}
   * @param stereotype the stereotype
   * @param entityName the entity
   * @param operationName the entity method
   * @param audit the audit flag
   * @param orderClause ORDER BY column list or {@link DataAccess#kNoOrderClause}
   * @param whereClause WHERE fragment with :parameter host variables, or
   *        {@link DataAccess#kNoWhereClause} to match every field of the first argument
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String stereotype, final String entityName,
    final String operationName, final boolean audit, final String orderClause,
    final String whereClause) {
    this(resultClass, arg1Class, arg2Class, stereotype, entityName, operationName, audit, null,
      orderClause, whereClause, false, null, null);
  }

  /**
   * A generated write (insert, modify, nsmodify).
   *
   * @param resultClass {@link DataAccess#kNoResultClass} or the details class
   * @param arg1Class details, key or WHERE struct class
   * @param arg2Class details or SET struct class, or {@link DataAccess#kNoArg2Class}
   * @param stereotype the stereotype
   * @param entityName the entity
   * @param operationName the entity method
   * @param audit the audit flag
   * @param sql always null: the statement is generated
   * @param optimisticLock whether the write checks and advances versionNo
   * @param lastWritten whether the table keeps LASTWRITTEN; every table here does
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String stereotype, final String entityName,
    final String operationName, final boolean audit, final String sql,
    final boolean optimisticLock, final boolean lastWritten) {
    this(resultClass, arg1Class, arg2Class, stereotype, entityName, operationName, audit, sql,
      null, null, optimisticLock, null, null);
  }

  /**
   * An insert that fills its key field from the key server first.
   *
   * @param resultClass {@link DataAccess#kNoResultClass}
   * @param arg1Class details struct class
   * @param arg2Class {@link DataAccess#kNoArg2Class}
   * @param stereotype insert
   * @param entityName the entity
   * @param operationName the entity method
   * @param audit the audit flag
   * @param sql always null: the statement is generated
   * @param optimisticLock whether the write checks versionNo (not used by an insert)
   * @param keyFieldName the long field set from the key server
   * @param keySetCode the key set, "" for the default one
   * @param lastWritten whether the table keeps LASTWRITTEN; every table here does
   */
  public DatabaseMetaData(final Class<?> resultClass, final Class<?> arg1Class,
    final Class<?> arg2Class, final String stereotype, final String entityName,
    final String operationName, final boolean audit, final String sql,
    final boolean optimisticLock, final String keyFieldName, final String keySetCode,
    final boolean lastWritten) {
    this(resultClass, arg1Class, arg2Class, stereotype, entityName, operationName, audit, sql,
      null, null, optimisticLock, keyFieldName, keySetCode);
  }
}
