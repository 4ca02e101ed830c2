package norvora.util.dataaccess;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

/**
 * One database operation of an entity: a stereotype (insert, read, readmulti, ns, ...) bound to
 * an entity (table) and the struct classes it reads and writes. Instances come from
 * {@link DataAccessFactory#newInstance(DatabaseMetaData)}, are held in static fields of the entity
 * classes and are shared by all threads. Each call works on the JDBC connection of the current
 * transaction.
 */
public abstract class DataAccess {

  /** Marks an operation that returns no struct. */
  public static final Class<?> kNoResultClass = null;

  /** Marks an operation that takes no first argument struct. */
  public static final Class<?> kNoArg1Class = null;

  /** Marks an operation that takes no second argument struct. */
  public static final Class<?> kNoArg2Class = null;

  /** Marks a multi-row read with no ORDER BY. */
  public static final String kNoOrderClause = null;

  /** Marks a multi-row read with no WHERE fragment of its own. */
  public static final String kNoWhereClause = null;

  /**
   * Runs an operation that takes no argument struct (nkremove, ns without parameters).
   *
   * @param nfi set when no row is found; null raises RecordNotFoundException instead
   * @return the result struct, or null
   * @throws AppException on a database rule failure
   * @throws InformationalException never raised here; declared for the callers
   */
  public abstract Object execute(NotFoundIndicator nfi)
    throws AppException, InformationalException;

  /**
   * Runs an operation with one argument struct (insert, remove, nsremove, ns).
   *
   * @param nfi set when no row is found; null raises RecordNotFoundException instead
   * @param arg1 the details, key or parameter struct
   * @return the result struct, or null
   * @throws AppException on a database rule failure
   * @throws InformationalException never raised here; declared for the callers
   */
  public abstract Object execute(NotFoundIndicator nfi, Object arg1)
    throws AppException, InformationalException;

  /**
   * Runs an operation with two argument structs (modify, nsmodify).
   *
   * @param nfi set when no row is found; null raises RecordNotFoundException instead
   * @param arg1 the key or WHERE struct
   * @param arg2 the details or SET struct
   * @return the result struct, or null
   * @throws AppException on a database rule failure
   * @throws InformationalException never raised here; declared for the callers
   */
  public abstract Object execute(NotFoundIndicator nfi, Object arg1, Object arg2)
    throws AppException, InformationalException;

  /**
   * Runs a single-row read (read, nsread, ns).
   *
   * @param nfi set when no row is found; null raises RecordNotFoundException instead
   * @param arg1 the key or WHERE struct
   * @param forUpdate true to lock the row until the transaction ends
   * @return the result struct, or null when not found and nfi is given
   * @throws AppException on a database rule failure
   * @throws InformationalException never raised here; declared for the callers
   */
  public abstract Object execute(NotFoundIndicator nfi, Object arg1, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Runs a multi-row read (readmulti, nsreadmulti, nkreadmulti, nsmulti), passing each row to
   * {@code rmop} until it returns false or the rows run out.
   *
   * @param nfi not used by multi-row reads
   * @param arg1 the WHERE or parameter struct, or null
   * @param rmop the operation applied to each row
   * @param forUpdate true to lock the rows read
   * @return null
   * @throws AppException on a database rule failure or from rmop
   * @throws InformationalException from rmop
   */
  @SuppressWarnings("rawtypes")
  public abstract Object execute(NotFoundIndicator nfi, Object arg1,
    ReadmultiOperation rmop, boolean forUpdate)
    throws AppException, InformationalException;
}
