/*
 * Row shape for getAllTemplateInstDetailsForTemplateIdAndLocale: the same fields as
 * XSLTemplateInstDtls, with document placed last, so each version row includes its document text.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class XSLTemplateInstReadmultiDetails2 extends Struct<XSLTemplateInstReadmultiDetails2>
{
  public long templateID = 0;

  public String localeIdentifier = "";

  public int templateVersion = 0;

  public String ciComment = "";

  public DateTime timeEntered = DateTime.kZeroDateTime;

  public String createdBy = "";

  public String document = "";

  private static final long serialVersionUID = 1114462290L;
}
