/*
 * Provides the same kind of data-access layer for XSL template instances: each operation forwards
 * to a static DataAccess created once at class initialization. Its metadata names the result and
 * argument classes, the operation kind, and an audit property read once with a default of false.
 * Single-row reads have four overloads, which fill in null for the NotFoundIndicator and false for
 * forUpdate when the caller leaves them out. Two multi-row queries keyed by
 * XSLTemplateInstReadmultiKey1 either stream rows into a caller's ReadmultiOperation or collect
 * them into a new list, and a bulk delete uses that same key type. The class keeps no instance
 * state, so callers share only the static DataAccess objects.
 */
package norvora.util.internal.xml.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.xml.struct.XSLTemplateInstDtls;
import norvora.util.internal.xml.struct.XSLTemplateInstKey;
import norvora.util.internal.xml.struct.XSLTemplateInstReadmultiDetails1;
import norvora.util.internal.xml.struct.XSLTemplateInstReadmultiDetails1List;
import norvora.util.internal.xml.struct.XSLTemplateInstReadmultiDetails2;
import norvora.util.internal.xml.struct.XSLTemplateInstReadmultiDetails2List;
import norvora.util.internal.xml.struct.XSLTemplateInstReadmultiKey1;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Base implementation for type norvora.util.internal.xml.XSLTemplateInst
 */
public abstract class XSLTemplateInst implements
  norvora.util.internal.xml.intf.XSLTemplateInst {

  /**
   * Data access for method:
   * public void insert(norvora.util.internal.xml.struct.XSLTemplateInstDtls)
   * throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          DataAccess.kNoResultClass,
          norvora.util.internal.xml.struct.XSLTemplateInstDtls.class,
          DataAccess.kNoArg2Class, "insert", "XSLTemplateInst", "insert",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplateInst.insert",
              false), null, false, true));

  /**
   * Inserts the specified template instance.
   */
  @Override
  public void insert(XSLTemplateInstDtls details) throws AppException,
    InformationalException {
    // Null indicator plus the details as the only argument; insert$da has no result class and,
    // like modify$da, ends its metadata with an extra true that read and remove lack.
    XSLTemplateInst.insert$da.execute(null, details);
  }

  /**
   * Data access for method:
   * public norvora.util.internal.xml.struct.XSLTemplateInstDtls
   * read(norvora.util.internal.xml.struct.XSLTemplateInstKey,boolean) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess read$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          norvora.util.internal.xml.struct.XSLTemplateInstDtls.class,
          norvora.util.internal.xml.struct.XSLTemplateInstKey.class,
          DataAccess.kNoArg2Class, "read", "XSLTemplateInst", "read",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplateInst.read",
              false), null, false));

  /**
   * Retrieves details of the template instance with the specified key.
   */
  @Override
  public XSLTemplateInstDtls read(XSLTemplateInstKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // Receives the row from execute, which returns a plain object that has to be cast.
    XSLTemplateInstDtls _data;
    // Passes a null indicator and the caller's forUpdate; the cast depends on read$da declaring
    // XSLTemplateInstDtls as its result class.
    _data = (XSLTemplateInstDtls) XSLTemplateInst.read$da.execute(null, key,
        forUpdate);
    // Returns the execute result with no null check or copy of its own.
    return (XSLTemplateInstDtls) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateInstDtls
   * read(norvora.util.type.NotFoundIndicator,norvora.util.internal.xml.struct.
   * XSLTemplateInstKey,boolean) throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  @Override
  public XSLTemplateInstDtls read(NotFoundIndicator nfIndicator,
    XSLTemplateInstKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // Same as read(key, forUpdate) except that the caller's NotFoundIndicator replaces null.
    XSLTemplateInstDtls _data;
    // All four read overloads share read$da and differ only in the first and third execute
    // arguments.
    _data = (XSLTemplateInstDtls) XSLTemplateInst.read$da.execute(
        nfIndicator, key, forUpdate);
    // Hands back the result unchanged.
    return (XSLTemplateInstDtls) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateInstDtls
   * read(norvora.util.internal.xml.struct.XSLTemplateInstKey) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  /**
   * @overloaded read XSLTemplateInstDtls
   *             norvora.util.internal.xml.intf.XSLTemplateInst#read(XSLTemplateInstKey)
   */
  @Override
  public XSLTemplateInstDtls read(XSLTemplateInstKey key) throws AppException,
    InformationalException {
    // Behaves like read(key, false) with a null indicator.
    XSLTemplateInstDtls _data;
    // The indicator is fixed to null and forUpdate to false; callers needing either one must use
    // another overload.
    _data = (XSLTemplateInstDtls) XSLTemplateInst.read$da.execute(null, key,
        false);
    // Returns what read$da produced.
    return (XSLTemplateInstDtls) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateInstDtls
   * read(norvora.util.type.NotFoundIndicator,norvora.util.internal.xml.struct.
   * XSLTemplateInstKey) throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  /**
   * @overloaded read XSLTemplateInstDtls
   *             norvora.util.internal.xml.intf.XSLTemplateInst#read(NotFoundIndicator,
   *             XSLTemplateInstKey)
   */
  @Override
  public XSLTemplateInstDtls read(NotFoundIndicator nfIndicator,
    XSLTemplateInstKey key) throws AppException, InformationalException {
    // Behaves like read(nfIndicator, key, false).
    XSLTemplateInstDtls _data;
    // The caller's indicator passes through while forUpdate is fixed to false.
    _data = (XSLTemplateInstDtls) XSLTemplateInst.read$da.execute(
        nfIndicator, key, false);
    // Result passed back as is.
    return (XSLTemplateInstDtls) _data;

  }

  /**
   * Data access for method:
   * public void remove(norvora.util.internal.xml.struct.XSLTemplateInstKey)
   * throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess remove$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          DataAccess.kNoResultClass,
          norvora.util.internal.xml.struct.XSLTemplateInstKey.class,
          DataAccess.kNoArg2Class, "remove", "XSLTemplateInst", "remove",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplateInst.remove",
              false), null, false));

  /**
   * Deletes a template instance by removing it from the database.
   */
  @Override
  public void remove(XSLTemplateInstKey key) throws AppException,
    InformationalException {
    // Passes only the primary key with a null indicator; remove$da declares no result class.
    XSLTemplateInst.remove$da.execute(null, key);
  }

  /**
   * Data access for method:
   * public void
   * getAllVersionDetails(norvora.util.internal.xml.struct.XSLTemplateInstReadmultiKey1,
   * norvora.util
   * .dataaccess.ReadmultiOperation<norvora.util.internal.xml.struct.XSLTemplateInstReadmultiDetails1>)
   * throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess getAllVersionDetails$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          norvora.util.internal.xml.struct.XSLTemplateInstReadmultiDetails1.class,
          norvora.util.internal.xml.struct.XSLTemplateInstReadmultiKey1.class,
          DataAccess.kNoArg2Class, "nsreadmulti", "XSLTemplateInst",
          "getAllVersionDetails",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplateInst.getAllVersionDetails",
              false), "templateID, localeIdentifier, templateVersion",
          DataAccess.kNoWhereClause));

  /**
   * For a given Template ID/locale combination, get the version details.
   */
  @Override
  public void getAllVersionDetails(XSLTemplateInstReadmultiKey1 key,
    ReadmultiOperation<XSLTemplateInstReadmultiDetails1> rmop)
    throws AppException, InformationalException {
    // The caller's rmop receives the rows. getAllVersionDetails$da and the next query both use the
    // nsreadmulti operation kind and the field string templateID, localeIdentifier,
    // templateVersion, and differ only in their row class: Details1 here, Details2 there.
    XSLTemplateInst.getAllVersionDetails$da.execute(null, key, rmop, false);
  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.
   * XSLTemplateInstReadmultiDetails1List
   * getAllVersionDetails(norvora.util.internal.xml.struct.XSLTemplateInstReadmultiKey1)
   * throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  @Override
  public XSLTemplateInstReadmultiDetails1List getAllVersionDetails(
    XSLTemplateInstReadmultiKey1 key) throws AppException,
    InformationalException {
    // Creates the list whose dtls field the wrapped operation fills while execute runs.
    XSLTemplateInstReadmultiDetails1List result = new XSLTemplateInstReadmultiDetails1List();
    // Wraps result.dtls in a StandardReadmultiOperation cast to the raw type so it fits execute;
    // generic checking is bypassed, so the row class in getAllVersionDetails$da must stay in step
    // with what dtls holds.
    XSLTemplateInst.getAllVersionDetails$da.execute(null, key,
        (ReadmultiOperation) new StandardReadmultiOperation(0, result.dtls,
            false), false);
    // Always returns the list it created, never null, even when no rows match.
    return result;

  }

  /**
   * Data access for method:
   * public void
   * getAllTemplateInstDetailsForTemplateIdAndLocale(norvora.util.internal.xml
   * .struct.XSLTemplateInstReadmultiKey1,norvora.util.dataaccess.
   * ReadmultiOperation<norvora.util.internal.xml.struct.
   * XSLTemplateInstReadmultiDetails2>) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess getAllTemplateInstDetailsForTemplateIdAndLocale$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          norvora.util.internal.xml.struct.XSLTemplateInstReadmultiDetails2.class,
          norvora.util.internal.xml.struct.XSLTemplateInstReadmultiKey1.class,
          DataAccess.kNoArg2Class, "nsreadmulti", "XSLTemplateInst",
          "getAllTemplateInstDetailsForTemplateIdAndLocale",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplateInst.getAllTemplateInstDetailsForTemplateIdAndLocale",
              false), "templateID, localeIdentifier, templateVersion",
          DataAccess.kNoWhereClause));

  /**
   * For a given Template ID/locale combination, get the template instance
   * details.
   */
  @Override
  public void getAllTemplateInstDetailsForTemplateIdAndLocale(
    XSLTemplateInstReadmultiKey1 key,
    ReadmultiOperation<XSLTemplateInstReadmultiDetails2> rmop)
    throws AppException, InformationalException {
    // Same key type and operation kind as getAllVersionDetails, but rows are read as
    // XSLTemplateInstReadmultiDetails2 and passed to the caller's rmop.
    XSLTemplateInst.getAllTemplateInstDetailsForTemplateIdAndLocale$da.execute(
        null, key, rmop, false);
  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.
   * XSLTemplateInstReadmultiDetails2List
   * getAllTemplateInstDetailsForTemplateIdAndLocale(norvora.util.internal.xml
   * .struct.XSLTemplateInstReadmultiKey1) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  @Override
  public XSLTemplateInstReadmultiDetails2List getAllTemplateInstDetailsForTemplateIdAndLocale(
    XSLTemplateInstReadmultiKey1 key) throws AppException,
    InformationalException {
    // Creates the list that collects the Details2 rows through its dtls field.
    XSLTemplateInstReadmultiDetails2List result = new XSLTemplateInstReadmultiDetails2List();
    // Same raw-cast wrapping as getAllVersionDetails, against this method's own DataAccess, so the
    // row class declared there must match the contents of dtls.
    XSLTemplateInst.getAllTemplateInstDetailsForTemplateIdAndLocale$da.execute(
        null,
        key,
        (ReadmultiOperation) new StandardReadmultiOperation(0, result.dtls,
            false), false);
    // Returns the list it created; an empty match still yields that list rather than null.
    return result;

  }

  /**
   * Data access for method:
   * public void
   * modify(norvora.util.internal.xml.struct.XSLTemplateInstKey,norvora.util.
   * internal.xml.struct.XSLTemplateInstDtls) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess modify$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          DataAccess.kNoResultClass,
          norvora.util.internal.xml.struct.XSLTemplateInstKey.class,
          norvora.util.internal.xml.struct.XSLTemplateInstDtls.class, "modify",
          "XSLTemplateInst", "modify",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplateInst.modify",
              false), null, false, true));

  /**
   * Modifies an existing Template Instance.
   */
  @Override
  public void modify(XSLTemplateInstKey key, XSLTemplateInstDtls details)
    throws AppException, InformationalException {
    // The key goes before the details, in the argument order declared in modify$da
    // (XSLTemplateInstKey, then XSLTemplateInstDtls).
    XSLTemplateInst.modify$da.execute(null, key, details);
  }

  /**
   * Data access for method:
   * public void
   * deleteUsingTemplateIDAndLocale(norvora.util.internal.xml.struct.XSLTemplateInstReadmultiKey1
   * ) throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess deleteUsingTemplateIDAndLocale$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          DataAccess.kNoResultClass,
          norvora.util.internal.xml.struct.XSLTemplateInstReadmultiKey1.class,
          DataAccess.kNoArg2Class, "nsremove", "XSLTemplateInst",
          "deleteUsingTemplateIDAndLocale",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplateInst.deleteUsingTemplateIDAndLocale",
              false), null, false));

  /**
   * Deletes all Template Instances for the given combination of
   * Template ID and locale.
   */
  @Override
  public void deleteUsingTemplateIDAndLocale(
    XSLTemplateInstReadmultiKey1 key) throws AppException,
    InformationalException {
    // Takes the template ID and locale key instead of XSLTemplateInstKey;
    // deleteUsingTemplateIDAndLocale$da uses the nsremove operation kind, whereas remove$da uses
    // remove, and neither returns a result.
    XSLTemplateInst.deleteUsingTemplateIDAndLocale$da.execute(null, key);
  }

}
