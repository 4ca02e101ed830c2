/*
 * Primary key of an XSLTemplateInst row; unlike XSLTemplateKey it adds templateVersion, so each
 * version of a template and locale is addressed separately.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.struct.Struct;

public final class XSLTemplateInstKey extends Struct<XSLTemplateInstKey>
{
  public long templateID = 0;

  public String localeIdentifier = "";

  public int templateVersion = 0;

  private static final long serialVersionUID = -1404564459L;
}
