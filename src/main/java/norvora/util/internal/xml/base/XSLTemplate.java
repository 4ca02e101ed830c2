/*
 * Maps each operation of the XSL template interface onto a static DataAccess object, built once
 * during class initialization from a DatabaseMetaData. That metadata names the result class, up to
 * two argument classes, an operation kind, the entity and method names, and an audit flag. The
 * public methods keep no state: each passes its arguments to execute and casts what comes back, so
 * what happens on a missing row or with forUpdate is decided inside DataAccess. Single-row lookups
 * come in four overloads each, differing only in whether the caller supplies a NotFoundIndicator
 * (otherwise null) and a forUpdate flag (otherwise false). Multi-row reads either stream rows into
 * a caller's ReadmultiOperation or collect them into a newly built list. Each audit property is
 * read once at class load with a default of false, so changing it afterwards does not alter these
 * DataAccess objects.
 */
package norvora.util.internal.xml.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.xml.struct.XSLTemplateDtls;
import norvora.util.internal.xml.struct.XSLTemplateDtlsList;
import norvora.util.internal.xml.struct.XSLTemplateIDAndVersionDetails;
import norvora.util.internal.xml.struct.XSLTemplateKey;
import norvora.util.internal.xml.struct.XSLTemplateReadmultiKey1;
import norvora.util.internal.xml.struct.XSLTemplateVersionAndTemplateNameDetails;
import norvora.util.internal.xml.struct.XSLTemplateVersionDetails;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;
import norvora.util.xml.struct.XSLTemplateIDCodeKey;
import norvora.util.xml.struct.XSLTemplateNameKey;

/**
 * Base implementation for type norvora.util.internal.xml.XSLTemplate
 */
public abstract class XSLTemplate implements
  norvora.util.internal.xml.intf.XSLTemplate {

  /**
   * Data access for method:
   * public void insert(norvora.util.internal.xml.struct.XSLTemplateDtls)
   * throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess insert$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          DataAccess.kNoResultClass,
          norvora.util.internal.xml.struct.XSLTemplateDtls.class,
          DataAccess.kNoArg2Class, "insert", "XSLTemplate", "insert",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplate.insert",
              false), null, false, true));

  /**
   * Inserts new XSL Template.
   */
  @Override
  public void insert(XSLTemplateDtls details) throws AppException,
    InformationalException {
    // Passes null as the indicator and the details as the only argument, matching insert$da, which
    // declares XSLTemplateDtls as its single argument class and kNoResultClass, so nothing comes
    // back. Its metadata, like modify$da's, ends with an extra true that the read and remove
    // entries do not carry; keep that when editing either.
    XSLTemplate.insert$da.execute(null, details);
  }

  /**
   * Data access for method:
   * public norvora.util.internal.xml.struct.XSLTemplateDtls
   * read(norvora.util.internal.xml.struct.XSLTemplateKey,boolean) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess read$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          norvora.util.internal.xml.struct.XSLTemplateDtls.class,
          norvora.util.internal.xml.struct.XSLTemplateKey.class,
          DataAccess.kNoArg2Class, "read", "XSLTemplate", "read",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplate.read",
              false), null, false));

  /**
   * Retrieves details of the XSL Template with the specified key.
   */
  @Override
  public XSLTemplateDtls read(XSLTemplateKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // Receives the row from execute, which hands it back as a plain object that has to be cast.
    XSLTemplateDtls _data;
    // Passes a null indicator and the caller's forUpdate flag straight through; the cast holds
    // only because read$da declares XSLTemplateDtls as its result class, so changing one without
    // the other ends in a ClassCastException here.
    _data = (XSLTemplateDtls) XSLTemplate.read$da.execute(null, key, forUpdate);
    // Returns whatever execute produced; this method adds no null check or copy of its own.
    return (XSLTemplateDtls) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateDtls
   * read(norvora.util.type.NotFoundIndicator,norvora.util.internal.xml.struct.
   * XSLTemplateKey,boolean) throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  @Override
  public XSLTemplateDtls read(NotFoundIndicator nfIndicator,
    XSLTemplateKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // Follows the same path as read(key, forUpdate), except that the caller's NotFoundIndicator
    // takes the place of null as execute's first argument.
    XSLTemplateDtls _data;
    // Shares read$da with the other three read overloads, so all four reach the same query and
    // differ only in the first and third arguments given to execute.
    _data = (XSLTemplateDtls) XSLTemplate.read$da.execute(nfIndicator, key,
        forUpdate);
    // The returned object is the one execute gave back, unchanged.
    return (XSLTemplateDtls) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateDtls
   * read(norvora.util.internal.xml.struct.XSLTemplateKey) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  /**
   * @overloaded read XSLTemplateDtls
   *             norvora.util.internal.xml.intf.XSLTemplate#read(XSLTemplateKey)
   */
  @Override
  public XSLTemplateDtls read(XSLTemplateKey key) throws AppException,
    InformationalException {
    // Behaves exactly like read(key, false) with a null indicator.
    XSLTemplateDtls _data;
    // Fixes forUpdate to false and the indicator to null; a caller that needs either one must
    // choose a different overload.
    _data = (XSLTemplateDtls) XSLTemplate.read$da.execute(null, key, false);
    // No extra handling: the result of read$da is passed straight back.
    return (XSLTemplateDtls) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateDtls
   * read(norvora.util.type.NotFoundIndicator,norvora.util.internal.xml.struct.
   * XSLTemplateKey) throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  /**
   * @overloaded read XSLTemplateDtls
   *             norvora.util.internal.xml.intf.XSLTemplate#read(NotFoundIndicator,
   *             XSLTemplateKey)
   */
  @Override
  public XSLTemplateDtls read(NotFoundIndicator nfIndicator,
    XSLTemplateKey key) throws AppException, InformationalException {
    // Behaves like read(nfIndicator, key, false).
    XSLTemplateDtls _data;
    // The caller's indicator is passed through while forUpdate is fixed to false, the only
    // difference from the three-argument form.
    _data = (XSLTemplateDtls) XSLTemplate.read$da.execute(nfIndicator, key,
        false);
    // Returns the execute result as is.
    return (XSLTemplateDtls) _data;

  }

  /**
   * Data access for method:
   * public void modify(norvora.util.internal.xml.struct.XSLTemplateKey,norvora.
   * util.internal.xml.struct.XSLTemplateDtls) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess modify$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          DataAccess.kNoResultClass,
          norvora.util.internal.xml.struct.XSLTemplateKey.class,
          norvora.util.internal.xml.struct.XSLTemplateDtls.class, "modify",
          "XSLTemplate", "modify",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplate.modify",
              false), null, false, true));

  /**
   * Modifies existing XSL Template.
   */
  @Override
  public void modify(XSLTemplateKey key, XSLTemplateDtls details)
    throws AppException, InformationalException {
    // The key goes before the details, matching the argument order declared in modify$da
    // (XSLTemplateKey, then XSLTemplateDtls); swapping them would no longer match the metadata.
    XSLTemplate.modify$da.execute(null, key, details);
  }

  /**
   * Data access for method:
   * public void
   * readmulti(norvora.util.dataaccess.ReadmultiOperation<norvora.util.internal.
   * xml.struct.XSLTemplateDtls>) throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess readmulti$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          norvora.util.internal.xml.struct.XSLTemplateDtls.class,
          DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
          "XSLTemplate", "readmulti",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplate.readmulti",
              false), "templateID", DataAccess.kNoWhereClause));

  /**
   * Reads all XSL Templates in system.
   */
  @Override
  public void readmulti(ReadmultiOperation<XSLTemplateDtls> rmop)
    throws AppException, InformationalException {
    // The key slot is null because readmulti$da declares kNoArg1Class; rows are delivered through
    // the caller's rmop rather than returned, and the trailing false is handed to execute
    // unchanged. This entry uses the operation kind nkreadmulti and the field string templateID.
    XSLTemplate.readmulti$da.execute(null, null, rmop, false);
  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateDtlsList
   * readmulti() throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  @Override
  public XSLTemplateDtlsList readmulti() throws AppException,
    InformationalException {
    // Creates the list that receives the rows; the operation below writes into its dtls field, so
    // this object is filled as a side effect of execute.
    XSLTemplateDtlsList result = new XSLTemplateDtlsList();
    // Wraps result.dtls in a StandardReadmultiOperation and casts it to the raw ReadmultiOperation
    // type so it fits execute; that raw cast turns off generic checking, so the row class declared
    // in readmulti$da must stay in step with what dtls holds.
    XSLTemplate.readmulti$da.execute(null, null,
        (ReadmultiOperation) new StandardReadmultiOperation(0, result.dtls,
            false), false);
    // Always returns the same list instance it created, never null; when no rows are found the
    // caller simply gets that newly constructed list.
    return result;

  }

  /**
   * Data access for method:
   * public norvora.util.internal.xml.struct.XSLTemplateIDAndVersionDetails
   * readByName(norvora.util.xml.struct.XSLTemplateNameKey,boolean) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess readByName$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          norvora.util.internal.xml.struct.XSLTemplateIDAndVersionDetails.class,
          norvora.util.xml.struct.XSLTemplateNameKey.class,
          DataAccess.kNoArg2Class, "nsread", "XSLTemplate", "readByName",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplate.readByName",
              false), null, false));

  /**
   * Retrieves details of the XSL Template with the specified name.
   */
  @Override
  public XSLTemplateIDAndVersionDetails readByName(
    XSLTemplateNameKey templateNameKey, boolean forUpdate) throws AppException,
    InformationalException {
    // Looks up by template name instead of primary key and yields only the ID and version
    // structure.
    XSLTemplateIDAndVersionDetails _data;
    // Null indicator with the caller's forUpdate; readByName$da declares
    // XSLTemplateIDAndVersionDetails as its result class and uses the nsread operation kind, which
    // is what makes this cast valid.
    _data = (XSLTemplateIDAndVersionDetails) XSLTemplate.readByName$da.execute(
        null, templateNameKey, forUpdate);
    // Hands back the execute result unchanged.
    return (XSLTemplateIDAndVersionDetails) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateIDAndVersionDetails
   * readByName(norvora.util.type.NotFoundIndicator,norvora.util.xml.struct.
   * XSLTemplateNameKey,boolean) throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  @Override
  public XSLTemplateIDAndVersionDetails readByName(
    NotFoundIndicator nfIndicator, XSLTemplateNameKey templateNameKey,
    boolean forUpdate) throws AppException, InformationalException {
    // Same as the name lookup above, but the caller's NotFoundIndicator is passed instead of null.
    XSLTemplateIDAndVersionDetails _data;
    // The indicator is the first execute argument and forUpdate the third, the same order every
    // read overload uses.
    _data = (XSLTemplateIDAndVersionDetails) XSLTemplate.readByName$da.execute(
        nfIndicator, templateNameKey, forUpdate);
    // No post-processing of the result.
    return (XSLTemplateIDAndVersionDetails) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateIDAndVersionDetails
   * readByName(norvora.util.xml.struct.XSLTemplateNameKey) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  /**
   * @overloaded readByName XSLTemplateIDAndVersionDetails
   *             norvora.util.internal.xml.intf.XSLTemplate#readByName(XSLTemplateNameKey)
   */
  @Override
  public XSLTemplateIDAndVersionDetails readByName(
    XSLTemplateNameKey templateNameKey) throws AppException,
    InformationalException {
    // Behaves like readByName(templateNameKey, false) with a null indicator.
    XSLTemplateIDAndVersionDetails _data;
    // Both optional arguments get fixed values here: null for the indicator and false for
    // forUpdate.
    _data = (XSLTemplateIDAndVersionDetails) XSLTemplate.readByName$da.execute(
        null, templateNameKey, false);
    // Returns what readByName$da produced.
    return (XSLTemplateIDAndVersionDetails) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateIDAndVersionDetails
   * readByName(norvora.util.type.NotFoundIndicator,norvora.util.xml.struct.
   * XSLTemplateNameKey) throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  /**
   * @overloaded readByName XSLTemplateIDAndVersionDetails
   *             norvora.util.internal.xml.intf.XSLTemplate#readByName(NotFoundIndicator,
   *             XSLTemplateNameKey)
   */
  @Override
  public XSLTemplateIDAndVersionDetails readByName(
    NotFoundIndicator nfIndicator, XSLTemplateNameKey templateNameKey)
    throws AppException, InformationalException {
    // Behaves like readByName(nfIndicator, templateNameKey, false).
    XSLTemplateIDAndVersionDetails _data;
    // Only forUpdate is fixed to false; the caller's indicator passes through.
    _data = (XSLTemplateIDAndVersionDetails) XSLTemplate.readByName$da.execute(
        nfIndicator, templateNameKey, false);
    // Result passed back as is.
    return (XSLTemplateIDAndVersionDetails) _data;

  }

  /**
   * Data access for method:
   * public norvora.util.internal.xml.struct.XSLTemplateIDAndVersionDetails
   * readByIDCode(norvora.util.xml.struct.XSLTemplateIDCodeKey,boolean) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess readByIDCode$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          norvora.util.internal.xml.struct.XSLTemplateIDAndVersionDetails.class,
          norvora.util.xml.struct.XSLTemplateIDCodeKey.class,
          DataAccess.kNoArg2Class, "nsread", "XSLTemplate", "readByIDCode",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplate.readByIDCode",
              false), null, false));

  /**
   * Retrieves details of the XSL Template with the specified ID code.
   */
  @Override
  public XSLTemplateIDAndVersionDetails readByIDCode(
    XSLTemplateIDCodeKey templateIDCodeKey, boolean forUpdate)
    throws AppException, InformationalException {
    // Looks up by ID code, returning the same ID and version structure as the name lookup but
    // through its own readByIDCode$da.
    XSLTemplateIDAndVersionDetails _data;
    // readByIDCode$da declares XSLTemplateIDCodeKey as its argument class and
    // XSLTemplateIDAndVersionDetails as its result, so the key type here and the cast both have to
    // match that metadata.
    _data = (XSLTemplateIDAndVersionDetails) XSLTemplate.readByIDCode$da.execute(
        null, templateIDCodeKey, forUpdate);
    // Hands back the execute result unchanged.
    return (XSLTemplateIDAndVersionDetails) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateIDAndVersionDetails
   * readByIDCode(norvora.util.type.NotFoundIndicator,norvora.util.xml.struct.
   * XSLTemplateIDCodeKey,boolean) throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  @Override
  public XSLTemplateIDAndVersionDetails readByIDCode(
    NotFoundIndicator nfIndicator, XSLTemplateIDCodeKey templateIDCodeKey,
    boolean forUpdate) throws AppException, InformationalException {
    // Differs from the overload above only by passing the caller's NotFoundIndicator in place of
    // null.
    XSLTemplateIDAndVersionDetails _data;
    // Argument order is indicator, key, forUpdate, as in every single-row read in this class.
    _data = (XSLTemplateIDAndVersionDetails) XSLTemplate.readByIDCode$da.execute(
        nfIndicator, templateIDCodeKey, forUpdate);
    // No extra checks on the result.
    return (XSLTemplateIDAndVersionDetails) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateIDAndVersionDetails
   * readByIDCode(norvora.util.xml.struct.XSLTemplateIDCodeKey) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  /**
   * @overloaded readByIDCode XSLTemplateIDAndVersionDetails
   *             norvora.util.internal.xml.intf.XSLTemplate#readByIDCode(XSLTemplateIDCodeKey)
   */
  @Override
  public XSLTemplateIDAndVersionDetails readByIDCode(
    XSLTemplateIDCodeKey templateIDCodeKey) throws AppException,
    InformationalException {
    // Behaves like readByIDCode(templateIDCodeKey, false) with a null indicator.
    XSLTemplateIDAndVersionDetails _data;
    // Both the indicator and forUpdate are fixed, to null and false.
    _data = (XSLTemplateIDAndVersionDetails) XSLTemplate.readByIDCode$da.execute(
        null, templateIDCodeKey, false);
    // Returns what readByIDCode$da produced.
    return (XSLTemplateIDAndVersionDetails) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateIDAndVersionDetails
   * readByIDCode(norvora.util.type.NotFoundIndicator,norvora.util.xml.struct.
   * XSLTemplateIDCodeKey) throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  /**
   * @overloaded readByIDCode XSLTemplateIDAndVersionDetails
   *             norvora.util.internal.xml.intf.XSLTemplate#readByIDCode(NotFoundIndicator,
   *             XSLTemplateIDCodeKey)
   */
  @Override
  public XSLTemplateIDAndVersionDetails readByIDCode(
    NotFoundIndicator nfIndicator, XSLTemplateIDCodeKey templateIDCodeKey)
    throws AppException, InformationalException {
    // Behaves like readByIDCode(nfIndicator, templateIDCodeKey, false).
    XSLTemplateIDAndVersionDetails _data;
    // The caller's indicator passes through; forUpdate is fixed to false.
    _data = (XSLTemplateIDAndVersionDetails) XSLTemplate.readByIDCode$da.execute(
        nfIndicator, templateIDCodeKey, false);
    // Result passed back as is.
    return (XSLTemplateIDAndVersionDetails) _data;

  }

  /**
   * Data access for method:
   * public void
   * readAllByType(norvora.util.internal.xml.struct.XSLTemplateReadmultiKey1,norvora
   * .util.dataaccess.ReadmultiOperation<norvora.util.internal.xml.struct.
   * XSLTemplateDtls>) throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess readAllByType$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          norvora.util.internal.xml.struct.XSLTemplateDtls.class,
          norvora.util.internal.xml.struct.XSLTemplateReadmultiKey1.class,
          DataAccess.kNoArg2Class, "readmulti", "XSLTemplate",
          "readAllByType",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplate.readAllByType",
              false), "templateID", DataAccess.kNoWhereClause));

  /**
   * Reads all Templates of the given type.
   */
  @Override
  public void readAllByType(XSLTemplateReadmultiKey1 key,
    ReadmultiOperation<XSLTemplateDtls> rmop) throws AppException,
    InformationalException {
    // Unlike readmulti, a key is supplied; readAllByType$da declares XSLTemplateReadmultiKey1 as
    // its argument class and the operation kind readmulti, whereas readmulti$da uses nkreadmulti
    // with no key. Rows go to the caller's rmop.
    XSLTemplate.readAllByType$da.execute(null, key, rmop, false);
  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateDtlsList
   * readAllByType(norvora.util.internal.xml.struct.XSLTemplateReadmultiKey1) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  @Override
  public XSLTemplateDtlsList readAllByType(XSLTemplateReadmultiKey1 key)
    throws AppException, InformationalException {
    // Builds the list whose dtls field collects the rows matched by the key.
    XSLTemplateDtlsList result = new XSLTemplateDtlsList();
    // Same wrapping as the keyless readmulti(): result.dtls goes into a
    // StandardReadmultiOperation, which is cast to the raw type, with the key filled in as the
    // second argument.
    XSLTemplate.readAllByType$da.execute(null, key,
        (ReadmultiOperation) new StandardReadmultiOperation(0, result.dtls,
            false), false);
    // Returns the list it created, never null, even when no rows match the key.
    return result;

  }

  /**
   * Data access for method:
   * public norvora.util.internal.xml.struct.XSLTemplateVersionDetails
   * readLatestVersionByTemplateID(norvora.util.internal.xml.struct.XSLTemplateKey,boolean)
   * throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess readLatestVersionByTemplateID$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          norvora.util.internal.xml.struct.XSLTemplateVersionDetails.class,
          norvora.util.internal.xml.struct.XSLTemplateKey.class,
          DataAccess.kNoArg2Class, "nsread", "XSLTemplate",
          "readLatestVersionByTemplateID",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplate.readLatestVersionByTemplateID",
              false), null, false));

  /**
   * For a given Template ID, return the latest version.
   */
  @Override
  public XSLTemplateVersionDetails readLatestVersionByTemplateID(
    XSLTemplateKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // Takes the same XSLTemplateKey as read but goes through readLatestVersionByTemplateID$da,
    // which returns only XSLTemplateVersionDetails instead of the full row.
    XSLTemplateVersionDetails _data;
    // Null indicator with the caller's forUpdate; the cast depends on the result class declared in
    // readLatestVersionByTemplateID$da, whose operation kind is nsread.
    _data = (XSLTemplateVersionDetails) XSLTemplate.readLatestVersionByTemplateID$da.execute(
        null, key, forUpdate);
    // Hands back the execute result unchanged.
    return (XSLTemplateVersionDetails) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateVersionDetails
   * readLatestVersionByTemplateID(norvora.util.type.NotFoundIndicator,norvora.util.
   * internal.xml.struct.XSLTemplateKey,boolean) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  @Override
  public XSLTemplateVersionDetails readLatestVersionByTemplateID(
    NotFoundIndicator nfIndicator, XSLTemplateKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // Same query as above with the caller's NotFoundIndicator in place of null.
    XSLTemplateVersionDetails _data;
    // Indicator first, key second, forUpdate third.
    _data = (XSLTemplateVersionDetails) XSLTemplate.readLatestVersionByTemplateID$da.execute(
        nfIndicator, key, forUpdate);
    // No post-processing.
    return (XSLTemplateVersionDetails) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateVersionDetails
   * readLatestVersionByTemplateID(norvora.util.internal.xml.struct.XSLTemplateKey)
   * throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  /**
   * @overloaded readLatestVersionByTemplateID XSLTemplateVersionDetails
   *             norvora.util.internal.xml.intf.XSLTemplate#readLatestVersionByTemplateID(XSLTemplateKey)
   */
  @Override
  public XSLTemplateVersionDetails readLatestVersionByTemplateID(
    XSLTemplateKey key) throws AppException, InformationalException {
    // Behaves like readLatestVersionByTemplateID(key, false) with a null indicator.
    XSLTemplateVersionDetails _data;
    // Indicator fixed to null and forUpdate fixed to false.
    _data = (XSLTemplateVersionDetails) XSLTemplate.readLatestVersionByTemplateID$da.execute(
        null, key, false);
    // Returns what execute produced.
    return (XSLTemplateVersionDetails) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.XSLTemplateVersionDetails
   * readLatestVersionByTemplateID(norvora.util.type.NotFoundIndicator,norvora.util.
   * internal.xml.struct.XSLTemplateKey) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  /**
   * @overloaded readLatestVersionByTemplateID XSLTemplateVersionDetails
   *             norvora.util.internal.xml.intf.XSLTemplate#readLatestVersionByTemplateID(NotFoundIndicator,
   *             XSLTemplateKey)
   */
  @Override
  public XSLTemplateVersionDetails readLatestVersionByTemplateID(
    NotFoundIndicator nfIndicator, XSLTemplateKey key) throws AppException,
    InformationalException {
    // Behaves like readLatestVersionByTemplateID(nfIndicator, key, false).
    XSLTemplateVersionDetails _data;
    // The caller's indicator passes through; forUpdate is fixed to false.
    _data = (XSLTemplateVersionDetails) XSLTemplate.readLatestVersionByTemplateID$da.execute(
        nfIndicator, key, false);
    // Result passed back as is.
    return (XSLTemplateVersionDetails) _data;

  }

  /**
   * Data access for method:
   * public norvora.util.internal.xml.struct.
   * XSLTemplateVersionAndTemplateNameDetails
   * readLatestVersionAndTemplateName(norvora.util.internal.xml.struct.
   * XSLTemplateKey,boolean) throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess readLatestVersionAndTemplateName$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          norvora.util.internal.xml.struct.XSLTemplateVersionAndTemplateNameDetails.class,
          norvora.util.internal.xml.struct.XSLTemplateKey.class,
          DataAccess.kNoArg2Class, "nsread", "XSLTemplate",
          "readLatestVersionAndTemplateName",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplate.readLatestVersionAndTemplateName",
              false), null, false));

  /**
   * For a given Template ID, return the latest version and template name.
   */
  @Override
  public XSLTemplateVersionAndTemplateNameDetails readLatestVersionAndTemplateName(
    XSLTemplateKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // Also keyed by XSLTemplateKey, but readLatestVersionAndTemplateName$da returns
    // XSLTemplateVersionAndTemplateNameDetails, which adds the name to what
    // readLatestVersionByTemplateID returns.
    XSLTemplateVersionAndTemplateNameDetails _data;
    // The cast relies on the result class named in readLatestVersionAndTemplateName$da; the
    // caller's forUpdate is passed through with a null indicator.
    _data = (XSLTemplateVersionAndTemplateNameDetails) XSLTemplate.readLatestVersionAndTemplateName$da.execute(
        null, key, forUpdate);
    // Hands back the execute result unchanged.
    return (XSLTemplateVersionAndTemplateNameDetails) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.
   * XSLTemplateVersionAndTemplateNameDetails
   * readLatestVersionAndTemplateName(norvora.util.type.NotFoundIndicator,
   * norvora.util.internal.xml.struct.XSLTemplateKey,boolean) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  @Override
  public XSLTemplateVersionAndTemplateNameDetails readLatestVersionAndTemplateName(
    NotFoundIndicator nfIndicator, XSLTemplateKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // Same as the overload above with the caller's NotFoundIndicator in place of null.
    XSLTemplateVersionAndTemplateNameDetails _data;
    // Arguments follow the usual indicator, key, forUpdate order.
    _data = (XSLTemplateVersionAndTemplateNameDetails) XSLTemplate.readLatestVersionAndTemplateName$da.execute(
        nfIndicator, key, forUpdate);
    // No post-processing.
    return (XSLTemplateVersionAndTemplateNameDetails) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.
   * XSLTemplateVersionAndTemplateNameDetails
   * readLatestVersionAndTemplateName(norvora.util.internal.xml.struct.
   * XSLTemplateKey) throws norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  /**
   * @overloaded readLatestVersionAndTemplateName
   *             XSLTemplateVersionAndTemplateNameDetails
   *             norvora.util.internal.xml.intf.XSLTemplate#readLatestVersionAndTemplateName(XSLTemplateKey)
   */
  @Override
  public XSLTemplateVersionAndTemplateNameDetails readLatestVersionAndTemplateName(
    XSLTemplateKey key) throws AppException, InformationalException {
    // Behaves like readLatestVersionAndTemplateName(key, false) with a null indicator.
    XSLTemplateVersionAndTemplateNameDetails _data;
    // Indicator fixed to null and forUpdate fixed to false.
    _data = (XSLTemplateVersionAndTemplateNameDetails) XSLTemplate.readLatestVersionAndTemplateName$da.execute(
        null, key, false);
    // Returns what execute produced.
    return (XSLTemplateVersionAndTemplateNameDetails) _data;

  }

  /**
   * Implementation of method:
   * public norvora.util.internal.xml.struct.
   * XSLTemplateVersionAndTemplateNameDetails
   * readLatestVersionAndTemplateName(norvora.util.type.NotFoundIndicator,norvora.util
   * .internal.xml.struct.XSLTemplateKey) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  /**
   * @overloaded readLatestVersionAndTemplateName
   *             XSLTemplateVersionAndTemplateNameDetails
   *             norvora.util.internal.xml.intf.XSLTemplate#readLatestVersionAndTemplateName(NotFoundIndicator,
   *             XSLTemplateKey)
   */
  @Override
  public XSLTemplateVersionAndTemplateNameDetails readLatestVersionAndTemplateName(
    NotFoundIndicator nfIndicator, XSLTemplateKey key) throws AppException,
    InformationalException {
    // Behaves like readLatestVersionAndTemplateName(nfIndicator, key, false).
    XSLTemplateVersionAndTemplateNameDetails _data;
    // Only forUpdate is fixed here; the caller's indicator passes through.
    _data = (XSLTemplateVersionAndTemplateNameDetails) XSLTemplate.readLatestVersionAndTemplateName$da.execute(
        nfIndicator, key, false);
    // Result passed back as is.
    return (XSLTemplateVersionAndTemplateNameDetails) _data;

  }

  /**
   * Data access for method:
   * public void remove(norvora.util.internal.xml.struct.XSLTemplateKey) throws
   * norvora.util.exception.AppException,
   * norvora.util.exception.InformationalException;
   */
  private final static DataAccess remove$da = DataAccessFactory.newInstance(
      new DatabaseMetaData(
          DataAccess.kNoResultClass,
          norvora.util.internal.xml.struct.XSLTemplateKey.class,
          DataAccess.kNoArg2Class, "remove", "XSLTemplate", "remove",
          Configuration.getBooleanProperty(
              "norvora.audit.audittrail.norvora.util.internal.xml.XSLTemplate.remove",
              false), null, false));

  /**
   * Deletes the XSL Template record with the specified key.
   */
  @Override
  public void remove(XSLTemplateKey key) throws AppException,
    InformationalException {
    // Passes only the key, with a null indicator; remove$da has no result class, and like the read
    // entries its metadata lacks the trailing true that insert and modify carry.
    XSLTemplate.remove$da.execute(null, key);
  }

}
