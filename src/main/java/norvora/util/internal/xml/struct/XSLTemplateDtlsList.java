/*
 * List result of XSLTemplate.readmulti and readAllByType; because the field is final, its one
 * ValueList is filled and never reassigned.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class XSLTemplateDtlsList extends Struct<XSLTemplateDtlsList>
{
  public final ValueList<XSLTemplateDtls> dtls = new ValueList(XSLTemplateDtls.class);

  private static final long serialVersionUID = -726235346L;
}
