package norvora.util.xml.struct;

/**
 * Looks up an XSL template by its name.
 */
public final class XSLTemplateNameKey
extends norvora.util.type.struct.Struct<XSLTemplateNameKey> {

  /** The template name. */
  public String templateName = "";

  private static final long serialVersionUID = 1L;
}
