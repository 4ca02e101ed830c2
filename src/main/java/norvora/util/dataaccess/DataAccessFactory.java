package norvora.util.dataaccess;

/**
 * Creates the {@link DataAccess} objects of the entity classes. Called from static
 * initialisers, so it neither touches the database nor throws checked exceptions.
 */
public final class DataAccessFactory {

  /** The SQL variant this database takes: 0, the plain form H2 accepts. */
  private static final int kIndexOfSQLString = 0;

  private DataAccessFactory() {
  }

  /**
   * Returns the data access for one operation. The SQL is built on first use.
   *
   * @param metaData what the operation is
   * @return the data access, to be shared by all threads
   */
  public static DataAccess newInstance(final DatabaseMetaData metaData) {
    return new JDBCDataAccess(metaData);
  }

  /**
   * Returns which element of the entity classes' three-variant SQL arrays this database runs.
   *
   * @return 0
   */
  public static int getIndexOfSQLString() {
    return kIndexOfSQLString;
  }
}
