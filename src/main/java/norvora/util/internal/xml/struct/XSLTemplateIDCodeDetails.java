/*
 * Holds a single templateIDCode string, which starts empty, as a one-field struct.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.struct.Struct;

public final class XSLTemplateIDCodeDetails extends Struct<XSLTemplateIDCodeDetails>
{
  public String templateIDCode = "";

  private static final long serialVersionUID = -1726826593L;
}
