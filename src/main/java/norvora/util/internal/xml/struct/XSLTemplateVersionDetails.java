/*
 * Result of XSLTemplate.readLatestVersionByTemplateID, holding just latestVersion, which starts at
 * 0.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.struct.Struct;

public final class XSLTemplateVersionDetails extends Struct<XSLTemplateVersionDetails>
{
  public int latestVersion = 0;

  private static final long serialVersionUID = 340908721L;
}
