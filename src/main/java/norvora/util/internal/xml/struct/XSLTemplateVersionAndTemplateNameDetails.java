/*
 * Result of XSLTemplate.readLatestVersionAndTemplateName: the latest version number together with
 * the template name.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.struct.Struct;

public final class XSLTemplateVersionAndTemplateNameDetails extends Struct<XSLTemplateVersionAndTemplateNameDetails>
{
  public int latestVersion = 0;

  public String templateName = "";

  private static final long serialVersionUID = -480283684L;
}
