/*
 * Turns one declared data-access operation into JDBC statements and runs them on the current
 * transaction's connection. The execute forms dispatch on the operation's stereotype to insert,
 * read, modify, remove or the given-statement path, and each of these asks plan() for a Plan that
 * is built once per instance from the metadata and the public simple-typed fields of the struct
 * classes. prepare binds each Param from the first or second argument, the clock or the next
 * version number, while row and fetch fill a new result struct from the select-list columns. SQL
 * errors are mapped to duplicate, locked or general runtime exceptions. Audited writes pass XML
 * images of the key, before and after structs to an audit log created lazily and shared by all
 * instances, and column lists are likewise cached per class.
 */
package norvora.util.dataaccess;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import norvora.util.audit.AuditLogInterface;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DuplicateRecordException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordLockedException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.StructVisitor;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;
import norvora.util.type.UniqueID;

/**
 * The JDBC implementation of {@link DataAccess}. Generated operations build their SQL from the
 * entity name and the public fields of the struct classes, one column per field of a simple
 * type, in declaration order; ns and nsmulti run the given statement after turning its
 * {@code INTO :a, :b} list into result fields and its {@code :name} host variables into
 * parameters. The statements are built on first use and kept; each call prepares them on the
 * connection of the current transaction.
 */
final class JDBCDataAccess extends DataAccess {

  /** The column every table carries for the time of the last write. */
  private static final String kLastWrittenColumn = "LASTWRITTEN";

  /** The field and column that optimistic locking checks and advances. */
  private static final String kVersionNoField = "versionNo";

  /** The audit implementation, created by name on first audited write. */
  private static final String kAuditClassName =
    "norvora.util.internal.misc.impl.StandardDatabaseAudit";

  /** H2 error codes. */
  private static final int kDuplicateKey = 23505;
  /**
   * On a read for update, any of these three codes becomes RecordLockedException in mapped; on any
   * other call they fall through to the general database error.
   */
  private static final int kDeadlock = 40001;
  private static final int kLockTimeout = 50200;
  private static final int kConcurrentUpdate = 90131;

  /** Column fields of each struct class, in declaration order. */
  private static final Map<Class<?>, List<Column>> kColumns = new ConcurrentHashMap<>();

  /**
   * Shared by every instance: auditLog creates it once under the class lock, and later reads go
   * through this volatile field without locking.
   */
  private static volatile AuditLogInterface stAuditLog;

  /**
   * Operation metadata read by dispatch and plan building: stereotype, entity and operation names,
   * struct classes, clauses, key settings and the audit and optimistic-lock flags.
   */
  private final DatabaseMetaData meta;

  /**
   * Filled lazily by plan(). It is volatile so that a plan published by one thread is seen fully
   * built by the others.
   */
  private volatile Plan plan;

  /**
   * No statement is built here; the first execute builds the plan, so a bad stereotype or host
   * variable is only reported at that point.
   */
  JDBCDataAccess(final DatabaseMetaData meta) {
    this.meta = meta;
  }

  // ---------------------------------------------------------------------------------------------
  // execute forms

  @Override
  public Object execute(final NotFoundIndicator nfi)
    throws AppException, InformationalException {
    // Passes null as the first argument. Any parameter read from it fails on the reflective field
    // access, so this form only suits operations whose statement binds nothing from arg1.
    return execute(nfi, null);
  }

  @Override
  public Object execute(final NotFoundIndicator nfi, final Object arg1)
    throws AppException, InformationalException {
    // nsread runs exactly the code and plan of read, and nsremove and nkremove run those of
    // remove. Reads and ns statements reached through this form never lock.
    switch (meta.stereotype) {
      case "insert":
        insert(arg1);
        return null;
      case "read":
      case "nsread":
        return read(nfi, arg1, false);
      case "remove":
      case "nsremove":
      case "nkremove":
        return remove(nfi, arg1);
      case "ns":
        return ns(nfi, arg1);
      default:
        // wrongForm only builds the exception; it is thrown here so that the switch visibly ends.
        throw wrongForm();
    }
  }

  @Override
  public Object execute(final NotFoundIndicator nfi, final Object arg1, final Object arg2)
    throws AppException, InformationalException {
    // Only the update stereotypes take two arguments: arg1 supplies the WHERE clause and arg2 the
    // SET list.
    if ("modify".equals(meta.stereotype) || "nsmodify".equals(meta.stereotype)) {
      return modify(nfi, arg1, arg2);
    }
    throw wrongForm();
  }

  @Override
  public Object execute(final NotFoundIndicator nfi, final Object arg1, final boolean forUpdate)
    throws AppException, InformationalException {
    // forUpdate picks the plan's FOR UPDATE variant, which carries the same parameters and result
    // columns.
    switch (meta.stereotype) {
      case "read":
      case "nsread":
        return read(nfi, arg1, forUpdate);
      case "ns":
        return ns(nfi, arg1, forUpdate);
      default:
        throw wrongForm();
    }
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public Object execute(final NotFoundIndicator nfi, final Object arg1,
    final ReadmultiOperation rmop, final boolean forUpdate)
    throws AppException, InformationalException {
    // The switch only checks that the stereotype returns rows; all four stereotypes then share the
    // same streaming code.
    switch (meta.stereotype) {
      case "readmulti":
      case "nsreadmulti":
      case "nkreadmulti":
      case "nsmulti":
        break;
      default:
        throw wrongForm();
    }
    final Plan p = plan();
    // Both variants share one parameter list, so binding is the same; only the SQL text differs.
    final Stmt stmt = forUpdate ? p.mainForUpdate : p.main;
    try (PreparedStatement ps = prepare(stmt, arg1, null);
      ResultSet rs = ps.executeQuery()) {
      // Each row becomes a fresh result struct that is handed to the callback. A false return
      // stops reading, and try-with-resources closes the result set and statement either way.
      while (rs.next()) {
        if (!rmop.operation(row(rs, stmt))) {
          break;
        }
      }
    } catch (final SQLException e) {
      // mapped throws duplicate and locked errors itself and returns everything else, which is
      // thrown here.
      throw mapped(e, arg1, forUpdate);
    }
    // Rows reach the caller only through the callback, so the return value is always null.
    return null;
  }

  // ---------------------------------------------------------------------------------------------
  // stereotypes

  private void insert(final Object details) throws AppException, InformationalException {
    final Plan p = plan();
    // With a key field, a new unique id is generated and written into the details before binding,
    // so the caller's struct carries the stored key afterwards. The key set code is used when one
    // is given.
    if (meta.keyFieldName != null) {
      final long id = meta.keySetCode == null || meta.keySetCode.isEmpty()
        ? UniqueID.nextUniqueID() : UniqueID.nextUniqueID(meta.keySetCode);
      try {
        final Field f = meta.arg1Class.getField(meta.keyFieldName);
        // An int key field receives the id through a narrowing cast, which keeps only the low 32
        // bits; for example 4294967297 becomes 1.
        if (f.getType() == int.class) {
          f.setInt(details, (int) id);
        } else {
          f.setLong(details, id);
        }
      } catch (final ReflectiveOperationException e) {
        throw new AppRuntimeException(e);
      }
    }
    // p.main binds every column of the details in declaration order and then the current time for
    // LASTWRITTEN.
    try (PreparedStatement ps = prepare(p.main, details, null)) {
      ps.executeUpdate();
    } catch (final SQLException e) {
      throw mapped(e, details, false);
    }
    // The key image copies equally named fields into the entity's Key struct when that class
    // exists beside the details class; otherwise the key image is empty. An insert always has an
    // empty before image.
    if (meta.audit) {
      audit(p.keyClass == null ? "" : xml(copy(details, p.keyClass)), "", xml(details),
        AuditLogInterface.OperationType.kInsert);
    }
  }

  private Object read(final NotFoundIndicator nfi, final Object key, final boolean forUpdate)
    throws AppException {
    final Plan p = plan();
    final Stmt stmt = forUpdate ? p.mainForUpdate : p.main;
    // first builds only the first row; any further rows are ignored.
    final Object result = first(stmt, key, null, forUpdate);
    // No row: with an indicator, the flag is set and null is returned; without one,
    // RecordNotFoundException is thrown.
    if (result == null) {
      return notFound(nfi, key);
    }
    // The flag is cleared on success so that a value left over from an earlier call does not stay
    // set.
    if (nfi != null) {
      nfi.setNotFound(false);
    }
    return result;
  }

  private Object modify(final NotFoundIndicator nfi, final Object key, final Object details)
    throws AppException, InformationalException {
    final Plan p = plan();
    // The before image is read ahead of the update so the audit shows the row as it was. It
    // selects the details columns, with the key fields as its WHERE clause.
    final String before = meta.audit ? xmlOrEmpty(first(p.before, key, null, false)) : "";
    final int rows;
    try (PreparedStatement ps = prepare(p.main, key, details)) {
      rows = ps.executeUpdate();
    } catch (final SQLException e) {
      throw mapped(e, key, false);
    }
    // No row was updated. Under optimistic locking, a key row that still exists means its version
    // has moved on since it was read, so the change is reported as a record-changed error rather
    // than as not found.
    if (rows == 0) {
      if (p.exists != null && first(p.exists, key, null, false) != null) {
        throw new AppException(INFRASTRUCTURE.ID_RECORD_CHANGED).arg(meta.entityName);
      }
      return notFound(nfi, key);
    }
    if (nfi != null) {
      nfi.setNotFound(false);
    }
    // After a versioned update the row holds the old version plus one, bound through kNextVersion,
    // so the details are advanced to match. For example, details read at 3 are written as 4 and
    // now hold 4, ready for the next modify.
    if (p.versionNo != null) {
      try {
        p.versionNo.field.setInt(details, p.versionNo.field.getInt(details) + 1);
      } catch (final IllegalAccessException e) {
        throw new AppRuntimeException(e);
      }
    }
    if (meta.audit) {
      audit(xml(key), before, xml(details), AuditLogInterface.OperationType.kModify);
    }
    return null;
  }

  private Object remove(final NotFoundIndicator nfi, final Object key)
    throws AppException, InformationalException {
    final Plan p = plan();
    // p.before is only built when the operation has a first-argument class, so this check avoids
    // running a missing statement.
    final String before =
      meta.audit && p.before != null ? xmlOrEmpty(first(p.before, key, null, false)) : "";
    final int rows;
    try (PreparedStatement ps = prepare(p.main, key, null)) {
      rows = ps.executeUpdate();
    } catch (final SQLException e) {
      throw mapped(e, key, false);
    }
    if (rows == 0) {
      return notFound(nfi, key);
    }
    if (nfi != null) {
      nfi.setNotFound(false);
    }
    if (meta.audit) {
      // A remove has no after image, and with no key object its key image is empty.
      audit(key == null ? "" : xml(key), before, "", AuditLogInterface.OperationType.kRemove);
    }
    return null;
  }

  private Object ns(final NotFoundIndicator nfi, final Object params) throws AppException {
    return ns(nfi, params, false);
  }

  private Object ns(final NotFoundIndicator nfi, final Object params, final boolean forUpdate)
    throws AppException {
    final Plan p = plan();
    // A statement with an INTO list is a query that returns one struct. Without one, it is run as
    // an update and judged by its row count.
    if (!p.main.into.isEmpty()) {
      final Object result =
        first(forUpdate ? p.mainForUpdate : p.main, params, null, forUpdate);
      if (result == null) {
        return notFound(nfi, params);
      }
      if (nfi != null) {
        nfi.setNotFound(false);
      }
      return result;
    }
    final int rows;
    try (PreparedStatement ps = prepare(p.main, params, null)) {
      rows = ps.executeUpdate();
    } catch (final SQLException e) {
      throw mapped(e, params, false);
    }
    // Zero affected rows counts as not found. This includes the 0 that JDBC reports for statements
    // that return nothing.
    if (rows == 0) {
      return notFound(nfi, params);
    }
    if (nfi != null) {
      nfi.setNotFound(false);
    }
    return null;
  }

  // ---------------------------------------------------------------------------------------------
  // helpers

  /** Runs a query and returns its first row as a new result struct, or null if none. */
  private Object first(final Stmt stmt, final Object arg1, final Object arg2,
    final boolean forUpdate) throws AppException {
    // Both arguments pass to prepare unchanged, so the same helper serves key lookups and the
    // two-argument before and existence reads.
    try (PreparedStatement ps = prepare(stmt, arg1, arg2);
      ResultSet rs = ps.executeQuery()) {
      return rs.next() ? row(rs, stmt) : null;
    } catch (final SQLException e) {
      throw mapped(e, arg1, forUpdate);
    }
  }

  /**
   * Returns null when there is an indicator, so callers can return its value directly. The
   * exception path names the operation as entity.operation along with the key.
   */
  private Object notFound(final NotFoundIndicator nfi, final Object key)
    throws RecordNotFoundException {
    if (nfi != null) {
      nfi.setNotFound(true);
      return null;
    }
    throw new RecordNotFoundException(meta.entityName + "." + meta.operationName, key, null);
  }

  private AppRuntimeException wrongForm() {
    return new AppRuntimeException(new IllegalArgumentException(
      "execute form not valid for " + meta.stereotype + " " + meta.entityName + "."
        + meta.operationName));
  }

  /**
   * Maps an SQLException: a key clash to DuplicateRecordException, a lock wait that failed on a
   * read for update to RecordLockedException; anything else is returned as an
   * AppRuntimeException for the caller to throw.
   */
  private AppRuntimeException mapped(final SQLException e, final Object key,
    final boolean forUpdate) throws AppException {
    final String name = meta.entityName + "." + meta.operationName;
    final int code = e.getErrorCode();
    // A key clash is mapped for every operation, whether read or write.
    if (code == kDuplicateKey) {
      throw new DuplicateRecordException(name, key, e.getMessage());
    }
    // Lock-wait codes map to RecordLockedException only on reads for update; the same codes from a
    // plain write fall through to the general error.
    if (forUpdate
      && (code == kLockTimeout || code == kDeadlock || code == kConcurrentUpdate)) {
      throw new RecordLockedException(name, key, e.getMessage());
    }
    // Returned rather than thrown so that callers write throw mapped(...) and the compiler sees
    // the branch end.
    return new AppRuntimeException(
      new AppException(INFRASTRUCTURE.RUN_ID_OTHER_DATABASE, e).arg(name));
  }

  private static Connection connection() throws SQLException {
    // The connection belongs to the transaction: this class prepares and closes statements on it
    // but never closes or commits the connection itself.
    final TransactionInfo info = TransactionInfo.getInfo();
    if (info == null) {
      throw new AppRuntimeException(new IllegalStateException(
        "No current transaction: set up a TransactionInfo before using DataAccess"));
    }
    return info.getConnection();
  }

  private static PreparedStatement prepare(final Stmt stmt, final Object arg1,
    final Object arg2) throws SQLException {
    // Prepared anew on every call. The plan caches the SQL text and parameter list, not the
    // PreparedStatement.
    final PreparedStatement ps = connection().prepareStatement(stmt.sql);
    try {
      // JDBC parameter indexes start at 1, and params are kept in the same order as the ? marks in
      // stmt.sql.
      int index = 1;
      for (final Param param : stmt.params) {
        switch (param.source) {
          case kArg1:
            bind(ps, index, param.column, param.column.get(arg1));
            break;
          case kArg2:
            bind(ps, index, param.column, param.column.get(arg2));
            break;
          // Every write stamps LASTWRITTEN with the local clock at bind time; kNow params carry no
          // column.
          case kNow:
            ps.setTimestamp(index, new Timestamp(System.currentTimeMillis()));
            break;
          default:
            // The remaining source, kNextVersion, binds the details' current version plus one. The
            // SET list then writes the new number while the WHERE still matches the old one; for
            // example, versionNo 3 sets 4 and matches 3.
            ps.setInt(index, ((Integer) param.column.get(arg2)).intValue() + 1);
            break;
        }
        index++;
      }
      return ps;
    } catch (final SQLException | RuntimeException e) {
      ps.close();
      throw e;
    }
  }

  private static void bind(final PreparedStatement ps, final int index, final Column column,
    final Object value) throws SQLException {
    switch (column.kind) {
      case kString:
        // A null or empty string is stored as NULL, and fetch maps NULL back to an empty string.
        if (value == null || ((String) value).isEmpty()) {
          ps.setNull(index, Types.VARCHAR);
        } else {
          ps.setString(index, (String) value);
        }
        break;
      case kInt:
        // Field.get boxes primitive fields, so the casts here match the kind chosen by kindOf.
        ps.setInt(index, ((Integer) value).intValue());
        break;
      case kLong:
        ps.setLong(index, ((Long) value).longValue());
        break;
      case kShort:
        ps.setShort(index, ((Short) value).shortValue());
        break;
      case kByte:
        ps.setByte(index, ((Byte) value).byteValue());
        break;
      case kBoolean:
        // Booleans are stored as the strings 1 and 0. fetch also reads true, in any letter case,
        // as true.
        ps.setString(index, ((Boolean) value).booleanValue() ? "1" : "0");
        break;
      case kChar:
        // The NUL character stands for an empty character and is stored as NULL; fetch maps NULL
        // or an empty string back to it.
        if (((Character) value).charValue() == '\0') {
          ps.setNull(index, Types.CHAR);
        } else {
          ps.setString(index, value.toString());
        }
        break;
      case kDateTime:
        // A zero DateTime, like a null one, is stored as NULL; fetch returns kZeroDateTime for
        // NULL.
        if (value == null || ((DateTime) value).isZero()) {
          ps.setNull(index, Types.TIMESTAMP);
        } else {
          // Converted through the calendar's instant in milliseconds; calendar() rebuilds it in
          // the default time zone on fetch.
          ps.setTimestamp(index,
            new Timestamp(((DateTime) value).getCalendar().getTimeInMillis()));
        }
        break;
      case kDate:
        if (value == null || ((Date) value).isZero()) {
          ps.setNull(index, Types.DATE);
        } else {
          ps.setDate(index,
            new java.sql.Date(((Date) value).getCalendar().getTimeInMillis()));
        }
        break;
      default:
        // Only kBlob is left for this branch. An empty blob is stored as NULL, and fetch returns
        // kEmptyBlob for NULL.
        final byte[] bytes = value == null ? null : ((Blob) value).copyBytes();
        if (bytes == null || bytes.length == 0) {
          ps.setNull(index, Types.BLOB);
        } else {
          ps.setBytes(index, bytes);
        }
        break;
    }
  }

  /** Makes a new result struct from the current row. */
  private static Object row(final ResultSet rs, final Stmt stmt) throws SQLException {
    // Columns are read by position, so the order of stmt.into must match the select list exactly.
    final Object result = newStruct(stmt.resultClass);
    int index = 1;
    for (final Column column : stmt.into) {
      column.set(result, fetch(rs, index++, column));
    }
    return result;
  }

  private static Object fetch(final ResultSet rs, final int index, final Column column)
    throws SQLException {
    switch (column.kind) {
      case kString:
        final String s = rs.getString(index);
        // NULL becomes an empty string, the inverse of bind storing an empty string as NULL.
        return s == null ? "" : s;
      case kInt:
        // JDBC getters for primitives return 0 for NULL, so a NULL numeric column reads as zero.
        return Integer.valueOf(rs.getInt(index));
      case kLong:
        return Long.valueOf(rs.getLong(index));
      case kShort:
        return Short.valueOf(rs.getShort(index));
      case kByte:
        return Byte.valueOf(rs.getByte(index));
      case kBoolean:
        final String b = rs.getString(index);
        // Accepts 1 or true; anything else, including NULL, reads as false.
        return Boolean.valueOf("1".equals(b) || "true".equalsIgnoreCase(b));
      case kChar:
        final String c = rs.getString(index);
        return Character.valueOf(c == null || c.isEmpty() ? '\0' : c.charAt(0));
      case kDateTime:
        final Timestamp t = rs.getTimestamp(index);
        return t == null ? DateTime.kZeroDateTime : new DateTime(calendar(t.getTime()));
      case kDate:
        final java.sql.Date d = rs.getDate(index);
        return d == null ? Date.kZeroDate : new Date(calendar(d.getTime()));
      default:
        final byte[] bytes = rs.getBytes(index);
        return bytes == null ? Blob.kEmptyBlob : new Blob(bytes);
    }
  }

  private static Calendar calendar(final long millis) {
    // Uses the JVM's default time zone and locale.
    final Calendar c = Calendar.getInstance();
    c.setTimeInMillis(millis);
    return c;
  }

  private static Object newStruct(final Class<?> c) {
    try {
      // Every struct class needs an accessible no-argument constructor; a failure surfaces as
      // AppRuntimeException.
      return c.getDeclaredConstructor().newInstance();
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /** Copies the equally named column fields of a struct into a new struct of another class. */
  private static Object copy(final Object from, final Class<?> to) {
    // The result keeps its constructor defaults for any field that the source lacks.
    final Object result = newStruct(to);
    for (final Column column : columns(to)) {
      final Column source = find(columns(from.getClass()), column.name);
      // A field is copied only when the source has a field of the same name and the same kind, so
      // the boxed value always fits.
      if (source != null && source.kind == column.kind) {
        column.set(result, source.get(from));
      }
    }
    return result;
  }

  // ---------------------------------------------------------------------------------------------
  // audit

  private void audit(final String key, final String before, final String after,
    final AuditLogInterface.OperationType type) throws AppException, InformationalException {
    auditLog().auditDataAccessCall(DateTime.getCurrentDateTime(),
      TransactionInfo.getProgramUser(), meta.operationName,
      TransactionInfo.getTransactionType(), meta.entityName, key, before, after, type);
  }

  private static AuditLogInterface auditLog() {
    // Double-checked locking: the volatile read avoids the lock once the log exists, and the
    // second read inside the lock stops two threads from each creating one.
    AuditLogInterface log = stAuditLog;
    if (log == null) {
      synchronized (JDBCDataAccess.class) {
        log = stAuditLog;
        if (log == null) {
          try {
            // Created reflectively by name. A missing class or constructor surfaces as
            // AppRuntimeException on the first audited write, and nothing is cached, so later
            // writes try again.
            log = (AuditLogInterface) Class.forName(kAuditClassName).getDeclaredConstructor()
              .newInstance();
          } catch (final ReflectiveOperationException e) {
            throw new AppRuntimeException(e);
          }
          stAuditLog = log;
        }
      }
    }
    return log;
  }

  private static String xmlOrEmpty(final Object struct) {
    return struct == null ? "" : xml(struct);
  }

  /** The audit image of a struct: {@code <Class><field>value</field>...</Class>}. */
  private static String xml(final Object struct) {
    final StringBuilder sb = new StringBuilder();
    StructVisitor.visit(struct, new StructVisitor() {
      @Override
      public void visitField(final Field f, final Object value) {
        // Blob bytes are Base64-encoded so binary data stays printable text; every other value
        // goes through toString before escaping.
        final String text = value instanceof Blob
          ? Base64.getEncoder().encodeToString(((Blob) value).copyBytes()) : value.toString();
        sb.append('<').append(f.getName()).append('>').append(escape(text)).append("</")
          .append(f.getName()).append('>');
      }

      @Override
      public void beginStructField(final Field field) {
        // Nested struct fields and arrays wrap their content in an element named after the field.
        sb.append('<').append(field.getName()).append('>');
      }

      @Override
      public void endStructField(final Field field) {
        sb.append("</").append(field.getName()).append('>');
      }

      @Override
      public void beginArray(final Field f, final Object value) {
        sb.append('<').append(f.getName()).append('>');
      }

      @Override
      public void endArray(final Field f, final Object value) {
        sb.append("</").append(f.getName()).append('>');
      }

      @Override
      public void visitTopLevel(final String className) {
        // The top-level element uses the simple class name; for example, a.b.PersonKey gives
        // PersonKey.
        sb.append('<').append(className.substring(className.lastIndexOf('.') + 1)).append('>');
      }

      @Override
      public void endTopLevel(final String className) {
        sb.append("</").append(className.substring(className.lastIndexOf('.') + 1))
          .append('>');
      }
    });
    return sb.toString();
  }

  /** Escapes markup and drops the characters XML cannot hold. */
  private static String escape(final String text) {
    final StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      final char c = text.charAt(i);
      if (c == '<') {
        sb.append("&lt;");
      } else if (c == '>') {
        sb.append("&gt;");
      } else if (c == '&') {
        sb.append("&amp;");
      } else if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r') {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  // ---------------------------------------------------------------------------------------------
  // plans

  private Plan plan() {
    // Double-checked locking on this instance, so concurrent first calls build the plan only once.
    Plan p = plan;
    if (p == null) {
      synchronized (this) {
        p = plan;
        if (p == null) {
          p = buildPlan();
          plan = p;
        }
      }
    }
    return p;
  }

  private Plan buildPlan() {
    // The entity name is used directly as the table name.
    final String table = meta.entityName;
    // A null struct class gives an empty column list, so an operation without a second argument
    // simply has no arg2 columns.
    final List<Column> arg1 = columns(meta.arg1Class);
    final List<Column> arg2 = columns(meta.arg2Class);
    final Plan p = new Plan();
    switch (meta.stereotype) {
      case "insert": {
        // The insert statement has no result class, because insert never reads rows.
        final Stmt s = new Stmt(null);
        final StringBuilder names = new StringBuilder();
        final StringBuilder marks = new StringBuilder();
        for (final Column c : arg1) {
          names.append(c.name).append(", ");
          marks.append("?, ");
          s.params.add(new Param(kArg1, c));
        }
        names.append(kLastWrittenColumn);
        marks.append('?');
        s.params.add(new Param(kNow, null));
        // Columns follow declaration order, then LASTWRITTEN; for example, fields id and name give
        // INSERT INTO T (id, name, LASTWRITTEN) VALUES (?, ?, ?).
        s.sql = "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")";
        p.main = s;
        // Null when no Key class sits beside the details class, in which case insert writes an
        // empty key image.
        p.keyClass = conventionClass(meta.arg1Class, "Key");
        break;
      }
      case "read":
      case "nsread":
      case "readmulti":
      case "nsreadmulti":
      case "nkreadmulti": {
        final List<Column> result = columns(meta.resultClass);
        final Stmt s = new Stmt(meta.resultClass);
        s.into.addAll(result);
        final StringBuilder sql = new StringBuilder("SELECT ").append(names(result))
          .append(" FROM ").append(table);
        // A given WHERE clause has its :name host variables replaced with ? and bound from the
        // first argument. Without one, every field of the first argument is matched with IS NOT
        // DISTINCT FROM.
        if (meta.whereClause != null && !meta.whereClause.trim().isEmpty()) {
          final Rewritten where = rewrite(meta.whereClause);
          sql.append(" WHERE ").append(where.sql);
          for (final String name : where.params) {
            s.params.add(new Param(kArg1, field(arg1, name, meta.arg1Class)));
          }
        } else {
          where(sql, s, arg1, kArg1, false);
        }
        // The order clause is appended verbatim, without host-variable rewriting.
        if (meta.orderClause != null && !meta.orderClause.trim().isEmpty()) {
          sql.append(" ORDER BY ").append(meta.orderClause);
        }
        s.sql = sql.toString();
        p.main = s;
        // The FOR UPDATE variant shares the same params and into lists as the plain statement.
        p.mainForUpdate = new Stmt(s, s.sql + " FOR UPDATE");
        break;
      }
      case "modify":
      case "nsmodify": {
        // Optimistic locking needs both the flag and a versionNo field in the details; otherwise
        // versionNo stays null and the update is unversioned.
        final Column versionNo =
          meta.optimisticLock ? find(arg2, kVersionNoField) : null;
        final Stmt s = new Stmt(null);
        final StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
        for (final Column c : arg2) {
          sql.append(c.name).append(" = ?, ");
          // The version column is bound through kNextVersion, so it writes the read version plus
          // one rather than the field's current value.
          s.params.add(new Param(c == versionNo ? kNextVersion : kArg2, c));
        }
        sql.append(kLastWrittenColumn).append(" = ?");
        s.params.add(new Param(kNow, null));
        where(sql, s, arg1, kArg1, false);
        // When the key lacks versionNo, the details' version is added to the WHERE so that only
        // the row still at the read version is hit. For example: UPDATE T SET a = ?, versionNo =
        // ?, LASTWRITTEN = ? WHERE id IS NOT DISTINCT FROM ? AND versionNo = ?.
        if (versionNo != null && find(arg1, kVersionNoField) == null) {
          sql.append(arg1.isEmpty() ? " WHERE " : " AND ").append(kVersionNoField)
            .append(" = ?");
          s.params.add(new Param(kArg2, versionNo));
        }
        s.sql = sql.toString();
        p.main = s;
        if (versionNo != null) {
          p.versionNo = versionNo;
          // The existence check leaves versionNo out, so it finds the row whatever its version now
          // is.
          p.exists = existence(table, arg1);
        }
        // The before image selects the details columns by key; modify only runs it when auditing
        // is on.
        p.before = selectWhere(table, meta.arg2Class, arg1);
        break;
      }
      case "remove":
      case "nsremove":
      case "nkremove": {
        final Stmt s = new Stmt(null);
        final StringBuilder sql = new StringBuilder("DELETE FROM ").append(table);
        where(sql, s, arg1, kArg1, false);
        s.sql = sql.toString();
        p.main = s;
        if (meta.arg1Class != null) {
          // The before image uses the entity's Dtls class when it exists beside the key class, and
          // the key class itself otherwise.
          final Class<?> dtls = conventionClass(meta.arg1Class, "Dtls");
          p.before = selectWhere(table, dtls == null ? meta.arg1Class : dtls, arg1);
        }
        break;
      }
      case "ns":
      case "nsmulti": {
        // The given statement is rewritten once, and the result is reused for every call.
        final Rewritten r = rewrite(meta.sql);
        final Stmt s = new Stmt(meta.resultClass);
        s.sql = r.sql;
        // INTO targets must be fields of the result class and host variables fields of the first
        // argument. field throws at plan-building time for any name that matches neither.
        for (final String name : r.into) {
          s.into.add(field(columns(meta.resultClass), name, meta.resultClass));
        }
        for (final String name : r.params) {
          s.params.add(new Param(kArg1, field(arg1, name, meta.arg1Class)));
        }
        p.main = s;
        p.mainForUpdate = new Stmt(s, s.sql + " FOR UPDATE");
        break;
      }
      default:
        throw new AppRuntimeException(new IllegalArgumentException(
          "Unknown stereotype " + meta.stereotype + " of " + table + "." + meta.operationName));
    }
    return p;
  }

  /** SELECT of a struct's columns by the first argument's fields. */
  private static Stmt selectWhere(final String table, final Class<?> resultClass,
    final List<Column> arg1) {
    final List<Column> result = columns(resultClass);
    final Stmt s = new Stmt(resultClass);
    s.into.addAll(result);
    final StringBuilder sql = new StringBuilder("SELECT ").append(names(result))
      .append(" FROM ").append(table);
    where(sql, s, arg1, kArg1, false);
    s.sql = sql.toString();
    return s;
  }

  /** SELECT 1 by the first argument's fields other than versionNo; no result struct. */
  private static Stmt existence(final String table, final List<Column> arg1) {
    // Object.class as the result type gives row an empty Object; only whether a row came back
    // matters.
    final Stmt s = new Stmt(Object.class);
    final StringBuilder sql = new StringBuilder("SELECT 1 FROM ").append(table);
    where(sql, s, arg1, kArg1, true);
    s.sql = sql.toString();
    return s;
  }

  /**
   * Appends a WHERE clause matching every column of the struct. A NULL column matches an empty
   * value, since empty values are stored as NULL.
   */
  private static void where(final StringBuilder sql, final Stmt s, final List<Column> columns,
    final int source, final boolean skipVersionNo) {
    String joiner = " WHERE ";
    for (final Column c : columns) {
      if (skipVersionNo && c.name.equals(kVersionNoField)) {
        continue;
      }
      // IS NOT DISTINCT FROM lets a NULL column match a NULL parameter, which a plain = would not.
      sql.append(joiner).append(c.name).append(" IS NOT DISTINCT FROM ?");
      s.params.add(new Param(source, c));
      joiner = " AND ";
    }
  }

  private static String names(final List<Column> columns) {
    final StringBuilder sb = new StringBuilder();
    for (final Column c : columns) {
      if (sb.length() > 0) {
        sb.append(", ");
      }
      sb.append(c.name);
    }
    return sb.toString();
  }

  /**
   * The struct class named entity + suffix beside the given class (e.g. the Dtls or Key class
   * of an entity beside its Key class), or null if there is none.
   */
  private Class<?> conventionClass(final Class<?> near, final String suffix) {
    // The package prefix of near, including its trailing dot, or empty for a class in the default
    // package.
    final String pkg = near.getName().substring(0, near.getName().lastIndexOf('.') + 1);
    try {
      // Loaded without running static initialisers, through near's class loader.
      return Class.forName(pkg + meta.entityName + suffix, false, near.getClassLoader());
    } catch (final ClassNotFoundException e) {
      return null;
    }
  }

  /** The column field of a struct named by a host variable; exact name first, then any case. */
  private static Column field(final List<Column> columns, final String name,
    final Class<?> c) {
    // An exact match wins; only when there is none is the first case-insensitive match taken, in
    // declaration order.
    Column column = find(columns, name);
    if (column == null) {
      for (final Column candidate : columns) {
        if (candidate.name.equalsIgnoreCase(name)) {
          column = candidate;
          break;
        }
      }
    }
    if (column == null) {
      throw new AppRuntimeException(new IllegalArgumentException(
        "Host variable :" + name + " is no field of " + (c == null ? "the missing struct" : c)));
    }
    return column;
  }

  private static Column find(final List<Column> columns, final String name) {
    for (final Column c : columns) {
      if (c.name.equals(name)) {
        return c;
      }
    }
    return null;
  }

  /** The public non-static fields of a simple type of a struct class, in declaration order. */
  private static List<Column> columns(final Class<?> c) {
    if (c == null) {
      return Collections.emptyList();
    }
    // Cached per class across all instances. The list is unmodifiable, so sharing it is harmless.
    return kColumns.computeIfAbsent(c, k -> {
      final List<Column> result = new ArrayList<>();
      final List<Class<?>> chain = new ArrayList<>();
      // The chain is built from the topmost superclass down, so inherited columns come before a
      // subclass's own.
      for (Class<?> x = k; x != null; x = x.getSuperclass()) {
        chain.add(0, x);
      }
      for (final Class<?> x : chain) {
        for (final Field f : x.getDeclaredFields()) {
          final int m = f.getModifiers();
          final int kind = kindOf(f.getType());
          // Fields that are not public, are static, or have any type outside kindOf are left out
          // and are never read or written.
          if (Modifier.isPublic(m) && !Modifier.isStatic(m) && kind >= 0) {
            result.add(new Column(f, kind));
          }
        }
      }
      return Collections.unmodifiableList(result);
    });
  }

  private static int kindOf(final Class<?> t) {
    if (t == String.class) {
      return kString;
    } else if (t == int.class) {
      return kInt;
    } else if (t == long.class) {
      return kLong;
    } else if (t == short.class) {
      return kShort;
    } else if (t == byte.class) {
      return kByte;
    } else if (t == boolean.class) {
      return kBoolean;
    } else if (t == char.class) {
      return kChar;
    } else if (t == DateTime.class) {
      return kDateTime;
    } else if (t == Date.class) {
      return kDate;
    } else if (t == Blob.class) {
      return kBlob;
    }
    // -1 marks an unsupported type, which columns() skips.
    return -1;
  }

  // ---------------------------------------------------------------------------------------------
  // host variables

  /** A given statement with its INTO list removed and its host variables turned into ?. */
  static final class Rewritten {
    /** The JDBC statement. */
    final String sql;
    /** The INTO targets, in select-list order. */
    final List<String> into;
    /** The host variables, one per ?, in order. */
    final List<String> params;

    Rewritten(final String sql, final List<String> into, final List<String> params) {
      this.sql = sql;
      this.into = into;
      this.params = params;
    }
  }

  /**
   * Rewrites a given statement or WHERE fragment: strips trailing semicolons, removes an
   * {@code INTO :a, :b} list found at the top level of a SELECT before its first top-level FROM,
   * and replaces every {@code :name} outside string literals with ?.
   */
  static Rewritten rewrite(final String given) {
    // The input is trimmed first, so leading whitespace does not hide the SELECT keyword.
    String s = given.trim();
    // Removes every trailing semicolon, including ones separated by whitespace, such as a "; ;"
    // ending.
    while (s.endsWith(";")) {
      s = s.substring(0, s.length() - 1).trim();
    }
    final List<String> into = new ArrayList<>();
    final int n = s.length();
    int intoStart = -1;
    int intoEnd = -1;
    // Only a statement whose first word is exactly SELECT is searched for INTO. The check on the
    // seventh character excludes longer words such as selection.
    if (s.toLowerCase(Locale.ROOT).startsWith("select")
      && (n == 6 || !isIdentPart(s.charAt(6)))) {
      int depth = 0;
      int i = 0;
      while (i < n) {
        final char c = s.charAt(i);
        // Quoted text is skipped whole, so an INTO or FROM inside a literal or quoted name is not
        // read as a keyword.
        if (c == '\'' || c == '"') {
          i = skipQuoted(s, i);
          continue;
        }
        // Depth counts parentheses, so keywords inside subqueries or function calls are not taken.
        if (c == '(') {
          depth++;
        } else if (c == ')') {
          depth--;
        } else if (depth == 0 && Character.isJavaIdentifierStart(c)
          && (i == 0 || !isIdentPart(s.charAt(i - 1)) && s.charAt(i - 1) != ':')) {
          // A word only starts after a character that is neither an identifier part nor a colon,
          // so a host variable such as :into is not read as the keyword.
          int j = i;
          while (j < n && isIdentPart(s.charAt(j))) {
            j++;
          }
          final String word = s.substring(i, j);
          // The search stops at the first top-level FROM, so an INTO after it is left in place.
          if ("from".equalsIgnoreCase(word)) {
            break;
          }
          if ("into".equalsIgnoreCase(word)) {
            intoStart = i;
            int k = j;
            // Collects each host variable name of the list. For example, "SELECT x, y INTO :a, :b
            // FROM t" gives into [a, b], and the text from INTO through :b is cut out and replaced
            // by a single space.
            while (true) {
              while (k < n && Character.isWhitespace(s.charAt(k))) {
                k++;
              }
              if (k >= n || s.charAt(k) != ':') {
                break;
              }
              int e = k + 1;
              while (e < n && isIdentPart(s.charAt(e))) {
                e++;
              }
              into.add(s.substring(k + 1, e));
              intoEnd = e;
              k = e;
              while (k < n && Character.isWhitespace(s.charAt(k))) {
                k++;
              }
              if (k < n && s.charAt(k) == ',') {
                k++;
              } else {
                break;
              }
            }
            break;
          }
          i = j;
          continue;
        }
        i++;
      }
    }
    // An INTO with no host variable after it leaves the statement unchanged and the list empty.
    if (intoStart >= 0 && intoEnd > intoStart) {
      s = s.substring(0, intoStart) + " " + s.substring(intoEnd);
    } else {
      into.clear();
    }
    final List<String> params = new ArrayList<>();
    final StringBuilder out = new StringBuilder(s.length());
    int i = 0;
    while (i < s.length()) {
      final char c = s.charAt(i);
      // Literals are copied unchanged, so a colon inside a string never becomes a parameter.
      if (c == '\'' || c == '"') {
        final int end = skipQuoted(s, i);
        out.append(s, i, end);
        i = end;
      } else if (c == ':' && i + 1 < s.length()
        && Character.isJavaIdentifierStart(s.charAt(i + 1))) {
        // Only a colon followed by an identifier start counts. For example, "WHERE id = :key AND n
        // = 'a:b'" gives "WHERE id = ? AND n = 'a:b'" with params [key].
        int e = i + 1;
        while (e < s.length() && isIdentPart(s.charAt(e))) {
          e++;
        }
        params.add(s.substring(i + 1, e));
        out.append('?');
        i = e;
      } else {
        out.append(c);
        i++;
      }
    }
    return new Rewritten(out.toString(), into, params);
  }

  private static boolean isIdentPart(final char c) {
    return Character.isLetterOrDigit(c) || c == '_' || c == '$';
  }

  /** Returns the index after the quoted section starting at i; doubled quotes stay inside. */
  private static int skipQuoted(final String s, final int i) {
    // The opening quote character also closes the section, so single and double quotes are handled
    // alike.
    final char q = s.charAt(i);
    int j = i + 1;
    while (j < s.length()) {
      if (s.charAt(j) == q) {
        // A doubled quote, as in 'it''s', is part of the text, not the end of it.
        if (j + 1 < s.length() && s.charAt(j + 1) == q) {
          j += 2;
          continue;
        }
        return j + 1;
      }
      j++;
    }
    // An unterminated quote runs to the end of the string, so the rest of the text is treated as
    // quoted.
    return j;
  }

  // ---------------------------------------------------------------------------------------------
  // plan parts

  private static final int kString = 0;
  /**
   * bind and fetch switch on these kinds and treat every value past kDate as kBlob.
   */
  private static final int kInt = 1;
  private static final int kLong = 2;
  private static final int kShort = 3;
  private static final int kByte = 4;
  private static final int kBoolean = 5;
  private static final int kChar = 6;
  private static final int kDateTime = 7;
  private static final int kDate = 8;
  private static final int kBlob = 9;

  /** Parameter sources. */
  private static final int kArg1 = 1;
  private static final int kArg2 = 2;
  private static final int kNow = 3;
  /**
   * prepare handles kNextVersion in its default branch, binding the struct's version plus one.
   */
  private static final int kNextVersion = 4;

  /** A struct field that is a column: same name, type by kind. */
  private static final class Column {
    final Field field;
    final String name;
    final int kind;

    Column(final Field field, final int kind) {
      this.field = field;
      this.name = field.getName();
      this.kind = kind;
    }

    /**
     * Reflective access to a public field; an access failure becomes AppRuntimeException.
     */
    Object get(final Object struct) {
      try {
        return field.get(struct);
      } catch (final IllegalAccessException e) {
        throw new AppRuntimeException(e);
      }
    }

    /**
     * Field.set unboxes values for primitive fields, so the value's box must match the field type.
     */
    void set(final Object struct, final Object value) {
      try {
        field.set(struct, value);
      } catch (final IllegalAccessException e) {
        throw new AppRuntimeException(e);
      }
    }
  }

  /** One ? of a statement and where its value comes from. */
  private static final class Param {
    /**
     * One of kArg1, kArg2, kNow or kNextVersion; column is null only for kNow.
     */
    final int source;
    final Column column;

    Param(final int source, final Column column) {
      this.source = source;
      this.column = column;
    }
  }

  /** A statement, its parameters and the result fields its select list fills. */
  private static final class Stmt {
    /**
     * Not final, because buildPlan fills params while it builds the text and assigns the text
     * last.
     */
    String sql;
    final Class<?> resultClass;
    final List<Param> params;
    final List<Column> into;

    Stmt(final Class<?> resultClass) {
      this.resultClass = resultClass;
      this.params = new ArrayList<>();
      this.into = new ArrayList<>();
    }

    /**
     * Shares the other statement's params and into lists rather than copying them, so the two
     * variants always bind and read alike.
     */
    Stmt(final Stmt other, final String sql) {
      this.sql = sql;
      this.resultClass = other.resultClass;
      this.params = other.params;
      this.into = other.into;
    }
  }

  /** The statements of one operation, built once. */
  private static final class Plan {
    /**
     * main is set for every stereotype; mainForUpdate only for the read and ns stereotypes that
     * the forUpdate paths use.
     */
    Stmt main;
    Stmt mainForUpdate;
    /** Optimistic lock: whether the key row exists when the versioned write hit no row. */
    Stmt exists;
    /** Audit before-image read. */
    Stmt before;
    /** Optimistic lock: the versionNo field of the written struct. */
    Column versionNo;
    /** Audit: the entity's key struct for an insert's key image. */
    Class<?> keyClass;
  }
}
