/*
 * Declares the data-access contract for XSL template header records, each keyed by XSLTemplateKey,
 * which combines a template ID with a locale identifier. Callers insert, modify and remove whole
 * XSLTemplateDtls records, list all of them or only those of one template type, and look a
 * template up by name or by ID code to learn its ID, locale and latest version. Two further
 * lookups take the primary key and return only the latest version number, or that number together
 * with the template name. Each single-row read comes in four overloads that add a
 * NotFoundIndicator, a forUpdate flag or both, and each list read has one form that returns a list
 * struct and one that hands rows to a ReadmultiOperation.
 */
package norvora.util.internal.xml.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.xml.struct.XSLTemplateDtls;
import norvora.util.internal.xml.struct.XSLTemplateDtlsList;
import norvora.util.internal.xml.struct.XSLTemplateIDAndVersionDetails;
import norvora.util.internal.xml.struct.XSLTemplateKey;
import norvora.util.internal.xml.struct.XSLTemplateReadmultiKey1;
import norvora.util.internal.xml.struct.XSLTemplateVersionAndTemplateNameDetails;
import norvora.util.internal.xml.struct.XSLTemplateVersionDetails;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;
import norvora.util.xml.struct.XSLTemplateIDCodeKey;
import norvora.util.xml.struct.XSLTemplateNameKey;

@BizInterface(BizInterfaceType.ENTITY)
public interface XSLTemplate
{
  public abstract void insert(XSLTemplateDtls dtls)
    throws AppException, InformationalException;

  public abstract XSLTemplateDtls read(XSLTemplateKey key)
    throws AppException, InformationalException;

  public abstract XSLTemplateDtls read(XSLTemplateKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public abstract XSLTemplateDtls read(NotFoundIndicator status, XSLTemplateKey key)
    throws AppException, InformationalException;

  public abstract XSLTemplateDtls read(NotFoundIndicator status, XSLTemplateKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Receives both the key (templateID, localeIdentifier) and a full XSLTemplateDtls, whose own
   * templateID and localeIdentifier fields overlap the key.
   */
  public abstract void modify(XSLTemplateKey key, XSLTemplateDtls dtls)
    throws AppException, InformationalException;

  /**
   * Returns all rows at once in an XSLTemplateDtlsList; the overload below passes each
   * XSLTemplateDtls row to a ReadmultiOperation instead of returning a list.
   */
  public abstract XSLTemplateDtlsList readmulti()
    throws AppException, InformationalException;

  public abstract void readmulti(ReadmultiOperation<XSLTemplateDtls> op)
    throws AppException, InformationalException;

  /**
   * Returns only templateID, latestVersion and localeIdentifier, which are enough to build an
   * XSLTemplateKey or, with latestVersion as templateVersion, an XSLTemplateInstKey for a
   * follow-up read.
   */
  public abstract XSLTemplateIDAndVersionDetails readByName(XSLTemplateNameKey key)
    throws AppException, InformationalException;

  public abstract XSLTemplateIDAndVersionDetails readByName(XSLTemplateNameKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public abstract XSLTemplateIDAndVersionDetails readByName(NotFoundIndicator status, XSLTemplateNameKey key)
    throws AppException, InformationalException;

  public abstract XSLTemplateIDAndVersionDetails readByName(NotFoundIndicator status, XSLTemplateNameKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Same result shape and overload pattern as readByName, but the lookup value is an
   * XSLTemplateIDCodeKey instead of a name key.
   */
  public abstract XSLTemplateIDAndVersionDetails readByIDCode(XSLTemplateIDCodeKey key)
    throws AppException, InformationalException;

  public abstract XSLTemplateIDAndVersionDetails readByIDCode(XSLTemplateIDCodeKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public abstract XSLTemplateIDAndVersionDetails readByIDCode(NotFoundIndicator status, XSLTemplateIDCodeKey key)
    throws AppException, InformationalException;

  public abstract XSLTemplateIDAndVersionDetails readByIDCode(NotFoundIndicator status, XSLTemplateIDCodeKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * The only filter is the templateType string in XSLTemplateReadmultiKey1; like readmulti, it has
   * a list form and a callback form.
   */
  public abstract XSLTemplateDtlsList readAllByType(XSLTemplateReadmultiKey1 key)
    throws AppException, InformationalException;

  public abstract void readAllByType(XSLTemplateReadmultiKey1 key, ReadmultiOperation<XSLTemplateDtls> op)
    throws AppException, InformationalException;

  /**
   * Takes the full primary key but returns only latestVersion, a smaller result than read gives,
   * suited to filling the templateVersion of an XSLTemplateInstKey.
   */
  public abstract XSLTemplateVersionDetails readLatestVersionByTemplateID(XSLTemplateKey key) 
  throws AppException, InformationalException;
  
  public abstract XSLTemplateVersionDetails readLatestVersionByTemplateID(XSLTemplateKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public abstract XSLTemplateVersionDetails readLatestVersionByTemplateID(NotFoundIndicator status, XSLTemplateKey key)
    throws AppException, InformationalException;

  public abstract XSLTemplateVersionDetails readLatestVersionByTemplateID(NotFoundIndicator status, XSLTemplateKey key, boolean forUpdate)
    throws AppException, InformationalException;

  /**
   * Like readLatestVersionByTemplateID, but the result also carries templateName.
   */
  public abstract XSLTemplateVersionAndTemplateNameDetails readLatestVersionAndTemplateName(XSLTemplateKey key)
    throws AppException, InformationalException;

  public abstract XSLTemplateVersionAndTemplateNameDetails readLatestVersionAndTemplateName(XSLTemplateKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public abstract XSLTemplateVersionAndTemplateNameDetails readLatestVersionAndTemplateName(NotFoundIndicator status, XSLTemplateKey key)
    throws AppException, InformationalException;

  public abstract XSLTemplateVersionAndTemplateNameDetails readLatestVersionAndTemplateName(NotFoundIndicator status, XSLTemplateKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public abstract void remove(XSLTemplateKey key)
    throws AppException, InformationalException;
}
