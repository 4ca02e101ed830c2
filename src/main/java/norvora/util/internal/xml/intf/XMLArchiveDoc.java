/*
 * Declares storage operations for archived XML document records identified by a single document
 * ID: inserting a full XMLArchiveDocDtls record and reading one back. The four read overloads
 * differ only in whether they also take a NotFoundIndicator status object, a forUpdate flag, or
 * both; the simplest form takes the key alone.
 */
package norvora.util.internal.xml.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.xml.struct.XMLArchiveDocDtls;
import norvora.util.internal.xml.struct.XMLArchiveDocKey;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface XMLArchiveDoc
{
  public abstract void insert(XMLArchiveDocDtls dtls)
    throws AppException, InformationalException;

  public abstract XMLArchiveDocDtls read(XMLArchiveDocKey key)
    throws AppException, InformationalException;

  public abstract XMLArchiveDocDtls read(XMLArchiveDocKey key, boolean forUpdate)
    throws AppException, InformationalException;

  public abstract XMLArchiveDocDtls read(NotFoundIndicator status, XMLArchiveDocKey key)
    throws AppException, InformationalException;

  public abstract XMLArchiveDocDtls read(NotFoundIndicator status, XMLArchiveDocKey key, boolean forUpdate)
    throws AppException, InformationalException;
}
