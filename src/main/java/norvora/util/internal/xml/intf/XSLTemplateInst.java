/*
 * Declares the data-access contract for versioned instances of an XSL template, each row keyed by
 * template ID, locale identifier and template version through XSLTemplateInstKey. Single rows are
 * inserted, read, modified and removed by that full key, and read comes in four overloads that add
 * a NotFoundIndicator, a forUpdate flag or both. The bulk reads and deleteUsingTemplateIDAndLocale
 * take XSLTemplateInstReadmultiKey1 instead, which has no templateVersion, so they work on a
 * template ID and locale pair without naming any version.
 */
package norvora.util.internal.xml.intf;

import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.xml.struct.XSLTemplateInstDtls;
import norvora.util.internal.xml.struct.XSLTemplateInstKey;
import norvora.util.internal.xml.struct.XSLTemplateInstReadmultiDetails1;
import norvora.util.internal.xml.struct.XSLTemplateInstReadmultiDetails1List;
import norvora.util.internal.xml.struct.XSLTemplateInstReadmultiDetails2;
import norvora.util.internal.xml.struct.XSLTemplateInstReadmultiDetails2List;
import norvora.util.internal.xml.struct.XSLTemplateInstReadmultiKey1;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface XSLTemplateInst
{
  public abstract void insert(XSLTemplateInstDtls dtls)
    throws AppException, InformationalException;

  public abstract XSLTemplateInstDtls read(XSLTemplateInstKey key)
    throws AppException, InformationalException;

  public abstract XSLTemplateInstDtls read(XSLTemplateInstKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public abstract XSLTemplateInstDtls read(NotFoundIndicator status, XSLTemplateInstKey key)
    throws AppException, InformationalException;

  public abstract XSLTemplateInstDtls read(NotFoundIndicator status, XSLTemplateInstKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public abstract void remove(XSLTemplateInstKey key)
    throws AppException, InformationalException;

  /**
   * Rows come back as XSLTemplateInstReadmultiDetails1, which lacks the document field, so listing
   * versions returns their metadata only; the overload below hands rows to a callback instead of
   * returning a list.
   */
  public abstract XSLTemplateInstReadmultiDetails1List getAllVersionDetails(XSLTemplateInstReadmultiKey1 key)
    throws AppException, InformationalException;

  public abstract void getAllVersionDetails(XSLTemplateInstReadmultiKey1 key, ReadmultiOperation<XSLTemplateInstReadmultiDetails1> secondOp)
    throws AppException, InformationalException;

  /**
   * Uses the same version-free key as getAllVersionDetails, but the rows are
   * XSLTemplateInstReadmultiDetails2, which include the document text of every version.
   */
  public abstract XSLTemplateInstReadmultiDetails2List getAllTemplateInstDetailsForTemplateIdAndLocale(XSLTemplateInstReadmultiKey1 key)
    throws AppException, InformationalException;

  public abstract void getAllTemplateInstDetailsForTemplateIdAndLocale(XSLTemplateInstReadmultiKey1 key, ReadmultiOperation<XSLTemplateInstReadmultiDetails2> secondOp)
    throws AppException, InformationalException;

  public abstract void modify(XSLTemplateInstKey key, XSLTemplateInstDtls dtls)
    throws AppException, InformationalException;

  /**
   * Takes the version-free key, so the call names only a template ID and locale and not any single
   * version.
   */
  public abstract void deleteUsingTemplateIDAndLocale(XSLTemplateInstReadmultiKey1 key)
    throws AppException, InformationalException;
}
