/*
 * List result of the non-callback form of getAllTemplateInstDetailsForTemplateIdAndLocale, holding
 * XSLTemplateInstReadmultiDetails2 rows in a final ValueList that is filled in place.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class XSLTemplateInstReadmultiDetails2List extends Struct<XSLTemplateInstReadmultiDetails2List>
{
  public final ValueList<XSLTemplateInstReadmultiDetails2> dtls = new ValueList(XSLTemplateInstReadmultiDetails2.class);

  private static final long serialVersionUID = 2077460487L;
}
