/*
 * Version-free key of templateID and localeIdentifier, used by the XSLTemplateInst bulk reads and
 * by deleteUsingTemplateIDAndLocale.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.struct.Struct;

public final class XSLTemplateInstReadmultiKey1 extends Struct<XSLTemplateInstReadmultiKey1>
{
  public long templateID = 0;

  public String localeIdentifier = "";

  private static final long serialVersionUID = 137040931L;
}
