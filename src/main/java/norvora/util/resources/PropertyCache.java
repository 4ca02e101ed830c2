package norvora.util.resources;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import norvora.util.exception.AppRuntimeException;
import norvora.util.transaction.TransactionInfo;

/**
 * Holds the program's properties: the bootstrap properties (the classpath file
 * {@value #kPropertiesFile} and every system property named "norvora.*") over
 * the rows of the PROPERTIES table. The table is read with plain JDBC, never
 * through DataAccess, because entity classes read their audit flags from here
 * while they load.
 */
public final class PropertyCache {

  /** The bootstrap properties file, looked up on the classpath. */
  public static final String kPropertiesFile = "norvora.properties";

  /** The prefix of the system properties that count as program properties. */
  private static final String kSystemPrefix = "norvora.";

  /** The file's properties; null until first read. */
  private static Properties stBootstrap;

  /** The PROPERTIES table's name/value pairs; null until first read. */
  private static Properties stTable;

  private PropertyCache() {
  }

  /**
   * Drops everything read so far, so that the next lookup reads the file and
   * the table again.
   */
  public static synchronized void resetCache() {
    stBootstrap = null;
    stTable = null;
  }

  /**
   * Returns a bootstrap property: a system property first, then the classpath
   * file. The database is not read, so this serves the settings needed to reach
   * the database.
   *
   * @param name the property name.
   * @return the value, or null when unset.
   */
  public static synchronized String getBootstrapProperty(final String name) {
    final String value = System.getProperty(name);

    if (value != null) {
      return value;
    }
    return bootstrap().getProperty(name);
  }

  /**
   * Returns one property: a system property, then the classpath file, then the
   * PROPERTIES table.
   *
   * @param name the property name.
   * @return the value, or null when unset.
   */
  public static synchronized String getProperty(final String name) {
    final String value = getBootstrapProperty(name);

    if (value != null) {
      return value;
    }
    return table().getProperty(name);
  }

  /**
   * Returns every effective property: the PROPERTIES table overlaid by the
   * classpath file, overlaid by the "norvora.*" system properties.
   *
   * @return a new Properties object the caller may change.
   */
  public static synchronized Properties getProperties() {
    final Properties result = new Properties();

    result.putAll(table());
    result.putAll(bootstrap());
    for (final String name : System.getProperties().stringPropertyNames()) {
      if (name.startsWith(kSystemPrefix)) {
        result.setProperty(name, System.getProperty(name));
      }
    }
    return result;
  }

  /** Reads the classpath file once. */
  private static Properties bootstrap() {
    if (stBootstrap == null) {
      final Properties file = new Properties();
      final InputStream in = PropertyCache.class.getClassLoader()
          .getResourceAsStream(kPropertiesFile);

      if (in != null) {
        try (InputStream stream = in) {
          file.load(stream);
        } catch (final IOException e) {
          throw new AppRuntimeException(e);
        }
      }
      stBootstrap = file;
    }
    return stBootstrap;
  }

  /**
   * Reads the PROPERTIES table once. Without a configured database the table
   * part stays empty.
   */
  private static Properties table() {
    if (stTable == null) {
      final Properties rows = new Properties();

      if (getBootstrapProperty(TransactionInfo.kJdbcUrlProperty) != null) {
        try (Connection connection = TransactionInfo.openConnection();
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement
                .executeQuery("SELECT NAME, VALUE FROM PROPERTIES")) {
          while (resultSet.next()) {
            if (resultSet.getString(1) != null && resultSet.getString(2) != null) {
              rows.setProperty(resultSet.getString(1), resultSet.getString(2));
            }
          }
        } catch (final SQLException e) {
          throw new AppRuntimeException(e);
        }
      }
      stTable = rows;
    }
    return stTable;
  }
}
