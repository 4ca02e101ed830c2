/*
 * Primary key of an XSLTemplate row: templateID plus localeIdentifier, so one template ID can have
 * a separate row for each locale.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.struct.Struct;

public final class XSLTemplateKey extends Struct<XSLTemplateKey>
{
  public long templateID = 0;

  public String localeIdentifier = "";

  private static final long serialVersionUID = 137040931L;
}
