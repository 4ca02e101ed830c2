/*
 * Row shape for XSLTemplateInst.getAllVersionDetails: every field of XSLTemplateInstDtls except
 * document, so a version listing carries metadata without any document body.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class XSLTemplateInstReadmultiDetails1 extends Struct<XSLTemplateInstReadmultiDetails1>
{
  public long templateID = 0;

  public String localeIdentifier = "";

  public int templateVersion = 0;

  public String ciComment = "";

  public DateTime timeEntered = DateTime.kZeroDateTime;

  public String createdBy = "";

  private static final long serialVersionUID = -396823160L;
}
