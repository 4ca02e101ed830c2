/*
 * Filter for XSLTemplate.readAllByType, holding only the templateType string to select by.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.struct.Struct;

public final class XSLTemplateReadmultiKey1 extends Struct<XSLTemplateReadmultiKey1>
{
  public String templateType = "";

  private static final long serialVersionUID = -1726826593L;
}
