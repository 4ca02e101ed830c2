package norvora.util.internal.xml.impl;

import norvora.util.resources.StructVisitor;
import norvora.util.xml.impl.XMLDocument;

/**
 * Converts structs into XML by visiting their fields.
 */
public final class XMLConvert {

  //Private constructor to prevent instantiation of this utility class
  private XMLConvert() {}

  /**
   * Converts a struct into XML format and appends it to the given document.
   *
   * @param   doc      The XML document object.
   * @param   struct   The struct which is being converted to XML.
   */
  public static void convert(XMLDocument doc, Object struct) {

    // Every field is written to doc through an XMLStructVisitor. Nothing is returned; the document
    // passed in is the one that changes.
    StructVisitor.visit(struct, new XMLStructVisitor(doc));
  }

}
