package norvora.util.administration.struct;

/**
 * Identifies one stored version of an XSL template in one locale: the
 * template the print server is asked to apply.
 */
public final class XSLTemplateInstanceKey
extends norvora.util.type.struct.Struct<XSLTemplateInstanceKey> {

  /** The template ID. */
  public long templateID = 0;

  /** The template version. */
  public int templateVersion = 0;

  /** The locale of the template, for example en. */
  public String locale = "";

  private static final long serialVersionUID = 1L;
}
