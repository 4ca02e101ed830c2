/*
 * Result of the XSLTemplate name and ID-code lookups: templateID, latestVersion and
 * localeIdentifier, enough to build keys for later reads.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.struct.Struct;

public final class XSLTemplateIDAndVersionDetails extends Struct<XSLTemplateIDAndVersionDetails>
{
  public long templateID = 0;

  public int latestVersion = 0;

  public String localeIdentifier = "";

  private static final long serialVersionUID = -181136613L;
}
