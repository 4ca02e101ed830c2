package norvora.util.xml.struct;

/**
 * Looks up an XSL template by its ID code.
 */
public final class XSLTemplateIDCodeKey
extends norvora.util.type.struct.Struct<XSLTemplateIDCodeKey> {

  /** The template ID code. */
  public String templateIDCode = "";

  private static final long serialVersionUID = 1L;
}
