/*
 * List result of the non-callback form of getAllVersionDetails, holding
 * XSLTemplateInstReadmultiDetails1 rows in a final ValueList that is filled in place.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class XSLTemplateInstReadmultiDetails1List extends Struct<XSLTemplateInstReadmultiDetails1List>
{
  public final ValueList<XSLTemplateInstReadmultiDetails1> dtls = new ValueList(XSLTemplateInstReadmultiDetails1.class);

  private static final long serialVersionUID = -45614423L;
}
