/*
 * Carries one full XSL template header row: identity (templateID, localeIdentifier,
 * templateIDCode), name, type, file, latestVersion and check-out state. Fields start as 0, empty
 * strings, false and DateTime.kZeroDateTime, so an unset check-out time holds the zero date rather
 * than null.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public final class XSLTemplateDtls extends Struct<XSLTemplateDtls>
{
  public long templateID = 0;

  public String localeIdentifier = "";

  public String templateName = "";

  public int latestVersion = 0;

  public boolean checkedOut = false;

  public String checkedOutBy = "";

  public int checkedOutVersion = 0;

  public DateTime checkedOutTime = DateTime.kZeroDateTime;

  public String coComment = "";

  public String templateFile = "";

  public String templateType = "";

  public String templateIDCode = "";

  public boolean editable = false;

  public String relatesTo = "";

  private static final long serialVersionUID = -1802475773L;
}
