/*
 * Holds one archived XML document row: its documentID, the templateID, localeIdentifier and
 * templateVersion it records, a document name and the document text.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.struct.Struct;

public final class XMLArchiveDocDtls extends Struct<XMLArchiveDocDtls>
{
  public long documentID = 0;

  public long templateID = 0;

  public String localeIdentifier = "";

  public int templateVersion = 0;

  public String documentName = "";

  public String document = "";

  private static final long serialVersionUID = -737636678L;
}
