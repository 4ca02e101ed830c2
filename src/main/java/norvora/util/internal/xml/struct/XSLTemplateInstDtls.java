/*
 * Full row for one template instance: the templateID, localeIdentifier and templateVersion that
 * make up its XSLTemplateInstKey, plus the document text, ciComment, timeEntered and createdBy.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class XSLTemplateInstDtls extends Struct<XSLTemplateInstDtls>
{
  public long templateID = 0;

  public String localeIdentifier = "";

  public int templateVersion = 0;

  public String document = "";

  public String ciComment = "";

  public DateTime timeEntered = DateTime.kZeroDateTime;

  public String createdBy = "";

  private static final long serialVersionUID = 1928848302L;
}
