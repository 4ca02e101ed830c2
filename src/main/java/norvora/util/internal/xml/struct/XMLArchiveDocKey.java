/*
 * Key for XMLArchiveDoc reads, made of a single documentID that is 0 until set.
 */
package norvora.util.internal.xml.struct;

import norvora.util.type.struct.Struct;

public final class XMLArchiveDocKey extends Struct<XMLArchiveDocKey>
{
  public long documentID = 0;

  private static final long serialVersionUID = 999795048L;
}
